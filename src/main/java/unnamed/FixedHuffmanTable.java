/*
 * Singleton Huffman decoder whose table is built once, when INSTANCE is created, from a fixed
 * array of 288 code lengths handed to the parent constructor.
 */
package unnamed;

public final class FixedHuffmanTable extends HuffmanDecoder {
    public static final FixedHuffmanTable INSTANCE = new FixedHuffmanTable();

    public FixedHuffmanTable() {
        super(codeLengths());
    }

    // Code lengths 8, 9, 7 and 8 for symbols 0-143, 144-255, 256-279 and 280-287
    private static int[] codeLengths() {
        // The length is picked by range. For example, symbol 100 gets 8, 200 gets 9, 260 gets 7
        // and 285 gets 8.
        int[] values = new int[288];
        int i = 0;
        while (true) {
            if (i < 288) {
                if (i < 144) {
                    // Literals
                    values[i] = 8;
                } else {
                    if (i >= 256) {
                        if (i < 280) {
                            values[i] = 7;
                        } else {
                            values[i] = 8;
                        }
                    } else {
                        // Literals
                        values[i] = 9;
                    }
                }
                i++;
            } else {
                return values;
            }
        }
    }
}
