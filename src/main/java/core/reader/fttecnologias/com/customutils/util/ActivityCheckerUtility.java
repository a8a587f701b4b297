package core.reader.fttecnologias.com.customutils.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import androidx.core.app.ActivityCompat;

/**
 * This class checks if device is running needed permissions before enabling a feature
 */
public class ActivityCheckerUtility {

    /**
     * This method get all permissions declared in app
     * @param context Application context
     * @return Permissions String array
     */
    public static String[] retrieveAllPermissions(Context context){
        // Returned as-is if the package lookup throws or the app declares no permissions
        // (requestedPermissions is then null).
        String[] permissions = new String[0];
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) permissions = info.requestedPermissions;
        } catch (Exception ignored) { }
        return permissions;
    }
    /**
     * Permission checker Method
     * @param activity Activity Context used to check permission
     * @param permission String with Permission Android PermissionString
     * @return Boolean (true = Permission granted) (false = Permission denied)
     */
    public static boolean checkPermissionsGranted(Activity activity, String permission) {
        // An exception from the check skips the return false, so a failed check reports the
        // permission as granted.
        try {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        } catch (Exception ignored) { }
        return true;
    }
    /**
     * Permission requester Method
     * @param activity Activity that requester the permission
     * @param permissions String array with Permissions to request
     */
    public static void requestAppPermissions(Activity activity, String[] permissions) {
        try {
            // Results arrive in the activity's permission callback with request code 4.
            ActivityCompat.requestPermissions(activity, permissions, 4);
        } catch (Exception ignored) { }
    }
    /**
     * Permission requester Method
     * @param activity Activity that requester the permission
     * @param permissions String array with Permissions to request
     * @param requestCode Code for permission request call back
     */
    public static void requestAppPermissions(Activity activity, String[] permissions, int requestCode) {
        try {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } catch (Exception ignored) { }
    }
    /**
     * Network Connectivity check
     * @param activity Activity context to request Connectivity service
     * @return Boolean (true=Device is connected to Internet) (false=No device Internet connectivity)
     */
    public static boolean checkDeviceConnectivity(Activity activity) {
        try {
            // Any failure here, including a null service, is reported as no connectivity.
            ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The only requirement is that an active network exists. Whether it actually reaches
            // the internet is not tested.
            if (connectivity.getActiveNetworkInfo() == null) return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Get Android App package version name
     * @param activity Activity that requester the app version call
     * @return String of App name version
     */
    public static String getAppVersion(Activity activity) {
        // Returned when the package lookup fails with NameNotFoundException. Other exceptions are
        // not caught.
        String appVersion = "V0.0.0";
        try {
            // String.valueOf turns a null versionName into "Vnull" instead of throwing.
            appVersion = "V" + String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default version string
        }
        return appVersion;
    }
}
