/*
 * Holds a set of Review entries built from an XML feed and finds one by name. parse hands the pull
 * parser to ReviewFeedParser.parseFeed, and findByName scans the set linearly.
 */
package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ItemCollection {
    public final Set<Review> items;

    public ItemCollection(Set<Review> items) {
        // Collects the distinct names; the result is not kept
        Set<String> entrySummarys = new HashSet<>();
        for (Review entry : items) {
            if (!entrySummarys.contains(entry.getName())) {
                entrySummarys.add(entry.getName());
            }
        }
        // The caller's set is stored as given.
        this.items = items;
    }

    public static ItemCollection parse(XmlPullParser inputStream) throws XmlPullParserException, IOException, IllegalArgumentException {
        return ReviewFeedParser.parseFeed(inputStream);
    }

    public Review findByName(String name) {
        // Returns the first match in the set's iteration order, so with duplicate names the order
        // decides which entry wins; returns null when nothing matches.
        for (Review entry : this.items) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }
}
