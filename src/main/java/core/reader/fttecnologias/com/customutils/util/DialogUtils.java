/*
 * Sizes an Android dialog's window in one of three ways. The four-argument form copies the
 * window's current attributes, replaces only width and height with those of the given params, and
 * writes them back. The three-argument form feeds it full width with wrap-content height. The
 * percentage form sets the width to a share of the screen's pixel width. Errors are caught: the
 * three-argument form drops them silently, and the other two log the message under a fixed tag.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    /**
     * Set fullscreen dialog
     * @param activity
     * @param dialog
     * @param layoutId
     */
    public static void setDialogFullScreen(Activity activity, Dialog dialog, int layoutId) {
        // The four-argument overload reads only width and height from these params, so no other
        // field needs setting.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        try {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            setDialogFullScreen(activity, dialog, layoutId, lp);
        } catch (Exception e) {}
    }

    /**
     * Set fullscreen dialog
     * @param activity
     * @param dialog
     * @param layoutId
     * @param lp
     */
    public static void setDialogFullScreen(Activity activity, Dialog dialog, int layoutId, WindowManager.LayoutParams lp) {
        WindowManager.LayoutParams lpDialog = new WindowManager.LayoutParams();
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(layoutId, null);

            Window window = dialog.getWindow();
            // Starting from a copy of the current attributes keeps the window's other settings, so
            // only its size changes.
            lpDialog.copyFrom(window.getAttributes());

            lpDialog.width = lp.width;
            lpDialog.height = lp.height;

            window.setAttributes(lpDialog);
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }

    /**
     * set dialog full screen in (percentage %) porcentaje
     * @param activity
     * @param dialog
     * @param porcentaje
     */
    public static void setDialogFullScreenByPercentage(Activity activity, Dialog dialog, int porcentaje) {
        // Dividing by 100.0 keeps the fraction; integer division would turn 80 into 0. For
        // example, 80 gives 0.8, and a 1080-pixel-wide screen gives 864.
        double pr = (double)(porcentaje / 100.0);

        try {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int width = (int)(displayMetrics.widthPixels * pr);
            Window window = dialog.getWindow();
            // -2 is the WRAP_CONTENT value, so the height still follows the content.
            window.setLayout(width, -2);
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }
}
