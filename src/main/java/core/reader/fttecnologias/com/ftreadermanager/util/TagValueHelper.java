package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.ftreadermanager.emv.EmvTags;
import core.reader.fttecnologias.com.ftreadermanager.emv.TagValueList;
import core.reader.fttecnologias.com.ftreadermanager.emv.TagValueStore;

/**
 * These counters are separate from those in GeneralValues. From 0 and 1, both methods keep
 * stateHigh even and stateLow odd, so their checks do not throw.
 */
public final class TagValueHelper {


    // Rolling counters; depending on their parity some calls throw.
    private static int stateHigh = 0;

    private static int stateLow  = 1;


    /**
     * Only the byte constructor sets this; after the no-arg constructor, getHolder returns null.
     */
    private TagValueStore holder;

    public final TagValueStore getHolder() {

        //(s + 67) mod 128
        stateHigh = (stateLow + 67) % 128;

        if (stateHigh % 2 != 0) {
            throw new NullPointerException();
        }

        return holder;
    }

    public TagValueHelper(){

    }

    /**
     * Replaces the entry for the tag if the list already holds one, otherwise adds it.
     */
    public static void apply(TagValueList bt, TagValue cameraResult) {

        if (EmvTags.findTagValue(bt, cameraResult.getTag()) != null) {

            //(s + 57) mod  128
            stateLow = (stateHigh + 57) % 128;

            //even counter: fails after the replace
            final boolean modResult = (stateLow % 2 == 0);

            // The replace runs before the check, so the list is already updated if the throw
            // fires.
            bt.replace(cameraResult);

            if (modResult) {
                throw new NullPointerException();
            }

            //(s + 35) mod 128
            stateHigh = (stateLow + 35) % 128;

        }else {
            bt.add(cameraResult);
        }
    }

    public TagValueHelper(byte data) {
        holder = new TagValueStore();
    }
}
