/*
 * Lists quiz subjects in a ListView, each row showing the title, a numbered heading and a done
 * marker from Mosabeghe_Subject_list_Model. A tap chooses the screen by the row's done flag.
 * Finished quizzes open Mosabeghe_Analyse_Response_Activity with the position and the quiz's id
 * and title; the others open Mosabeghe_Soal_Activity with only the position. In both cases the
 * hosting context is finished, so it must be an Activity.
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

import ctit.ir.rashtcvoice.Models.Mosabeghe_Subject_list_Model;
import ctit.ir.rashtcvoice.Mosabeghe_Analyse_Response_Activity;
import ctit.ir.rashtcvoice.Mosabeghe_Soal_Activity;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;

public class Mosabeghe_Subject_Listview_CustomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Mosabeghe_Subject_list_Model> data;
    private Context context;
    private RadioButton selected = null;

    public Mosabeghe_Subject_Listview_CustomAdapter(Context context, ArrayList<Mosabeghe_Subject_list_Model> data) {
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
            // The poll subject adapter uses the same layout and ids, so the title and done marker
            // sit under MessageTitle and isRead.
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
            holder.title.setText(data.get(position).getTitle());
            // The heading number is the model's getShomare plus one, not the row position. For
            // example, a stored 0 shows as 1, and the number stays with the quiz if rows move.
            int shomarande=data.get(position).getShomare();
            shomarande=shomarande+1;
            holder.onvan.setText(" مسابقه شماره "+shomarande);
            if(data.get(position).getUserDone())
                holder.userdone.setVisibility(View.VISIBLE);
            else
                holder.userdone.setVisibility(View.GONE);


            holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The done flag is read again from the list at tap time, so a change to that
                    // model after binding still leads to the right screen.
                    if(data.get(position).getUserDone()){
                        Intent intent = new Intent(context, Mosabeghe_Analyse_Response_Activity.class);
                        // "id" is the list index while "idSoal" is the quiz's own id, e.g. the
                        // third row sends 2 along with whatever getId returns.
                        intent.putExtra("id", position);
                        intent.putExtra("idSoal", data.get(position).getId());
                        intent.putExtra("soalTxt", data.get(position).getTitle());
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                    else {
                        Intent intent = new Intent(context, Mosabeghe_Soal_Activity.class);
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
     * Caches the title, numbered heading, click target and done marker of one row through the
     * view's tag.
     */
    public static class viewHolder {
        public TextView title;
        public TextView onvan;
        public LinearLayout mainContainer;
        public ImageView userdone;
    }
}
