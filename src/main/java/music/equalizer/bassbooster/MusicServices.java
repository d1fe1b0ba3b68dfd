package music.equalizer.bassbooster;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Bound service that owns the single MediaPlayer and moves between State values. Track selection
 * lives in the static MusicFile.id and song_name, and songIndex points into the arrays that
 * LoadSongName fills.
 */
public class MusicServices extends Service implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, MusicFocusable {

	MediaPlayer mp = null;
	MusicFocusHelper musicFocusHelper = null;

	public ArrayList<Long> sngid;
	static final String TAG = "Music Player";
	InputStream in;
	String[] songs_array;
	Long[] id_array;
	Long[] albmidlong;
	String[] artist_array;
	Integer[] song_count;
	Long[] durr;
	View view;
	LayoutInflater inflater;
	ArrayList<String> songs;
	public static ArrayList<String> songlist;
	int songIndex = 0;
	public int s = 0;

	// Playback state --- indicates what state our service is in
	enum State {
		Stopped,

		// Media player is stopped and not prepared to play

		Preparing,

		// Media player is preparing...

		Playing,

		// Playback active (media player ready!). (but the media player may
		// actually be
		// paused in this state if we don't have audio focus. But we stay in
		// this state
		// so that we know we have to resume playback once we get focus back)

		Paused
		// Playback paused (media player ready!)
	};

	State mState = State.Stopped;

	// Are we starting playback as soon as the data is retrieved?
	boolean mStartPlayingAfterRetrieve = false;

	// Uri to play as soon as it is retrieved; null means a local file
	// already available on the device.
	Uri mWhatToPlayAfterRetrieve = null;

	// If in Playing state, what caused the switch to Paused
	enum PauseReason {
		UserRequest, // paused by user request
		FocusLoss, // paused because of audio focus loss
	};

	// Why did we pause? (only relevant if mState == State.Paused)
	PauseReason mPauseReason = PauseReason.UserRequest;

	// do we have audio focus?
	enum AudioFocus {
		NoFocusNoDuck, // we don't have audio focus, and can't duck
		NoFocusCanDuck, // we don't have focus, but can play at a low volume
						// ("ducking")
		Focused // we have full audio focus
	}

	AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;

	// Volume we set on the media player when ducking.
	public final float DUCK_VOLUME = 0.1f;

