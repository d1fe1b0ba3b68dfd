package music.equalizer.bassbooster;

import android.media.audiofx.Equalizer;

/**
 * Holds the equalizer that MusicServices creates for the song it plays.
 */
public class Equali {
	/**
	 * Null until a song plays. Each new song replaces it, and the released one throws
	 * IllegalStateException.
	 */
	public static Equalizer equalizer;
}
