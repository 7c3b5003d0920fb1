/*
 * Standalone text and UI helpers. trlan checks text for a URL-like substring, openkbd shows the
 * soft keyboard and setua replaces a WebView's user agent. dip2px converts dp to pixels. rt uses
 * dip2px to scale a bitmap to a 20dp square, then inserts it as an ImageSpan over a "#[name]#"
 * token in an EditText. The helpers are static, and rt uses only its parameters.
 */
package com.ixteria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Expression extends Activity {

	/**
	 * 
	 * @category 正则表达是否存在网址
	 * @param context
	 * @param text
	 * @return
	 */
	public static Boolean trlan(Context context,CharSequence text) {
		String regex = "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";  
        String content = text.toString();
        Pattern pattern = Pattern.compile(regex);  
        Matcher matcher = pattern.matcher(content);  
        while(matcher.find()) {  
        	String group = matcher.group(0);
        	SpannableString spanStr = new SpannableString(group);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.i);
  		    spanStr.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spanStr.length()-1, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//ImageSpan.ALIGN_BASELINE 图片底部与文字基线对齐
        }          
		// The loop above has used up the matcher, so reset() rewinds it; find() is then true when
		// content holds at least one match, and the result is autoboxed to Boolean.
		return matcher.reset().find();
	}
	
	public static void openkbd(Activity ac,View mEditText) {
	    //### 打开键盘
        InputMethodManager inputManager =
                (InputMethodManager) ac.getSystemService( 
                    Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra show options.
        inputManager.showSoftInput(mEditText,0);
	}
	
	
	/**
	 * 
	 * @category 设置user-agent
	 */
	public static void setua(WebView webView,String useragent){
		String old = webView.getSettings().getUserAgentString();
        // Replaces the whole user agent string instead of adding to the current one.
        webView.getSettings().setUserAgentString(useragent);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * 无单位
	 */
	public static int dip2px(Context context,float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Example: density 2.0 and 20dp give 40 + 0.5 = 40.5, which Math.round turns into 41.
		return Math.round(dpValue * scale + 0.5f);
	}
	
	/**
	 * 
	 * @category 表情长按样式渲染
	 * @param bitmap
	 * @param mEditText
	 * @param tempText
	 * @param cursor
	 */
	@SuppressLint("NewApi") public void rt(Context context,CharSequence bitmap,Bitmap Bitmap,EditText mEditText,String tempText,int cursor){
    	try {
            int width=Bitmap.getWidth();
            int height=Bitmap.getHeight();

            int realSize=dip2px(context,20F);
            int scaleSize=dip2px(context,20F);

            // Factors that stretch the bitmap to realSize by scaleSize pixels. An 80 by 40 bitmap
            // with a target of 41 gives 0.5125 and 1.025.
            float scaleWidth = ((float) realSize) / width;
            float scaleHeight = ((float) scaleSize) / height;


            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // The true argument turns on filtering while the bitmap is scaled.
            Bitmap = Bitmap.createBitmap(Bitmap, 0, 0, width, height, matrix, true);

            ImageSpan span = new ImageSpan(context, Bitmap);

            // The span covers the whole token, so the field shows only the image while its text
            // holds "#[name]#". Example: "smile" becomes 9 characters with the span over 0 to 9.
            CharSequence val = "#[" + bitmap + "]#";
            SpannableString ss = new SpannableString(val);
            ss.setSpan(span, 0, val.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Editable editable = mEditText.getEditableText();//获取输入框的可编辑文本
            
            // The range test uses tempText's length, not the editable's. A cursor from 0 to length
            // minus 1 inserts there, and a negative cursor or one at or past the end appends.
            if(cursor>=0&&cursor<tempText.length()){
            	editable.insert(cursor,ss);
            }else{
            	editable.append(ss);
            }
            
        } catch (Exception e) {
            // The insert is the last step, so if anything before it throws, the field is left
            // unchanged and the exception is printed without a newline.
            System.out.print(e);
        }

    }
}
