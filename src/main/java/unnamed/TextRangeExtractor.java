/*
 * Extractor that returns the range field of a RangeSource and ignores the editor options.
 */
package unnamed;

public final class TextRangeExtractor implements ValueExtractor {
    @Override
    public final Object extract(Object obj, EditorOptions editorOptions) {
        return ((RangeSource) obj).range;
    }
}
