/*
 * Lists poll subjects in a ListView, with a title, a heading numbered by position and a done
 * marker from each Nazarsanji_Subject_list_Model. A tap on a done poll opens
 * Nazarsanji_Analyse_Response with the poll's id and title. Otherwise NazarSanji_Activity opens
 * with the row position. The hosting context is finished after either start, so the adapter must
 * be built with an Activity.
 */
package ctit.ir.rashtcvoice.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import ctit.ir.rashtcvoice.Models.Nazarsanji_Subject_list_Model;
import ctit.ir.rashtcvoice.NazarSanji_Activity;
import ctit.ir.rashtcvoice.Nazarsanji_Analyse_Response;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;

public class NazarSanji_Subject_Listview_CustomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Nazarsanji_Subject_list_Model> data;
    private Context context;
    private RadioButton selected = null;

    public NazarSanji_Subject_Listview_CustomAdapter(Context context, ArrayList<Nazarsanji_Subject_list_Model> data) {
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
            vi = inflater.inflate(R.layout.nazarsanji_subject_custom_listview_item, null);
            holder.title = vi.findViewById(R.id.MessageTitle);
            holder.userdone=vi.findViewById(R.id.isRead);
            holder.onvan=vi.findViewById(R.id.onvan);
            holder.mainContainer = vi.findViewById(R.id.mainContainer);

            vi.setTag(holder);
        } else {
            holder = (viewHolder) vi.getTag();
        }
        if (data.size() > 0) {
            final Nazarsanji_Subject_list_Model poll = data.get(position);
            holder.title.setText(data.get(position).getTitle());
            // Numbering follows the row position plus one, e.g. the first row reads 1, unlike the
            // quiz list, which numbers from the model.
            int shomarande=position+1;
            holder.onvan.setText(" نظرسنجی شماره "+shomarande);

            if(poll.getUserDone())
                holder.userdone.setVisibility(View.VISIBLE);
            else
                holder.userdone.setVisibility(View.GONE);


            holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The branch reads the flag from the list at tap time, while the extras come
                    // from poll, the model captured at bind time; both refer to the same item as
                    // long as the list is unchanged.
                    if(data.get(position).getUserDone()){
                        Intent intent = new Intent(context, Nazarsanji_Analyse_Response.class);
                        // Here "id" is the poll's own id, while the other branch puts the row
                        // position under the same key.
                        intent.putExtra("id", poll.getId());
                        intent.putExtra("soal", poll.getTitle());
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                    else {
                        Intent intent = new Intent(context, NazarSanji_Activity.class);
                        intent.putExtra("id", position);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                }
            });
        }
        return vi;
    }


    /**
     * Caches the heading, title, click target and done marker of one row through the view's tag.
     */
    public static class viewHolder {
        public TextView onvan;
        public TextView title;
        public LinearLayout mainContainer;
        public ImageView userdone;
    }
}
