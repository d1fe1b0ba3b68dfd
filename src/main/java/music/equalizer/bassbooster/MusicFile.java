package music.equalizer.bassbooster;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The song being played: its media library id, title and album art, and the Uri of a song by id.
 */
public class MusicFile {
	/**
	 * These statics describe the current song for every screen; PlayerActivity sets id and
	 * song_name on a tap.
	 */
	public static long id;
	public static String song_name;
	public static Bitmap bmp;

	long songId;

	public MusicFile(long id) {
		songId = id;
	}

	public Uri getUri() {
		return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
	}
}
