/*
 * Shows a poll's results option by option. Each NazarSanji_Response_Model row gives an option
 * label, its vote count, and its percentage both as text and as a progress bar. The adapter only
 * displays these values and sets no click handling.
 */
package ctit.ir.rashtcvoice.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import ctit.ir.rashtcvoice.Models.NazarSanji_Response_Model;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;

public class NazarSanji_Analyse_Response_CustomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<NazarSanji_Response_Model> data;
    private Context context;
    private RadioButton selected = null;

    public NazarSanji_Analyse_Response_CustomAdapter(Context context, ArrayList<NazarSanji_Response_Model> data) {
        this.context = context;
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;


        viewHolder holder;
        holder = new viewHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.nazarsanji_analyse_response, null);
            holder.gozine = vi.findViewById(R.id.gozine);
            holder.darsad=vi.findViewById(R.id.darsad);
            holder.count=vi.findViewById(R.id.count);
            holder.progress=vi.findViewById(R.id.progress);
            vi.setTag(holder);
        } else {
            holder = (viewHolder) vi.getTag();
        }
        if (data.size() > 0) {
            holder.gozine.setText(data.get(position).getGozine());
            holder.count.setText(data.get(position).getCount());
            // The percentage is printed with Float.toString, e.g. 37.5 shows as "37.5%" and 40
            // shows as "40.0%".
            holder.darsad.setText(Float.toString(data.get(position).getDarsad()) + "%");
            // The cast truncates toward zero, so 37.9 fills the bar to 37. The bar's range comes
            // from the layout; a ProgressBar's default max is 100.
            holder.progress.setProgress((int)data.get(position).getDarsad());
        }
        return vi;
    }


    /**
     * Holds the option label, percentage text, count text and bar, which are found when the row is
     * inflated.
     */
    public static class viewHolder {
        public TextView gozine;
        public TextView darsad;
        public TextView count;
        public ProgressBar progress;
        public LinearLayout lnrContainer;
    }
}
