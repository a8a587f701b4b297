/*
 * Forwards GPS provider events into a LocationUtility. Each fix is stored as its GPS location,
 * provider on/off changes are reported through its callback, and re-enabling GPS restarts its
 * polling timer.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Timer;

class GpsLocationListener implements LocationListener {
    final LocationUtility locationUtility;

    GpsLocationListener(LocationUtility locationUtility) {
        this.locationUtility = locationUtility;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.locationUtility.setGpsLocation(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        this.locationUtility.locationCallback.onGPSStatusResponse(false);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LocationUtility utility = this.locationUtility;
        utility.locationCallback.onGPSStatusResponse(true);
        // Cancelling first keeps only one polling schedule alive. A cancelled Timer cannot be
        // reused, so a new one is created and started with the same 3 s delay and 60 s period that
        // startGettingLocation uses.
        if (utility.getLocationTimer != null) {
            utility.getLocationTimer.cancel();
        }
        utility.getLocationTimer = new Timer();
        utility.getLocationTimer.schedule(utility.new GetLocation(), 3000, 60000);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        String str = "LocationUtility onStatusChanged: ".concat(String.valueOf(status));
        CustomUtils.printLog('I', LocationUtility.TAG, str);
    }
}
