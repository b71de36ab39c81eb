/*
 * Holds a fixed set of options: clearing, focusing and editing all allowed, and at most four
 * lines.
 */
package unnamed;

public final class DefaultOptions {
    public final boolean allowClear;
    public final boolean allowFocus;
    public final boolean allowEdit;
    public final int maxLines;

    public DefaultOptions() {
        this.allowClear = true;
        this.allowFocus = true;
        this.allowEdit = true;
        this.maxLines = 4;
    }
}
