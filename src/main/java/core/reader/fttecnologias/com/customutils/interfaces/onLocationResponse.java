package core.reader.fttecnologias.com.customutils.interfaces;

import java.util.Date;

/**
 * Callbacks of LocationUtility: GPS on/off, the last position as "latitude,longitude" ("" when
 * unknown) and the time of that position.
 */
public interface onLocationResponse {
    void onGPSStatusResponse(boolean isGPSEnabled);

    void onLocationUpdateResponse(String location);

    void onLocationDateTime(Date dateTime);
}
