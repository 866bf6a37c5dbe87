package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Utility methods for parsing XML data. */

public final class XmlParserUtils {

  /** Returns whether the parser is currently pointing to a start tag with the given name. */
  public static boolean isStartTag(XmlPullParser parser, String name)
      throws XmlPullParserException {
    // The event type is checked first, so getName is only compared on a start tag.
    return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
  }

  /** Returns whether the parser is currently pointing to a start tag. */
  public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.START_TAG;
  }

  /**
   * Returns whether the parser is currently pointing to a start tag whose name matches after
   * stripping any namespace prefix.
   */
  public static boolean isStartTagIgnorePrefix(XmlPullParser parser, String name)
      throws XmlPullParserException {
    // Only the tag's prefix is stripped, so name should be given unprefixed: "x:Foo" never matches
    // "ns:Foo".
    return parser.getEventType() == XmlPullParser.START_TAG
        && stripPrefix(parser.getName()).equals(name);
  }

  /** Returns whether the parser is currently pointing to a end tag with the given name. */
  public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
  }

  /** Returns whether the parser is currently pointing to a end tag. */
  public static boolean isEndTag(XmlPullParser parser) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.END_TAG;
  }

  /** Returns the value of the given attribute, or null if no such attribute exists. */
  public static String getAttributeValue(XmlPullParser parser, String name) {
    int count = parser.getAttributeCount();
    for (int i = 0; i < count; i++) {
      // Case-sensitive match; when names repeat, the first attribute wins.
      if (parser.getAttributeName(i).equals(name)) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }

  /**
   * Returns the value of the given attribute, or null if no such attribute exists. Any namespace
   * prefix in the attribute name is stripped.
   */
  public static String getAttributeValueIgnorePrefix(XmlPullParser parser, String name) {
    int count = parser.getAttributeCount();
    for (int i = 0; i < count; i++) {
      // "a:id" and "b:id" both match "id"; the one that comes earlier is returned.
      if (stripPrefix(parser.getAttributeName(i)).equals(name)) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }

  /** Strips any namespace prefix from {@code name}. */
  public static String stripPrefix(String name) {
    // Only the first colon counts: "a:b:c" becomes "b:c", and a name without a colon is returned
    // unchanged.
    int prefixSeparatorIndex = name.indexOf(':');
    return prefixSeparatorIndex != -1 ? name.substring(prefixSeparatorIndex + 1) : name;
  }
}
