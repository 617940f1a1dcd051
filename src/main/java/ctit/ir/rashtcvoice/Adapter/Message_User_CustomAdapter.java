/*
 * Fills a ListView with the user's messages, showing the subject, creation date, body and a read
 * marker from each Message_User_Model. A tap on a row opens Message_Open_Activity with the row's
 * list position as "id" and finishes the hosting activity. It then posts the message's server id
 * to a set-read endpoint with the user's bearer token. The Volley queue is static and is created
 * lazily from the application context on the first tap, so later taps and later adapter instances
 * reuse it. The reply is parsed as a SignUpJsonParser, and only its error flag leads to visible
 * output: a red toast with the server's message.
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ctit.ir.rashtcvoice.Custom_Toast;
import ctit.ir.rashtcvoice.JsonParser.SignUpJsonParser;
import ctit.ir.rashtcvoice.Message_Open_Activity;
import ctit.ir.rashtcvoice.Models.Message_User_Model;
import ctit.ir.rashtcvoice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Message_User_CustomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Message_User_Model> data;
    private Context context;
    private RadioButton selected = null;
    private static RequestQueue requestQueue;

    public Message_User_CustomAdapter(Context context, ArrayList<Message_User_Model> data) {
        this.context = context;
        this.data = data;
        // The same context is later cast to Activity in the click handler, so it must be an
        // Activity.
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


        // A fresh holder is created on each call but is replaced by the tagged one when a recycled
        // view arrives, so only the new-view branch fills its fields.
        viewHolder holder;
        holder = new viewHolder();
        if (vi == null) {
            vi = inflater.inflate(R.layout.message_user_list_item, null);
            holder.MessageDate = vi.findViewById(R.id.MessageDate);
            holder.MessageTitle = vi.findViewById(R.id.MessageTitle);
            holder.MessageDesc = vi.findViewById(R.id.MessageDesc);
            holder.isRead=vi.findViewById(R.id.isRead);
            holder.mainContainer = vi.findViewById(R.id.mainContainer);
            vi.setTag(holder);
        } else {
            holder = (viewHolder) vi.getTag();
        }
        if (data.size() > 0) {
            final Message_User_Model message = data.get(position);
            holder.MessageTitle.setText(data.get(position).getSubject());
            holder.MessageDate.setText(data.get(position).getCreateDate());
            holder.MessageDesc.setText(data.get(position).getText());
            // The marker is shown when getRead is true and hidden with GONE otherwise, so the row
            // gives up the icon's space.
            if(message.getRead())
                holder.isRead.setVisibility(View.VISIBLE);
            else
                holder.isRead.setVisibility(View.GONE);

            holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, Message_Open_Activity.class);
                    // The extra carries the list index, e.g. 2 for the third row, while the server
                    // call below sends message.getId().
                    intent.putExtra("id", position);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                    // Mark the message as read on the server
                    if (requestQueue == null)
                        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                        String url = "https://cvoice.example/UserMessage/SetReaded";
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                  GsonBuilder gsonBuilder = new GsonBuilder();
                                    Gson gson = gsonBuilder.create();
                                    // The whole reply is mapped onto SignUpJsonParser, and
                                    // getError chooses the branch; when the flag is false, nothing
                                    // is shown.
                                    final SignUpJsonParser jp = gson.fromJson(response, SignUpJsonParser.class);

                                    String data = (String) jp.getDataText();
                                    if (!jp.getError()) {

                                    } else {
                                        Custom_Toast customToast = new Custom_Toast();
                                        customToast.add(context, jp.getErrorMessage(), R.color.red);
                                    }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            // Network and HTTP failures arrive here and produce no message for the
                            // user.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                            // Volley sends these as form-encoded POST body fields; here that is
                            // only the tapped message's server id.
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("id",message.getId());
                                return params;
                            }

                            // Each tap builds the headers from the tapped row's model: a bearer
                            // Authorization value with its user token, plus a grant_type header.
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("grant_type", "token");
                                params.put("Authorization", "Bearer " + message.getUserToken());
                                return params;
                            }

                        };

                        // All taps share one request queue for the app's life.
                        requestQueue.add(stringRequest);


                }
            });
        }
        return vi;
    }


    /**
     * Holds the five views of one row, looked up once when the row is inflated and reused through
     * the view's tag.
     */
    public static class viewHolder {
        public TextView MessageDate;
        public TextView MessageTitle;
        public  TextView MessageDesc;
        public ImageView isRead;
        public LinearLayout mainContainer;
    }
}
