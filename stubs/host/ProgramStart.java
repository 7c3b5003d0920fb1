// Stand-in for the Android device: starts the server stand-ins, then the launcher com.ixteria.main under
// Robolectric, follows the app from screen to screen as far as it goes by itself, and saves a picture of the
// screen it reaches (target/screen.png). Run: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import chat.ChatRoom;
import forum.ForumServer;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ProgramStart {
	@Test
	public void run() throws Exception {
		ForumServer forum = ForumServer.start(Integer.getInteger("port", 0));
		System.setProperty("ixteria.server", forum.base());
		System.out.println("forum stand-in: " + forum.base());
		ChatRoom room = ChatRoom.start(ChatRoom.PORT);
		System.out.println("chat room stand-in: port " + room.port());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity screen = Robolectric.buildActivity(com.ixteria.main.class).setup().get();
		for (int step = 0; step < 10; step++) {
			com.ixteria.AppRun.settle();
			Intent in = null;
			// Under Robolectric, startActivity only records the intent rather than opening the
			// screen as a device would. This loop drains every recorded intent, keeps the last one
			// and builds that activity itself.
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) in = i;
			if (in == null) break;
			System.out.println("screen: " + in.getComponent().getShortClassName());
			screen = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
		}
		com.ixteria.AppRun.settle();
		View v = screen.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("reached " + screen.getClass().getSimpleName() + "; picture: target/screen.png");
		room.stop();
		forum.stop();
	}
}
