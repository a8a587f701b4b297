/*
 * Serializable holder for card reader state that keeps the connected terminal as a JSON string
 * rather than as a TerminalData object, so both fields are plain Strings.
 */
package com.ht507.rodelagventas30.payment.classes;

import core.reader.fttecnologias.com.customutils.webutils.JsonHelper;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;

import java.io.Serializable;

public class ReaderSDKMngr implements Serializable {
    private String connectedTerminalData = "";
    private String deviceId = "";

    public TerminalData getConnectedTerminalData() {
        // The stored JSON is parsed on every call, and edits to the returned object are kept only
        // if it is passed back through setConnectedTerminalData.
        TerminalData connectedTerminalData = (TerminalData) JsonHelper.JsonToObject(this.connectedTerminalData, TerminalData.class);

        return connectedTerminalData;
    }

    public void setConnectedTerminalData(TerminalData connectedTerminalData) {
        this.connectedTerminalData = JsonHelper.ObjectToJson(connectedTerminalData);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
