/*
 * Lets a player claim and release music-stream focus with one call each. Each nonzero focus change
 * the system reports becomes a gain, or a loss with a duck flag, on the MusicFocusable given.
 */
package music.equalizer.bassbooster;

import android.content.Context;
import android.media.AudioManager;

/**
 * Asks the AudioManager for music focus and passes focus changes on to a MusicFocusable.
 */
public class MusicFocusHelper implements AudioManager.OnAudioFocusChangeListener {
	AudioManager mAudioManager;
	MusicFocusable mFocusable;

	public MusicFocusHelper(Context context, MusicFocusable focusable) {
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		mFocusable = focusable;
	}

	/**
	 * The helper registers itself as the listener, so later focus changes arrive at
	 * onAudioFocusChange.
	 */
	public boolean requestFocus() {
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	public boolean abandonFocus() {
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocus(this);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Gain codes are positive and loss codes negative. The can-duck loss is tested before the
		// general negative branch, which would otherwise report it as a plain loss.
		if (focusChange > 0) {
			mFocusable.onGainedAudioFocus();
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			mFocusable.onLostAudioFocus(true);
		} else if (focusChange < 0) {
			mFocusable.onLostAudioFocus(false);
		}
	}
}
