/*
 * Creates favourites.db at version 1 with one SSHentity table holding each saved article's fields.
 * onUpgrade does nothing, so raising the version leaves the existing table as it is.
 */
package com.example.copytencenlol.Util.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens favourites.db, whose SSHentity table holds the favourites ContactDaoImpl writes and reads.
 */
public class MyDbOpenHelper extends SQLiteOpenHelper {
    public MyDbOpenHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SSHentity (aid INTEGER, clickNum TEXT, title TEXT, longTitle TEXT,"
                + " typeName TEXT, type TEXT, litpic TEXT, html5 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
