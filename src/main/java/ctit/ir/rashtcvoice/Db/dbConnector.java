/*
 * SQLite helper that stores message notifications and visit records along with their item codes.
 * The constructor runs create_Tables, which sends CREATE TABLE IF NOT EXISTS statements through
 * exec, so the schema is checked on every construction rather than in onCreate. Each insert,
 * select, update and delete call opens the writable database itself. The update and delete methods
 * are fixed to the Bazdid or BazdidItems table and match rows by id, BazdidId or Code.
 */
package ctit.ir.rashtcvoice.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dbConnector extends SQLiteOpenHelper {

    /**
     * Building the helper also creates the notification table and the visit tables, so they exist
     * before any caller reads or writes them.
     */
    public dbConnector(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        create_Tables();
    }

    /**
     * Left empty because the tables are created by create_Tables from the constructor.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * A version change alters no table here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void create_Tables() {

        String query = "" +
                "CREATE TABLE IF NOT EXISTS UserMessageNoti (" +
                " id       INTEGER    PRIMARY KEY   AUTOINCREMENT " +
                " , MessageId    TEXT                                    " +
                " , MessageText     TEXT                                   " +
                " , MessageIsRead     BOOLEAN                                    " +

                "); ";
        exec(query);
        // A visit row holds only its generated id; its items point back to it through BazdidId.
        exec("CREATE TABLE IF NOT EXISTS Bazdid (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        // BazdidId is TEXT with no key, so one visit can own many Code rows, and the same pair can
        // be stored twice.
        exec("CREATE TABLE IF NOT EXISTS BazdidItems (BazdidId TEXT, Code TEXT)");
    }

    /**
     * Any exception from opening the database or running the SQL is caught and dropped, so callers
     * get no sign of failure.
     */
    public void exec(String query) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(query);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails, or 0 if an
     * exception is thrown before any id is assigned.
     */
    public long insertEX(String table, ContentValues cv) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            id = db.insert(table, null, cv);
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Returns false only when opening the database or inserting throws; the returned row id is not
     * checked.
     */
    public Boolean insert(String table, ContentValues cv) {
        Boolean inserted = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.insert(table, null, cv);
        } catch (Exception e) {
            inserted = false;
        }
        return inserted;
    }

    /**
     * The query text is run as given with no bound arguments, and the caller owns the returned
     * cursor and must close it.
     */
    public Cursor select(String query) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    /**
     * Returns 0 whatever number of rows the update changed.
     */
    public long update(String id, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("Bazdid", values, "id = ?", new String[]{id});
        return 0;
    }

    public Integer delete(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Bazdid", "id = ?", new String[]{id});
        return null;
    }

    /**
     * Removes every item of one visit by matching BazdidId.
     */
    public Integer deleteBazdidItem(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("BazdidItems", "BazdidId = ?", new String[]{id});
        return null;
    }

    /**
     * Removes items by Code instead, across all visits.
     */
    public Integer deleteBazdidItem1(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("BazdidItems", "Code = ?", new String[]{id});
        return null;
    }

    public long updateBazdidItem(String id, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("BazdidItems", values, "BazdidId = ?", new String[]{id});
        return 0;
    }

}
