/*
 * Holds one user-defined memorial day and tests a given day against it. isHoliday tries a solar
 * match first, then a lunar match that also needs an equal leap value. On a match it returns a
 * DayCheck2 with the entry's color and a label of at most three characters.
 */
package com.fenrivik.datestatusbar.calendar;

public class UserMemorialDays {
    private int id;
    private int color;
    private int type;
    private int year;
    private int month;
    private int date;
    private int solarOrLunar;
    private int leap;
    private String name;
    private String memo;
    private String week;

    /**
     * The shorter constructor leaves week as an empty string rather than null.
     */
    public UserMemorialDays(int id, int color, int type, int year, int month, int date, int solarOrLunar, int leap, String name, String memo) {
        this.id = id;
        this.color = color;
        this.type = type;
        this.year = year;
        this.month = month;
        this.date = date;
        this.solarOrLunar = solarOrLunar;
        this.leap = leap;
        this.name = name;
        this.memo = memo;
        this.week = "";
    }

    public UserMemorialDays(int id, int color, int type, int year, int month, int date, int solarOrLunar, int leap, String name, String memo, String week) {
        this.id = id;
        this.color = color;
        this.type = type;
        this.year = year;
        this.month = month;
        this.date = date;
        this.solarOrLunar = solarOrLunar;
        this.leap = leap;
        this.name = name;
        this.memo = memo;
        this.week = week;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getSolarOrLunar() {
        return solarOrLunar;
    }

    public int getLeap() {
        return leap;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getWeek() {
        return week;
    }

    public DayCheck2 isHoliday(int sYear, int sMonth, int sDate, int lYear, int lMonth, int lDate, int lLeap, boolean solarLunar) {
        DayCheck2 check;
        String temp;
        if (month == sMonth && date == sDate && solarOrLunar == 1) {
            // Type 0 binds the entry to its stored year, so it matches only when sYear equals
            // year; any other type matches every year. A non-match is labelled with the lunar date
            // even here; for example, lunar 3/7 gives "03.07".
            if(type == 0 && year != sYear)
                check = new DayCheck2(false, 0, makeDate(lMonth) + "." + makeDate(lDate) );
            else {
                temp = name;
                // Names longer than 3 characters are shortened to their first three.
                if (temp.length() > 3) {
                    temp = temp.substring(0, 3);
                }
                check = new DayCheck2(true, color, temp);
            }
        } else if (month == lMonth && date == lDate && solarOrLunar == 2 && leap == lLeap) {
            // This is the lunar counterpart of the check above: type 0 compares against the lunar
            // year lYear, and leap must equal lLeap, so an entry saved in a leap month matches
            // only that leap month.
            if(type == 0 && year != lYear)
                check = new DayCheck2(false, 0, makeDate(lMonth) + "." + makeDate(lDate) );
            else {
                temp = name;
                if (temp.length() > 3) {
                    temp = temp.substring(0, 3);
                }
                check = new DayCheck2(true, color, temp);
            }
        } else
            check = new DayCheck2(false, 0, makeDate(lMonth) + "." + makeDate(lDate));
        return check;
    }
    /**
     * Pads to two digits, the same way as in MemorialDay.
     */
    private String makeDate(int temp) {
        return temp < 10 ? "0" + temp : temp + "";
    }
}
