/*
 * Declares a list type together with a read-only view over a contiguous slice of such a list. The
 * view keeps the source, a start offset and a length, and shifts each index by the offset into the
 * source without copying elements.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public interface RangedList<E> extends List<E>, Collection<E>, MappedMarker {

    final class RangedSubList<E> extends ReadOnlyAbstractList<E> implements RangedList<E> {

        public final RangedList<E> source;

        public int length;

        public final int offset;

        public RangedSubList(RangedList<? extends E> list, int i, int i2) {
            super();
            Intrinsics.checkNotNullParameter(list, "source");
            this.source = (RangedList<E>) list;
            this.offset = i;
            // The range is checked against the source size before the length is set. For example,
            // 2 to 5 on a source of size 10 gives length 3, and index 0 reads source index 2.
            IndexChecks.checkRangeIndexes(i, i2, list.size());
            this.length = i2 - i;
        }

        @Override
        public final int getSize() {
            return this.length;
        }

        @Override
        public final E get(int i) {
            IndexChecks.checkElementIndex(i, this.length);
            return this.source.get(this.offset + i);
        }

        @Override
        public final List<E> subList(int i, int i2) {
            IndexChecks.checkRangeIndexes(i, i2, this.length);
            RangedList<E> list = this.source;
            int i3 = this.offset;
            // A nested view points at the same source with the offsets added. For example,
            // subList(1, 3) of a view at offset 2 covers source indices 3 and 4, so views never
            // chain.
            return new RangedSubList<>(list, i + i3, i3 + i2);
        }
    }
}
