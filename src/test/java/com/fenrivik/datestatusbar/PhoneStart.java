/*
 * Runs the app as a phone would and prints what a user sees, without asserting anything. It boots
 * and starts DateService, then prints the notification's icon name and title. Next it opens
 * PopupCal with today's solar date. It converts today to lunar and checks it against the built-in
 * Korean list to decide whether it is a holiday. Finally it opens PopupAdd with those values and
 * prints the chosen text views.
 */
package com.fenrivik.datestatusbar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrivik.datestatusbar.calendar.LunarCalendar;
import com.fenrivik.datestatusbar.calendar.MakeMemorialDays;
import com.fenrivik.datestatusbar.calendar.MemorialDay;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the phone's part. It sends BOOT_COMPLETED, creates the service that the app asked
 * for, prints the status-bar notification, then opens PopupCal and PopupAdd for today and prints
 * what they show. Run with: mvn -B -q test -Dtest=PhoneStart
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Null here would make buildService below fail, because it needs the intent that the boot
        // broadcast started.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DateService.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications())
            System.out.println("status bar: " + app.getResources().getResourceEntryName(n.getSmallIcon().getResId())
                + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE));

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12.
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH) + 1, date = today.get(Calendar.DATE);
        // PopupCal takes year, month and date as strings; "type" true opens it on the solar
        // calendar.
        Intent cal = new Intent(app, PopupCal.class).putExtra("change", false).putExtra("type", true)
            .putExtra("leap", false).putExtra("year", "" + year).putExtra("month", "" + month)
            .putExtra("date", "" + date);
        print("PopupCal", Robolectric.buildActivity(PopupCal.class, cal).setup().get(), R.id.calPopup_title_name,
            R.id.calPopup_solar, R.id.calPopup_year, R.id.calPopup_month, R.id.calPopup_date);

        // solarOrLunar 1 converts the solar date to lunar; LunarCalendar.get takes
        // java.util.Calendar field numbers.
        LunarCalendar lunar = new LunarCalendar(year, month, date, 1, 0);
        int lMonth = lunar.get(Calendar.MONTH) + 1, lDate = lunar.get(Calendar.DATE);
        // java.util.Calendar has no leap-month field, so the ICU constant is passed; the result is
        // 1 in a leap month.
        int leap = lunar.get(android.icu.util.Calendar.IS_LEAP_MONTH);
        boolean holiday = false;
        // Each entry is checked and the results are ORed, so one holiday entry is enough; false
        // asks for untrimmed names.
        for (MemorialDay day : MakeMemorialDays.make_ko())
            holiday |= day.isHoliday(year, month, date, lMonth, lDate, leap, false).isHoilday();
        // PopupAdd takes ints; position is DAY_OF_WEEK - 1, so Sunday gives 0.
        Intent add = new Intent(app, PopupAdd.class).putExtra("sYear", year).putExtra("sMonth", month)
            .putExtra("sDate", date).putExtra("lYear", lunar.get(Calendar.YEAR)).putExtra("lMonth", lMonth)
            .putExtra("lDate", lDate).putExtra("leap", leap)
            .putExtra("position", today.get(Calendar.DAY_OF_WEEK) - 1).putExtra("holiday", holiday);
        print("PopupAdd", Robolectric.buildActivity(PopupAdd.class, add).setup().get(),
            R.id.addMemorialDays_day_of_week, R.id.addMemorialDays_solar_date,
            R.id.addMemorialDays_leap_lunar_month, R.id.addMemorialDays_lunar_date);
    }

    /**
     * Prints each view as screen name, resource entry name and text. Every id passed must be a
     * TextView or the cast throws.
     */
    private static void print(String screen, Activity activity, int... ids) {
        for (int id : ids)
            System.out.println(screen + " " + activity.getResources().getResourceEntryName(id) + ": "
                + ((TextView) activity.findViewById(id)).getText());
    }
}
