/*
 * Holds arrays of custom attribute ids for four styleable sets, and small helpers that inspect an
 * XmlPullParser's current event. The helpers only read parser state and never advance the parser.
 */
package unnamed;

import com.zoho.showtime.viewer.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StyleableUtils {
    public static final int[] actionScrollAttrs = {R.attr.isNeedActionDone, R.attr.nestedScrollEnabled};
    public static final int[] childMatchAttrs = {R.attr.isChildMatchParent};
    public static final int[] ratingBarAttrs = {R.attr.fillAvailableWidth, R.attr.filledStarDrawable, R.attr.isIndicator, R.attr.isNeedCenterLine, R.attr.labelTextSize, R.attr.maxLabel, R.attr.minLabel, R.attr.numStars, R.attr.showEmptyLabels, R.attr.showLabelAtStart, R.attr.showLabelInSameLine, R.attr.starBackgroundColor, R.attr.starDrawable, R.attr.starPadding, R.attr.starProgressPadding, R.attr.starWidth, R.attr.unfilledStarDrawable};
    public static final int[] textBorderAttrs = {R.attr.shortNameTextSize, R.attr.showBorder};

    /**
     * Scans the current tag's attributes in order and returns the value of the first one whose
     * name matches exactly, or null when none does; namespaces are not compared.
     */
    public static String findAttributeValue(XmlPullParser parser, String attribute) {
        int i = 0;
        int count = parser.getAttributeCount();
        while (i < count) {
            if (!parser.getAttributeName(i).equals(attribute)) {
                i++;
            } else {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG, so the name is compared only when the parser sits
        // on an end tag.
        if (parser.getEventType() == 3 && parser.getName().equals(name)) {
            return true;
        }
        return false;
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG.
        return parser.getEventType() == 2;
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        // The name is read only after a start tag is confirmed, which is the only case this method
        // checks.
        if (isStartTag(parser) && parser.getName().equals(name)) {
            return true;
        }
        return false;
    }
}
