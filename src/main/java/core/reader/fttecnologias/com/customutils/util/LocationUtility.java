/*
 * Tracks the device position from the GPS and network providers and reports it through an
 * onLocationResponse callback as a "lat,lon" string plus the fix time. startGettingLocation must
 * run first: it stores the activity and callback, gets the location managers, registers both
 * listeners and starts a timer. Every minute that timer asks for a fresh GPS fix and then runs
 * GetLastKnowLocation, which picks the newest usable of the three volatile location fields and
 * passes it to saveDiscoveredLocation. StopGettingLocation unregisters the listeners and cancels
 * the timer.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

public class LocationUtility {
    static final String TAG = "ContactlessReaderTAG";

    private LocationManager gpsLocationManager;
    private LocationManager networkLocationManager;
    private LocationListener gpsLocationListener;
    private LocationListener networkLocationListener;

    private Activity mActivity;
    onLocationResponse locationCallback;
    /**
     * These fields are written by main-thread callbacks and read on the timer thread, hence
     * volatile. gpsCurrentLocation comes from getCurrentLocation, gpsLocation from the GPS
     * listener or a last-known lookup, and netLocation from the network listener or a lookup.
     */
    volatile Location gpsCurrentLocation;
    volatile Location gpsLocation;
    volatile Location netLocation;

    Timer getLocationTimer;

    // The minimum distance to change Updates in meters
    private final static long MIN_DISTANCE_CHANGE_FOR_UPDATES = 5; // 5 meters

    // The minimum time between updates in milliseconds
    private final static long MIN_TIME_BW_UPDATES = 1000 * 60; // 1 minute

    private static final long MIN_TIME_TO_START_TIMER = 3000;
    private static final long PERIOD_TIMER = 60000;

    public LocationUtility() {
        gpsLocationListener = new GpsLocationListener(LocationUtility.this);
        networkLocationListener = new NetworkLocationListener(LocationUtility.this);

    }

    @SuppressLint("MissingPermission")
    public void startGettingLocation(Activity activity, onLocationResponse callback) {
        try {
            mActivity = activity;
            locationCallback = callback;

            if (gpsLocationManager == null) {
                gpsLocationManager = (LocationManager)
                        mActivity.getSystemService(Context.LOCATION_SERVICE);
            }

            // The GPS status is reported before the permission check, so the callback receives it
            // even when permission then has to be requested.
            boolean isGPSEnabled = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            locationCallback.onGPSStatusResponse(isGPSEnabled);

            // Registration below goes ahead either way. If it throws, the catch logs the error,
            // and the network listener and timer are not set up.
            if (!isPermissionGranted()) {
                requestPermission();
            }

            // listen for GPS updates
            gpsLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, gpsLocationListener);

            if (networkLocationManager == null) {
                networkLocationManager = (LocationManager) mActivity
                        .getSystemService(Context.LOCATION_SERVICE);
            }
            networkLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, networkLocationListener);

            // Cancel any previous timer so repeated starts do not stack schedules. The first run
            // comes after 3 s, then one every 60 s.
            if (getLocationTimer != null) {
                getLocationTimer.cancel();
            }
            getLocationTimer = new Timer();
            getLocationTimer.schedule(new GetLocation(), MIN_TIME_TO_START_TIMER, PERIOD_TIMER);
        } catch (Exception ex) {
            CustomUtils.printLog('E', CustomUtils.isBlank(TAG) ? "FT_TAG" : TAG,
                    "startGettingLocation Exception: " + ex.getMessage());
        }

    }

    /**
     * Either permission is enough: fine location is checked first, and only if it is missing is
     * the coarse check's result returned. This needs mActivity, so call it after
     * startGettingLocation.
     */
    public boolean isPermissionGranted() {

        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    public void requestPermission() {
        if (!isPermissionGranted())
            ActivityCheckerUtility.requestAppPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    @SuppressLint("MissingPermission")
    public boolean StopGettingLocation() {
        try {
            gpsLocationManager.removeUpdates(gpsLocationListener);
            networkLocationManager.removeUpdates(networkLocationListener);
            getLocationTimer.cancel();
        } catch(Exception ex) {
            return false;
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    public boolean GetLastKnowLocation() {
        try {
            boolean isGPSEnabled = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSEnabled) {

                if (!isPermissionGranted()) {
                    requestPermission();
                }

                // Last-known lookups fill a field only while it is still null, so a value already
                // stored by a listener is not replaced.
                if(gpsLocation == null) {
                    gpsLocation = gpsLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }

            if (netLocation == null) {
                netLocation = networkLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            Location finalLoc = null;

            // The current fix wins unless the listener's GPS fix is strictly newer. With times of
            // 1000 and 2000 ms, gpsLocation is chosen; with equal times, gpsCurrentLocation stays.
            if (gpsCurrentLocation != null) {
                try {
                    if (gpsLocation != null) {
                        Date gpsDateTime = new Date(gpsCurrentLocation.getTime());
                        Date dateTime2 = new Date(gpsLocation.getTime());

                        if (gpsDateTime.before(dateTime2)) {
                            finalLoc = gpsLocation;
                        } else {
                            finalLoc = gpsCurrentLocation;
                        }
                    } else {
                        finalLoc = gpsCurrentLocation;
                    }
                } catch (Exception ex2) {

                }
            }

            // Without a current fix, fall back to gpsLocation, then netLocation. If all are null,
            // saveDiscoveredLocation reports an empty string.
            if (finalLoc == null) {
                finalLoc = gpsLocation != null ? gpsLocation : netLocation;
            }

            saveDiscoveredLocation(finalLoc);
        } catch(Exception exc) {
            return false;
        }

        return true;
    }

    @SuppressLint("MissingPermission")
    class GetLocation extends TimerTask {

        @Override
        public void run() {

            // This runs on the Timer's own thread. From API 30, getCurrentLocation delivers one
            // fix on the main executor into gpsCurrentLocation. Older versions use
            // requestSingleUpdate, whose fix reaches gpsLocationListener on the main looper and
            // lands in gpsLocation.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                gpsLocationManager.getCurrentLocation(LocationManager.GPS_PROVIDER, null, mActivity.getMainExecutor(), new Consumer<Location>() {
                    @Override
                    public void accept(Location location) {
                        setGpsCurrentLocation(location);
                    }
                });
            } else {
                gpsLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsLocationListener, mActivity.getMainLooper());
            }

            // This runs at once, without waiting for the request above, so it reports what the
            // fields hold now; the new fix is picked up on a later tick.
            GetLastKnowLocation();
        }
    }

    final void setNetLocation(Location location) {
        netLocation = location;
    }

    final void setGpsCurrentLocation(Location location) {
        gpsCurrentLocation = location;
    }

    final void setGpsLocation(Location location) {
        gpsLocation = location;
    }

    private void saveDiscoveredLocation(Location location) {
        try {
            if(location == null) {
                locationCallback.onLocationUpdateResponse("");
            } else {
                // Latitude and longitude are joined with a comma using Java's default double
                // formatting, so 19.43 and -99.13 give "19.43,-99.13".
                String locationCoords = location.getLatitude() + "," + location.getLongitude();
                locationCallback.onLocationUpdateResponse(locationCoords);

                try {
                    long time = location.getTime();
                    Date gpsDate = new Date(time);

                    locationCallback.onLocationDateTime(gpsDate);
                } catch(Exception e) {

                }
            }
        } catch (Exception ex) {

        }
    }
}
