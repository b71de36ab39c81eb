/*
 * Builds Typefaces by copying font data from a resource or a stream into a temporary file, loading
 * it with Typeface.createFromFile and then deleting the file. A missing temp file, a failed copy
 * or a RuntimeException all give null. findBestMatch picks the candidate closest to a requested
 * style, using a FontScorer to read weight and italic. findBestFont applies it to FontInfo with
 * DefaultFontScorer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCreator {
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        File createTempFontFile = TypefaceCompatUtil.createTempFontFile(context);
        // No temp file could be created, so there is nothing to load or delete.
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyResourceToFile(createTempFontFile, resources, i)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
            return createFromFile;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Runs on every exit, including the early return after a failed copy, so each path
            // tries to remove the temp file.
            createTempFontFile.delete();
        }
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i) {
        throw null;
    }

    public Typeface createFromFontFamily(Context context, FontResourcesParser.FontEntry fontEntry, Resources resources, int i) {
        throw null;
    }

    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontResourcesParser.FontEntry> cache = new ConcurrentHashMap<>();

    public interface FontScorer<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    public FontInfo findBestFont(FontInfo[] fontInfoArr, int i) {
        return findBestMatch(fontInfoArr, i, new DefaultFontScorer());
    }

    public static <T> T findBestMatch(T[] tArr, int i, FontScorer<T> fontScorer) {
        // Bit 0 of the style asks for bold (700), otherwise regular (400), and bit 1 asks for
        // italic.
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        T t = null;
        int i3 = Integer.MAX_VALUE;
        for (T t2 : tArr) {
            // Weight distance counts double and an italic mismatch adds 1, so italic only breaks
            // ties between weights. For a bold italic request, an upright 700 scores 0*2+1 = 1 and
            // beats an italic 600 at 100*2 = 200.
            int abs = (Math.abs(fontScorer.getWeight(t2) - i2) * 2) + (fontScorer.isItalic(t2) == z ? 0 : 1);
            // The strict comparison keeps the first candidate on ties, and the result is null only
            // when the array is empty.
            if (t == null || i3 > abs) {
                i3 = abs;
                t = t2;
            }
        }
        return t;
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File createTempFontFile = TypefaceCompatUtil.createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyStreamToFile(createTempFontFile, inputStream)) {
                // A failed copy returns null; the finally still deletes the partial file.
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
            return createFromFile;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            createTempFontFile.delete();
        }
    }
}
