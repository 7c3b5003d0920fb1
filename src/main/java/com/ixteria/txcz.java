/*
 * Saves a Bitmap to icon.png inside an app subfolder of /sdcard/<gname>, encoding it as JPEG at
 * quality 100. A second call with the same gname overwrites the same file, because
 * FileOutputStream truncates an existing file.
 */
package com.ixteria;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class txcz {
   public static void saveBitmapFile(Bitmap bitmap, String gname){
       
       File _mFolder = new File("/sdcard/"+gname+"/");
        if (!_mFolder.exists()) {
            // mkdir creates only the gname level and fails silently if /sdcard/<gname>'s parent is
            // missing; the mkdirs below covers both levels anyway.
            _mFolder.mkdir();  
        }  

        Random rand=new Random();   
        int randomValue=rand.nextInt(999999999);
        int remainder=randomValue%876543211;
        File file=new File("/sdcard/"+gname+"/app/icon.png");//将要保存图片的路径     
        file.getParentFile().mkdirs();
        try {   
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));     
                // Quality 100 is the highest JPEG setting, so the image is the least compressed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);   
                bos.flush();   
                bos.close();   
        } catch (IOException e) {   
                // Write errors are only printed; the method returns normally and gives the caller
                // no sign of failure.
                e.printStackTrace();   
        }   
}
}
