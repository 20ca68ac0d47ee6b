/*
 * Opens the SQLite file that holds the user's memorial days and creates the userMemorialDays table
 * the first time the file is made.
 */
package com.fenrivik.datestatusbar.calendar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the user memorial days in the table userMemorialDays, with the columns of
 * Constants.USERMEMORIALDAYS.
 */
public class MyDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "memorialdays.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing file instead of
     * onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // PopupAddTest reads year, month, date, solarOrLunar and leap at cursor indexes 3 to 7
        // through Constants.USERMEMORIALDAYS.
        db.execSQL("CREATE TABLE userMemorialDays (id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "color INTEGER, type INTEGER, year INTEGER, month INTEGER, date INTEGER, "
            + "solarOrLunar INTEGER, leap INTEGER, name TEXT, memo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
