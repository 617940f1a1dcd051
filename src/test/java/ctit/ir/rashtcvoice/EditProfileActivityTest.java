/*
 * Drives EditProfile_Activity against TestServer, whose canned replies are set per path and whose
 * received requests can be read back. Each test signs in first and then checks one part of the
 * screen: the loaded fields, the neighbourhood spinner with its placeholder first row and saved
 * choice, saving only once a real neighbourhood is chosen, and how server errors are shown.
 */
package ctit.ir.rashtcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    private Context context;

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("auth_token", "tok-1").putString("account_name", "0911000").commit();
        TestServer.reply("/Mahale/ListJson", "[{\"id\":\"5\",\"title\":\"گلسار\"},{\"id\":\"7\",\"title\":\"منظریه\"}]");
    }

    /**
     * Builds a GetUserInfo reply whose DataText is itself a JSON string, escaped twice; the email
     * may be the word null.
     */
    private static String userInfo(String email) {
        return "{\"Error\":false,\"DataText\":\"{\\\"FullName\\\":\\\"علی رضایی\\\",\\\"PhoneNumber\\\":\\\"0911000\\\","
                + "\\\"Email\\\":\\\"" + email + "\\\",\\\"MahaleId\\\":\\\"5\\\"}\"}";
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static String text(EditProfile_Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsTheUserInfo() throws Exception {
        TestServer.reply("/Account/GetUserInfo", userInfo("null"));
        EditProfile_Activity activity = Robolectric.buildActivity(EditProfile_Activity.class).setup().get();

        // Replies arrive asynchronously, so each test waits on a condition through
        // TestServer.await before asserting.
        TestServer.await(() -> !text(activity, R.id.EditText_Name).isEmpty());
        TestServer.Received request = TestServer.request("/Account/GetUserInfo");
        assertEquals("POST", request.method);
        assertEquals("Bearer tok-1", request.headers.getFirst("Authorization"));
        assertEquals("0911000", request.headers.getFirst("username"));
        assertEquals("علی رضایی", text(activity, R.id.EditText_Name));
        assertEquals("0911000", text(activity, R.id.EditText_phoneNum));
        assertFalse(activity.findViewById(R.id.EditText_phoneNum).isEnabled());
        // An email of the string null must leave the field empty.
        assertEquals("", text(activity, R.id.EditText_email));
        assertEquals(View.GONE, activity.findViewById(R.id.footerView2).getVisibility());
    }

    @Test
    public void listsTheNeighbourhoodsAndStoresTheChoice() throws Exception {
        // A saved position of 2 in ProfileMahaleId must come back as the spinner selection once
        // the list loads.
        context.getSharedPreferences("ProfileMahaleId", Context.MODE_PRIVATE).edit().putInt("ProfileMahalePossishen", 2).commit();
        TestServer.reply("/Account/GetUserInfo", userInfo("a@b.ir"));
        EditProfile_Activity activity = Robolectric.buildActivity(EditProfile_Activity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinnerMahale);

        // A count of 3 means the placeholder row plus the two served neighbourhoods.
        TestServer.await(() -> spinner.getAdapter().getCount() == 3);
        String[] titles = {"انتخاب محله", "گلسار", "منظریه"};
        for (int i = 0; i < 3; i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
        }
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals("Bearer tok-1", TestServer.request("/Mahale/ListJson").headers.getFirst("Authorization"));

        // Picking a row must write its position back to the same preference.
        spinner.setSelection(1);
        TestServer.await(() -> context.getSharedPreferences("ProfileMahaleId", Context.MODE_PRIVATE).getInt("ProfileMahalePossishen", 0) == 1);
    }

    @Test
    public void savesOnlyWithANeighbourhoodChosen() throws Exception {
        TestServer.reply("/Account/GetUserInfo", userInfo("a@b.ir"));
        TestServer.reply("/Account/SetUserInfo", "{\"Error\":false,\"DataText\":\"\"}");
        EditProfile_Activity activity = Robolectric.buildActivity(EditProfile_Activity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinnerMahale);
        TestServer.await(() -> spinner.getAdapter().getCount() == 3 && !text(activity, R.id.EditText_Name).isEmpty());

        // With the placeholder still selected, saving shows a toast and sends no SetUserInfo
        // request.
        activity.findViewById(R.id.sabt).performClick();
        assertEquals("انتخاب محله الزامیست", toastText());
        assertNull(TestServer.request("/Account/SetUserInfo"));

        spinner.setSelection(2);
        TestServer.await(() -> spinner.getSelectedItemPosition() == 2);
        activity.findViewById(R.id.sabt).performClick();
        TestServer.await(activity::isFinishing);
        // Position 2 is the second served neighbourhood, so MahaleId 7 is sent in the jsonString
        // form field along with the loaded name, phone and email.
        JSONObject sent = new JSONObject(TestServer.request("/Account/SetUserInfo").form("jsonString"));
        assertEquals("علی رضایی", sent.getString("FullName"));
        assertEquals("0911000", sent.getString("PhoneNumber"));
        assertEquals("a@b.ir", sent.getString("Email"));
        assertEquals("7", sent.getString("MahaleId"));
        assertEquals("تغییر اطلاعات با موفقیت انجام شد", toastText());
    }

    @Test
    public void serverErrorsShowTheirMessage() throws Exception {
        // Replies with Error true must show their ErrorMessage in the custom toast and leave the
        // activity open.
        TestServer.reply("/Account/GetUserInfo", "{\"Error\":true,\"ErrorMessage\":\"توکن نامعتبر است\"}");
        TestServer.reply("/Account/SetUserInfo", "{\"Error\":true,\"ErrorMessage\":\"ایمیل نامعتبر است\"}");
        EditProfile_Activity activity = Robolectric.buildActivity(EditProfile_Activity.class).setup().get();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("توکن نامعتبر است", toastText());

        Spinner spinner = activity.findViewById(R.id.spinnerMahale);
        TestServer.await(() -> spinner.getAdapter().getCount() == 3);
        spinner.setSelection(1);
        TestServer.await(() -> spinner.getSelectedItemPosition() == 1);
        activity.findViewById(R.id.sabt).performClick();
        TestServer.await(() -> "ایمیل نامعتبر است".equals(toastText()));
        assertFalse(activity.isFinishing());

        // An HTTP 500 reply is shown as plain toast text, read through getTextOfLatestToast rather
        // than from the custom view.
        TestServer.reply("/Account/SetUserInfo", 500, "خطای سرور");
        activity.findViewById(R.id.sabt).performClick();
        TestServer.await(() -> "خطای سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
