/*
 * Turns parallel arrays of counts, titles and artists into list rows: the constructor stores them,
 * and getView fills each row's counter, name and artist text, reusing a recycled row when one is
 * given.
 */
package music.equalizer.bassbooster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * class to display list of songs in mobile.
 */
public class SongList extends ArrayAdapter<String> {
	Context context;
	int layoutResourceId;
	/**
	 * Read by the same position as the titles, so each array must be at least as long as objects
	 * or getView goes out of bounds.
	 */
	Integer[] song_count = null;
	String[] name_arry = null;
	String[] artist_arry=null;

	public SongList(Context context, int textViewResourceId,
			String[] objects, Integer[] count,String[] artist_arry) {

		super(context, textViewResourceId, objects);
		this.context = context;
		name_arry = objects;
		layoutResourceId = textViewResourceId;
		song_count = count;
		this.artist_arry=artist_arry;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Inflate only when no recycled row is passed; false leaves attaching to the parent.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = inflater.inflate(layoutResourceId, parent, false);

		}

		TextView tv = (TextView) v.findViewById(R.id.counter);
		// A count of 3 shows as "3.".
		tv.setText(song_count[position] + ".");

		TextView tv1 = (TextView) v.findViewById(R.id.name);
		tv1.setText(name_arry[position]);

		TextView tv2 = (TextView) v.findViewById(R.id.artist);
		tv2.setText(artist_arry[position]);
		return v;
	}

}
