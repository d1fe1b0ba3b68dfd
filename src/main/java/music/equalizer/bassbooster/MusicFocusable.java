package music.equalizer.bassbooster;

/**
 * Told by MusicFocusHelper when audio focus is gained or lost.
 */
public interface MusicFocusable {

	void onGainedAudioFocus();

	/**
	 * true means play may go on at lower volume; false means pause.
	 */
	void onLostAudioFocus(boolean canDuck);
}