	// The service is starting, due to a call to startService()
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// No intent is handled here; playback is driven through the binder methods.
		return START_NOT_STICKY; // Means we started the service, but don't
									// want it to
		// restart in case it's killed.
	}

	void createMediaPlayerIfNeeded() {
		if (mp == null) {
			mp = new MediaPlayer();

			// Make sure the media player will acquire a wake-lock while
			// playing. If we don't do
			// that, the CPU might go to sleep while the song is playing,
			// causing playback to stop.
			//
			// Remember that to use this, we have to declare the
			// android.permission.WAKE_LOCK
			// permission in AndroidManifest.xml.
			mp.setWakeMode(getApplicationContext(),
					PowerManager.PARTIAL_WAKE_LOCK);

			// we want the media player to notify us when it's ready preparing,
			// and when it's done playing:
			mp.setOnPreparedListener(this);
			mp.setOnCompletionListener(this);
			mp.setOnErrorListener(this);
		} else
			mp.reset();
	}

	@Override
	public void onCreate() {
		inflater = (LayoutInflater) getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.activity_play, null);
		new LoadSongName().execute();
		// On older SDKs there is no focus helper, so tryToGetAudioFocus and giveUpAudioFocus leave
		// the state at Focused.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			musicFocusHelper = new MusicFocusHelper(getApplicationContext(),
					this);
		} else {
			// no focus feature, so we always "have" audio focus
			mAudioFocus = AudioFocus.Focused;
		}
	}

	/**
	 * Loads the titles, ids, artists, durations and album ids of all songs
	 * on external storage into the service's arrays.
	 */
	public class LoadSongName extends AsyncTask<Object, Object, Object> {
		public Cursor cursor;
		public int count;
		ArrayList<Long> albmid;
		ArrayList<Long> durationarr;
		ArrayList<String> songartist;
		ArrayList<Integer> countarry;
		ArrayList<String> songs;
		ProgressDialog progDialoge;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			songs = new ArrayList<String>();
			sngid = new ArrayList<Long>();
			albmid = new ArrayList<Long>();
			durationarr = new ArrayList<Long>();
			songartist = new ArrayList<String>();
			countarry = new ArrayList<Integer>();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String[] projection = { MediaStore.Audio.Media.TITLE,
					MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST,
					MediaStore.Audio.Media.DURATION,
					MediaStore.Audio.Media.ALBUM_ID };
			String ORDER = MediaStore.Audio.Media.TITLE + " ASC";
			cursor = getApplicationContext().getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, ORDER);
			count = cursor.getCount();

			// An empty library skips the loop, so id_array is empty and playNextSong then does
			// nothing but rebuild the equalizer.
			if (cursor.moveToFirst()) {
				int songname = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
				int songid = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
				int artist = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
				int duration = cursor
						.getColumnIndex(MediaStore.Audio.Media.DURATION);
				int albmidint = cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
				int no = 0;
				do {
					songs.add(cursor.getString(songname));
					sngid.add(cursor.getLong(songid));
					songartist.add(cursor.getString(artist));
					durationarr.add(cursor.getLong(duration));
					albmid.add(cursor.getLong(albmidint));
					countarry.add(no++);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// The arrays are set here, on the main thread that plays, once the whole library is read.
			id_array = sngid.toArray(new Long[sngid.size()]);
			songs_array = songs.toArray(new String[songs.size()]);
			artist_array = songartist.toArray(new String[songartist
					.size()]);
			albmidlong = albmid.toArray(new Long[albmid.size()]);
			song_count = countarry.toArray(new Integer[countarry.size()]);
		}
	}

	public void processPlayPauseRequest() {
		switch (mState) {
		case Preparing:
		case Playing:
			// Pausing while Preparing does not cancel the prepare. onPrepared still sets Playing
			// and then starts playback if focus allows.
			mState = State.Paused;
			mp.pause();
			setUpAsForeground(null);
			relaxResources(false);
			giveUpAudioFocus();
			break;
		case Paused:
			// The state becomes Playing even if focus is refused. configAndStartMediaPlayer then
			// keeps the player paused until onGainedAudioFocus arrives.
			tryToGetAudioFocus();
			mState = State.Playing;
			setUpAsForeground(null);
			configAndStartMediaPlayer();
			break;
		case Stopped:
			tryToGetAudioFocus();
			playNextSong();
			break;
		}
	}

	public void processPlayNowRequest() {
		tryToGetAudioFocus();
		playNextSong();
	}

	public void setPosition(int pos) {
		if (mp != null)
			mp.seekTo(pos);
	}

	/**
	 * Releases resources used by the service for playback. This includes the
	 * "foreground service" status and possibly the MediaPlayer.
	 * 
	 * @param releaseMediaPlayer
	 *            Indicates whether the Media Player should also be released or
	 *            not
	 */
	void relaxResources(boolean releaseMediaPlayer) {
		// stop being a foreground service
		stopForeground(true);

		// stop and release the Media Player, if it's available
		if (releaseMediaPlayer && mp != null) {
			mp.reset();
			mp.release();
			mp = null;
		}
	}

	void giveUpAudioFocus() {
		if (mAudioFocus == AudioFocus.Focused && musicFocusHelper != null
				&& musicFocusHelper.abandonFocus())
			mAudioFocus = AudioFocus.NoFocusNoDuck;
	}

	/**
	 * Reconfigures MediaPlayer according to audio focus settings and
	 * starts/restarts it. This method starts/restarts the MediaPlayer
	 * respecting the current audio focus state. So if we have focus, it will
	 * play normally; if we don't have focus, it will either leave the
	 * MediaPlayer paused or set it to the ducking volume, depending on what is
	 * allowed by the current focus settings. This method assumes mp !=
	 * null, so if you are calling it, you have to do so from a context where
	 * you are sure this is the case.
	 */
	void configAndStartMediaPlayer() {
		if (mAudioFocus == AudioFocus.NoFocusNoDuck) {
			// If we don't have audio focus and can't duck, we have to pause,
			// even if mState
			// is State.Playing. But we stay in the Playing state so that we
			// know we have to resume
			// playback once we get the focus back.
			if (mp.isPlaying())
				mp.pause();
			// Without focus the volume and start steps are skipped, but the player stays in the
			// Playing state.
			return;
		} else if (mAudioFocus == AudioFocus.NoFocusCanDuck)
			mp.setVolume(DUCK_VOLUME, DUCK_VOLUME);
		else {
			mp.setVolume(1f, 1f);
		}

		if (!mp.isPlaying()) {
			mp.start();
		}

	}

	void tryToGetAudioFocus() {
		if (mAudioFocus != AudioFocus.Focused && musicFocusHelper != null
				&& musicFocusHelper.requestFocus())
			mAudioFocus = AudioFocus.Focused;
	}

	/**
	 * Starts preparing the song set in MusicFile.id, loads its album art and
	 * recreates the equalizer.
	 */
	void playNextSong() {
		// Any earlier preparing or playing is discarded before a new data source is set.
		// createMediaPlayerIfNeeded resets a reused player, which setDataSource requires.
		mState = State.Stopped;
		relaxResources(false); // release everything except MediaPlayer
		s = 0;
		if (id_array != null && id_array.length != 0) {
			try {
				createMediaPlayerIfNeeded();
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				MusicFile file = new MusicFile(MusicFile.id);
				mp.setDataSource(getApplicationContext(), file.getUri());
				try {
					InputStream in = getApplicationContext()
							.getContentResolver()
							.openInputStream(
									getImageUri(albmidlong[songIndex]));
					MusicFile.bmp = BitmapFactory.decodeStream(in);
					in.close();
				} catch (FileNotFoundException except) {
					MusicFile.bmp = BitmapFactory.decodeResource(getResources(),
							R.drawable.icon);
				}
				mState = State.Preparing;
				mp.prepareAsync(); // prepare async to not block main thread
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// prepareAsync has only just been called, so a freshly prepared player is usually not
		// playing yet. That means the equalizer here is normally built on session 0 rather than on
		// the player's session.
		if (Equali.equalizer != null)
			Equali.equalizer.release();
		if (mp != null && mp.isPlaying()) {
			Equali.equalizer = new Equalizer(0, mp.getAudioSessionId());
			// The two branches treat power differently. In the first branch only 0 enables the
			// equalizer, while in the second any value but 1 enables it.
			if (PlayerActivity.power == 0) {
				Equali.equalizer.setEnabled(true);
			} else {
				Equali.equalizer.setEnabled(false);
			}
		} else {
			Equali.equalizer = new Equalizer(0, 0);
			if (PlayerActivity.power == 1) {
				Equali.equalizer.setEnabled(false);
			} else {
				Equali.equalizer.setEnabled(true);
			}

		}
	}

	/** Called when media player is done playing current song. */
	@Override
	public void onCompletion(MediaPlayer player) {
		// The media player finished playing the current song, so we go ahead
		// and start the next.
		if (PlayerActivity.shffl == 1 && id_array.length - 1 > songIndex) {
			Random rand = new Random();
			// The range is 0..length-1, so shuffle can pick the current song again. Shuffle only
			// applies while songIndex is not the last index; from the last index playback wraps to
			// 0 like normal play.
			songIndex = rand.nextInt(id_array.length);
			MusicFile.id = id_array[songIndex];
			MusicFile.song_name = songs_array[songIndex];
		} else if (id_array.length - 1 > songIndex) {
			MusicFile.id = id_array[songIndex + 1];
			MusicFile.song_name = songs_array[songIndex + 1];
			songIndex += 1;
		} else {
			songIndex = 0;
			MusicFile.id = id_array[songIndex];
			MusicFile.song_name = songs_array[songIndex];
		}
		playNextSong();
	}

	/**
	 * Called when media player is done preparing. Called by system, Do Not
	 * call this method directly.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {
		// The media player is done preparing. That means we can start playing
		// if we
		// have audio focus.
		mState = State.Playing;
		updateNotification(MusicFile.song_name);
		configAndStartMediaPlayer();
	}

	final int NOTIFICATION_ID = 1;
	Notification mNotification = null;

	/**
	 * Updates the notification.
	 */
	void updateNotification(String text) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);

		Intent resultIntent = new Intent(this, PlayerActivity.class);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pi = PendingIntent.getActivity(this
				.getApplicationContext(), 0, resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder.setContentTitle("Music Player");
		mBuilder.setContentText(MusicFile.song_name);
		mBuilder.setSmallIcon(R.drawable.icon);
		// The scaled copy replaces the shared bitmap, so repeated calls keep rescaling a 72x72
		// image.
		MusicFile.bmp = Bitmap.createScaledBitmap(MusicFile.bmp, 72, 72, true);
		mBuilder.setLargeIcon(MusicFile.bmp);
		mBuilder.setContentIntent(pi);
		mBuilder.setOngoing(true);
		startForeground(NOTIFICATION_ID, mBuilder.build());
	}

	void setUpAsForeground(String text) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon));
		Intent resultIntent = new Intent(this, PlayerActivity.class);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pi = PendingIntent.getActivity(this
				.getApplicationContext(), 0, resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder.setContentTitle("Music Player");
		mBuilder.setContentText(MusicFile.song_name);
		mBuilder.setSmallIcon(R.drawable.icon);
		MusicFile.bmp = Bitmap.createScaledBitmap(MusicFile.bmp, 72, 72, true);
		mBuilder.setLargeIcon(MusicFile.bmp);
		mBuilder.setContentIntent(pi);
		mBuilder.setOngoing(true);
		// The notification reuses NOTIFICATION_ID, so it replaces the one posted by
		// updateNotification instead of adding a second.
		startForeground(NOTIFICATION_ID, mBuilder.build());
	}

	/**
	 * Called when there's an error playing media. Releases the media player
	 * and starts playback again.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The player is fully released so that playNextSong builds a new one. Playback then
		// restarts on the same MusicFile.id, unless the song failed before it could play.
		boolean prepared = mState != State.Preparing;
		mState = State.Stopped;
		relaxResources(true);
		giveUpAudioFocus();
		if (prepared)
			processPlayNowRequest();
		return true; // true indicates we handled the error
	}

	@Override
	public void onGainedAudioFocus() {
		mAudioFocus = AudioFocus.Focused;

		// restart media player with new focus settings
		if (mState == State.Playing)
			configAndStartMediaPlayer();
	}

	@Override
	public void onLostAudioFocus(boolean canDuck) {
		mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck
				: AudioFocus.NoFocusNoDuck;

		// start/restart/pause media player with new focus settings
		if (mp != null && mp.isPlaying())
			configAndStartMediaPlayer();
	}

	@Override
	public void onDestroy() {
		// Service is being killed, so make sure we release our resources
		mState = State.Stopped;
		relaxResources(true);
		giveUpAudioFocus();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	public class LocalBinder extends Binder {
		MusicServices getService() {
			return MusicServices.this;
	}}

	// This is the object that receives interactions from clients.
	private final IBinder mBinder = new LocalBinder();

	/**
	 * Returns 0 when no player exists, which is the case after onDestroy or an error release.
	 */
	public int getPosition() {
		if (mp != null)
			return mp.getCurrentPosition();
		else
			return 0;
	}

	public int getDur() {
		if (mp != null)
			return mp.getDuration();
		else
			return 0;
	}

	public Uri getImageUri(Long albm_id) {
		final Uri sArtworkUri = Uri
				.parse("content://media/external/audio/albumart");
		// The album id is appended as the last path segment of the album art URI.
		return ContentUris.withAppendedId(sArtworkUri, albm_id);
	}
}
