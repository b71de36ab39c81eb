/*
 * Builds Typefaces with the platform Font and FontFamily builders from API 29. Fonts from
 * resources or from content URIs are each turned into Font objects and collected into one
 * FontFamily. CustomFallbackBuilder then wraps that family, using the style of the member that
 * findClosestFont picks for the requested style. A font that fails to load is skipped, and if none
 * load, or another exception occurs, the methods return null. The stream-based and best-font entry
 * points throw instead of building anything.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCreatorApi29 extends TypefaceCreator {
    @Override
    public final Typeface createFromFontInfo(Context context, FontResources.FamilyEntry familyEntry, Resources resources, int style) {
        Typeface typeface = null;

        try {
            FontResources.FileEntry[] entries = familyEntry.entries;
            int length = entries.length;
            FontFamily.Builder builder = null;
            for (int i = 0; i < length; i++) {
                FontResources.FileEntry entry = entries[i];

                try {
                    // Slant 1 marks italic and 0 upright; weight, collection index and variation
                    // settings come straight from the resource entry.
                    Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0)
                            .setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    // The first font that loads starts the family builder, and each later font is
                    // added to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // A font file that cannot be loaded is skipped
                }
            }

            // Null when no entry produced a font, which includes an empty entries array.
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            // The typeface style is copied from the closest font in the family rather than built
            // from the requested style bits.
            typeface = new Typeface.CustomFallbackBuilder(family).setStyle(findClosestFont(family, style).getStyle()).build();
        } catch (Exception e) {
            // Falls through and returns null
        }
        return typeface;
    }

    @Override
    public final Typeface createFromFontFamily(Context context, FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();

        try {
            int length = fonts.length;
            FontFamily.Builder builder = null;
            for (int i = 0; i < length; i++) {
                FontInfo info = fonts[i];

                try {
                    // Opens each font URI read-only; when the resolver returns a null descriptor,
                    // that font is skipped.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(info.uri, "r", null);
                    if (descriptor == null) {
                        continue;
                    }
                    try {
                        Font font = new Font.Builder(descriptor).setWeight(info.weight).setSlant(info.italic ? 1 : 0)
                                .setTtcIndex(info.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable e) {
                        try {
                            descriptor.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }

                    // On success the descriptor is closed here, so each opened descriptor is
                    // closed exactly once on either path.
                    descriptor.close();
                } catch (IOException e) {
                    // A font that cannot be opened is skipped
                }
            }

            if (builder != null) {
                FontFamily family = builder.build();
                return new Typeface.CustomFallbackBuilder(family).setStyle(findClosestFont(family, style).getStyle()).build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream stream) {
        // Fails at once for any caller on API 29 or later.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        try {
            // Builds a one-font family and takes the typeface style from that font.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    // Picks the font in the family whose weight and slant are closest to the requested style
    public final Font findClosestFont(FontFamily family, int style) {
        // The 1 bit of style asks for bold (weight 700, else 400) and the 2 bit for italic (slant
        // 1, else 0); for example, style 3 targets weight 700 italic.
        FontStyle target = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        // Starts from the first font, which exists because both callers build the family only
        // after at least one font loaded.
        Font best = family.getFont(0);
        int bestDistance = weightSlantDistance(target, best.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int distance = weightSlantDistance(target, candidate.getStyle());
            // The comparison is strictly less, so on a tie the earlier font in the family is kept.
            if (distance < bestDistance) {
                best = candidate;
                bestDistance = distance;
            }
        }

        return best;
    }

    @Override
    public final FontInfo findBestFont(FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public static int weightSlantDistance(FontStyle target, FontStyle candidate) {
        // Each full 100 of weight difference counts 1 and a slant mismatch counts 2. For example,
        // a 700 upright target against a 400 italic font gives 3 + 2 = 5, and integer division
        // makes a 50 weight difference count 0.
        return Math.abs(target.getWeight() - candidate.getWeight()) / 100 + (target.getSlant() == candidate.getSlant() ? 0 : 2);
    }
}
