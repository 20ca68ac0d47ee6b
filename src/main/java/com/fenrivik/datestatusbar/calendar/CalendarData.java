/*
 * Holds either a week string (type 1) or a month, date and before-or-after value (type 2); the
 * type is set by whichever constructor runs.
 */
package com.fenrivik.datestatusbar.calendar;

public class CalendarData {
    private int month;
    private int date;
    private int beforeOrAfter;
    private int type;
    private String week;

    public CalendarData(String week) {
        this.week = week;
        type = 1;
    }

    public CalendarData(int month, int date, int beforeOrAfter) {
        this.month = month;
        this.date = date;
        this.beforeOrAfter = beforeOrAfter;
        type = 2;
    }

    public int getMonth() {
        // Wraps a month that is one step outside the year: 0 reads as 12 and 13 as 1, and every
        // other value passes through unchanged.
        return month == 0 ? 12 : month == 13 ? 1 : month;
    }

    public int getDate() {
        return date;
    }

    public int getBeforeOrAfter() {
        return beforeOrAfter;
    }

    public int getTyep() {
        return type;
    }

    public String getWeek() {
        return week;
    }
}
