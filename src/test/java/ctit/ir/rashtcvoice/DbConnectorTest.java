/*
 * Runs dbConnector on a Robolectric SQLite file. The UserMessageNoti table must exist on open.
 * insert reports success, insertEX returns the new row id or -1 for an unknown table, and the
 * update and delete methods change only the rows they match.
 */
package ctit.ir.rashtcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import ctit.ir.rashtcvoice.Db.dbConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbConnectorTest {
    private final dbConnector db = new dbConnector(RuntimeEnvironment.getApplication(), "test.db", null, 1);

    /**
     * Builds ContentValues from alternating column and value strings; an odd count throws on the
     * missing value.
     */
    private static ContentValues values(String... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) cv.put(pairs[i], pairs[i + 1]);
        return cv;
    }

    /**
     * Flattens a query result to text, with commas between columns and a semicolon after each row:
     * rows (m1, a) and (m2, b) give m1,a;m2,b;.
     */
    private String rows(String query) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.select(query)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
            }
        }
        return out.toString();
    }

    @Test
    public void storesReadsUpdatesAndDeletesRows() {
        assertEquals("UserMessageNoti;", rows("SELECT name FROM sqlite_master WHERE name = 'UserMessageNoti'"));
        assertTrue(db.insert("UserMessageNoti", values("MessageId", "m1", "MessageText", "سلام")));
        // The result is 2 because this is the table's second row.
        assertEquals(2, db.insertEX("UserMessageNoti", values("MessageId", "m2", "MessageText", "خداحافظ")));
        assertEquals(-1, db.insertEX("NoSuchTable", values("a", "b")));
        assertEquals("m1,سلام;m2,خداحافظ;", rows("SELECT MessageId, MessageText FROM UserMessageNoti"));

        db.exec("INSERT INTO Bazdid (id) VALUES (1), (2)");
        // update and delete on Bazdid match by id, so row 1 becomes 5 and row 2 is removed.
        db.update("1", values("id", "5"));
        db.delete("2");
        assertEquals("5;", rows("SELECT id FROM Bazdid"));

        // updateBazdidItem and deleteBazdidItem match by BazdidId and deleteBazdidItem1 by Code,
        // so only BazdidId 2 survives, with Code changed to z.
        db.exec("INSERT INTO BazdidItems (BazdidId, Code) VALUES ('1', 'a'), ('1', 'b'), ('2', 'c'), ('3', 'd')");
        db.updateBazdidItem("2", values("Code", "z"));
        db.deleteBazdidItem1("d");
        db.deleteBazdidItem("1");
        assertEquals("2,z;", rows("SELECT BazdidId, Code FROM BazdidItems"));
    }
}
