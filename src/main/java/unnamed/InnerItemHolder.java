/*
 * Concrete Item bound to the ItemHolder passed in, adding nothing else.
 */
package unnamed;

public final class InnerItemHolder extends ItemHolder<Object, Object>.Item<Object> {
   public InnerItemHolder(ItemHolder holder) {
      holder.super();
   }
}
