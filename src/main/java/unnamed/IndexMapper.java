/*
 * Maps between two integer index spaces with toIndex and fromIndex. The companion's IDENTITY
 * returns its argument unchanged both ways, so for it the two calls are inverses.
 */
package unnamed;

public interface IndexMapper {

    int toIndex(int n);

    int fromIndex(int i);

    final class Companion {

        public static final Companion instance = new Companion();

        public static final IndexMapper IDENTITY = new IndexMapper() {

            @Override
            public int toIndex(int index) {
                return index;
            }

            @Override
            public int fromIndex(int index) {
                return index;
            }
        };
    }
}
