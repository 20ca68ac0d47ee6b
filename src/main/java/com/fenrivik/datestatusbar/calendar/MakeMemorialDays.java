/*
 * Builds the built-in memorial-day tables, one method per language, as lists of MemorialDay
 * entries that MemorialDay.isHoliday tests days against. Each entry gives a name, month, day,
 * calendar flag (1 solar, 2 lunar), holiday flag and cut flag. Each method stores a fresh list in
 * the shared static field and returns it, so a list handed out earlier is never refilled by a
 * later call.
 */
package com.fenrivik.datestatusbar.calendar;

import java.util.ArrayList;

public class MakeMemorialDays {
    /**
     * Holds only the list most recently built by any make_ method; callers receive that same list
     * object, not a copy.
     */
    private static ArrayList<MemorialDay> memorialDays;

    public static ArrayList<MemorialDay> make_en() {
        memorialDays = new ArrayList<MemorialDay>();
        // Read as name, month 12, day 25, flag 1 (solar), holiday true, cut false: it matches when
        // the solar month and date are 12 and 25, and the full name is shown.
        memorialDays.add(new MemorialDay("Christmas", 12, 25, 1, true, false));
        return memorialDays;
    }
    public static ArrayList<MemorialDay> make_es() {
        memorialDays = new ArrayList<MemorialDay>();
        // All eight entries here are solar holidays with no cutting.
        memorialDays.add(new MemorialDay("Año Nuevo", 1, 1, 1, true, false));
        memorialDays.add(new MemorialDay("Día del Trabajador", 5, 1, 1, true, false));
        memorialDays.add(new MemorialDay("Asunción de María", 8, 15, 1, true, false));
        memorialDays.add(new MemorialDay("Día de la Hispanidad", 10, 12, 1, true, false));
        memorialDays.add(new MemorialDay("Día de todos los Santos", 11, 1, 1, true, false));
        memorialDays.add(new MemorialDay("Día de la Constitución", 12, 6, 1, true, false));
        memorialDays.add(new MemorialDay("Inmaculada Concepción", 12, 8, 1, true, false));
        memorialDays.add(new MemorialDay("La Navidad", 12, 25, 1, true, false));
        return memorialDays;
    }

