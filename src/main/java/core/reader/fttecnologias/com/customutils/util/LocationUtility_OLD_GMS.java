/*
 * Collects device location from three sources and reports the preferred one as a
 * "latitude,longitude" string through an onLocationResponse callback. The sources are the GPS and
 * network providers of the platform LocationManager and the Google Play services fused client.
 * startGettingLocation must run first: it stores the activity and callback, registers the provider
 * listeners and starts a timer whose task calls GetLastKnowLocation every minute. The listeners
 * and the fused client's success callback write into the three volatile location fields, and each
 * timer pass reads them. StopGettingLocation removes the listeners and cancels the timer.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;

import java.util.Timer;
import java.util.TimerTask;

public class LocationUtility_OLD_GMS {


    //Define a class member variable to hold the timer object and a global timer interval constant
    private static final long PERIOD_TIMER = 60000; //Do timer run every 60 seconds
    private static final long MIN_TIME_BW_UPDATES = 60000; //Do location update for every 60 seconds
    private static final long MIN_TIME_TO_START_TIMER = 3000; //Timer will start after 3 seconds
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 5; //Location change for every 5 meters
    /**
     * Volatile because provider and fused callbacks write these while the Timer's own background
     * thread reads them; each stays null until its source yields a fix.
     */
    volatile Location gpsLocation, netLocation, googleServicesLocation;

    //Define class member variables
    private Timer saveLocationTimer;
    private FusedLocationProviderClient locationClient;
    private LocationManager gpsLocationManager, networkLocationManager;
    private onLocationResponse locationResponse;
    private Activity mActivity;



    /**
     * Start listening location changes from gps and network
     * @param activity Activity
     * @return boolean
     */

    public boolean startGettingLocation(Activity activity, onLocationResponse response) {
        //Make sure Google Play Services are available first
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) return false;


        // Stored before the permission check, so isPermissionGranted and requestPermission have an
        // activity to use even when this call returns false.
        mActivity = activity;
        locationResponse = response;

        //Create reference to timer
        if (saveLocationTimer != null) saveLocationTimer.cancel();
        saveLocationTimer = new Timer();
        saveLocationTimer.schedule(new getLocation(), MIN_TIME_TO_START_TIMER,PERIOD_TIMER);

        // Returns false only when neither fine nor coarse permission is granted. The timer is
        // cancelled, so the caller must call start again once permission arrives.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCheckerUtility.requestAppPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            saveLocationTimer.cancel();
            return false;
        }

        //Get a reference to network location manager if there is none yet
        if (networkLocationManager == null)
            networkLocationManager = (LocationManager) mActivity.getSystemService(Activity.LOCATION_SERVICE);
        networkLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Updates come no more often than every 60000 ms and only after at least 5 m of movement.
        networkLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, networkLocationListener);

        //Get a reference to fused location client
        locationClient = LocationServices.getFusedLocationProviderClient(activity);

        //Get a reference to gps location manager if there is none yet
        if (gpsLocationManager == null)
            gpsLocationManager = (LocationManager) mActivity.getSystemService(Activity.LOCATION_SERVICE);
        // The GPS listener is registered even when GPS is off, so its onProviderEnabled can report
        // GPS coming back on later.
        gpsLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, gpsLocationListener);

        // A false result here still leaves both listeners and the timer running; only the GPS
        // status is reported as off.
        if (!gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationResponse.onGPSStatusResponse(false);
            return false;
        }

        locationResponse.onGPSStatusResponse(true);
        return true;
    }

    /**
     * Simply check for gps location api access permission (fine or coarse)
     * @return boolean
     */
    public boolean isPermissionGranted() {
        // mActivity is set only by startGettingLocation, so call this after it. Either permission
        // alone counts as granted.
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request for gps location api access permission
     */
    public void requestPermission() {
        if (isPermissionGranted()) return;

        ActivityCheckerUtility.requestAppPermissions(mActivity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }




    /**
     * Stop listening to location changes whenever necessary
     * @return boolean
     */
    public boolean StopGettingLocation() {
        // If start returned before creating the managers or timer, the first null reference throws
        // and the method returns false; later removals are then skipped.
        try {
            gpsLocationManager.removeUpdates(gpsLocationListener);
            networkLocationManager.removeUpdates(networkLocationListener);
            saveLocationTimer.cancel();
        } catch (Exception ex) {
            return false;
        }

        return true;
    }


    /**
     * Report user location back to the listener
     * @param location in Location object
     */
    private void saveDiscoveredLocation(Location location) {
        // Exceptions from the callback are swallowed, so a failing listener does not break the
        // timer pass.
        try {
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // For example, latitude 40.5 and longitude -3.7 give "40.5,-3.7".
                String coordinates = latitude + "," + longitude;
                //Update user coordinates here
                locationResponse.onLocationUpdateResponse(coordinates);
            } else {
                // An empty string means no source has produced a location yet.
                locationResponse.onLocationUpdateResponse("");
            }
        } catch (Exception ignored) {}
    }

    /**
     * Each timer run performs one full GetLastKnowLocation pass.
     */
    class getLocation extends TimerTask {
        public void run() {
            GetLastKnowLocation();
        }
    }


    /**
     * Get users last known location
     * @return boolean
     */
    public boolean GetLastKnowLocation() {
        try {
            // The fused result is delivered asynchronously to the activity's listener, so it
            // normally fills googleServicesLocation for a later pass rather than this one.
            locationClient.getLastLocation().addOnSuccessListener(mActivity, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    setGoogleServicesLocation(location);
                }
            });

            boolean isGPSAvailable = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSAvailable) {
                // The permission request does not stop this pass; it goes on to read the last
                // known location.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCheckerUtility.requestAppPermissions(mActivity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                }
                // Last known fixes are read only while a field is still null. After that, only the
                // listeners replace the value.
                if (gpsLocation == null)
                    gpsLocation = gpsLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (netLocation == null)
                netLocation = networkLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // GPS is preferred, then fused, then network, otherwise null. Example: with GPS null
            // and both fused and network set, the fused fix is reported.
            Location assignedLocation = (gpsLocation != null ? gpsLocation : (googleServicesLocation != null ? googleServicesLocation : (netLocation != null ?netLocation : null ) ));
            saveDiscoveredLocation(assignedLocation);

            // Returns true even when an empty location was reported. It returns false only when an
            // exception was thrown, such as when start never created the client or managers.
            return true;
        } catch (Exception ex) {}
        return false;
    }

    final void setNetLocation(Location location) {
        netLocation = location;
    }

    private void setGpsLocation(Location location) {
        gpsLocation = location;
    }

    private void setGoogleServicesLocation(Location location) {
        googleServicesLocation = location;
    }

    /**
     * Stores each network fix for the next timer pass and ignores provider status changes.
     */
    private LocationListener networkLocationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}

        @Override
        public void onLocationChanged(Location location) {
            setNetLocation(location);
        }
    };

    /**
     * Stores each GPS fix and forwards the provider being turned off or on to the callback as a
     * GPS status.
     */
    private LocationListener gpsLocationListener = new LocationListener() {

        public void onLocationChanged(Location location) {
            setGpsLocation(location);
        }
        public void onProviderDisabled(String provider) {
            //GPS turned off
            locationResponse.onGPSStatusResponse(false);
        }

        public void onProviderEnabled(String provider) {
            //GPS turned on
            locationResponse.onGPSStatusResponse(true);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }



    };








}
