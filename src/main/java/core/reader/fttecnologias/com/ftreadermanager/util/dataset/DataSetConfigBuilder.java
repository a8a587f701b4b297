/*
 * Builds one ConfigDataSet for a named test data set by filling a fixed base configuration and
 * then applying per-name overrides. The constructor stores a data set name, two mutable qualifier
 * objects and two flags, and buildDefaultConfig reads and modifies these objects in place. It
 * first sets zero limits, a one-entry card blacklist, a merchant name and a TTQ built from a
 * cleared state. The switch on the name then changes the capabilities, the TTQ or the CAPK list.
 * The two flags run last, so they decide the final blacklist and can turn signature support back
 * on.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.dataset;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.terminal.TerminalTransactionQualifiers;
import core.reader.fttecnologias.com.ftreadermanager.terminal.TerminalCapabilities;
import core.reader.fttecnologias.com.ftreadermanager.enums.DiscoverDataSetName;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ConfigDataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataSetConfigBuilder {

    /**
     * Picks the switch branch; a null name makes the switch throw, so the outer catch skips the
     * flag step.
     */
    private DiscoverDataSetName dataSetName;
    /**
     * Cleared and rebuilt at the start of every build, so each call begins from the same TTQ base,
     * and the caller's object is left holding the last TTQ that was built.
     */
    private TerminalTransactionQualifiers currentTtq;
    /**
     * Never reset here, so the enable and disable calls in some branches stay in effect for later
     * builds and for the caller.
     */
    private TerminalCapabilities terminalCapabilities;
    /**
     * Applied after the switch, so this flag alone decides whether the test PAN ends up in the
     * blacklist.
     */
    private boolean loadCardBlacklist;
    /**
     * When true, signature support is set last and overrides every earlier
     * setSignatureSupported(false).
     */
    private boolean forceTtqSignatureSupported;


    public DataSetConfigBuilder(DiscoverDataSetName discoverDataSetName, TerminalTransactionQualifiers currentTTQ, TerminalCapabilities terminalCapabilities, boolean loadCardBlacklist, boolean forceTTQSignatureSupported) {
        this.dataSetName = discoverDataSetName;
        this.currentTtq = currentTTQ;
        this.terminalCapabilities = terminalCapabilities;
        this.loadCardBlacklist = loadCardBlacklist;
        this.forceTtqSignatureSupported = forceTTQSignatureSupported;
    }

    /**
     * Never returns null because the config is created before the try; on an exception the caller
     * gets the fields that were set before the failure.
     */
    public final ConfigDataSet buildDefaultConfig() {
        ConfigDataSet dataSetConfig = new ConfigDataSet();
        List<String> listAIDBlacklist = null;

        try {

            // The three limits are ten-digit zero strings in the base config, and no branch below
            // changes them.
            dataSetConfig.setFloorLimit("0000000000");
            dataSetConfig.setTransactionLimit("0000000000");
            dataSetConfig.setCvmRequiredLimit("0000000000");
            dataSetConfig.setApplicationVersion("0001");
            // Pads "0" on the left with "0" to 12 characters, which gives "000000000000".
            dataSetConfig.setDefaultAmount(CustomUtils.leftPad("0", 12, "0"));

            // The list stays a local reference, so the switch cases and the flag step below change
            // the same list object that was passed to the config.
            listAIDBlacklist = new ArrayList<String>();
            listAIDBlacklist.add("6011111111111125");
            dataSetConfig.setCardBlacklist(listAIDBlacklist);


            dataSetConfig.setMerchantNameHex(CustomUtils.stringToHexString("Test Merchant"));

            // Clearing first means only the four qualifiers that follow make up the base TTQ,
            // whatever the object held before.
            currentTtq.clear();
            currentTtq.enableEmvMode();
            currentTtq.setSignatureSupported(false);
            currentTtq.enableContactChip();
            currentTtq.enableOnlineCryptogramRequired();
            dataSetConfig.setTtq(currentTtq.getValue());

            // Default capabilities come from the object as it is now, including any changes made
            // by earlier builds.
            dataSetConfig.setTerminalCapabilities(terminalCapabilities.getValue());


            // Names without a case keep the base config unchanged; each case writes the TTQ again
            // after changing it so the config gets the new value.
            switch (dataSetName) {
                case DPAS_CONF09:
                    // These cases write a literal capabilities string and leave the
                    // terminalCapabilities object untouched, unlike the cases that call enable or
                    // set methods on it.
                    dataSetConfig.setTerminalCapabilities("A00808");
                    currentTtq.setOnlinePinSupported(false);
                    currentTtq.setSignatureSupported(false);
                    currentTtq.setCvmRequired(false);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;
                case DPAS_CONF08a:
                    dataSetConfig.setTerminalCapabilities("A00008");
                    currentTtq.setOnlinePinSupported(false);
                    currentTtq.setSignatureSupported(false);
                    currentTtq.setCvmRequired(true);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;
                case DPAS_CONF08:
                    dataSetConfig.setTerminalCapabilities("A00808");
                    currentTtq.setOnlinePinSupported(false);
                    currentTtq.setSignatureSupported(false);
                    currentTtq.setCvmRequired(true);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF13:
                    dataSetConfig.setTerminalCapabilities("A0B008");
                    currentTtq.setOnlinePinSupported(false);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF11:
                    dataSetConfig.setTerminalCapabilities("A00808");
                    currentTtq.setCvmRequired(true);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF27:
                    currentTtq.enableEmvMode();
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF21:
                    // Changes the shared capabilities object and then copies its value, so the
                    // change stays for later builds.
                    terminalCapabilities.enableSignature();
                    dataSetConfig.setTerminalCapabilities(terminalCapabilities.getValue());
                    currentTtq.setSignatureSupported(false);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF29:
                    currentTtq.setOnlinePinSupported(false);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF18:
                    terminalCapabilities.enableNoCvm();
                    dataSetConfig.setTerminalCapabilities(terminalCapabilities.getValue());
                    currentTtq.enableOfflineOnly();
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF23:
                    terminalCapabilities.setOnlinePinSupported(false);
                    dataSetConfig.setTerminalCapabilities(terminalCapabilities.getValue());
                    currentTtq.enableOfflineOnly();
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF20:
                    terminalCapabilities.setOnlinePinSupported(false);
                    dataSetConfig.setTerminalCapabilities(terminalCapabilities.getValue());
                    currentTtq.setOnlinePinSupported(false);
                    dataSetConfig.setTtq(currentTtq.getValue());
                    break;

                case DPAS_CONF14:
                    // Entries are kept as strings, either a start-end range joined by a hyphen or
                    // a single value.
                    List<String> listCAPK = new ArrayList<String>();
                    listCAPK.add("00000001-00000018");
                    listCAPK.add("00000101-00000118");
                    listCAPK.add("00000201-00000218");
                    listCAPK.add("00000301-00000318");
                    listCAPK.add("00000401-00000418");
                    listCAPK.add("00000401-00000418");
                    listCAPK.add("FFFFFFE7-FFFFFFFF");
                    listCAPK.add("01010101");
                    listCAPK.add("01010102");
                    listCAPK.add("01010103");
                    listCAPK.add("99999999");
                    listCAPK.add("AABBCCDD");
                    dataSetConfig.setCapkList(listCAPK);
                    break;

                case Blacklist:
                    // The flag step after the switch decides the final blacklist content, whatever
                    // this case does.
                    if (!listAIDBlacklist.contains("6011111111111125")) {
                        listAIDBlacklist.add("6011111111111125");
                    }
                    dataSetConfig.setCardBlacklist(listAIDBlacklist);
                    break;
                case Blacklist_empty:
                    listAIDBlacklist.remove("6011111111111125");
                    dataSetConfig.setCardBlacklist(listAIDBlacklist);
                    break;


            }

            // A failure in the flag step is caught here, so the config built so far is still
            // returned.
            try {
                // The test card stays blacklisted only when loading the card blacklist is requested
                if (loadCardBlacklist) {
                    if (!listAIDBlacklist.contains("6011111111111125")) {
                        listAIDBlacklist.add("6011111111111125");
                    }
                    dataSetConfig.setCardBlacklist(listAIDBlacklist);
                } else {
                    listAIDBlacklist.remove("6011111111111125");
                    dataSetConfig.setCardBlacklist(listAIDBlacklist);
                }

                // Only a true flag changes the TTQ here; when it is false, the value from the base
                // or the switch stays.
                if (forceTtqSignatureSupported) {
                    currentTtq.setSignatureSupported(true);
                    dataSetConfig.setTtq(currentTtq.getValue());
                }
            } catch (Exception e) {
                CustomUtils.printLog('E', "ContactlessReaderTAG", "getCurrentDefaultConfigDataSetValue Exception: " + e.getMessage());
            }
        } catch (Exception e) {
            // Failures from the base setup or the switch land here and also skip the flag step.
            CustomUtils.printLog('E', "ContactlessReaderTAG", "getCurrentDefaultConfigDataSetValue Exception: " + e.getMessage());
        }
        // The same config object is returned whether the build finished or stopped at an
        // exception.
        return dataSetConfig;
    }


}
