/*
 * Immutable result of testing one day against a MemorialDay: a match flag, a holiday flag, a
 * display label, and a marker that MemorialDay.isHoliday sets to 1 for solar or 2 for lunar.
 */
package com.fenrivik.datestatusbar.calendar;

public class DayCheck {
    private boolean check;
    private boolean holiday;
    private String name;
    private int solarOrLunar;

    /**
     * Non-match with an empty label and marker 0.
     */
    public DayCheck() {
        check = false;
        holiday = false;
        name = "";
        solarOrLunar = 0;
    }

    public DayCheck(boolean check, boolean holiday, String name, int solarOrLunar) {
        this.check = check;
        this.holiday = holiday;
        this.name = name;
        this.solarOrLunar = solarOrLunar;
    }

    public int getSolarOrLunar() {
        return solarOrLunar;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isHoilday() {
        return holiday;
    }

    public String getName() {
        return name;
    }
}
