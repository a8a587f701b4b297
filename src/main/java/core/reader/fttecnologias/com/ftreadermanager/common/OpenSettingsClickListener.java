/*
 * Dialog click handler that opens the system app-details settings screen for the given activity's
 * own package, whichever dialog button was pressed.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity val$mActivity;
    final ftContactlessManager this$0;

    OpenSettingsClickListener(ftContactlessManager this$0, Activity activity) {
        this.this$0 = this$0;
        val$mActivity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts gives package:<name>, which tells the settings screen which app to show.
        localIntent.setData(Uri.fromParts("package", val$mActivity.getPackageName(), null));
        // The outcome returns to this activity's onActivityResult with request code 4.
        val$mActivity.startActivityForResult(localIntent, 4);
    }
}
