/*
 * Checks LunarCalendar in both directions. Solar to lunar is solarOrLunar 1, lunar to solar is 2,
 * and leap 1 selects the leap month. Dates that do not exist must read 0, and getLunarNewYear must
 * give the length of the last lunar month of the year.
 */
package com.fenrivik.datestatusbar.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarTest {

    /**
     * MONTH comes back from 0, so one is added before comparing with 1 to 12.
     */
    private static void assertDate(LunarCalendar cal, int year, int month, int date) {
        assertEquals(year, cal.get(Calendar.YEAR));
        assertEquals(month, cal.get(Calendar.MONTH) + 1);
        assertEquals(date, cal.get(Calendar.DATE));
    }

    @Test
    public void convertsBothWays() {
        // Solar 2026-02-17 is lunar new year's day 2026/1/1.
        assertDate(new LunarCalendar(2026, 2, 17, 1, 0), 2026, 1, 1);
        assertDate(new LunarCalendar(2026, 8, 15, 2, 0), 2026, 9, 25);
        // The same lunar 6/8 gives 2025-08-01 in the leap month and 2025-07-02 in the ordinary
        // one.
        assertDate(new LunarCalendar(2025, 6, 8, 2, 1), 2025, 8, 1);
        assertDate(new LunarCalendar(2025, 6, 8, 2, 0), 2025, 7, 2);
    }

    @Test
    public void missingDatesGiveZero() {
        // 1900 is not a Gregorian leap year, so February 29 rolls over, the read-back check fails
        // and get returns 0.
        assertEquals(0, new LunarCalendar(1900, 2, 29, 1, 0).get(Calendar.DATE));
        // 2025년 음력 12월은 29일까지
        assertEquals(0, new LunarCalendar(2025, 12, 30, 2, 0).get(Calendar.DATE));
        assertEquals(0, new LunarCalendar(2026, 6, 8, 2, 1).get(Calendar.DATE));
    }

    @Test
    public void lunarNewYearsEve() {
        // The eve before lunar new year is the 29th in 2026 and the 30th in 2024.
        assertEquals(29, new LunarCalendar(2026).getLunarNewYear(2026));
        assertEquals(30, new LunarCalendar(2024).getLunarNewYear(2024));
    }
}
