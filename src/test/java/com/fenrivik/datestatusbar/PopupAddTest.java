/*
 * Drives PopupAdd on solar 2025-08-01, lunar leap 6/8, through its name, memo, spinners and save
 * button, then reads the saved rows back through MyDatabase. A lunar save stores the lunar date
 * with solarOrLunar 2 and leap 1. A save with the default choice stores the solar date with
 * solarOrLunar 1 and leap 0. Empty name or empty memo must leave the screen open and write
 * nothing.
 */
package com.fenrivik.datestatusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrivik.datestatusbar.calendar.Constants;
import com.fenrivik.datestatusbar.calendar.MyDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupAddTest {

    /** 2025-08-01 (금요일) is lunar leap 6/8. */
    private PopupAdd open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupAdd.class)
            .putExtra("sYear", 2025).putExtra("sMonth", 8).putExtra("sDate", 1)
            .putExtra("lYear", 2025).putExtra("lMonth", 6).putExtra("lDate", 8).putExtra("leap", 1)
            .putExtra("position", 12).putExtra("holiday", false);
        return Robolectric.buildActivity(PopupAdd.class, intent).setup().get();
    }

    /**
     * Fills both text fields before the click, because the save button reads them when it is
     * clicked.
     */
    private PopupAdd save(PopupAdd add, String name, String memo) {
        ((EditText) add.findViewById(R.id.addMemorialDays_event_name)).setText(name);
        ((EditText) add.findViewById(R.id.addMemorialDays_memo)).setText(memo);
        add.findViewById(R.id.addMemorialDays_save).performClick();
        return add;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SQLiteDatabase db() {
        // Opening through MyDatabase creates the table on first use, so a query finds it even
        // before any save.
        return new MyDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
    }

    /** The first saved row, checked for its date, solarOrLunar and leap. */
    private Cursor savedRow(int year, int month, int date, int solarOrLunar, int leap) {
        // No selection and no order are given, so the first row is the first one stored.
        Cursor row = db().query("userMemorialDays", Constants.USERMEMORIALDAYS, null, null, null, null, null);
        row.moveToFirst();
        assertEquals(year, row.getInt(3));
        assertEquals(month, row.getInt(4));
        assertEquals(date, row.getInt(5));
        assertEquals(solarOrLunar, row.getInt(6));
        assertEquals(leap, row.getInt(7));
        return row;
    }

    @Test
    public void lunarMemorialDayIsSaved() {
        PopupAdd add = open();
        assertEquals("2025.08.01", text(add, R.id.addMemorialDays_solar_date));
        assertEquals("2025.06.08", text(add, R.id.addMemorialDays_lunar_date));
        assertEquals("금요일", text(add, R.id.addMemorialDays_day_of_week));
        assertEquals("음력(윤달)", text(add, R.id.addMemorialDays_leap_lunar_month));

        // Switches the save to the lunar date; without this click the row holds the solar date, as
        // the second test shows.
        add.findViewById(R.id.addMemorialDays_lunar).performClick();
        ((Spinner) add.findViewById(R.id.addMemorialDays_alert_time)).setSelection(3);
        ((Spinner) add.findViewById(R.id.addMemorialDays_alter_type)).setSelection(1);
        save(add, "할머니 생신", "케이크");

        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Cursor row = savedRow(2025, 6, 8, 2, 1);
        // Exactly one row, so the save happened only once.
        assertEquals(1, row.getCount());
        assertEquals(3, row.getInt(1));
        assertEquals(1, row.getInt(2));
        assertEquals("할머니 생신", row.getString(8));
        assertEquals("케이크", row.getString(9));
    }

    @Test
    public void emptyFieldsSaveNothingAndSolarSavesSolarDate() {
        PopupAdd add = save(open(), "", "메모");
        assertFalse(add.isFinishing());
        add = save(open(), "제목", "");
        assertFalse(add.isFinishing());
        // A count of 0 expects each test to start with an empty database.
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "userMemorialDays"));

        add = save(open(), "제목", "메모");
        assertTrue(add.isFinishing());
        // The intent's leap of 1 is not stored here: a solar save expects leap 0.
        savedRow(2025, 8, 1, 1, 0);
    }
}
