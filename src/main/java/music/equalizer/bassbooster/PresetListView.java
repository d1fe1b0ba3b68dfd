/*
 * Adapter that shows each string of the given list as one row, inflated from the layout id passed
 * to the constructor and reusing recycled rows where it can. The row at position 0 is drawn in
 * white and every other row in a light blue.
 */
package music.equalizer.bassbooster;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PresetListView extends ArrayAdapter<String> {
    Context context;
    int layoutResourceId;
    ArrayList<String> name_arrys = null;
    public PresetListView(Context context,int textViewResourceId, ArrayList<String> name)
    {
        super(context, textViewResourceId, name);
        this.context = context;
        this.name_arrys = name;

        // The id is inflated as the whole row, so that layout must contain a TextView with id
        // preset_name.
        this.layoutResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // Recycled rows skip inflation, so text and colour are set on every call; otherwise a
        // reused first row would stay white.
        if ( v == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutResourceId, parent, false);
        }

        TextView name = (TextView) v.findViewById(R.id.preset_name);
        if(position==0){

            name.setText(name_arrys.get(0));
            name.setTextColor(Color.WHITE);
        }else {


            name.setText(name_arrys.get(position));
            name.setTextColor(Color.parseColor("#00c5f6"));
        }
        return v;
    }

}
