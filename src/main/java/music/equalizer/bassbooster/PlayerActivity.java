/*
 * Starts MusicServices and binds to it, then fills the list once the service's songs are ready. A
 * row tap copies that row's id and title into MusicFile and asks the service to play it. Shuffle
 * and equalizer power live in static fields, so their values outlast any one instance of this
 * screen. While the screen is resumed, a Handler loop keeps the seek bar and the play label in
 * step with the service.
 */
package music.equalizer.bassbooster;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.lanmera.skymob.helper.AppStats;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The player screen. It binds MusicServices, lists its songs and plays the one tapped, and drives
 * play/pause, shuffle, the equalizer's on/off and preset, and the song's progress.
 */
public class PlayerActivity extends Activity {
	// 0 means the equalizer is on, 1 that it is off.
	public static int power = 0;
	// 1 means shuffle.
	public static int shffl = 0;

	/**
	 * Null until onServiceConnected runs and again after a disconnect. The row-tap listener uses
	 * it directly, which relies on rows existing only after showSongs has run with a bound
	 * service.
	 */
	MusicServices musicService;
	ListView songList;
	Button play;
	Button shuffle;
	Button onOff;
	SeekBar progress;
	Handler handler = new Handler();

	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			musicService = ((MusicServices.LocalBinder) binder).getService();
			// LoadSongName runs on AsyncTask's serial executor, so a task queued after it finds the
			// songs loaded.
			new AsyncTask<Object, Object, Object>() {
				@Override
				protected Object doInBackground(Object... params) {
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					showSongs();
				}
			}.execute();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			musicService = null;
		}
	};

	// Refreshes the seek bar and the play button about once a second while the screen shows.
	Runnable refresh = new Runnable() {
		@Override
		public void run() {
			// The loop keeps rescheduling even before the service is bound, so the seek bar starts
			// following as soon as the binding arrives.
			if (musicService != null) {
				progress.setMax(musicService.getDur());
				progress.setProgress(musicService.getPosition());
				showState();
			}
			// Reposting itself forms the loop. It runs until onPause removes the callback.
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		// Each onCreate counts one open, including a rebuilt screen. The test
		// eachLaunchCountsAnOpen expects a second launch to make the count 2.
		AppStats.increaseOpenCount(this);
		songList = (ListView) findViewById(R.id.songlist);
		play = (Button) findViewById(R.id.play);
		shuffle = (Button) findViewById(R.id.shuffle);
		onOff = (Button) findViewById(R.id.on_off);
		progress = (SeekBar) findViewById(R.id.sngprgress);
		// Sets the switch labels from the static flags before any click, so a new instance shows
		// the values that were kept.
		showSwitches();

		songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes id_array and songs_array in parallel. This holds because
				// the list adapter is built from songs_array in the same order.
				MusicFile.id = musicService.id_array[position];
				MusicFile.song_name = musicService.songs_array[position];
				musicService.songIndex = position;
				musicService.processPlayNowRequest();
				showState();
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (musicService != null) {
					musicService.processPlayPauseRequest();
					showState();
				}
			}
		});
		shuffle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1 - x swaps 0 and 1, which holds as long as the flag starts at 0 or 1.
				shffl = 1 - shffl;
				showSwitches();
			}
		});
		onOff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, power 0 becomes 1 and the equalizer gets setEnabled(false). Before
				// any song has created an equalizer, only the flag and the label change.
				power = 1 - power;
				if (Equali.equalizer != null)
					Equali.equalizer.setEnabled(power == 0);
				showSwitches();
			}
		});

		Spinner presets = (Spinner) findViewById(R.id.presetname);
		presets.setAdapter(new PresetListView(this, R.layout.item_spinner, new ArrayList<String>(
				Arrays.asList(getResources().getStringArray(R.array.presetList)))));
		presets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner position is used directly as the preset number, so the order of the
				// presetList array must match the equalizer's preset numbering.
				if (Equali.equalizer != null)
					Equali.equalizer.usePreset((short) position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
				// The refresh loop's own setProgress calls arrive with fromUser false. This filter
				// keeps them from seeking the player back to where it already is.
				if (fromUser && musicService != null)
					musicService.setPosition(pos);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		Intent intent = new Intent(this, MusicServices.class);
		// Started as well as bound, so the service keeps running after onDestroy unbinds it.
		startService(intent);
		bindService(intent, connection, BIND_AUTO_CREATE);
	}

	void showSongs() {
		if (musicService != null && musicService.songs_array != null)
			songList.setAdapter(new SongList(this, R.layout.songlist, musicService.songs_array,
					musicService.song_count, musicService.artist_array));
	}

	void showState() {
		// Preparing counts as playing, so the button reads Pause while a tapped song is still
		// loading.
		boolean playing = musicService.mState == MusicServices.State.Playing
				|| musicService.mState == MusicServices.State.Preparing;
		play.setText(playing ? "Pause" : "Play");
	}

	void showSwitches() {
		shuffle.setText(shffl == 1 ? "Shuffle on" : "Shuffle off");
		onOff.setText(power == 0 ? "EQ on" : "EQ off");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posting immediately fills the seek bar at once rather than a second later.
		handler.post(refresh);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(refresh);
	}

	@Override
	protected void onDestroy() {
		unbindService(connection);
		super.onDestroy();
	}
}
