// Stand-in for the device's SMS store (the Telephony provider, authority "sms"), which Robolectric lacks: a
// ContentProvider over SQLite with the columns the app reads and writes. It holds only what is inserted. As on a
// device, an insert without a thread_id joins the thread of its address (or starts a new one), content://sms/inbox
// and content://sms/sent stand for the message types 1 and 2, and every change is announced on content://sms.
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.Telephony;

public class SmsProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "mmssms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " body TEXT, date INTEGER, type INTEGER, read INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // The type that a box URI stands for, or null for the whole store
    private static Integer boxType(Uri uri) {
        String box = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        if (box.equals("inbox")) return Telephony.Sms.MESSAGE_TYPE_INBOX;
        if (box.equals("sent")) return Telephony.Sms.MESSAGE_TYPE_SENT;
        return null;
    }

    // The URI's own restriction, {column, value} (box type or row id), or null for the whole store
    private static String[] own(Uri uri) {
        Integer type = boxType(uri);
        String last = uri.getLastPathSegment();
        return type != null ? new String[]{"type", type.toString()}
                : last != null && last.matches("\\d+") ? new String[]{"_id", last} : null;
    }

    // The caller's selection and the URI's own restriction, whose value is one more argument
    private static String where(Uri uri, String selection) {
        String[] own = own(uri);
        return own == null ? selection : DatabaseUtils.concatenateWhere(selection, own[0] + " = ?");
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String[] own = own(uri);
        return own == null ? selectionArgs : DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{own[1]});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase()
                .query("sms", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), Telephony.Sms.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        Integer type = boxType(uri);
        if (type != null) row.put("type", type);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!row.containsKey("thread_id")) {
            long thread = DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT thread_id FROM sms WHERE address = ?"
                    + " LIMIT 1), (SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms))",
                    new String[]{row.getAsString("address")});
            row.put("thread_id", thread);
        }
        long id = db.insert("sms", null, row);
        notifyChange();
        return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("sms", values, where(uri, selection), args(uri, selectionArgs));
        if (count > 0) notifyChange();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("sms", where(uri, selection), args(uri, selectionArgs));
        if (count > 0) notifyChange();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android-dir/mms-sms";
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(Telephony.Sms.CONTENT_URI, null);
    }
}
