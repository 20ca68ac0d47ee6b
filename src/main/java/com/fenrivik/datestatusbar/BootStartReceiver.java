/*
 * Starts DateService whenever this receiver gets a broadcast, unless the
 * boot_completed_autostart_option default preference is false; a missing preference counts as
 * true.
 */
package com.fenrivik.datestatusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class BootStartReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final boolean autoStart = PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("boot_completed_autostart_option", true);

		if (autoStart) {
			Intent service = new Intent(context, DateService.class);
			context.startService(service);
		}
	}
}
