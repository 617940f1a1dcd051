/*
 * Supplies spinner rows for a list of neighbourhood models, inflating spinner_mahale_item only
 * when no recycled view is given and setting its txt view to the model's title. getItem and
 * getItemId both return the position, so callers look the model up in their own list.
 */
package ctit.ir.rashtcvoice.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctit.ir.rashtcvoice.Models.SpinnerMahale_Model;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;

/**
 * Spinner adapter for neighbourhoods, showing each one's title; the drop-down uses the same row.
 */
public class SpinnerMahale_CustomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<SpinnerMahale_Model> data;

    public SpinnerMahale_CustomAdapter(Context context, ArrayList<SpinnerMahale_Model> data) {
        this.data = data;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the model; casting the result to SpinnerMahale_Model
        // would throw ClassCastException.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused; only a null convertView inflates a new one, which is not
        // attached to parent.
        if (vi == null) {
            vi = inflater.inflate(R.layout.spinner_mahale_item, parent, false);
        }
        TextView title = vi.findViewById(R.id.txt);
        title.setText(data.get(position).getTitle());
        return vi;
    }
}
