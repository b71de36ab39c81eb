/*
 * A BaseItem that adds a mutable text field.
 */
package unnamed;

public final class TextItem extends BaseItem {
    public CharSequence text;
}
