/*
 * Declares an indexed collection whose get returns Window2 values and whose forEachRange passes
 * windows between two indices to a callback. Window2 pairs an item with a start index and a size,
 * and it checks both when it is constructed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface IndexedList<T> {

  Window2<T> get(int index);

  int getSize();

  void forEachRange(
    int startIndex,
    int endIndex,
    Function1<? super Window2<? extends T>, Unit> onPage);

  /**
   * An item together with its start index and size.
   *
   * @param startIndex first index (>= 0).
   * @param size number of items (> 0).
   * @param item the item itself.
   */
  final class Window2<T> {
    public final int startIndex;
    public final int size;
    public final T item;
    public Window2(
        int startIndex,
        int size,
        T item) {
      this.startIndex = startIndex;
      this.size = size;
      this.item = item;
      // startIndex is checked before size, so when both are invalid only the startIndex message is
      // thrown; for example Window2(-1, 0, x) fails with "startIndex should be >= 0, but was -1".
      boolean sizeValid = false;
      boolean startValid;
      if (startIndex >= 0) {
        startValid = true;
      } else {
        startValid = false;
      }
      if (!startValid) {
        StringBuilder startMessage = new StringBuilder();
        String startPrefix = "startIndex should be >= 0, but was ";
        String startText = Integer.toString(startIndex);
        startMessage.append(startPrefix).append(startText);
        throw new IllegalArgumentException(startMessage.toString());
      }
      if (size > 0) {
        sizeValid = true;
      }
      if (sizeValid) {
        return;
      } else {
        StringBuilder sizeMessage = new StringBuilder();
        String sizePrefix = "size should be >0, but was ";
        String sizeText = Integer.toString(size);
        sizeMessage.append(sizePrefix).append(sizeText);
        throw new IllegalArgumentException(sizeMessage.toString());
      }
    }
  }
}
