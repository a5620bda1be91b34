/*
 * Any action other than boot completed is ignored; for boot completed the receiver starts the
 * service and returns.
 */
package org.pelsaria.chunhui.common.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts AlarmRestoreOnRebootService when the device has booted, so the stored reminders are
 * scheduled again.
 */
public class AlarmRestoreOnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check keeps other broadcasts from starting the service.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startService(new Intent(context, AlarmRestoreOnRebootService.class));
        }
    }
}
