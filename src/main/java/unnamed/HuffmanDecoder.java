/*
 * Canonical Huffman decoder built from a per-symbol code-length array. The constructor derives the
 * largest code of each length and a table that maps codes to symbols. decodeSymbol tries lengths
 * from shortest to longest until the bits at the current position fall within that length's limit.
 * The bit position is passed as a one-element array so decodeSymbol can advance it for the caller.
 */
package unnamed;

import java.security.SecureRandom;

public class HuffmanDecoder {
    public final int minCodeLength;
    public final int maxCodeLength;
    public final int[] codeLimits;
    public final int[] symbols;

    public HuffmanDecoder(int[] codeLengths) {
        SecureRandom random = SecureRandoms.RANDOM;
        int min = Integer.MAX_VALUE;
        int symbol = 0;
        for (int index = 0; index < codeLengths.length; index++) {
            if (codeLengths[index] < min) {
                min = codeLengths[index];
            }
        }
        // A length of 0 marks an unused symbol, so the shortest length tried is raised to at least
        // 1.
        this.minCodeLength = Math.max(min, 1);
        int max = Integer.MIN_VALUE;
        for (int index = 0; index < codeLengths.length; index++) {
            if (max < codeLengths[index]) {
                max = codeLengths[index];
            }
        }
        this.maxCodeLength = max;
        int size = this.maxCodeLength + 1;
        int[] lengthCounts = new int[size];
        for (int index = 0; index < codeLengths.length; index++) {
            lengthCounts[codeLengths[index]]++;
        }
        Object[] result = new Object[2];
        int limitsSize = this.maxCodeLength + 1;
        int[] limits = new int[limitsSize];
        for (int index = 0; index < limitsSize; index++) {
            limits[index] = -1;
        }
        // Unused symbols with length 0 must not take up codes, so their count is cleared before
        // codes are assigned.
        lengthCounts[0] = 0;
        int[] nextCodes = new int[limitsSize];
        int lastLimit = 0;
        int code = 0;
        // canonical codes: first code of each length and the highest code of that length
        for (int length = 1; length < size; length++) {
            // Precedence makes this (code + previous count) << 1; for lengths {2,1,3,3}, length 1
            // starts at 0 with limit 0, length 2 starts at (0+1)<<1=2 with limit 2, and length 3
            // starts at (2+1)<<1=6 with limit 7.
            code = code + lengthCounts[length - 1] << 1;
            nextCodes[length] = code;
            lastLimit = lengthCounts[length] + code - 1;
            limits[length] = lastLimit;
        }
        result[0] = nextCodes;
        // Holds the limit of the longest length, which is the largest code, so the table gets
        // lastLimit + 1 slots; 8 in the example.
        result[1] = lastLimit;
        this.codeLimits = limits;
        int[] codes = (int[]) result[0];
        int[] table = new int[((Integer) result[1]).intValue() + 1];
        for (; symbol < codeLengths.length; symbol++) {
            int length = codeLengths[symbol];
            if (length != 0) {
                // Symbols of one length get consecutive codes in symbol order; in the example
                // symbol 1 gets code 0, symbol 0 gets code 2, and symbols 2 and 3 get codes 6 and
                // 7.
                table[codes[length]++] = symbol;
            }
        }
        this.symbols = table;
    }

    /**
     * Reads length bits starting at bitIndex[0] for each length and accepts the code if it does
     * not exceed that length's limit; a length with limit -1 has no codes and is skipped.
     */
    public final int decodeSymbol(GrowableByteBuffer buffer, int[] bitIndex) throws WrappedCheckedException {
        int length = this.minCodeLength;
        while (true) {
            int max = this.maxCodeLength;
            int weight = 1;
            if (length > max) {
                break;
            }
            int limit = this.codeLimits[length];
            if (limit >= 0) {
                int start = bitIndex[0];
                int bit = length - 1;
                int code = 0;
                // Bit length-1 gets weight 1, so the bit at start is the most significant; for
                // example bits 1,1,0 read as 6.
                while (bit >= 0) {
                    if (buffer.getBit(start + bit)) {
                        code += weight;
                    }
                    bit--;
                    weight *= 2;
                }
                if (limit >= code) {
                    int decoded = this.symbols[code];
                    // The position advances only on a successful decode; on failure it is left as
                    // it was and reported in the exception.
                    bitIndex[0] += length;
                    return decoded;
                }
            }
            length++;
        }
        String message = String.format("[%s] Bad code at the bit index '%d'.", getClass().getSimpleName(),
                Integer.valueOf(bitIndex[0]));
        throw new WrappedCheckedException(message);
    }
}
