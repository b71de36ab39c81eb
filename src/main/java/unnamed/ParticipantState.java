/*
 * Immutable map from QuestionRef keys to Selection2 values, where each Selection2 is a list of
 * chosen indices into one key. A Selection2 is built either from explicit indices, checked against
 * the key's length, or from every index of the key. Both forms store an immutable list, and
 * equality and hashing use the key and the indices. ParticipantState compares and hashes by its
 * map, and EMPTY is the instance with no entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ParticipantState implements Bundleable {
    public ParticipantState(Map<QuestionRef, Selection2> entries) {
        this.entries = ParticipantMap.copyOf(entries);
    }

    public final Selection2 getEntry(QuestionRef key) {
        return entries.get(key);
    }

    public static final class Selection2 implements Bundleable {
        public static final SelectionCreator CREATOR = SelectionCreator.INSTANCE;
        public final QuestionRef key;

        public Selection2(QuestionRef key, List<Integer> indices) {
            // An empty list is accepted. Otherwise every index must lie between 0 and key.length -
            // 1: for length 3, [0, 2] passes and [3] throws IndexOutOfBoundsException.
            if (!indices.isEmpty() && (Collections.min(indices).intValue() < 0 || Collections.max(indices).intValue() >= key.length)) {
                throw new IndexOutOfBoundsException();
            }
            this.key = key;
            this.indices = ImmutableList.n(indices);
        }

        // Selects every index of the key.
        public Selection2(QuestionRef key) {
            // Builds the list 0 to key.length - 1 in an array that starts with capacity 4. For
            // length 6 the array grows once when the fifth value is added, and length 0 gives an
            // empty list.
            ArgumentChecks.checkNonNegative(4, "initialCapacity");
            Object[] values = new Object[4];
            int size = 0;
            for (int index = 0; index < key.length; index++) {
                Integer value = index;
                Objects.requireNonNull(value);
                int required = size + 1;
                if (values.length < required) {
                    values = Arrays.copyOf(values, GrowableCollection.Builder.expandCapacity(values.length, required));
                } else if (0 != 0) {
                    values = (Object[]) values.clone();
                }
                values[size] = value;
                size++;
            }
            this.key = key;
            this.indices = ImmutableList.l(values, size);
        }

        public final int getType() {
            // The type code comes from the first item's type name, so the key must have at least
            // one item.
            return TypeCodes.codeOf(key.items[0].typeName);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The indices are compared as lists, element by element, so [0, 2] and [2, 0] are not
            // equal.
            return other != null && Selection2.class == other.getClass() && this.key.equals(((Selection2) other).key) && this.indices.equals(((Selection2) other).indices);
        }

        @Override
        public final int hashCode() {
            return this.indices.hashCode() * 31 + this.key.hashCode();
        }

        public final ImmutableList<Integer> indices;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && ParticipantState.class == other.getClass() && Intrinsics.areEqual(this.entries, ((ParticipantState) other).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final ParticipantMap<QuestionRef, Selection2> entries;
    public static final ParticipantState EMPTY = new ParticipantState(ImmutableMaps.EMPTY);
    public static final StateCreator keySerializer = StateCreator.INSTANCE;
}
