package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IndexPermutation {

    // Returns a number of items in the permutation.
    int size();


    // Returns an index permutation that represents the same index Permutation, but with all
    // indexes from [fromIndex, toIndex) removed.
    IndexPermutation removeRange(int fromIndex, int toIndex);


    // Returns an index that precedes the given index in the permutation, or
    // -1 if there is no such index.
    int previous(int index);


    // Returns an index that follows the given index in the permutation,
    // or -1 if there is no such index.
    int next(int index);


    // Returns an index permutation that represents the same index Permutation, but with
    // `indexCount` new indexes are inserted randomly.
    //
    // Indexes in this permutation that are `>= startIndex` are moved `indexCount` places up
    // to make space for the new indexes. The new indexes are inserted in random places.
    IndexPermutation insertRandom(int startIndex, int indexCount);


    // Returns an index that follows -1.
    int first();


    // Returns an index that precedes -1.
    int last();


    // Returns an empty permutation with a freshly seeded random source.
    IndexPermutation reseed();


    /**
     * Immutable: every change returns a new instance. values holds the order, and positions is its
     * inverse, so previous and next run in constant time.
     */
    final class RandomIndexPermutation implements IndexPermutation {

        public final int[] values;
        public final Random random;
        // `positions[i]` stores the index of the value `i` in `values`.
        // Speeds up `previous` and `next` queries.
        public final int[] positions;


        public RandomIndexPermutation() {
            this(new Random());
        }


        public RandomIndexPermutation(Random random) {
            this(new int[0], random);
        }


        public RandomIndexPermutation(int[] values, Random random) {
            this.values = values;
            this.random = random;
            this.positions = new int[values.length];
            for (int i = 0; i < values.length; ++i) {
                // Each value must lie in [0, length) and appear once. A value out of range throws
                // ArrayIndexOutOfBoundsException, and a duplicate leaves positions inconsistent.
                this.positions[values[i]] = i;
            }
        }


        @Override
        public int size() {
            return this.values.length;
        }


        @Override
        public IndexPermutation removeRange(int fromIndex, int toIndex) {
            // Requires 0 <= fromIndex <= toIndex <= size, otherwise the array size is wrong.
            // Example: values [2,0,3,1] with removeRange(1,3) gives [0,1].
            final int removed = (toIndex - fromIndex);
            final int[] newValues = new int[this.values.length - removed];


            int offset = 0;
            for (int i = 0; i < this.values.length; ++i) {
                if (this.values[i] >= fromIndex && this.values[i] < toIndex) {
                    offset += 1;
                    continue;
                }


                // Every value kept here that is >= fromIndex is also >= toIndex, so subtracting
                // removed closes the gap.
                newValues[i - offset] = (this.values[i] >= fromIndex) ? (this.values[i] - removed) : this.values[i];
            }


            // The new instance gets a Random seeded from this one, so a single initial seed makes
            // the whole chain reproducible.
            return new RandomIndexPermutation(newValues, new Random(this.random.nextLong()));
        }


        @Override
        public int first() {
            return this.values.length > 0 ? this.values[0] : -1;
        }


        @Override
        public int previous(int index) {
            // index must be a value of this permutation; otherwise the lookup throws.
            final int previousIndex = this.positions[index] - 1;
            return previousIndex >= 0 ? this.values[previousIndex] : -1;
        }


        @Override
        public int next(int index) {
            final int nextIndex = this.positions[index] + 1;
            return nextIndex < this.values.length ? this.values[nextIndex] : -1;
        }


        @Override
        public int last() {
            return this.values.length > 0 ? this.values[this.values.length - 1] : -1;
        }


        @Override
        public IndexPermutation reseed() {
            return new RandomIndexPermutation(new Random(this.random.nextLong()));
        }


        @Override
        public IndexPermutation insertRandom(int startIndex, int indexCount) {
            final int[] indicesToInsert = new int[indexCount];
            final int[] indexValues = new int[indexCount];
            for (int i = 0; i < indexCount; ++i) {
                // Slots range over [0, length] and may repeat. Sorting below lets them be consumed
                // in one pass.
                indicesToInsert[i] = this.random.nextInt(this.values.length + 1);


                // Implement Durstenfeld's shuffle for indexValues.
                final int j = this.random.nextInt(i + 1);
                indexValues[i] = indexValues[j];
                indexValues[j] = i + startIndex;
            }


            Arrays.sort(indicesToInsert);


            final int[] newValues = new int[this.values.length + indexCount];
            int insertionIndexPosition = 0, valuePosition = 0;
            for (int i = 0; i < this.values.length + indexCount; ++i) {
                // Insert a new index.
                if (insertionIndexPosition < indexCount && valuePosition == indicesToInsert[insertionIndexPosition]) {
                    newValues[i] = indexValues[insertionIndexPosition];
                    ++insertionIndexPosition;
                } else {
                    newValues[i] = this.values[valuePosition++];
                    // Example: values [1,0] with insertRandom(1,2) turns old 1 into 3, and the new
                    // values 1 and 2 fill random slots.
                    if (newValues[i] >= startIndex) {
                        newValues[i] += indexCount;
                    }
                }
            }


            return new RandomIndexPermutation(newValues, new Random(this.random.nextLong()));
        }
    }
}
