/*
 * Font scorer that reads weight and italic straight from FontInfo, as findBestMatch needs.
 */
package unnamed;

public final class DefaultFontScorer implements TypefaceCreator.FontScorer {
    @Override
    public final int getWeight(Object obj) {
        return ((FontInfo) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontInfo) obj).italic;
    }
}
