package medialibrary;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the phone's media library, which Robolectric lacks: a provider for authority
 * "media" whose audio rows (_id, title, artist, duration, album_id) live in an in-memory SQLite
 * table. It has no album art, so opening one fails as it does for a song without art. Each song
 * added is also registered with Robolectric's ShadowMediaPlayer, standing in for the phone's
 * decoder. Register it with Robolectric.setupContentProvider(MediaLibraryProvider.class, "media").
 */
public class MediaLibraryProvider extends ContentProvider {
	SQLiteDatabase db;

	/** Adds a song to the library through the content resolver; returns its Uri. */
	public static Uri addSong(Context context, String title, String artist, int durationMs, long albumId) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.TITLE, title);
		values.put(MediaStore.Audio.Media.ARTIST, artist);
		values.put(MediaStore.Audio.Media.DURATION, durationMs);
		values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
		return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT,"
				+ " duration INTEGER, album_id INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// The uri is ignored, so a single song's Uri returns every row, unlike MediaStore, which
		// returns only that song.
		return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri song = ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, values));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getContext(), song),
				new ShadowMediaPlayer.MediaInfo(values.getAsInteger(MediaStore.Audio.Media.DURATION), 0));
		return song;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the media library stand-in only adds songs");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the media library stand-in only adds songs");
	}
}
