/*
 * Stores each network-provider fix in the owning LocationUtility as its network location, which is
 * the last fallback when no GPS fix is available. Provider and status changes are ignored.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class NetworkLocationListener implements LocationListener {
    final LocationUtility locationUtility;

    NetworkLocationListener(LocationUtility locationUtility) {
        this.locationUtility = locationUtility;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.locationUtility.setNetLocation(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
