package com.ht507.rodelagventas30.transform;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns the facturaXML text of an invoice into plain rFE XML that XMLParser can read with
 * un-namespaced XPath (/rFE/...). Plain XML passes through each step unchanged.
 */
public class UnserializeXML {

    /**
     * Undoes JSON escaping (a quoted JSON string, or \" inside) and XML entity escaping (&lt;
     * with no real tag) when the text carries them.
     */
    public String unserializeXML(String xml) {
        String text = xml.trim();
        if (text.startsWith("\"") || text.contains("\\\"")) {
            try {
                text = new Gson().fromJson(text.startsWith("\"") ? text : "\"" + text + "\"", String.class).trim();
            } catch (JsonParseException e) {
                // not a JSON string: kept as it is
            }
        }
        if (!text.contains("<") && text.contains("&lt;")) {
            text = text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&apos;", "'").replace("&amp;", "&");
        }
        return text;
    }

    /**
     * Drops anything before the first tag (a BOM or other leading text) and after the last one, and
     * the xmlns declarations.
     */
    public String reviewXML(String xml) {
        int start = xml.indexOf('<');
        int end = xml.lastIndexOf('>');
        if (start < 0 || end < start) {
            return xml;
        }
        return xml.substring(start, end + 1).replaceAll("\\s+xmlns(:\\w+)?\\s*=\\s*(\"[^\"]*\"|'[^']*')", "");
    }

    /**
     * Removes the whitespace between tags.
     */
    public String simpleFormat(String xml) {
        return xml.replaceAll(">\\s+<", "><").trim();
    }
}
