/*
 * Tracks the device position through the GPS provider and hands it to an onLocationResponse
 * callback as "latitude,longitude" text. startGettingLocation must run first, because it stores
 * the activity and callback that every other method uses. It reports GPS status, asks for
 * permissions when needed, registers a listener for updates at most every minute or 5 meters, and
 * starts a timer that pushes the last known GPS fix. Listener fixes and timer polls both end in
 * saveDiscoveredLocation. StopGettingLocation cancels the timer and unregisters the listener.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;

import java.util.Timer;
import java.util.TimerTask;

public class LocationUtility_OLD {

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 5; // 5 meters
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    private static final long MIN_TIME_TO_START_TIMER = 3 * 1000; // 3 seconds
    private static final long PERIOD_TIMER = 60 * 1000; // 1 minute
    private boolean isGettingLocation = false;
    private Activity mActivity;
    private LocationManager networkLocationManager;
    private LocationManager gpsLocationManager;
    private Timer getLasKnowLocationTimer;
    /**
     * Set only in startGettingLocation, so the provider callbacks in the listener do not change
     * it; GetLastKnowLocation reads this stored value.
     */
    private boolean gpsEnabled;
    private onLocationResponse emvReaderResponse;

    public boolean startGettingLocation(Activity activity, onLocationResponse emvReaderResponse) {
        boolean executed = false;
        try {
            this.mActivity = activity;
            this.emvReaderResponse = emvReaderResponse;
            // The manager is fetched once and reused by later calls, StopGettingLocation and
            // GetLastKnowLocation.
            if(gpsLocationManager == null)
                gpsLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // getting GPS status
            gpsEnabled = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // check if GPS enabled
            if (!gpsEnabled)
                emvReaderResponse.onGPSStatusResponse(false);
            else {
                emvReaderResponse.onGPSStatusResponse(true);
                // Despite its name, isFineLocation is true when the fine permission is missing.
                boolean isFineLocation = ActivityCompat.checkSelfPermission(this.mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
                // ask for permissions only when neither fine nor coarse location is granted
                if(isFineLocation) {
                    boolean isCoarseLocation = ActivityCompat.checkSelfPermission(this.mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
                    if(isCoarseLocation)
                        ActivityCheckerUtility.requestAppPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                }
                // request updates
                gpsLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,  MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListenerGps);
                // request last know location
                if (getLasKnowLocationTimer != null)
                    getLasKnowLocationTimer.cancel();
                // Any earlier timer was cancelled just above, so repeated calls leave only one
                // polling task running.
                getLasKnowLocationTimer = new Timer();
                // The first poll runs 3000 ms after this call and then every 60000 ms, on the
                // Timer's own background thread, so callbacks from polls arrive off the main
                // thread.
                getLasKnowLocationTimer.schedule(new GetLastLocation(), MIN_TIME_TO_START_TIMER, PERIOD_TIMER);
                executed = true;
            }
        } catch (Exception e) {
            // Any exception during setup is only logged and leaves executed false; steps finished
            // before it, such as a registered listener, stay in place.
            CustomUtils.printLog('E', CustomUtils.isBlank("ContactlessReaderTAG") ? "FT_TAG" : "ContactlessReaderTAG", "startGettingLocation Exception: " + e.getMessage());
        }
        return executed;
    }

    /**
     * Returns false only when both fine and coarse permissions are missing; either one alone
     * counts as granted. mActivity must already be set by startGettingLocation.
     */
    public boolean isPermissionGranted() {
        boolean isFineLocation = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (isFineLocation){
            boolean isCoarseLocation = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (isCoarseLocation)
                return false;
        }
        return true;
    }

    public void requestPermission() {
        if(!isPermissionGranted()){
            ActivityCheckerUtility.requestAppPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * Forwards every GPS fix through saveDiscoveredLocation and reports provider enable or disable
     * straight to the callback.
     */
    private LocationListener locationListenerGps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveDiscoveredLocation(location);
        }
        @Override
        public void onProviderDisabled(String provider) {
            emvReaderResponse.onGPSStatusResponse(false);
        }
        @Override
        public void onProviderEnabled(String provider) {
            emvReaderResponse.onGPSStatusResponse(true);
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            CustomUtils.printLog('I', "ContactlessReaderTAG", "LocationUtility_OLD onStatusChanged: " + status);
        }
    };

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    public boolean StopGettingLocation() {
        try {
            // The timer is cancelled before the listener is removed; if either field is still
            // null, the exception skips the rest and the method returns false.
            getLasKnowLocationTimer.cancel();
            gpsLocationManager.removeUpdates(locationListenerGps);
            return true;
        } catch (Exception e){
            return false;
        }
    }

    public boolean GetLastKnowLocation(){
        boolean executed = false;
        try {
            Location lastKnowLocationGps = null;
            // When GPS was off at start, no lookup is made and the callback receives an empty
            // string.
            if (gpsEnabled)
                lastKnowLocationGps = gpsLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            saveDiscoveredLocation(lastKnowLocationGps != null ? lastKnowLocationGps : null);
            executed = true;
        } catch (Exception e) {}
        return executed;
    }

    /**
     * Timer task that runs one last-known-location poll each period.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            GetLastKnowLocation();
        }
    }

    private void saveDiscoveredLocation(Location location){
        try {
            if(location != null){
                // For example, latitude 19.43 and longitude -99.13 produce "19.43,-99.13", using
                // Java's default double-to-text conversion.
                String latLongData = "" + location.getLatitude() + "," + location.getLongitude();
                emvReaderResponse.onLocationUpdateResponse(latLongData);
            } else {
                // A missing location still produces a response, an empty string, so the caller
                // hears back on every poll; exceptions thrown by the callback are swallowed here.
                emvReaderResponse.onLocationUpdateResponse("");
            }
        } catch (Exception e){}
    }
}
