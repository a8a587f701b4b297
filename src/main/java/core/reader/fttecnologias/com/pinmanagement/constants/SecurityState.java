package core.reader.fttecnologias.com.pinmanagement.constants;

/**
 * What the recurrent security checks found on the device.
 */
public enum SecurityState {
    STATE_DEVICE_IS_DEBUG,
    STATE_DEVICE_IS_EMULATOR
}
