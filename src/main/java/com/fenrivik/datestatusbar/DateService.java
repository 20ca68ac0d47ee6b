/*
 * Keeps today's date on the status bar as an ongoing foreground notification, whose small icon is
 * a drawable picked by weekday and day of month. onStartCommand draws it once, and the receiver
 * registered in onCreate redraws it on each ACTION_DATE_CHANGED. Both paths go through showDate.
 * onDestroy unregisters that receiver.
 */
package com.fenrivik.datestatusbar;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows today's date as an icon in the status bar, and shows the new date when the day changes.
 */
public class DateService extends Service {

    private static final int NOTIFICATION_ID = 1;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, which runs from 0 for Sunday to 6 for Saturday.
     */
    private static final String[] WEEK = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

    private final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDate();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(dateReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showDate();
        // The service asks to be recreated after the system kills it; showDate ignores the intent,
        // so a restart with no intent still draws the date.
        return START_STICKY;
    }

    /**
     * 오늘 요일과 날짜의 아이콘(statusbar_요일날짜)을 상태바에 띄운다
     */
    private void showDate() {
        Calendar today = Calendar.getInstance();
        // Friday the 1st gives DAY_OF_WEEK 6, index 5, and so "statusbar_fri1".
        String icon = "statusbar_" + WEEK[today.get(Calendar.DAY_OF_WEEK) - 1]
            + today.get(Calendar.DATE);
        Notification notification = new Notification.Builder(this)
            .setSmallIcon(getResources().getIdentifier(icon, "drawable", getPackageName()))
            .setContentTitle(new SimpleDateFormat("yyyy.MM.dd").format(today.getTime()))
            .setOngoing(true)
            .build();
        // The id stays the same on every call, so a redraw replaces the earlier notification
        // instead of adding one.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(dateReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
