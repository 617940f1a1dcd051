/*
 * Lets a signed-in user view and edit profile data through a remote API. onCreate reads the bearer
 * token and account name from the "auth" preferences, then GetUserInfo fills the name, phone and
 * email fields. onResume loads the Mahale list into the spinner and restores the last chosen
 * position from the "ProfileMahaleId" preferences. The save button refuses to submit while id "1"
 * is selected; otherwise SetUserEditedData posts the form and closes the screen on success. All
 * requests share one Volley queue, stopped in onDestroy, and each sends the same three auth
 * headers.
 */
package ctit.ir.rashtcvoice;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ctit.ir.rashtcvoice.Adapter.SpinnerMahale_CustomAdapter;
import ctit.ir.rashtcvoice.JsonParser.SignUpJsonParser;
import ctit.ir.rashtcvoice.Models.EditProfile_Model;
import ctit.ir.rashtcvoice.Models.SpinnerMahale_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile_Activity extends AppCompatActivity {
    TextInputLayout textLeyout_Name, textleyout_phoneNum;
    View footerView;
    FloatingActionButton fab;
    EditText EditText_Name, EditText_email, EditText_phoneNum;
    Spinner spinnerMahale;
    ArrayList<SpinnerMahale_Model> arrayListSpinnerMahale;
    SpinnerMahale_CustomAdapter arrayAdapterSpinnerMahale;
    /**
     * MahaleIdFinal holds the id of the selected spinner row. "1" is both its starting value and
     * the id of the placeholder row that getMahale puts first, so "1" means no real choice yet.
     */
    String MahaleIdFinal = "1",selectedMahaleId="";
    /**
     * Spinner position kept in preferences and rewritten on every selection, so the screen reopens
     * on the last chosen row.
     */
    int ProfileMahalePossishen=0;
    /**
     * Filled once in onCreate and read by every getHeaders override when a request is built; each
     * is an empty string when the preference is missing.
     */
    String token, user;
    SharedPreferences sharedPreferences;
    /**
     * One queue serves all three requests; it is created before GetUserInfo enqueues and stopped
     * in onDestroy.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Bold.ttf");

        fab = findViewById(R.id.sabt);

        EditText_Name = findViewById(R.id.EditText_Name);
        EditText_phoneNum = findViewById(R.id.EditText_phoneNum);
        EditText_email = findViewById(R.id.EditText_email);
        footerView = findViewById(R.id.footerView2);

        textLeyout_Name = findViewById(R.id.textLeyout_Name);
        textleyout_phoneNum = findViewById(R.id.textleyout_phoneNum);

        spinnerMahale = findViewById(R.id.spinnerMahale);
        arrayListSpinnerMahale = new ArrayList<SpinnerMahale_Model>();

        arrayAdapterSpinnerMahale = new SpinnerMahale_CustomAdapter(EditProfile_Activity.this, arrayListSpinnerMahale);
        spinnerMahale.setAdapter(arrayAdapterSpinnerMahale);
        // The phone number is shown but cannot be edited; SetUserEditedData still sends whatever
        // GetUserInfo put into the field.
        EditText_phoneNum.setEnabled(false);

        // This must run before GetUserInfo, because that request's headers read token and user.
        sharedPreferences = getSharedPreferences("auth", MODE_PRIVATE);
        token = sharedPreferences.getString("auth_token", "");
        user = sharedPreferences.getString("account_name", "");
        requestQueue = Volley.newRequestQueue(this);


        GetUserInfo();
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This local shadows the sharedPreferences field and reads a separate file; the field
        // still points at "auth".
        SharedPreferences sharedPreferences = getSharedPreferences("ProfileMahaleId", MODE_PRIVATE);
        ProfileMahalePossishen = sharedPreferences.getInt("ProfileMahalePossishen", 0);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks saving while MahaleIdFinal is "1". For example, if the placeholder row is
                // selected, its id "1" is stored and the toast is shown instead of a request being
                // sent.
                if (MahaleIdFinal.equals("1")){
                    Custom_Toast customToast = new Custom_Toast();
                    customToast.add(EditProfile_Activity.this, "انتخاب محله الزامیست", R.color.red);

                }
                else {
                    SetUserEditedData();
                }
            }
        });

    }

    /**
     * Posts an authenticated request for the current profile and copies name, phone and email into
     * the form. footerView acts as a busy indicator and is hidden again on both success and error.
     */
    private void GetUserInfo() {
        footerView.setVisibility(View.VISIBLE);

        String url = "https://api.example/Account/GetUserInfo";

        StringRequest stringRequest = new StringRequest(Request.Method.POST
                , url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                footerView.setVisibility(View.GONE);
                final GsonBuilder gsonBuilder = new GsonBuilder();
                final Gson gson1 = gsonBuilder.create();
                // The response is an envelope with an error flag, an error message and a data
                // payload. On success that payload is itself a JSON string and is parsed again
                // below.
                SignUpJsonParser signUpJsonParser = gson1.fromJson(response, SignUpJsonParser.class);
                String dataText = (String) signUpJsonParser.getDataText();
                if (signUpJsonParser.getError()) {
                    Custom_Toast customToast = new Custom_Toast();
                    customToast.add(EditProfile_Activity.this, signUpJsonParser.getErrorMessage(), R.color.red);

                } else
                    try {
                        // getString throws JSONException when any of these keys is missing, which
                        // skips filling all the fields.
                        final JSONObject jsonObject = new JSONObject(dataText);
                        String FullName = jsonObject.getString("FullName");
                        String PhoneNumber = jsonObject.getString("PhoneNumber");
                        String Email = jsonObject.getString("Email");
                        jsonObject.getString("MahaleId");
                        // org.json returns a JSON null as the text "null" through getString, so
                        // that case is shown as an empty field.
                        if (Email.equals("null")) {
                            EditText_email.setText("");
                        } else EditText_email.setText(Email);
                        EditText_Name.setText(FullName);
                        EditText_phoneNum.setText(PhoneNumber);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footerView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("grant_type", "token");
                headers.put("Authorization", "Bearer " + EditProfile_Activity.this.token);
                headers.put("username", EditProfile_Activity.this.user);

                return headers;
            }

        };
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        // The response arrives on the main thread only after onResume returns, so the clear below
        // still runs first. Each resume therefore rebuilds the list from scratch instead of
        // appending duplicates.
        getMahale();
        arrayListSpinnerMahale.clear();
        super.onResume();
    }

    /**
     * Fetches the Mahale list, a JSON array of objects with id and title, into the spinner and
     * then attaches the selection listener. Its failure handler shows the server's error body when
     * there is one.
     */
    private void getMahale() {
        String url = "https://api.example/Mahale/ListJson";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The placeholder is row 0, so stored positions count it. For example, a
                        // saved position of 2 refers to the second item from the server.
                        arrayListSpinnerMahale.add(new SpinnerMahale_Model("1", "انتخاب محله"));
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                final String idMahale = jsonObject.getString("id");
                                final String titleMahale = jsonObject.getString("title");
                                spinnerMahale.setTag(idMahale);
                                arrayListSpinnerMahale.add(new SpinnerMahale_Model(idMahale, titleMahale));
                                arrayAdapterSpinnerMahale.notifyDataSetChanged();
                                // The saved position is reapplied after each row is added, so it
                                // can take effect once the list holds enough rows.
                                spinnerMahale.setSelection(ProfileMahalePossishen);

                            }
                            // MahaleIdFinal changes only through this listener, so until it fires
                            // the save button still sees "1".
                            spinnerMahale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    SpinnerMahale_Model mahale = arrayListSpinnerMahale.get(position);
                                    MahaleIdFinal = mahale.getId();

                                    SharedPreferences sharedPreferences = getSharedPreferences("ProfileMahaleId", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putInt("ProfileMahalePossishen", position);
                                    // commit writes synchronously, so the position is stored
                                    // before the callback returns.
                                    editor.commit();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures without a response body, such as timeouts or no connectivity, show
                // Volley's message. Otherwise the raw server body is shown.
                if (error.networkResponse == null || error.networkResponse.data == null) {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String body = new String(error.networkResponse.data);
                Toast.makeText(getApplicationContext(), body, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("grant_type", "token");
                headers.put("Authorization", "Bearer " + EditProfile_Activity.this.token);
                headers.put("username", EditProfile_Activity.this.user);

                return headers;
            }


        };
        requestQueue.add(stringRequest);
        // The policy gives a 60000 ms initial timeout, up to 10 retries and the default backoff
        // multiplier, which grows the timeout on each retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 10, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * Serializes the form into EditProfile_Model JSON and sends it as one form parameter. On
     * success it shows a confirmation and closes the screen; on failure it shows the server error.
     */
    private void SetUserEditedData() {
        footerView.setVisibility(View.VISIBLE);
        String url = "https://api.example/Account/SetUserInfo";
        Gson gson = new Gson();
        // The email is trimmed before sending, but the name and phone are sent exactly as typed.
        EditProfile_Model sendEditProfile_Model =
                new EditProfile_Model
                        (EditText_Name.getText().toString(), EditText_phoneNum.getText().toString()
                                , EditText_email.getText().toString().trim(), MahaleIdFinal);

        // This is final so the anonymous getParams below can capture it.
        final String jsonString = gson.toJson(sendEditProfile_Model);


        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                footerView.setVisibility(View.GONE);
                final GsonBuilder gsonBuilder = new GsonBuilder();
                final Gson gson1 = gsonBuilder.create();
                SignUpJsonParser signUpJsonParser = gson1.fromJson(response, SignUpJsonParser.class);
                // Like GetUserInfo, the reply uses the same envelope; only the error flag and
                // message decide what happens next.
                final String data = (String) signUpJsonParser.getDataText();
                if (signUpJsonParser.getError()) {
                    Custom_Toast customToast = new Custom_Toast();
                    customToast.add(EditProfile_Activity.this, signUpJsonParser.getErrorMessage(), R.color.red);

                } else {
                    Custom_Toast customToast = new Custom_Toast();
                    customToast.add(EditProfile_Activity.this, "تغییر اطلاعات با موفقیت انجام شد", R.color.red);
                    // The worker thread waits 1 ms and then hands finish back to the UI thread
                    // through runOnUiThread, because finish must run there.
                    Runnable run = new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1L/*Delay*/);
                                EditProfile_Activity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    Thread thread = new Thread(run);
                    thread.start();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footerView.setVisibility(View.GONE);
                // Same split as in getMahale, but the busy indicator is hidden first so it never
                // stays visible after a failure.
                if (error.networkResponse == null || error.networkResponse.data == null) {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String body = new String(error.networkResponse.data);
                Toast.makeText(getApplicationContext(), body, Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("jsonString", jsonString);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("grant_type", "token");
                headers.put("Authorization", "Bearer " + EditProfile_Activity.this.token);
                headers.put("username", EditProfile_Activity.this.user);
                return headers;
            }

        };
        requestQueue.add(stringRequest);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 10, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads so the queue created in onCreate does not keep
        // running after the activity is gone.
        requestQueue.stop();
        super.onDestroy();
    }

}
