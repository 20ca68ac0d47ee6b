/*
 * Holds one built-in memorial day and tests a day against it. isHoliday checks a lunar year-end
 * case first, then a solar match, then a non-leap lunar match. It returns a DayCheck labelled with
 * the entry's name on a match, or with the lunar date otherwise.
 */
package com.fenrivik.datestatusbar.calendar;

public class MemorialDay {
    private String name;
    private int month;
    private int day;
    private int solarLunar;
    private boolean holiday;
    private boolean cut;

    public MemorialDay(String name, int month, int day, int solarLunar, boolean holiday, boolean cut) {
        this.name = name;
        this.month = month;
        this.day = day;
        this.solarLunar = solarLunar;
        this.holiday = holiday;
        this.cut = cut;
    }

    public DayCheck isHoliday(int sYear, int sMonth, int sDate, int lMonth, int lDate, int leap, boolean cutting) {
        DayCheck check;
        String temp;
        // For any lunar entry on lunar 12/29 or 12/30 outside a leap month, the result depends
        // only on whether lDate equals getLunarNewYear(sYear), not on this entry's own date.
        if ((12 == lMonth && 29 == lDate && solarLunar == 2 && leap == 0) || (12 == lMonth && 30 == lDate && solarLunar == 2 && leap == 0)) {
            LunarCalendar lunar = new LunarCalendar(sYear);
            int lastDate = lunar.getLunarNewYear(sYear);
            if(lDate == lastDate)
                check = new DayCheck(true, true, makeDate(lMonth) + "." + makeDate(lDate), 2);
            else
                check = new DayCheck(false, false, makeDate(lMonth) + "." + makeDate(lDate), 2);
        } else if (month == sMonth && day == sDate && solarLunar == 1) {
            temp = name;
            // An entry marked cut is shortened to its first three characters when cutting is asked.
            if (cut && cutting) {
                temp = temp.substring(0, 3);
            }
            check = new DayCheck(true, holiday, temp, 1);
        } else if (month == lMonth && day == lDate && solarLunar == 2 && leap == 0) {
            // This branch is reached only when leap is 0, so a day in a leap lunar month never
            // matches by date.
            temp = name;
            if (cut && cutting) {
                temp = temp.substring(0, 3);
            }
            check = new DayCheck(true, holiday, temp, 2);
        } else
            check = new DayCheck(false, false, makeDate(lMonth) + "." + makeDate(lDate), 2);
        return check;
    }
    private String makeDate(int temp) {
        // Pads to two digits: 3 gives "03", and 12 gives "12".
        return temp < 10 ? "0" + temp : temp + "";
    }
}
