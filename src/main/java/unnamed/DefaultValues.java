/*
 * Shared constants created once when the interface is first used. They are boxed Integers 1 to 5,
 * boxed Floats from 0 to 18, five PointF instances, a ColorFilter, an empty Integer array, the
 * default Typeface, a 1x1 ALPHA_8 bitmap and a label string. The PointF and bitmap objects are
 * single mutable instances, so a change made through one user is seen by every other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DefaultValues {
    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    public static final Integer THREE = 3;
    public static final Integer FOUR = 4;
    public static final Integer FIVE = 5;
    /**
     * PointF is mutable. Code that writes into these points changes them for all other readers, so
     * treat them as scratch space only where no other use overlaps.
     */
    public static final PointF pointA = new PointF();
    public static final PointF pointB = new PointF();
    /**
     * The values run the other way from the names: fontSizeLarge holds 15, fontSizeMedium 16 and
     * fontSizeSmall 17.
     */
    public static final Float fontSizeLarge = Float.valueOf(15.0f);
    public static final Float fontSizeMedium = Float.valueOf(16.0f);
    public static final Float fontSizeSmall = Float.valueOf(17.0f);
    public static final PointF pointC = new PointF();
    public static final PointF pointD = new PointF();
    public static final Float zeroFloat = Float.valueOf(0.0f);
    public static final PointF pointE = new PointF();
    public static final ScaleValue shapeCache = new ScaleValue();
    public static final Float floatOne = Float.valueOf(1.0f);
    /**
     * defaultAlpha and defaultRadius are the same Float object as zeroFloat.
     */
    public static final Float defaultAlpha = zeroFloat;
    public static final Float defaultRadius = defaultAlpha;
    public static final Float floatTwo = Float.valueOf(2.0f);
    public static final Float floatThree = Float.valueOf(3.0f);
    public static final Float floatFour = Float.valueOf(4.0f);
    public static final Float floatFive = Float.valueOf(5.0f);
    public static final Float floatSix = Float.valueOf(6.0f);
    public static final Float floatSeven = Float.valueOf(7.0f);
    public static final Float floatEight = Float.valueOf(8.0f);
    public static final Float floatNine = Float.valueOf(9.0f);
    public static final Float floatTen = Float.valueOf(10.0f);
    public static final Float floatEleven = Float.valueOf(11.0f);
    public static final Float floatTwelve = Float.valueOf(12.0f);
    public static final Float floatTwelvePointOne = Float.valueOf(12.1f);
    public static final Float floatThirteen = Float.valueOf(13.0f);
    public static final Float floatFourteen = Float.valueOf(14.0f);
    /**
     * These aliases point at the same objects as fontSizeLarge, fontSizeMedium and fontSizeSmall,
     * so they hold 15, 16 and 17.
     */
    public static final Float fontSizeLargeAlias = fontSizeLarge;
    public static final Float fontSizeMediumAlias = fontSizeMedium;
    public static final Float fontSizeSmallAlias = fontSizeSmall;
    public static final Float floatEighteen = Float.valueOf(18.0f);
    public static final ColorFilter colorFilter = new ColorFilter();
    public static final Integer[] emptyIntegers = new Integer[0];
    public static final Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Created during interface initialization, so the first touch of any constant here needs the
     * Android Bitmap runtime.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Set once, from createLabel, when the interface initializes.
     */
    public static final String LABEL = createLabel();

    static String createLabel() {
        return "dynamic_text";
    }
}
