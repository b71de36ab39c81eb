/*
 * Applies text styles to a Spannable as platform spans and converts text units to sizes. Every
 * span goes through setSpan, so all of them carry the same flag value. Colors equal to
 * ColorValue.Transparent add no span. Font sizes become an absolute or a relative span depending
 * on their unit type, and any other unit adds nothing. Locale spans come from the whole locale
 * list on API 24 and later, and from a single locale on older versions.
 */
package unnamed;
import android.os.LocaleList;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

public final class TextSpanUtilsKt {
    /**
     * All spans in this file are attached with the same flag value, 33.
     */
    public static final void setSpan(Spannable spannable, Object span, int start, int end) {
        Intrinsics.checkNotNullParameter(spannable, "<this>");
        Intrinsics.checkNotNullParameter(span, "span");
        spannable.setSpan(span, start, end, 33);
    }

    /**
     * Absolute units are converted through density.E0; relative ones scale the font size, e.g. 1.5
     * with fontSize 16 gives 24. Any other unit type gives NaN.
     */
    public static final float convertTextUnit(long textUnit, float fontSize, Density density) {
        long unitType = TextUnit.c(textUnit);
        // 4294967296L marks an absolute unit, 8589934592L a unit relative to the font size.
        if (UnitType.isSameUnit(unitType, 4294967296L)) {
            return density.E0(textUnit);
        }
        return UnitType.isSameUnit(unitType, 8589934592L) ? TextUnit.getValue(textUnit) * fontSize : Float.NaN;
    }

    /**
     * A transparent color adds no span; any other color is converted to ARGB first.
     */
    public static final void setBackgroundColor(Spannable spannable, long color, int start, int end) {
        long transparent;
        ColorValue.Companion.getClass();
        transparent = ColorValue.Transparent;
        if (color != transparent) {
            setSpan(spannable, new BackgroundColorSpan(ComposableCache.toArgb(color)), start, end);
        }
    }

    /**
     * As with the background, a transparent color adds no span.
     */
    public static final void setForegroundColor(Spannable spannable, long color, int start, int end) {
        long transparent;
        ColorValue.Companion.getClass();
        transparent = ColorValue.Transparent;
        if (color != transparent) {
            setSpan(spannable, new ForegroundColorSpan(ComposableCache.toArgb(color)), start, end);
        }
    }

    public static final void setFontSize(Spannable spannable, long fontSize, Density density, int start, int end) {
        Intrinsics.checkNotNullParameter(density, "density");
        long unitType = TextUnit.c(fontSize);
        if (UnitType.isSameUnit(unitType, 4294967296L)) {
            // The converted size is rounded to whole pixels, and false means the value is not in
            // dips.
            setSpan(spannable, new AbsoluteSizeSpan(MathUtils.roundToInt(density.E0(fontSize)), false), start, end);
        } else if (UnitType.isSameUnit(unitType, 8589934592L)) {
            // The unit's value is used as a multiplier, e.g. 1.5 makes the text 1.5 times its
            // surrounding size.
            setSpan(spannable, new RelativeSizeSpan(TextUnit.getValue(fontSize)), start, end);
        }
    }

    /**
     * A null list adds no span.
     */
    public static final void setLocaleSpan(Spannable spannable, LocaleList localeList, int start, int end) {
        Object localeSpan;
        if (localeList == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            localeSpan = LocaleSpanHelper.INSTANCE.create(localeList);
        } else {
            // Before API 24 only one locale is used: the list's b() entry, or the first default
            // locale when the list is empty.
            LocaleItem localeListHead = localeList.isEmpty()
                    ? new LocaleItem((PlatformLocale) LocaleDefaults.INSTANCE.getLocales().get(0))
                    : localeList.b();
            localeSpan = new LocaleSpan(LocaleConversions.toJavaLocale(localeListHead));
        }
        setSpan(spannable, localeSpan, start, end);
    }
}
