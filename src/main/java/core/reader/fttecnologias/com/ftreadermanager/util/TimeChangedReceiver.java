/*
 * Passes every broadcast it receives to the shared contactless manager's onDateTimeChanged method,
 * whatever the intent's action or extras.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.reader.fttecnologias.com.ftreadermanager.common.ftContactlessManager;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Time changed; notify the manager.
        ftContactlessManager.getManager().onDateTimeChanged();
    }
}
