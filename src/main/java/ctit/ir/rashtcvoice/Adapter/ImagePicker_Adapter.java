/*
 * Shows picked images in a RecyclerView, one row per ImagePicker_Model, each row with a thumbnail
 * and a delete button. The adapter keeps the list it was given and changes it in place, so the
 * caller's list shrinks as rows are removed. A row can be removed in two ways. Its delete button
 * removes the item, refreshes every row and passes a red toast text to Custom_Toast. deleteItem
 * removes by index and animates only that row.
 */
package ctit.ir.rashtcvoice.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ctit.ir.rashtcvoice.Custom_Toast;
import ctit.ir.rashtcvoice.Models.ImagePicker_Model;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker_Adapter extends RecyclerView.Adapter<ImagePicker_Adapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private ArrayList<ImagePicker_Model> imagePicker_models;
    private static MyClickListener myClickListener;
    private Context context;
    Activity main;
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView image_thumbnail;
        ImageView del;

        public DataObjectHolder(View itemView) {
            super(itemView);
            image_thumbnail = itemView.findViewById(R.id.image_thumbnail);
            del=itemView.findViewById(R.id.del);
            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
    public ImagePicker_Adapter(Activity activity,Context context, List<ImagePicker_Model> imagePicker_models) {
        this.main= activity;
        this.context=context;
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.imagePicker_models = (ArrayList<ImagePicker_Model>) imagePicker_models;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.image_thumbnail.setImageDrawable(imagePicker_models.get(position).getDrawable());

        // The delete button reads its row's current position when tapped, as rows that
        // deleteItem leaves are not rebound.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the same list that getItemCount reads, so the count drops by
                // one before notifyDataSetChanged rebinds all visible rows.
                imagePicker_models.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                Custom_Toast customToast=new Custom_Toast();
                customToast.add(context,"تصویر حذف شد",R.color.red);
            }
        });
    }
    public void deleteItem(int index) {
        imagePicker_models.remove(index);
        // notifyItemRemoved shifts the rows below index without rebinding them. index must be in
        // 0..size-1, or remove throws IndexOutOfBoundsException.
        notifyItemRemoved(index);
    }
    @Override
    public int getItemCount() {
        return imagePicker_models.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