    public static ArrayList<MemorialDay> make_ko() {
        memorialDays = new ArrayList<MemorialDay>();
        memorialDays.add(new MemorialDay("신정", 1, 1, 1, true, false));
        // This entry is lunar month 1, day 1. The entries labelled 01.02 and, further down, 08.14
        // and 08.16 are the lunar days next to the named lunar entries on 1.1 and 8.15.
        memorialDays.add(new MemorialDay("설날", 1, 1, 2, true, false));
        memorialDays.add(new MemorialDay("01.02", 1, 2, 2, true, false));
        memorialDays.add(new MemorialDay("3·1절", 3, 1, 1, true, false));
        // A holiday value of false still counts as a match and the name is shown; only the
        // DayCheck holiday flag is cleared.
        memorialDays.add(new MemorialDay("식목일", 4, 5, 1, false, false));
        // A cut value of true shortens the label to its first three characters when isHoliday is
        // called with cutting. Every cut entry in this list has a name of at least four
        // characters, so that substring stays in range.
        memorialDays.add(new MemorialDay("석가탄신일", 4, 8, 2, true, true));
        memorialDays.add(new MemorialDay("어린이날", 5, 5, 1, true, true));
        memorialDays.add(new MemorialDay("현충일", 6, 6, 1, true, false));
        memorialDays.add(new MemorialDay("제헌절", 7, 17, 1, false, false));
        memorialDays.add(new MemorialDay("광복절", 8, 15, 1, true, false));
        memorialDays.add(new MemorialDay("08.14", 8, 14, 2, true, false));
        memorialDays.add(new MemorialDay("추석", 8, 15, 2, true, false));
        memorialDays.add(new MemorialDay("08.16", 8, 16, 2, true, false));
        memorialDays.add(new MemorialDay("개천절", 10, 3, 1, true, false));
        memorialDays.add(new MemorialDay("성탄절", 12, 25, 1, true, false));
        memorialDays.add(new MemorialDay("정월대보름", 1, 15, 2, false, true));
        memorialDays.add(new MemorialDay("단오", 5, 5, 2, false, false));
        memorialDays.add(new MemorialDay("국군의날", 10, 1, 1, false, true));
        memorialDays.add(new MemorialDay("한글날", 10, 9, 1, true, false));
        memorialDays.add(new MemorialDay("6·25전쟁일", 6, 25, 1, false, true));
        memorialDays.add(new MemorialDay("발렌타인데이", 2, 14, 1, false, true));
        memorialDays.add(new MemorialDay("물의날", 3, 22, 1, false, false));
        memorialDays.add(new MemorialDay("만우절", 4, 1, 1, false, false));
        memorialDays.add(new MemorialDay("임시정부수립일", 4, 13, 1, false, true));
        memorialDays.add(new MemorialDay("4·19혁명기념일", 4, 19, 1, false, true));
        memorialDays.add(new MemorialDay("장애인의날", 4, 20, 1, false, true));
        memorialDays.add(new MemorialDay("과학의날", 4, 21, 1, false, true));
        memorialDays.add(new MemorialDay("정보통신의날", 4, 22, 1, false, true));
        memorialDays.add(new MemorialDay("법의날", 4, 25, 1, false, false));
        memorialDays.add(new MemorialDay("충무공탄신일", 4, 28, 1, false, true));
        memorialDays.add(new MemorialDay("근로자의날", 5, 1, 1, false, true));
        memorialDays.add(new MemorialDay("어버이날", 5, 8, 1, false, true));
        memorialDays.add(new MemorialDay("스승의날", 5, 15, 1, false, true));
        memorialDays.add(new MemorialDay("5·18 민주화운동일", 5, 18, 1, false, true));
        memorialDays.add(new MemorialDay("발명의날", 5, 19, 1, false, true));
        memorialDays.add(new MemorialDay("바다의날", 5, 31, 1, false, true));
        memorialDays.add(new MemorialDay("환경의날", 6, 5, 1, false, true));
        memorialDays.add(new MemorialDay("칠월칠석", 7, 7, 2, false, true));
        memorialDays.add(new MemorialDay("노인의날", 10, 2, 1, false, true));
        memorialDays.add(new MemorialDay("체육의날", 10, 15, 1, false, true));
        memorialDays.add(new MemorialDay("국제연합일", 10, 24, 1, false, true));
        memorialDays.add(new MemorialDay("학생독립운동기념일", 11, 3, 1, false, true));
        memorialDays.add(new MemorialDay("철도의날", 9, 18, 1, false, true));
        memorialDays.add(new MemorialDay("소방의날", 11, 9, 1, false, true));
        // All entries from here to the end of the list are lunar (flag 2), so each one matches
        // only a non-leap lunar month and date.
        memorialDays.add(new MemorialDay("소한", 12, 5, 2, false, false));
        memorialDays.add(new MemorialDay("대한", 12, 15, 2, false, false));
        memorialDays.add(new MemorialDay("입춘", 1, 5, 2, false, false));
        memorialDays.add(new MemorialDay("우수", 1, 20, 2, false, false));
        memorialDays.add(new MemorialDay("경칩", 2, 15, 2, false, false));
        memorialDays.add(new MemorialDay("춘분", 2, 21, 2, false, false));
        memorialDays.add(new MemorialDay("단오", 5, 5, 2, false, false));
        memorialDays.add(new MemorialDay("하지", 5, 24, 2, false, false));
        memorialDays.add(new MemorialDay("소서", 6, 11, 2, false, false));
        memorialDays.add(new MemorialDay("초복", 6, 22, 2, false, false));
        memorialDays.add(new MemorialDay("대서", 6, 27, 2, false, false));
        memorialDays.add(new MemorialDay("중복", 7, 2, 2, false, false));
        memorialDays.add(new MemorialDay("말복", 7, 12, 2, false, false));
        memorialDays.add(new MemorialDay("처서", 7, 28, 2, false, false));
        memorialDays.add(new MemorialDay("한로", 9, 15, 2, false, false));
        memorialDays.add(new MemorialDay("상강", 9, 30, 2, false, false));
        memorialDays.add(new MemorialDay("소설", 10, 1, 2, false, false));
        memorialDays.add(new MemorialDay("대설", 10, 16, 2, false, false));
        memorialDays.add(new MemorialDay("동지", 11, 1, 2, false, false));
        return memorialDays;
    }

    public static ArrayList<MemorialDay> make_zh_cn() {
        memorialDays = new ArrayList<MemorialDay>();
        // Solar and lunar entries can share a day number: this solar 1.1 and the lunar 01.01 below
        // match on different calendars.
        memorialDays.add(new MemorialDay("中華民國開國紀念日", 1, 1, 1, true, false));
        // On day 29 or 30 of non-leap lunar month 12, MemorialDay.isHoliday takes its year-end
        // branch for every lunar entry before it checks the entry's own date. That branch labels
        // the day with its lunar date, not with this name.
        memorialDays.add(new MemorialDay("春节", 12, 31, 2, true, false));
        memorialDays.add(new MemorialDay("01.01", 1, 1, 2, true, false));
        memorialDays.add(new MemorialDay("01.02", 1, 2, 2, true, false));
        memorialDays.add(new MemorialDay("01.03", 1, 3, 2, true, false));
        memorialDays.add(new MemorialDay("和平紀念日", 2, 28, 1, true, false));
        memorialDays.add(new MemorialDay("兒童節", 4, 4, 1, true, false));
        // Two solar entries carry this name, one on April 5 and one on April 3; each is tested on
        // its own.
        memorialDays.add(new MemorialDay("清明节", 4, 5, 1, true, false));
        memorialDays.add(new MemorialDay("清明节", 4, 3, 1, true, false));
        memorialDays.add(new MemorialDay("劳动节", 5, 1, 1, true, false));
        memorialDays.add(new MemorialDay("端午节", 5, 5, 2, true, false));
        memorialDays.add(new MemorialDay("中秋节", 8, 15, 2, true, false));
        memorialDays.add(new MemorialDay("國慶日", 10, 10, 1, true, false));
        return memorialDays;
    }
}
