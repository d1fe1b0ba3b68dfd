/*
 * Drives PlayerActivity and the bound MusicServices under Robolectric, with three songs added
 * through MediaLibraryProvider, each with a length the shadow MediaPlayer reports. Tests tap rows
 * and buttons, run or advance the main looper, and check the player, the notification, audio focus
 * and the equalizer. Advancing the looper clock past a song's length is how a song is made to end.
 */
package music.equalizer.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanmera.skymob.helper.AppStats;

import java.time.Duration;
import java.util.Arrays;

import medialibrary.MediaLibraryProvider;
import medialibrary.PlayerStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	Context context = RuntimeEnvironment.getApplication();
	PlayerActivity activity;
	MusicServices service;
	ListView list;

	@Before
	public void launch() throws Exception {
		// Static fields belong to the class rather than the activity, so they are reset here to
		// keep one test's toggles and equalizer out of the next.
		PlayerActivity.power = 0;
		PlayerActivity.shffl = 0;
		Equali.equalizer = null;
		Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
		MediaLibraryProvider.addSong(context, "Copper Sky", "Harbour Lights", 3000, 1);
		MediaLibraryProvider.addSong(context, "Blue Avenue", "The Night Owls", 2000, 2);
		MediaLibraryProvider.addSong(context, "Echo Valley", "Mara Quinn", 4000, 3);
		activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.songlist);
		// Songs load off the main thread. This polls up to 1000 times at 10 ms until the list has
		// an adapter, and only then reads the bound service.
		PlayerStart.waitForSongs(list);
		service = activity.musicService;
	}

	/**
	 * Runs queued main-thread work without moving the clock. idleFor, used below, moves the clock
	 * too.
	 */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int row) {
		// Clicks with the row's own view, using the row number as both position and id.
		list.performItemClick(list.getChildAt(row), row, row);
		idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	State playerState() {
		// The service replaces mp on a restart, so this reads the current player on each call.
		return shadowOf(service.mp).getState();
	}

	@Test
	public void listShowsSongsSortedByTitleWithNumbersAndArtists() {
		// The songs were added in the order Copper, Blue, Echo. The expected rows are sorted by
		// title and numbered from 0.
		assertEquals(3, list.getChildCount());
		String[][] rows = { { "0.", "Blue Avenue", "The Night Owls" }, { "1.", "Copper Sky", "Harbour Lights" },
				{ "2.", "Echo Valley", "Mara Quinn" } };
		for (int row = 0; row < 3; row++) {
			View view = list.getChildAt(row);
			assertEquals(rows[row][0], text(view, R.id.counter));
			assertEquals(rows[row][1], text(view, R.id.name));
			assertEquals(rows[row][2], text(view, R.id.artist));
		}
	}

	@Test
	public void tappingARowPlaysItWithNotificationAndEqualizer() {
		tap(1);
		assertEquals(State.STARTED, playerState());
		assertEquals("Copper Sky", MusicFile.song_name);
		// Row 1 after sorting is the song added with duration 3000.
		assertEquals(3000, service.getDur());
		assertEquals("Pause", ((Button) activity.findViewById(R.id.play)).getText().toString());
		Notification notification = shadowOf((NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("Copper Sky", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertFalse(shadowOf(service).isForegroundStopped());
		// Enabled because launch reset power to 0.
		assertTrue(Equali.equalizer.getEnabled());
	}

	@Test
	public void playPausePausesAndResumes() {
		tap(0);
		click(R.id.play);
		assertEquals(State.PAUSED, playerState());
		assertEquals("Play", ((Button) activity.findViewById(R.id.play)).getText().toString());
		click(R.id.play);
		assertEquals(State.STARTED, playerState());
	}

	@Test
	public void seekBarFollowsAndSeeks() {
		tap(2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SeekBar progress = (SeekBar) activity.findViewById(R.id.sngprgress);
		assertEquals(4000, progress.getMax());
		assertTrue(progress.getProgress() > 0 && progress.getProgress() <= service.getPosition());
		shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 2500, true);
		idle();
		assertEquals(2500, service.getPosition());
	}

	@Test
	public void songEndPlaysNextThenWrapsThenShuffles() {
		tap(1);
		Equalizer first = Equali.equalizer;
		// Advancing 3000 ms ends row 1, and row 2 starts. The first equalizer is expected to be
		// released, so reading it throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals("Echo Valley", MusicFile.song_name);
		assertThrows(IllegalStateException.class, first::getEnabled);
		assertEquals(State.STARTED, playerState());
		// The last song is 4000 ms long. When it ends, play wraps to index 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals("Blue Avenue", MusicFile.song_name);
		assertEquals(0, service.songIndex);

		click(R.id.shuffle);
		assertEquals(1, PlayerActivity.shffl);
		// 2000 ms ends row 0 with shuffle on. The next song is not fixed, so the test checks only
		// that the title and index agree.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(service.songs_array[service.songIndex], MusicFile.song_name);
		assertTrue(Arrays.asList(service.songs_array).contains(MusicFile.song_name));
		assertEquals(State.STARTED, playerState());
	}

	@Test
	public void focusLossPausesDuckingPlaysOnAndGainResumes() {
		tap(0);
		AudioManager.OnAudioFocusChangeListener focus = shadowOf(
				(AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		assertEquals(State.STARTED, playerState());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		assertEquals(State.PAUSED, playerState());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals(State.STARTED, playerState());
	}

	@Test
	public void playerErrorRestartsAPlayingSongButStopsOneThatFailsToPrepare() {
		tap(2);
		MediaPlayer failed = service.mp;
		// An error while a song plays ends that player and starts the same song on a new one.
		shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		idle();
		assertEquals(State.END, shadowOf(failed).getState());
		assertNotSame(failed, service.mp);
		assertEquals(State.STARTED, playerState());
		assertEquals("Echo Valley", MusicFile.song_name);

		// No idle follows this click, so the error reaches the new player before queued
		// main-thread work runs, the case the test names as failing to prepare. It leaves no
		// player and the Stopped state.
		list.performItemClick(list.getChildAt(0), 0, 0);
		shadowOf(service.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		idle();
		assertEquals(null, service.mp);
		assertEquals(MusicServices.State.Stopped, service.mState);
	}

	@Test
	public void onOffSwitchesTheEqualizer() {
		tap(0);
		click(R.id.on_off);
		assertEquals(1, PlayerActivity.power);
		assertFalse(Equali.equalizer.getEnabled());
		assertEquals("EQ off", ((Button) activity.findViewById(R.id.on_off)).getText().toString());
		click(R.id.on_off);
		assertTrue(Equali.equalizer.getEnabled());
	}

	@Test
	public void presetSpinnerStylesRowsAndAppliesTheChosenPreset() {
		Spinner presets = (Spinner) activity.findViewById(R.id.presetname);
		// Row 0 is expected white, and row 9, Rock, the accent blue.
		assertEquals(Color.WHITE, ((TextView) presets.getAdapter().getView(0, null, presets)).getCurrentTextColor());
		TextView rock = (TextView) presets.getAdapter().getView(9, null, presets);
		assertEquals("Rock", rock.getText().toString());
		assertEquals(Color.parseColor("#00c5f6"), rock.getCurrentTextColor());
		tap(0);
		// Selection only fires onItemSelected once the looper runs. A song was tapped first so
		// that an equalizer exists.
		presets.setSelection(3);
		idle();
		assertEquals(3, Equali.equalizer.getCurrentPreset());
	}

	@Test
	public void eachLaunchCountsAnOpen() {
		// The launch in launch() accounts for the first open.
		assertEquals(1, AppStats.getOpenCount(context));
		Robolectric.buildActivity(PlayerActivity.class).setup();
		assertEquals(2, AppStats.getOpenCount(context));
	}
}
