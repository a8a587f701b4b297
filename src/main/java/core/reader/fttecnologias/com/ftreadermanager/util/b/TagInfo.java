/*
 * Read-only holder pairing a tag name with a list of id strings, each returned through its own
 * getter.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.b;

import java.util.List;

public final class TagInfo {
    private List<String> ids;
    private String tagName;

    public final String getTagName() {
        return this.tagName;
    }

    public final List<String> getIds() {
        return this.ids;
    }
}
