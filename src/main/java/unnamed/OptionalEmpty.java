/*
 * Holds one value and renders it as Empty[value]; a null value prints as Empty[null].
 */
package unnamed;

public final class OptionalEmpty {
   public final Object value;

   public OptionalEmpty(Object value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderFactory.create("Empty[");
      builder.append(this.value);
      builder.append(']');
      return builder.toString();
   }
}
