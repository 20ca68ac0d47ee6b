package com.fenrivik.datestatusbar.calendar;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

/**
 * Converts between solar dates and the Korean lunar calendar. solarOrLunar 1 takes a solar date and
 * holds its lunar date; 2 takes a lunar date (leap 1: the leap month) and holds its solar date.
 */
public class LunarCalendar {
    /**
     * ICU's dangi calendar is the Korean lunisolar one; its EXTENDED_YEAR counts from the Dangi
     * epoch.
     */
    private static final ULocale DANGI = new ULocale("ko_KR@calendar=dangi");
    // 단기 연도와 서기 연도의 차이
    private static final int DANGI_YEAR = 2333;

    private Calendar converted;
    private boolean lunarResult;

    public LunarCalendar(int year, int month, int date, int solarOrLunar, int leap) {
        if (solarOrLunar == 1) {
            Calendar solar = new GregorianCalendar(TimeZone.GMT_ZONE);
            // clear() drops the current time, so the date sits at midnight GMT and no unset field
            // is carried over from now.
            solar.clear();
            solar.set(year, month - 1, date);
            // The calendar is lenient, so 2/30 rolls into March; comparing the fields back rejects
            // such dates and leaves converted null.
            if (solar.get(Calendar.YEAR) == year && solar.get(Calendar.MONTH) == month - 1
                && solar.get(Calendar.DATE) == date) {
                converted = Calendar.getInstance(TimeZone.GMT_ZONE, DANGI);
                converted.setTimeInMillis(solar.getTimeInMillis());
                lunarResult = true;
            }
        } else {
            Calendar lunar = lunarDate(year, month, date, leap);
            // The same round-trip check for lunar input: a leap flag in a year without that leap
            // month, or day 30 of a 29-day month, fails here.
            if (lunar.get(Calendar.EXTENDED_YEAR) == year + DANGI_YEAR
                && lunar.get(Calendar.MONTH) == month - 1
                && lunar.get(Calendar.IS_LEAP_MONTH) == leap
                && lunar.get(Calendar.DATE) == date) {
                converted = new GregorianCalendar(TimeZone.GMT_ZONE);
                converted.setTimeInMillis(lunar.getTimeInMillis());
            }
        }
    }

    /**
     * 그 해 음력 설날(1월 1일)
     */
    public LunarCalendar(int year) {
        this(year, 1, 1, 2, 0);
    }

    /**
     * Returns the field of the converted date, with java.util.Calendar's field numbers (MONTH
     * from 0); 0 when the given date does not exist.
     */
    public int get(int field) {
        // Every field gives 0 for a missing date, but MONTH 0 is also January, so test DATE to
        // detect it.
        if (converted == null)
            return 0;
        // In dangi, YEAR is the year in the 60-year cycle, so the year is rebuilt from
        // EXTENDED_YEAR: 4358 - 2333 = 2025.
        if (lunarResult && field == Calendar.YEAR)
            return converted.get(Calendar.EXTENDED_YEAR) - DANGI_YEAR;
        return converted.get(field);
    }

    /**
     * Returns the lunar day (29 or 30) of the eve of the lunar new year that falls in the solar
     * year given.
     */
    public int getLunarNewYear(int year) {
        // year is a lunar year: its 1/1 minus one day is the last day of the previous lunar year's
        // twelfth month.
        Calendar lunar = lunarDate(year, 1, 1, 0);
        lunar.add(Calendar.DATE, -1);
        // That last day is 29 or 30, the length of the month; for 2026 it is 29.
        return lunar.get(Calendar.DATE);
    }

    private static Calendar lunarDate(int year, int month, int date, int leap) {
        Calendar lunar = Calendar.getInstance(TimeZone.GMT_ZONE, DANGI);
        lunar.clear();
        lunar.set(Calendar.EXTENDED_YEAR, year + DANGI_YEAR);
        lunar.set(Calendar.MONTH, month - 1);
        lunar.set(Calendar.IS_LEAP_MONTH, leap);
        lunar.set(Calendar.DATE, date);
        return lunar;
    }
}
