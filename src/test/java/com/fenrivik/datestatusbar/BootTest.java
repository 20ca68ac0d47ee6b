/*
 * Checks under Robolectric that booting the device starts DateService. The test then expects the
 * service to post an ongoing notification with today's icon and to post it again when the date
 * changes. A second test expects that turning the autostart preference off keeps boot from
 * starting any service.
 */
package com.fenrivik.datestatusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the intent of the next service the app started, or null when none was started.
     */
    private Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootShowsTodayInStatusBar() throws Exception {
        Intent started = boot();
        assertEquals(DateService.class.getName(), started.getComponent().getClassName());
        // create registers the date receiver, and startCommand runs the first showDate.
        Robolectric.buildService(DateService.class, started).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Calendar today = Calendar.getInstance();
        // Builds the expected icon name the same way as DateService.
        String icon = "statusbar_" + new String[] {"sun", "mon", "tue", "wed", "thu", "fri", "sat"}
            [today.get(Calendar.DAY_OF_WEEK) - 1] + today.get(Calendar.DATE);
        // Reading the field by reflection throws when no drawable of that name exists, and that
        // fails the test.
        assertEquals(R.drawable.class.getField(icon).getInt(null), notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // 날짜가 바뀌면 다시 띄운다
        manager.cancelAll();
        // Reaches the receiver registered in create; after cancelAll, one new notification proves
        // the redraw.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void autostartOffStartsNothing() {
        // commit writes the preference synchronously, so the value is in place before the boot
        // broadcast is sent.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("boot_completed_autostart_option", false).commit();
        assertNull(boot());
    }
}
