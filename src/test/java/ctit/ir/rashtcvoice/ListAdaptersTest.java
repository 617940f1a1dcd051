/*
 * Checks the adapters behind the message, contest, poll, poll result, news category and image
 * picker lists. show puts a BaseAdapter in a ListView and idles the main looper so the first two
 * rows exist; tap clicks a view in a row and returns the Intent it started. The tests read row
 * texts, the isRead mark and the extras of the started activity; the image picker is hosted in a
 * RecyclerView instead.
 */
package ctit.ir.rashtcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctit.ir.rashtcvoice.Adapter.ImagePicker_Adapter;
import ctit.ir.rashtcvoice.Adapter.Message_User_CustomAdapter;
import ctit.ir.rashtcvoice.Adapter.Mosabeghe_Subject_Listview_CustomAdapter;
import ctit.ir.rashtcvoice.Adapter.NazarSanji_Analyse_Response_CustomAdapter;
import ctit.ir.rashtcvoice.Adapter.NazarSanji_Subject_Listview_CustomAdapter;
import ctit.ir.rashtcvoice.Adapter.News_Category_Adapter;
import ctit.ir.rashtcvoice.Models.ImagePicker_Model;
import ctit.ir.rashtcvoice.Models.Message_User_Model;
import ctit.ir.rashtcvoice.Models.Mosabeghe_Subject_list_Model;
import ctit.ir.rashtcvoice.Models.NazarSanji_Response_Model;
import ctit.ir.rashtcvoice.Models.Nazarsanji_Subject_list_Model;
import ctit.ir.rashtcvoice.Models.News_Category_Models;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Hosts each adapter in a started Activity, as the screens that hold these lists would.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private Activity host;

    @Before
    public void startHost() {
        // A started bare Activity supplies the context and window the adapters inflate into, and
        // records the activities they start.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling the looper lets the ListView lay out; with nothing scrolled, children 0 and 1 are
     * positions 0 and 1.
     */
    private View[] show(BaseAdapter adapter) {
        ListView list = new ListView(host);
        host.setContentView(list);
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return new View[]{list.getChildAt(0), list.getChildAt(1)};
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next activity the host started, or null if the click started none.
     */
    private Intent tap(View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void messageRowsShowAndATapOpensTheMessageAndMarksItRead() throws Exception {
        TestServer.start();
        // SetReaded replies with an error so the test can see the reply's message reach a toast.
        TestServer.reply("/UserMessage/SetReaded", "{\"Error\":true,\"ErrorMessage\":\"پیام یافت نشد\"}");
        View[] rows = show(new Message_User_CustomAdapter(host, new ArrayList<>(Arrays.asList(
                new Message_User_Model("41", "قطعی آب", "آب فردا قطع است", "1403/01/02", true, "tok-a"),
                new Message_User_Model("42", "جشن محله", "جمعه جشن است", "1403/01/03", false, "tok-b")))));
        assertEquals("قطعی آب", text(rows[0], R.id.MessageTitle));
        assertEquals("1403/01/02", text(rows[0], R.id.MessageDate));
        assertEquals("آب فردا قطع است", text(rows[0], R.id.MessageDesc));
        // read true shows the isRead mark; false hides it with GONE.
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.isRead).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.isRead).getVisibility());

        // Tapping the second row must open the message screen with position 1 as id, finish the
        // host, and post the message's own id 42 with token tok-b to SetReaded.
        Intent opened = tap(rows[1], R.id.mainContainer);
        assertEquals(Message_Open_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", -1));
        assertTrue(host.isFinishing());
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        TestServer.Received request = TestServer.request("/UserMessage/SetReaded");
        assertEquals("42", request.form("id"));
        assertEquals("Bearer tok-b", request.headers.getFirst("Authorization"));
        assertEquals("پیام یافت نشد", text(ShadowToast.getLatestToast().getView(), R.id.text));
    }

    @Test
    public void contestRowsOpenTheAnalysisWhenDoneElseTheQuestions() {
        // The third argument is the done flag; the fourth sets the number in the row title, one
        // more than its value, so 0 shows 1 and 4 shows 5.
        View[] rows = show(new Mosabeghe_Subject_Listview_CustomAdapter(host, new ArrayList<>(Arrays.asList(
                new Mosabeghe_Subject_list_Model("10", "مسابقه کتاب", true, 0),
                new Mosabeghe_Subject_list_Model("11", "مسابقه ورزش", false, 4)))));
        assertEquals(" مسابقه شماره 1", text(rows[0], R.id.onvan));
        assertEquals(" مسابقه شماره 5", text(rows[1], R.id.onvan));
        assertEquals("مسابقه کتاب", text(rows[0], R.id.MessageTitle));
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.isRead).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.isRead).getVisibility());

        // A finished contest opens the analysis with its position, its id as idSoal and its title
        // as soalTxt; an unfinished one opens the questions screen, where only the position is
        // checked.
        Intent analysis = tap(rows[0], R.id.mainContainer);
        assertEquals(Mosabeghe_Analyse_Response_Activity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(0, analysis.getIntExtra("id", -1));
        assertEquals("10", analysis.getStringExtra("idSoal"));
        assertEquals("مسابقه کتاب", analysis.getStringExtra("soalTxt"));
        assertTrue(host.isFinishing());
        Intent questions = tap(rows[1], R.id.mainContainer);
        assertEquals(Mosabeghe_Soal_Activity.class.getName(), questions.getComponent().getClassName());
        assertEquals(1, questions.getIntExtra("id", -1));
    }

    @Test
    public void pollRowsOpenTheResultsWhenDoneElseThePoll() {
        View[] rows = show(new NazarSanji_Subject_Listview_CustomAdapter(host, new ArrayList<>(Arrays.asList(
                new Nazarsanji_Subject_list_Model("20", "پارک محله", true),
                new Nazarsanji_Subject_list_Model("21", "پیاده‌رو", false)))));
        // Poll numbers come from the row position plus one, since this model has no number field.
        assertEquals(" نظرسنجی شماره 1", text(rows[0], R.id.onvan));
        assertEquals(" نظرسنجی شماره 2", text(rows[1], R.id.onvan));
        assertEquals("پیاده‌رو", text(rows[1], R.id.MessageTitle));
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.isRead).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.isRead).getVisibility());

        // An answered poll opens the results with its id and title under id and soal; an
        // unanswered one starts NazarSanji_Activity with its position.
        Intent results = tap(rows[0], R.id.mainContainer);
        assertEquals(Nazarsanji_Analyse_Response.class.getName(), results.getComponent().getClassName());
        assertEquals("20", results.getStringExtra("id"));
        assertEquals("پارک محله", results.getStringExtra("soal"));
        assertTrue(host.isFinishing());
        Intent poll = tap(rows[1], R.id.mainContainer);
        assertEquals(NazarSanji_Activity.class.getName(), poll.getComponent().getClassName());
        assertEquals(1, poll.getIntExtra("id", -1));
    }

    @Test
    public void pollResultRowsShowCountPercentAndBar() {
        View[] rows = show(new NazarSanji_Analyse_Response_CustomAdapter(host, new ArrayList<>(Arrays.asList(
                new NazarSanji_Response_Model("بله", "3", 37.5f),
                new NazarSanji_Response_Model("خیر", "5", 62.5f)))));
        assertEquals("بله", text(rows[0], R.id.gozine));
        assertEquals("3", text(rows[0], R.id.count));
        assertEquals("37.5%", text(rows[0], R.id.darsad));
        // The percent is shown with a % sign, and the bar gets it cut to a whole number: 37.5
        // gives 37.
        assertEquals(37, ((ProgressBar) rows[0].findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void newsCategoryTapStoresItsIdAndOpensIt() {
        View[] rows = show(new News_Category_Adapter(host, new ArrayList<>(Arrays.asList(
                new News_Category_Models("3", "فرهنگی"), new News_Category_Models("4", "ورزشی")))));
        assertEquals("ورزشی", text(rows[1], R.id.txt));

        // A category tap saves the id under NewsId in the NewsCatId preferences and opens the
        // category screen with id and title, leaving the host open.
        Intent opened = tap(rows[1], R.id.frame);
        assertEquals(News_Category_Item_Click.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("id"));
        assertEquals("ورزشی", opened.getStringExtra("title"));
        assertEquals("4", host.getSharedPreferences("NewsCatId", Context.MODE_PRIVATE).getString("NewsId", null));
        assertFalse(host.isFinishing());
    }

    @Test
    public void pickedImagesShowAndCanBeDeleted() {
        Drawable red = new ColorDrawable(Color.RED), blue = new ColorDrawable(Color.BLUE), green = new ColorDrawable(Color.GREEN);
        ArrayList<ImagePicker_Model> images = new ArrayList<>(Arrays.asList(
                new ImagePicker_Model(red), new ImagePicker_Model(blue), new ImagePicker_Model(green)));
        ImagePicker_Adapter adapter = new ImagePicker_Adapter(host, host, images);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(adapter);
        // Idling lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(red, ((ImageView) list.getChildAt(0).findViewById(R.id.image_thumbnail)).getDrawable());

        // Deleting the first row must leave two items, move blue into the first slot and show a
        // toast.
        list.getChildAt(0).findViewById(R.id.del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertSame(blue, ((ImageView) list.getChildAt(0).findViewById(R.id.image_thumbnail)).getDrawable());
        assertEquals("تصویر حذف شد", text(ShadowToast.getLatestToast().getView(), R.id.text));

        // greenRow is kept from before deleteItem(0), so its delete button is clicked after its
        // position has moved from 1 to 0; the list must still end empty, so the button has to act
        // on the row's current item.
        View greenRow = list.getChildAt(1);
        adapter.deleteItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        greenRow.findViewById(R.id.del).performClick();
        assertEquals(0, images.size());
    }
}
