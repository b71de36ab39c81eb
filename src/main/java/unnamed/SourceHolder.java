/*
 * Holds a SourceRef, widening its element type through an unchecked cast.
 */
package unnamed;

public final class SourceHolder implements HasSource {

    public final SourceRef<SourceItem> source;

    public SourceHolder(SourceRef<? extends SourceItem> source) {
        this.source = (SourceRef<SourceItem>) source;
    }
}
