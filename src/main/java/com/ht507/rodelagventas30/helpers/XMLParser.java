/*
 * Reads electronic-invoice XML strings in two ways: a streaming pull-parse that fills an FEData
 * object section by section, and several DOM helpers that parse the whole string, then pick values
 * by tag name or XPath. The DOM helpers print those values, return them in a map or string, or
 * turn each gItem element into a TicketClass.Item. The methods share no state, and every DOM
 * helper builds its own parser on each call. Each DOM helper catches any exception, prints its
 * stack trace and then returns null, the map built so far, or nothing. Two small string helpers
 * cut text out of a CDATA section and out of the part after a "[/D]" marker.
 */
package com.ht507.rodelagventas30.helpers;

import android.util.Log;

import com.ht507.rodelagventas30.classes.invoices.FEData;
import com.ht507.rodelagventas30.classes.invoices.TicketClass;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser {
    /**
     * Walks the pull-parser events once and keeps one in-progress object per section (gDGen,
     * gItem, gTot, rProtFe, gResProc, rContEv). A START_TAG creates the object, TEXT events fill
     * the few fields mapped below while it exists, and its END_TAG stores it on the invoice and
     * clears the local. Each FEData slot holds only the last completed section, so with three
     * gItem elements invoice.gItem ends up as the third. rContEv has no mapped fields, so it is
     * stored as a fresh ContEvData. Sections absent from the input leave their FEData fields
     * untouched.
     */
    public FEData parseXML(String xmlData) throws XmlPullParserException, IOException {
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
        // getEventType starts on START_DOCUMENT, which matches no case, and next() at the bottom
        // of the loop advances one event at a time until END_DOCUMENT.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    // Opening a section tag replaces any unfinished object of the same kind; leaf
                    // tags match no case here and only set tagName.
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
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Whitespace between tags also arrives as TEXT. After an opening container tag
                    // it is attributed to that container's name (e.g. gDGen), which matches no
                    // field, so it is ignored.
                    String text = parser.getText();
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
                    // Only dSecItem is captured from an item; the other ItemData fields are never
                    // set by this parser.
                    if (gItem != null && tagName != null && "dSecItem".equals(tagName)) {
                        gItem.dSecItem = text;
                    }
                    if (gTot != null && tagName != null && "dTotNeto".equals(tagName)) {
                        gTot.dTotNeto = text;
                    }
                    // Unlike the other sections, gResProc may repeat: each occurrence collects
                    // dCodRes and dMsgRes here and is appended to a list at its end tag instead of
                    // overwriting a single slot.
                    if (gResProc != null && tagName != null) {
                        if ("dCodRes".equals(tagName)) {
                            gResProc.dCodRes = text;
                        } else if ("dMsgRes".equals(tagName)) {
                            gResProc.dMsgRes = text;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Clearing tagName keeps the whitespace that follows a closing leaf tag from
                    // overwriting its value. After </iAmb>, for example, a newline-and-indent TEXT
                    // event would otherwise be stored into gDGen.iAmb.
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
                        // protFeData carries every gResProc appended while it was open; nulling it
                        // means the next rProtFe starts from an empty object.
                        case "rProtFe":
                            invoice.xProtFe = protFeData;
                            protFeData = null;
                            break;
                        case "gResProc":
                            // Builds ProtFeData, InfoProtData and the list on demand so the append
                            // below never meets a null. Inside a normal rProtFe the ProtFeData
                            // already exists, and only the inner parts are created, on the first
                            // gResProc.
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

        return invoice;
    }
    /**
     * Parses the string into a DOM and prints the first dVerForm and dId found anywhere in the
     * document, in document order. Nothing is printed unless both exist, and a parse error is only
     * printed.
     */
    public static void extractDataFromXML(String xmlData) {
        try {
            // Create a DocumentBuilderFactory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Create a DocumentBuilder
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parse the XML data and build a Document object
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            // Extract values of dVerForm and dId
            NodeList dVerFormList = document.getElementsByTagName("dVerForm");
            NodeList dIdList = document.getElementsByTagName("dId");

            if (dVerFormList.getLength() > 0 && dIdList.getLength() > 0) {
                String dVerFormValue = dVerFormList.item(0).getTextContent();
                String dIdValue = dIdList.item(0).getTextContent();

                // Print the values
                System.out.println("dVerForm: " + dVerFormValue);
                System.out.println("dId: " + dIdValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each requested name to the text content (all descendant text joined) of its first match
     * anywhere in the document. A repeated name just rewrites the same entry. If parsing throws,
     * the map comes back empty.
     */
    public static Map<String, String> extractMultipleElements(String xmlData, List<String> elementNames) {
        Map<String, String> elementValues = new HashMap<>();

        try {
            // Create a DocumentBuilderFactory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Create a DocumentBuilder
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parse the XML data and build a Document object
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            // Extract values of multiple elements
            for (String elementName : elementNames) {
                NodeList nodeList = document.getElementsByTagName(elementName);
                if (nodeList.getLength() > 0) {
                    elementValues.put(elementName, nodeList.item(0).getTextContent());
                } else {
                    // A placeholder value instead of a missing key, so every requested name has an
                    // entry after a successful parse.
                    elementValues.put(elementName, "Element not found");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return elementValues;
    }

    /**
     * Uses absolute XPath paths, so the document root must be rFE. Evaluating with
     * XPathConstants.STRING yields the string value of the first matching node, or an empty string
     * when nothing matches, so a missing part prints blank instead of failing.
     */
    public static void extractDataUsingXPathExample(String xmlData) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            XPathFactory xPathFactory = XPathFactory.newInstance();
            XPath xPath = xPathFactory.newXPath();

            // Use XPath to select nodes and attributes for gEmis > gRucEmi
            String dTipoRucEmi = (String) xPath.evaluate("/rFE/gDGen/gEmis/gRucEmi/dTipoRuc", document, XPathConstants.STRING);
            String dRucEmi = (String) xPath.evaluate("/rFE/gDGen/gEmis/gRucEmi/dRuc", document, XPathConstants.STRING);

            // Use XPath to select nodes and attributes for gDatRec > gRucRec
            String dTipoRucRec = (String) xPath.evaluate("/rFE/gDGen/gDatRec/gRucRec/dTipoRuc", document, XPathConstants.STRING);
            String dRucRec = (String) xPath.evaluate("/rFE/gDGen/gDatRec/gRucRec/dRuc", document, XPathConstants.STRING);

            // Print the extracted values
            System.out.println("gEmis > gRucEmi > dTipoRuc: " + dTipoRucEmi);
            System.out.println("gEmis > gRucEmi > dRuc: " + dRucEmi);
            System.out.println("gDatRec > gRucRec > dTipoRuc: " + dTipoRucRec);
            System.out.println("gDatRec > gRucRec > dRuc: " + dRucRec);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Evaluates a caller-supplied XPath against the parsed string and returns its string value. An
     * unmatched query gives an empty string; null comes back only when parsing or evaluation
     * throws. The result is also logged at error level.
     */
    public static String extractDataUsingXPath(String xmlData, String xPathQuery) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            XPathFactory xPathFactory = XPathFactory.newInstance();
            XPath xPath = xPathFactory.newXPath();

            String output = (String) xPath.evaluate(xPathQuery, document, XPathConstants.STRING);
            if (output != null) {
                // Eliminar saltos de línea y espacios antes/después
                output = output.replaceAll("\\r\\n|\\r|\\n", "").trim();
            }
            Log.e("output", "xPathQuery: "+ output);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * getElementsByTagName searches all descendants and item(0) takes the first match. If a gItem
     * lacks any of these children, item(0) returns null and the resulting NullPointerException
     * jumps to the outer catch, which stops printing for that item and every later one.
     */
    public static void extractProductsExample(String xmlData) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            NodeList gItemList = document.getElementsByTagName("gItem");
            for (int i = 0; i < gItemList.getLength(); i++) {
                Element gItemElement = (Element) gItemList.item(i);

                String dSecItem = gItemElement.getElementsByTagName("dSecItem").item(0).getTextContent();
                String dDescProd = gItemElement.getElementsByTagName("dDescProd").item(0).getTextContent();
                String dCantCodInt = gItemElement.getElementsByTagName("dCantCodInt").item(0).getTextContent();
                String dInfEmFE = gItemElement.getElementsByTagName("dInfEmFE").item(0).getTextContent();

                Element gPreciosElement = (Element) gItemElement.getElementsByTagName("gPrecios").item(0);
                String dPrUnit = gPreciosElement.getElementsByTagName("dPrUnit").item(0).getTextContent();
                String dPrItem = gPreciosElement.getElementsByTagName("dPrItem").item(0).getTextContent();
                String dValTotItem = gPreciosElement.getElementsByTagName("dValTotItem").item(0).getTextContent();

                Element gITBMSItemElement = (Element) gItemElement.getElementsByTagName("gITBMSItem").item(0);
                String dTasaITBMS = gITBMSItemElement.getElementsByTagName("dTasaITBMS").item(0).getTextContent();
                String dValITBMS = gITBMSItemElement.getElementsByTagName("dValITBMS").item(0).getTextContent();

                System.out.println("Product " + dSecItem + ": " + dDescProd);
                System.out.println("    Quantity: " + dCantCodInt);
                System.out.println("    Delivery Info: " + dInfEmFE);
                System.out.println("    Unit Price: " + dPrUnit);
                System.out.println("    Item Price: " + dPrItem);
                System.out.println("    Total Value: " + dValTotItem);
                System.out.println("    ITBMS Rate: " + dTasaITBMS);
                System.out.println("    ITBMS Value: " + dValITBMS);
                System.out.println();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same lookups as extractProductsExample, but also turns each gItem into a
     * TicketClass.Item, in document order. A missing child or a parse error jumps to the catch,
     * and the method returns null instead of the items built so far.
     */
    public static List<TicketClass.Item> extractProducts(String xmlData) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xmlData)));

            NodeList gItemList = document.getElementsByTagName("gItem");
            List<TicketClass.Item> items = new ArrayList<>(); // Create a list of Item objects

            for (int i = 0; i < gItemList.getLength(); i++) {
                Element gItemElement = (Element) gItemList.item(i);

                String dSecItem = gItemElement.getElementsByTagName("dSecItem").item(0).getTextContent();
                String dDescProd = gItemElement.getElementsByTagName("dDescProd").item(0).getTextContent();
                String dCantCodInt = gItemElement.getElementsByTagName("dCantCodInt").item(0).getTextContent();
                String dInfEmFE = gItemElement.getElementsByTagName("dInfEmFE").item(0).getTextContent();

                Element gPreciosElement = (Element) gItemElement.getElementsByTagName("gPrecios").item(0);
                String dPrUnit = gPreciosElement.getElementsByTagName("dPrUnit").item(0).getTextContent();
                String dPrItem = gPreciosElement.getElementsByTagName("dPrItem").item(0).getTextContent();
                String dValTotItem = gPreciosElement.getElementsByTagName("dValTotItem").item(0).getTextContent();

                Element gITBMSItemElement = (Element) gItemElement.getElementsByTagName("gITBMSItem").item(0);
                String dTasaITBMS = gITBMSItemElement.getElementsByTagName("dTasaITBMS").item(0).getTextContent();
                String dValITBMS = gITBMSItemElement.getElementsByTagName("dValITBMS").item(0).getTextContent();

                System.out.println("Product " + dSecItem + ": " + dDescProd);
                System.out.println("    Quantity: " + dCantCodInt);
                System.out.println("    Delivery Info: " + dInfEmFE);
                System.out.println("    Unit Price: " + dPrUnit);
                System.out.println("    Item Price: " + dPrItem);
                System.out.println("    Total Value: " + dValTotItem);
                System.out.println("    ITBMS Rate: " + dTasaITBMS);
                System.out.println("    ITBMS Value: " + dValITBMS);
                System.out.println();

                String codigo = dSecItem;
                String descripcion = dDescProd;
                String tipoEntrega = dInfEmFE;
                String cantidad = dCantCodInt;
                String precioUnitario = dPrUnit;
                String impuestoLinea = "7%"; // 7% unless the ITBMS rate code is not "01"
                // The comparison is exact and untrimmed, so a dTasaITBMS with surrounding
                // whitespace also yields "0%".
                if(!dTasaITBMS.equals("01")){
                    impuestoLinea = "0%";
                }
                // totalLinea takes dPrItem; dValTotItem and dValITBMS are only printed.
                String totalLinea = dPrItem;

                TicketClass.Item item = new TicketClass.Item(codigo, descripcion, tipoEntrega, cantidad,
                        precioUnitario, impuestoLinea, totalLinea);
                items.add(item); // Add the Item object to the list
            }

            return items;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the trimmed text between the first "<![CDATA[" and the first "]]>" anywhere in the
     * input; for example, "ab<![CDATA[ xyz ]]>cd" gives "xyz". If either marker is absent the
     * result is null. If "]]>" occurs only before the start marker, substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String extractURLFromCDATA(String input) {
        String cdataStart = "<![CDATA[";
        String cdataEnd = "]]>";

        int startIndex = input.indexOf(cdataStart);
        int endIndex = input.indexOf(cdataEnd);

        if (startIndex != -1 && endIndex != -1) {
            return input.substring(startIndex + cdataStart.length(), endIndex).trim();
        }

        return null; // Return null if the URL is not found
    }

    /**
     * Keeps everything after the first marker, later markers included, and trims it; for example,
     * "QR[/D] 123 " gives "123".
     */
    public static String extractAfterTag(String input) {
        String marker = "[/D]";
        int markerIndex = input.indexOf(marker);

        if (markerIndex != -1) {
            return input.substring(markerIndex + marker.length()).trim();
        }

        return null; // Return null if marker is not found
    }

}
