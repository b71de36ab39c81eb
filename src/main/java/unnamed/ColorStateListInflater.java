/*
 * Inflates a color state list from a selector XML resource. createFromXml skips to the first start
 * tag and hands off to createFromXmlInner, which reads each item's color, alpha multiplier,
 * optional L* target and state attributes, and builds parallel color and state-spec arrays. An
 * item whose color resource is not a plain color literal is parsed recursively as a nested
 * selector, and only its default color is kept. When an L* target is present, the color is
 * replaced by a two-level binary search that keeps the hue and as much chroma as it can. The final
 * arrays are trimmed to the item count and passed to ColorStateList.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.zoho.showtime.viewer.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Per-thread reusable TypedValue for resolving item color resources, so inflations on
     * different threads never share one instance.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Leaves the parser on the selector start tag before delegating, so the inner method can read
     * the root tag name straight away.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        while (true) {
            next = xmlPullParser.next();
            // XmlPullParser START_TAG is 2 and END_DOCUMENT is 1; text, comments and other events
            // before the root are skipped, and a document with no element ends in the exception
            // below.
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next == 2) {
            return createFromXmlInner(resources, xmlPullParser, asAttributeSet, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Expects the parser to sit on the root start tag; any root other than selector is rejected
     * with its position in the message.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are direct children of the selector, one level deeper than the selector itself.
        int innerDepth = parser.getDepth() + 1;
        // Starting capacity of 20 for both parallel arrays; they grow together further down and
        // are trimmed to the real count at the end.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            // An end tag shallower than the item level is the selector's own end tag, so parsing
            // stops there and leaves any content after it unread.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            // Only item elements at child depth count; deeper or differently named tags are passed
            // over without effect.
            if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
                TypedArray array;
                if (theme == null) {
                    array = resources.obtainAttributes(attrs, itemAttrs);
                } else {
                    array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                }
                // A value of -1 means the color attribute holds no resource reference, so the
                // color is read from the TypedArray directly.
                int colorResId = array.getResourceId(0, -1);
                int color;
                if (colorResId != -1) {
                    TypedValue value = typedValueCache.get();
                    if (value == null) {
                        value = new TypedValue();
                        typedValueCache.set(value);
                    }
                    resources.getValue(colorResId, value, true);
                    // The type is read before any recursive call, because a nested inflation on
                    // this thread reuses and overwrites the same cached TypedValue.
                    int valueType = value.type;
                    // Anything that is not a plain color literal may itself be a nested color state list
                    if (!(valueType >= 28 && valueType <= 31)) {
                        try {
                            // Only the nested list's default color is kept; if that parse fails
                            // for any reason, the item falls back to reading its color attribute.
                            color = createFromXml(resources, resources.getXml(colorResId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = array.getColor(0, -65281);
                        }
                    } else {
                        color = array.getColor(0, -65281);
                    }
                } else {
                    color = array.getColor(0, -65281);
                }
                float alphaMod;
                // The alpha multiplier comes from index 1 if set, otherwise from index 3,
                // otherwise 1.0, which leaves alpha unchanged.
                if (array.hasValue(1)) {
                    alphaMod = array.getFloat(1, 1.0F);
                } else if (array.hasValue(3)) {
                    alphaMod = array.getFloat(3, 1.0F);
                } else {
                    alphaMod = 1.0F;
                }
                float lStar;
                // Index 2 is read only on API 31 or later and only when set; otherwise index 4 is
                // used, and -1 stands for no L* target.
                if (Build.VERSION.SDK_INT >= 31 && array.hasValue(2)) {
                    lStar = array.getFloat(2, -1.0F);
                } else {
                    lStar = array.getFloat(4, -1.0F);
                }
                // Recycling must follow every read from the array, including the fallback getColor
                // inside the catch above.
                array.recycle();

                // Every attribute other than the color/alpha/lStar ones is a state; false states are stored negated
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int specSize = 0;
                for (int i = 0; i < attributeCount; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                            && stateResId != android.R.attr.lStar
                            && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            // For example, state_pressed="false" is stored as the negated pressed
                            // attribute id, which StateSet reads as requiring the state to be
                            // absent.
                            stateResId = -stateResId;
                        }
                        stateSpec[specSize] = stateResId;
                        specSize++;
                    }
                }
                // Cuts the array down to the states actually collected, so the excluded color,
                // alpha and lStar attributes leave no trailing slots.
                stateSpec = StateSet.trimStateSet(stateSpec, specSize);

                // Only targets within 0 to 100 count, so the default -1 skips the L* adjustment.
                boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
                if (alphaMod != 1.0F || hasLStar) {
                    // Rounds and clamps the scaled alpha; for example, alpha 255 with multiplier
                    // 0.5 gives (int)(127.5 + 0.5) = 128.
                    int alpha = MathHelper.clamp((int) (Color.alpha(color) * alphaMod + 0.5F), 0, 255);
                    lStarAdjust:
                    {
                        if (hasLStar) {
                            // Search for a color with the requested L* keeping hue and as much chroma as possible
                            CamModelColor cam = CamModelColor.fromArgb(color);
                            float hue = cam.hue;
                            float chroma = cam.chroma;
                            ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
                            // A color with chroma below 1, or a target that rounds to 0 or 100,
                            // skips the search and uses ColorSpaceUtils.lStarToArgb directly.
                            if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                if (hue < 0.0F) {
                                    clampedHue = 0.0F;
                                } else {
                                    clampedHue = Math.min(360.0F, hue);
                                }
                                float highChroma = chroma;
                                float lowChroma = 0.0F;
                                CamModelColor answer = null;
                                boolean isFirstLoop = true;
                                // The outer loop bisects chroma between 0 and the original chroma
                                // until the bounds are less than 0.4 apart.
                                while (Math.abs(lowChroma - highChroma) >= 0.4F) {
                                    float highJ = 100.0F;
                                    float bestDeltaL = 1000.0F;
                                    float bestDeltaE = 1000.0F;
                                    float lowJ = 0.0F;
                                    CamModelColor bestCam = null;
                                    // The inner loop bisects J between 0 and 100 until the bounds
                                    // are within 0.01, measuring the real L* of each rendered ARGB
                                    // color.
                                    while (Math.abs(lowJ - highJ) > 0.01F) {
                                        float midJ = (highJ - lowJ) / 2.0F + lowJ;
                                        int argb = CamModelColor.fromLightnessChromaHue(midJ, chroma, clampedHue).toArgb(ColorViewingConditions.DEFAULT);
                                        float red = ColorSpaceUtils.linearize(Color.red(argb));
                                        float green = ColorSpaceUtils.linearize(Color.green(argb));
                                        float blue = ColorSpaceUtils.linearize(Color.blue(argb));
                                        float[][] matrix = ColorSpaceUtils.SRGB_TO_XYZ;
                                        float redPart = red * matrix[1][0];
                                        float redGreenPart = green * matrix[1][1] + redPart;
                                        // Relative luminance Y comes from the linearized channels
                                        // times the second row of the sRGB-to-XYZ matrix, scaled
                                        // down by 100.
                                        float y = (blue * matrix[1][2] + redGreenPart) / 100.0F;
                                        float candidateLStar;
                                        // The CIE L* formula: a linear segment for very dark
                                        // luminance, and a cube root curve above it.
                                        if (y <= 0.008856452F) {
                                            candidateLStar = y * 903.2963F;
                                        } else {
                                            candidateLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                        }
                                        float deltaL = Math.abs(lStar - candidateLStar);
                                        // A candidate is accepted only if its L* is within 0.2 of
                                        // the target and the distance between the clipped color
                                        // and an unclipped color of the same lightness, chroma and
                                        // hue is at most 1.
                                        if (deltaL < 0.2F) {
                                            CamModelColor clipped = CamModelColor.fromArgb(argb);
                                            CamModelColor requested = CamModelColor.fromLightnessChromaHue(clipped.lightness, clipped.chroma, clampedHue);
                                            float deltaJ = clipped.jStar - requested.jStar;
                                            float deltaA = clipped.aStar - requested.aStar;
                                            float deltaB = clipped.bStar - requested.bStar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                    0.63) * 1.41);
                                            if (deltaE <= 1.0F) {
                                                bestDeltaE = deltaE;
                                                bestCam = clipped;
                                                bestDeltaL = deltaL;
                                            }
                                        }
                                        if (bestDeltaL == 0.0F && bestDeltaE == 0.0F) {
                                            break;
                                        }
                                        // Rendered L* below the target moves the lower J bound up;
                                        // otherwise the upper bound comes down.
                                        if (candidateLStar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    // The first pass tries the original chroma; a match there is
                                    // used at once, otherwise chroma halves and the bisection
                                    // begins.
                                    if (isFirstLoop) {
                                        if (bestCam != null) {
                                            color = bestCam.toArgb(conditions);
                                            break lStarAdjust;
                                        }
                                        chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                        isFirstLoop = false;
                                    } else {
                                        // Later passes move the lower chroma bound up after a
                                        // match, keeping that match as the answer, and move the
                                        // upper bound down after a miss.
                                        if (bestCam == null) {
                                            highChroma = chroma;
                                        } else {
                                            answer = bestCam;
                                            lowChroma = chroma;
                                        }
                                        chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                    }
                                }
                                // If no chroma level produced a match, the color falls back to
                                // ColorSpaceUtils.lStarToArgb.
                                if (answer == null) {
                                    color = ColorSpaceUtils.lStarToArgb(lStar);
                                } else {
                                    color = answer.toArgb(conditions);
                                }
                            } else {
                                color = ColorSpaceUtils.lStarToArgb(lStar);
                            }
                        }
                    }
                    // Keeps the RGB from the computed color and replaces its alpha byte with the
                    // scaled alpha.
                    color = 0xffffff & color | alpha << 24;
                }

                int newSize = listSize + 1;
                if (newSize > colorList.length) {
                    // Capacity grows to 8 when the count is 4 or less, and doubles otherwise; for
                    // example, 20 items grow the arrays to 40.
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colorList, 0, grownColors, 0, listSize);
                    colorList = grownColors;
                }
                colorList[listSize] = color;
                if (newSize > stateSpecList.length) {
                    int[][] grownSpecs = (int[][]) Array.newInstance(stateSpecList.getClass().getComponentType(),
                            listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                    stateSpecList = grownSpecs;
                }
                stateSpecList[listSize] = stateSpec;
                listSize = newSize;
            }
        }
        // Trims both arrays to the item count; a selector with no items yields an empty list.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
