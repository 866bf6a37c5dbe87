/*
 * Reads a review feed from an XmlPullParser into an ItemCollection of Review objects. parseFeed
 * scans every event and hands each entry start tag to parseReviewEntries, which fills one builder
 * from the entry's text element and dated entry. parseDatedEntry in turn gathers the value
 * elements and a strictly parsed date. Each nested parser starts on its own start tag and stops on
 * the matching end tag, so the caller's next() moves past that element. Builders that build to
 * null are dropped.
 */
package unnamed;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReviewFeedParser {

    public static ItemCollection parseFeed(final XmlPullParser parser) throws XmlPullParserException, IOException, IllegalArgumentException {
        final List<Review.ReviewBuilder> reviewBuilders = new ArrayList<>();

        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                if (ReviewXmlTags.ENTRY_TAG.equals(parser.getName())) {
                    reviewBuilders.addAll(parseReviewEntries(parser));
                }
            }
            event = parser.next();
        }

        // The HashSet merges reviews that are equal under Review's own equality and does not keep
        // feed order.
        final Set<Review> entries = new HashSet<>();
        for (Review.ReviewBuilder builder : reviewBuilders) {
            final Review entry = builder.build();
            if (entry != null) {
                entries.add(entry);
            }
        }

        return new ItemCollection(entries);
    }


    public static class TextValue {

        public String text = null;
    }

    /**
     * Leaves the parser on the text element's end tag, as nextText does, so the caller's loop
     * moves on past it.
     */
    public static TextValue parseTextElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, ReviewXmlTags.TEXT_TAG);
        TextValue value = new TextValue();
        value.text = parser.nextText();
        return value;
    }

    /**
     * The returned list always holds exactly one builder. If an entry has several text or dated
     * elements, the last one read wins, since each overwrites the builder's fields.
     */
    public static List<Review.ReviewBuilder> parseReviewEntries(final XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, ReviewXmlTags.ENTRY_TAG);

        final Review.ReviewBuilder reviewBuilder = new Review.ReviewBuilder();
        final List<Review.ReviewBuilder> reviewBuilders = new ArrayList<>();
        reviewBuilders.add(reviewBuilder);

        int event = parser.next();
        while (event != XmlPullParser.END_TAG || !ReviewXmlTags.ENTRY_TAG.equals(parser.getName())) {
            if (event == XmlPullParser.START_TAG) {

                if (ReviewXmlTags.TEXT_TAG.equals(parser.getName())) {
                    reviewBuilder.setText(parseTextElement(parser).text);
                } else if (ReviewXmlTags.DATED_ENTRY_TAG.equals(parser.getName())) {
                    // A null result leaves the builder's values and date untouched. The rest of
                    // the rejected dated element is then skipped by this loop, which reacts only
                    // to text and dated-entry start tags.
                    final DatedValues datedValues = parseDatedEntry(parser);
                    if (datedValues != null) {
                        reviewBuilder.setValues(datedValues.values).setDate(datedValues.date);
                    }
                }
            }
            event = parser.next();
        }
        return reviewBuilders;
    }

    public static class DatedValues {

        public Date date = null;
        public Set<String> values = null;
    }

    // Returns null when the date attribute does not parse or a value element has an unexpected type
    public static DatedValues parseDatedEntry(final XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, ReviewXmlTags.DATED_ENTRY_TAG);

        DatedValues values = new DatedValues();
        values.values = new HashSet<>();

        // A missing date attribute is allowed: date stays null while values are still read.
        String dateStr = parser.getAttributeValue(null, ReviewXmlTags.DATE_ATTRIBUTE);
        if (dateStr != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(ReviewXmlTags.DATE_FORMAT, Locale.ENGLISH);
                // Non-lenient parsing rejects out-of-range fields instead of rolling them into the
                // next month or year.
                sdf.setLenient(false);
                Date date = sdf.parse(dateStr);
                if (date != null) {
                    values.date = date;
                } else {
                    return null;
                }
            } catch (ParseException e) {
                return null;
            }
        }

        int event = parser.next();
        while (event != XmlPullParser.END_TAG || !ReviewXmlTags.DATED_ENTRY_TAG.equals(parser.getName())) {
            if (event == XmlPullParser.START_TAG) {

                if (ReviewXmlTags.VALUE_TAG.equals(parser.getName())) {

                    String type = parser.getAttributeValue(null, ReviewXmlTags.TYPE_ATTRIBUTE);
                    // Each value element must carry the expected type attribute. One without it,
                    // or with another type, rejects the whole dated entry, not just that value;
                    // identical values collapse in the set.
                    if (type != null && type.equals(ReviewXmlTags.EXPECTED_TYPE)) {
                        values.values.add(parser.nextText());
                    } else {
                        return null;
                    }
                }
            }
            event = parser.next();
        }
        return values;
    }
}
