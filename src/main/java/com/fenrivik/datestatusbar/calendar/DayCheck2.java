/*
 * Immutable result of testing one day against a UserMemorialDays entry: a match flag, a color and
 * a display label.
 */
package com.fenrivik.datestatusbar.calendar;

public class DayCheck2 {
    private boolean check;
    private int color;
    private String name;

    /**
     * Non-match with color 0 and an empty label.
     */
    public DayCheck2() {
        check = false;
        color = 0;
        name = "";
    }

    public DayCheck2(boolean check, int color, String name) {
        this.check = check;
        this.color = color;
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
