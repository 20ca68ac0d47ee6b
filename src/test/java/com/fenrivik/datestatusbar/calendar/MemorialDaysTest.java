/*
 * Checks MemorialDay and UserMemorialDays matching against both a solar and a lunar date. Built-in
 * Korean, Spanish and Chinese lists are tested. Lunar entries are expected to match only when the
 * leap flag is correct. The cutting flag shortens names to three characters, and a miss reports
 * the lunar date as zero-padded month.day.
 */
package com.fenrivik.datestatusbar.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemorialDaysTest {

    /** The first entry that falls on the day, as a calendar cell looks it up; null when none. */
    private static DayCheck find(List<MemorialDay> days, int sYear, int sMonth, int sDate, int lMonth,
                                 int lDate, int leap, boolean cutting) {
        // Stops at the first entry whose isCheck is true; later matches on the same day are not
        // seen.
        for (MemorialDay day : days) {
            DayCheck check = day.isHoliday(sYear, sMonth, sDate, lMonth, lDate, leap, cutting);
            if (check.isCheck())
                return check;
        }
        return null;
    }

    @Test
    public void builtInDays() {
        List<MemorialDay> ko = MakeMemorialDays.make_ko();
        // Arguments are solar year, month and date, then lunar month, date, leap flag and the
        // cutting flag.
        DayCheck check = find(ko, 2026, 3, 1, 1, 13, 0, false);
        assertEquals("3·1절", check.getName());
        assertTrue(check.isHoilday());
        check = find(ko, 2026, 4, 5, 2, 18, 0, false);
        assertEquals("식목일", check.getName());
        assertFalse(check.isHoilday());

        check = find(ko, 2026, 9, 25, 8, 15, 0, false);
        assertEquals("추석", check.getName());
        assertTrue(check.isHoilday());
        assertEquals(2, check.getSolarOrLunar());
        // Lunar 8/15 in a leap month is not 추석, so the lookup finds nothing.
        assertNull(find(ko, 2026, 9, 25, 8, 15, 1, false));

        // 2026-02-16 is lunar 12/29, the last day of a 29-day month; 2024's twelfth month has 30
        check = find(ko, 2026, 2, 16, 12, 29, 0, false);
        assertTrue(check.isHoilday());
        assertEquals("12.29", check.getName());
        // 2024-02-08 is also lunar 12/29, but that twelfth month has 30 days, so nothing matches.
        assertNull(find(ko, 2024, 2, 8, 12, 29, 0, false));

        // On a miss the name is the lunar date given, 1/14 printed as "01.14".
        check = new MemorialDay("신정", 1, 1, 1, true, false).isHoliday(2026, 3, 2, 1, 14, 0, false);
        assertFalse(check.isCheck());
        assertEquals("01.14", check.getName());

        // Cutting trims "발렌타인데이" to its first three characters; without it the full name comes
        // back.
        assertEquals("발렌타", find(ko, 2026, 2, 14, 12, 27, 0, true).getName());
        assertEquals("발렌타인데이", find(ko, 2026, 2, 14, 12, 27, 0, false).getName());
        assertEquals("칠월칠", find(ko, 2026, 8, 19, 7, 7, 0, true).getName());

        assertEquals("Día del Trabajador", find(MakeMemorialDays.make_es(), 2026, 5, 1, 3, 15, 0, false).getName());
        // The Spanish list has no entry on May 5.
        assertNull(find(MakeMemorialDays.make_es(), 2026, 5, 5, 3, 19, 0, false));
        assertEquals("中秋节", find(MakeMemorialDays.make_zh_cn(), 2026, 9, 25, 8, 15, 0, false).getName());
    }

    @Test
    public void userMemorialDays() {
        // The second argument comes back as getColor. Here isHoliday also takes the lunar year,
        // placed before the lunar month.
        UserMemorialDays yearly = new UserMemorialDays(1, 4, 1, 2020, 3, 14, 1, 0, "화이트", "");
        DayCheck2 check = yearly.isHoliday(2026, 3, 14, 2026, 1, 26, 0, true);
        assertTrue(check.isCheck());
        assertEquals(4, check.getColor());
        assertEquals("화이트", check.getName());

        // The third argument 0 matches only in the stored year: in 2027 the check misses and names
        // the lunar date "02.07".
        UserMemorialDays once = new UserMemorialDays(2, 2, 0, 2026, 3, 14, 1, 0, "이사", "");
        assertTrue(once.isHoliday(2026, 3, 14, 2026, 1, 26, 0, true).isCheck());
        check = once.isHoliday(2027, 3, 14, 2027, 2, 7, 0, true);
        assertFalse(check.isCheck());
        assertEquals("02.07", check.getName());

        UserMemorialDays leap = new UserMemorialDays(3, 1, 1, 2025, 6, 8, 2, 1, "결혼기념일", "");
        // A leap-month lunar day matches lunar 6/8 only when leap is 1; solar 2025-07-02, the
        // ordinary 6/8, does not match.
        check = leap.isHoliday(2025, 8, 1, 2025, 6, 8, 1, true);
        assertTrue(check.isCheck());
        assertEquals("결혼기", check.getName());
        assertFalse(leap.isHoliday(2025, 7, 2, 2025, 6, 8, 0, true).isCheck());
    }
}
