/*
 * Feeds the decoder base a fixed 32-entry table and exposes one shared instance, built when the
 * class loads.
 */
package unnamed;

public final class FilledIntArray extends HuffmanDecoder {
    public static final FilledIntArray INSTANCE = new FilledIntArray();

    public FilledIntArray() {
        super(createFilledArray());
    }

    // 32 entries, each set to 5
    private static int[] createFilledArray() {
        int[] iArr = new int[32];
        for (int i = 0; i < 32; i++) {
            iArr[i] = 5;
        }
        return iArr;
    }
}
