/*
 * Groups a list of items, a symbol, a number, a label and a tag into one immutable-field value.
 * Its hash is built only from the symbol, the tag and the label.
 */
package unnamed;

import java.util.List;

public final class CompositeKey {
   public final List<KeyItem> items;
   public final char symbol;
   public final double value;
   public final String label;
   public final String tag;

   public CompositeKey(List items, char symbol, double value, String label, String tag) {
      this.items = items;
      this.symbol = symbol;
      this.value = value;
      this.label = label;
      this.tag = tag;
   }

   /**
    * Seeds the accumulation with the symbol's char code times 31, folds in the tag, then adds the
    * label's hash. A null label throws a NullPointerException.
    */
   public static int hash(char symbol, String tag, String label) {
      int partial = HashHelper.accumulate(tag, (symbol + 0) * 31, 31);
      return label.hashCode() + partial;
   }

   /**
    * The items and the value play no part in the hash, so keys that differ only in those fields
    * collide.
    */
   @Override
   public final int hashCode() {
      return hash(this.symbol, this.tag, this.label);
   }
}
