/*
 * Shows news categories in a ListView, one title per News_Category_Models item. A tap on a row's
 * frame writes the category id into the NewsCatId preferences under NewsId. It then opens
 * News_Category_Item_Click with the id and title as extras. Unlike the other list adapters here,
 * it does not finish the hosting screen, so that screen stays beneath the opened one.
 */
package ctit.ir.rashtcvoice.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctit.ir.rashtcvoice.Models.News_Category_Models;
import ctit.ir.rashtcvoice.News_Category_Item_Click;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;

public class News_Category_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<News_Category_Models> news_category_models;
    private Context context;

    public News_Category_Adapter(Context context, ArrayList<News_Category_Models>  news_category_models) {
        this.context = context;
        this.news_category_models = news_category_models;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return news_category_models.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The annotation marks the method for API 16 and up for lint; it adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;


        viewHolder holder;
        holder = new viewHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.news_category_item, null);
            holder.textview_title = vi.findViewById(R.id.txt);
            holder.frame=vi.findViewById(R.id.frame);
            vi.setTag(holder);
        } else {
            holder = (viewHolder) vi.getTag();
        }
        if (news_category_models.size() > 0) {


            // Capturing the model rather than the position makes the tap use the item as it was
            // bound, even if the list changes before the tap.
            final News_Category_Models category = news_category_models.get(position);
            holder.textview_title.setText(category.getTitle());
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remember the selected category before opening it
                    SharedPreferences data = context.getSharedPreferences("NewsCatId", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = data.edit();
                    editor.putString("NewsId",category.getId());
                    // commit writes synchronously, so the stored id is saved before the next
                    // screen is started.
                    editor.commit();
                    Intent intent=new Intent(context,News_Category_Item_Click.class);
                    intent.putExtra("id",category.getId());
                    intent.putExtra("title",category.getTitle());
                    context.startActivity(intent);
                }
            });
        }
        return vi;
    }


    /**
     * Caches the title text and the clickable frame of one row.
     */
    public static class viewHolder {
        public TextView textview_title;
        public FrameLayout frame;
    }
}
