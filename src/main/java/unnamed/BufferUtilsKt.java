/*
 * Static helpers for a segmented byte buffer: a hex digit table, a byte-run comparison that can
 * cross segment boundaries, line reading that drops a trailing carriage return, and a trie walk
 * that matches the buffer's leading bytes against a set of options. rangeEquals and select both
 * follow a segment chain through `next`, reloading `data`, `pos` and `limit` whenever the current
 * segment's readable bytes run out. select reads `options.trie` and returns an option index, -1
 * when nothing matches, or -2 when the buffer ends mid-match and the caller asked for truncation
 * to be reported.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.EOFException;

public final class BufferUtilsKt {
    /**
     * Sixteen ASCII bytes, indexed by a nibble value 0 to 15, built once when the class loads.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[1] up to bytesLimit against the buffer starting at segmentPos; bytes[0] is
     * never compared here. If the run passes the end of a segment, checkNotNull throws when `next`
     * is null.
     */
    public static final boolean rangeEquals(BufferSegment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        BufferSegment current = segment;
        byte[] data = current.data;
        int pos = segmentPos;
        int index = 1;
        while (index < bytesLimit) {
            // Moving to the next segment starts from its own `pos`, because a segment's readable
            // bytes do not begin at zero.
            if (pos == limit) {
                current = current.next;
                Intrinsics.checkNotNull(current);
                data = current.data;
                pos = current.pos;
                limit = current.limit;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
            index++;
        }
        return true;
    }

    public static final String readUtf8Line(Buffer2 buffer, long newline) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // At newline 0 there is no byte before the '\n' to inspect. For "ab\r\n" newline is 3,
        // byte 2 is 13, so "ab" is read and 2 bytes are skipped.
        if (newline > 0) {
            long beforeNewline = newline - 1;
            // Drop a '\r' that precedes the '\n'.
            if (buffer.getByte(beforeNewline) == 13) {
                String line = buffer.readUtf8(beforeNewline);
                buffer.skip(2L);
                return line;
            }
        }
        // Reads the line without its '\n', then skips that one byte.
        String line = buffer.readUtf8(newline);
        buffer.skip(1L);
        return line;
    }

    public static final int select(Buffer2 buffer, SelectOptions options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        BufferSegment head = buffer.head;
        // An empty buffer can't match anything, so it is reported as truncated or as no match.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.trie;
        BufferSegment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            int prefixPos = triePos + 1;
            int scanOrSelect = trie[triePos];
            int trieIndex = prefixPos + 1;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the buffer ran out just after a node boundary. The node's
            // prefix index is still recorded, but nothing more can be read.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: a run of bytes must all match.
                int scanEnd = (scanOrSelect * -1) + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextTrieIndex = trieIndex + 1;
                    if (value != trie[trieIndex]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTrieIndex == scanEnd;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Coming back around to head means every byte has been used. Stopping
                        // mid-scan means the input is truncated, while a finished scan continues
                        // with a null segment.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            } else {
                // Select: pick the child whose byte matches.
                nextPos = pos + 1;
                int value = data[pos] & 255;
                // For scanOrSelect 2 at triePos 0, the candidate bytes are trie[2] and trie[3].
                // Matching trie[3] takes the step trie[3 + 2], which is trie[5].
                int selectEnd = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectEnd) {
                        return prefixIndex;
                    }
                    if (value == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // This point is reached only when the buffer ends before the trie reaches an answer.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
