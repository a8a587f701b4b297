/*
 * Splits a fixed-width string into a header and an optional body when constructed. The getters
 * return what parsing produced, and unparsed parts stay empty strings.
 */
package core.reader.fttecnologias.com.ftreadermanager.e;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

public final class ThirdPartyData
{
    private String header;
    private String body;

    private String rawData;

    public ThirdPartyData()
    {
        header = "";
        body = "";
        rawData = "";
    }

    public ThirdPartyData(String data)
    {
        rawData = data;
        header = "";
        body = "";

        parse();
    }

    /**
     * Process third party data: skips the first four characters, then reads a
     * four-character header and, when bit 8 of the header is clear, a
     * four-character body.
     */
    private void parse()
    {
        try
        {
            // Characters 0-3 are dropped. rawData shrinks at each step, so afterwards it holds the
            // text after the header. For a 12-character input, the header is characters 4-7 and
            // the body is characters 8-11.
            rawData = rawData.substring(4);

            header = rawData.substring(0, 4);
            rawData = rawData.substring(4);

            boolean isDummy = (CustomUtils.isBitSetForEmv(CustomUtils.hexStringToByteArray(header), 1, 8));
            if (!isDummy)
            {
                body = rawData.substring(0, 4);
            }
        }
        catch (Exception e)
        {
            // A null, too short or non-hex input ends parsing here and is only logged. Fields set
            // before the failure keep their values, so a header can be present with an empty body.
            CustomUtils.printLog('E', "ContactlessReaderTAG", "processThirdPartyData Exception: " + e.getMessage());
        }
    }

    public final String getHeader() {
        return header;
    }

    public final String getBody() {
        return body;
    }
};
