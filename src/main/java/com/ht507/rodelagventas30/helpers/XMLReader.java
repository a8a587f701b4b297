/*
 * Loads an XML raw resource into a string and pull-parses it into FEData. It uses the same
 * section-by-section scheme as XMLParser.parseXML and also stores the first dVerForm and dId
 * values on the invoice. parseXMLFromFile calls readXMLFromRaw, logs the raw text and then walks
 * the events; the reader keeps no state between calls.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.util.Log;

import com.ht507.rodelagventas30.classes.invoices.FEData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLReader {

    /**
     * readLine drops line terminators and lines are appended with no separator, so "<a>x\ny</a>"
     * becomes "<a>xy</a>". Bytes are decoded with InputStreamReader's default charset. On an
     * IOException mid-read, the text read so far is returned; the finally block closes the stream
     * on both paths.
     */
    public String readXMLFromRaw(Context context, int resourceId) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Differs from XMLParser.parseXML in reading from a resource, in the dVerForm and dId cases,
     * and in logging; every other tag is handled the same way, including keeping only the last
     * gItem.
     */
    public FEData parseXMLFromFile(Context context, int resourceId) throws XmlPullParserException, IOException {
        String xmlData = readXMLFromRaw(context, resourceId);
        Log.e("RawXML", xmlData);
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xmlData));

        FEData invoice = new FEData();
        FEData.GeneralData gDGen = null;
        FEData.ItemData gItem = null;
        FEData.TotalData gTot = null;
        FEData.ProtFeData protFeData = null;
        FEData.ProtFeData.InfoProtData.gResProc gResProc = null;
        FEData.ContEvData contEv = null;
        // Last opened tag; text events are attributed to it
        String tagName = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    switch (tagName) {
                        case "gDGen":
                            gDGen = new FEData.GeneralData();
                            break;
                        case "gItem":
                            gItem = new FEData.ItemData();
                            break;
                        case "gTot":
                            gTot = new FEData.TotalData();
                            break;
                        case "rProtFe":
                            protFeData = new FEData.ProtFeData();
                            break;
                        case "gResProc":
                            gResProc = new FEData.ProtFeData.InfoProtData.gResProc();
                            break;
                        case "rContEv":
                            contEv = new FEData.ContEvData();
                            break;
                        // nextText reads the element's text and leaves the parser on its END_TAG;
                        // it throws XmlPullParserException if the element has child elements. The
                        // loop's next() then steps past that END_TAG, so it never reaches the
                        // switch below. tagName therefore stays "dVerForm" until the next END_TAG,
                        // which no TEXT branch matches. A later dVerForm skips nextText, and its
                        // text reaches the TEXT case, where nothing matches it.
                        case "dVerForm":
                            if (invoice.dVerForm == null) {
                                invoice.dVerForm = parser.nextText(); // Accept the first dVerForm
                                Log.e("Parsing", "dVerForm: " + invoice.dVerForm);
                            }
                            break;
                        // Follows the dVerForm pattern: only the first dId in document order is
                        // kept, wherever it appears.
                        case "dId":
                            if (invoice.dId == null) {
                                invoice.dId = parser.nextText(); // Accept the first dId
                                Log.e("Parsing", "dId: " + invoice.dId);
                            }
                            break;
                    }
                    break;
                case XmlPullParser.TEXT:
                    String text = parser.getText();
                    // Fields are filled only while their section object is open, so a matching
                    // leaf outside its section is ignored.
                    if (gDGen != null && tagName != null) {
                        switch (tagName) {
                            case "iAmb":
                                gDGen.iAmb = text;
                                break;
                            case "dNroDF":
                                gDGen.dNroDF = text;
                                break;
                        }
                    }
                    if (gItem != null && tagName != null && "dSecItem".equals(tagName)) {
                        gItem.dSecItem = text;
                    }
                    if (gTot != null && tagName != null && "dTotNeto".equals(tagName)) {
                        gTot.dTotNeto = text;
                    }
                    if (gResProc != null && tagName != null) {
                        if ("dCodRes".equals(tagName)) {
                            gResProc.dCodRes = text;
                        } else if ("dMsgRes".equals(tagName)) {
                            gResProc.dMsgRes = text;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Prevents whitespace after a closing leaf tag from overwriting the value just
                    // read into that field.
                    tagName = null;
                    switch (parser.getName()) {
                        case "gDGen":
                            invoice.gDGen = gDGen;
                            gDGen = null;
                            break;
                        case "gItem":
                            invoice.gItem = gItem;
                            gItem = null;
                            break;
                        case "gTot":
                            invoice.gTot = gTot;
                            gTot = null;
                            break;
                        case "rProtFe":
                            invoice.xProtFe = protFeData;
                            protFeData = null;
                            break;
                        case "gResProc":
                            // Creates the ProtFeData chain on demand so each finished gResProc can
                            // be appended without a null check failing.
                            if (protFeData == null) {
                                protFeData = new FEData.ProtFeData();
                            }
                            if (protFeData.gInfProt == null) {
                                protFeData.gInfProt = new FEData.ProtFeData.InfoProtData();
                            }
                            if (protFeData.gInfProt.gResProcs == null) {
                                protFeData.gInfProt.gResProcs = new ArrayList<>();
                            }
                            protFeData.gInfProt.gResProcs.add(gResProc);
                            gResProc = null;
                            break;
                        case "rContEv":
                            invoice.xContEv = contEv;
                            contEv = null;
                            break;
                    }
                    break;
            }
            eventType = parser.next();
        }
        Log.e("XMLParser", "Parsed dId: " + invoice.dId);
        return invoice;
    }
}
