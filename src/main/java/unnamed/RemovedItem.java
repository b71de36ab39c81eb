/*
 * Holds the ItemKey of a removed entry and prints it as Removed[...] text.
 */
package unnamed;

public final class RemovedItem {
  public final ItemKey item;

  public RemovedItem(ItemKey item) {
    this.item = item;
  }

  @Override
  public final String toString() {
    return StringBuilderFactory.create("Removed[").append(item).append(']').toString();
  }
}
