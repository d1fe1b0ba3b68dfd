package medialibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import music.equalizer.bassbooster.PlayerActivity;
import music.equalizer.bassbooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs PlayerActivity under Robolectric, Android's host here, on the media library
 * stand-in stocked with a few songs, saves the screen as target/screen.png and prints the rows the
 * list shows. Run it with
 * mvn -B test -Dtest=PlayerStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerStart {

	/** Waits for the service's songs to load and the list to show them. */
	public static void waitForSongs(ListView list) throws InterruptedException {
		for (int tries = 0; list.getAdapter() == null && tries < 1000; tries++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
		MediaLibraryProvider.addSong(context, "Morning Tide", "Harbour Lights", 214000, 1);
		MediaLibraryProvider.addSong(context, "Blue Avenue", "The Night Owls", 187000, 2);
		MediaLibraryProvider.addSong(context, "Echo Valley", "Mara Quinn", 242000, 3);
		MediaLibraryProvider.addSong(context, "Copper Sky", "Harbour Lights", 199000, 1);

		PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.songlist);
		waitForSongs(list);

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (int row = 0; row < list.getChildCount(); row++) {
			View view = list.getChildAt(row);
			System.out.println(((TextView) view.findViewById(R.id.counter)).getText() + " "
					+ ((TextView) view.findViewById(R.id.name)).getText() + " - "
					+ ((TextView) view.findViewById(R.id.artist)).getText());
		}
	}
}
