/*
 * Types dates on PopupCal's keypad and checks what OK returns or refuses. A field is chosen by
 * clicking it, and each digit key appends to that field. A refused input shows a toast and leaves
 * the screen open with no result. The numbers passed to getString are string resource ids,
 * compared only as the toast text.
 */
package com.fenrivik.datestatusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopupCalTest {

    /**
     * Ordered by digit, so KEYS[c - '0'] is the key for character c.
     */
    private static final int[] KEYS = {R.id.calPopup_zero, R.id.calPopup_one, R.id.calPopup_two,
        R.id.calPopup_three, R.id.calPopup_four, R.id.calPopup_five, R.id.calPopup_six,
        R.id.calPopup_seven, R.id.calPopup_eight, R.id.calPopup_nine};

    /**
     * solar goes into "type": true opens the solar calendar, false the lunar one. Every field
     * starts empty.
     */
    private PopupCal open(boolean solar) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupCal.class)
            .putExtra("change", false).putExtra("type", solar).putExtra("leap", false)
            .putExtra("year", "").putExtra("month", "").putExtra("date", "");
        return Robolectric.buildActivity(PopupCal.class, intent).setup().get();
    }

    /**
     * Clicks each field and then its digits in turn; an empty string only selects the field.
     */
    private PopupCal type(PopupCal cal, String year, String month, String date) {
        String[] digits = {year, month, date};
        int[] fields = {R.id.calPopup_year, R.id.calPopup_month, R.id.calPopup_date};
        for (int i = 0; i < 3; i++) {
            cal.findViewById(fields[i]).performClick();
            for (char c : digits[i].toCharArray())
                cal.findViewById(KEYS[c - '0']).performClick();
        }
        return cal;
    }

    private String text(PopupCal cal, int id) {
        return ((TextView) cal.findViewById(id)).getText().toString();
    }

    /** Shows the message and leaves the screen open with no result. */
    private void refused(PopupCal cal, int message) {
        assertEquals(cal.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(cal.isFinishing());
        assertNull(shadowOf(cal).getResultIntent());
    }

    @Test
    public void typedLunarLeapDateComesBackOnOk() {
        // The date is typed while solar and then switched to lunar and leap, so the switch must
        // keep the typed fields.
        PopupCal cal = type(open(true), "2025", "6", "8");
        assertEquals("2025", text(cal, R.id.calPopup_year));
        cal.findViewById(R.id.calPopup_lunar).performClick();
        cal.findViewById(R.id.calPopup_leap_lunar).performClick();
        cal.findViewById(R.id.calPopup_ok).performClick();

        assertTrue(cal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cal).getResultCode());
        Intent result = shadowOf(cal).getResultIntent();
        // The result carries ints even though the screen was opened with strings; "type" false
        // means lunar.
        assertFalse(result.getBooleanExtra("type", true));
        assertTrue(result.getBooleanExtra("leap", false));
        assertEquals(2025, result.getIntExtra("year", 0));
        assertEquals(6, result.getIntExtra("month", 0));
        assertEquals(8, result.getIntExtra("date", 0));
    }

    @Test
    public void keypadAndOkRefuseWrongInput() {
        PopupCal cal = open(true);
        // OK with all fields empty is refused.
        cal.findViewById(R.id.calPopup_ok).performClick();
        refused(cal, 2131099745);

        // 1800 on the solar calendar and 2102 on the lunar one are both refused on OK, each with
        // its own message.
        cal = type(open(true), "1800", "1", "1");
        cal.findViewById(R.id.calPopup_ok).performClick();
        refused(cal, 2131099718);
        cal = type(open(false), "2102", "1", "1");
        cal.findViewById(R.id.calPopup_ok).performClick();
        refused(cal, 2131099748);

        // A leading zero is refused at once, so the year stays empty.
        cal = type(open(true), "0", "", "");
        assertEquals(cal.getString(2131099740), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(cal, R.id.calPopup_year));

        // "1" is taken and "3" refused because 13 is no month, so the field keeps "1".
        cal = type(open(true), "2026", "13", "");
        assertEquals(cal.getString(2131099743), ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(cal, R.id.calPopup_month));

        // In February 2026 "3" is taken and the following "0" refused, since 30 exceeds the
        // month's 28 days; the toast starts with that count.
        cal = type(open(true), "2026", "2", "30");
        assertEquals("28" + cal.getString(2131099744), ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(cal, R.id.calPopup_date));
        // 음력 2월은 30일까지 있다
        cal = type(open(false), "2026", "2", "30");
        assertEquals("30", text(cal, R.id.calPopup_date));

        // 2026년에는 윤6월이 없다
        cal = type(open(false), "2026", "6", "8");
        cal.findViewById(R.id.calPopup_leap_lunar).performClick();
        cal.findViewById(R.id.calPopup_ok).performClick();
        refused(cal, 2131099720);
    }
}
