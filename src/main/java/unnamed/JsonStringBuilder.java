/*
 * Builds JSON text in a char array taken from a shared, size-capped pool and grows that array on
 * demand. Every write reserves room through reserve or ensureCapacity before touching the array,
 * and length marks the end of the written text, which toString copies out. Callers return the
 * array with release when done and must not write afterwards, because the builder still holds an
 * array that another builder may then pop.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class JsonStringBuilder implements JsonSink {
    public char[] buffer;
    public int length;

    public JsonStringBuilder() {
        char[] arr = null;

        // The pool is shared, so the pop and the currentSize update happen under the same lock
        // that release uses. currentSize drops by the popped array's length, which keeps the
        // pool's running total correct.
        synchronized (CharArrayPool.INSTANCE) {
            CharArrayStack pool = CharArrayPool.pool;

            if (!pool.isEmpty()) {
                char[] classArray = (char[])pool.pop();

                if (classArray != null) {
                    CharArrayPool.currentSize -= classArray.length;
                    arr = classArray;
                }
            }
        }

        if (arr == null)
            arr = new char[128];

        this.buffer = arr;
    }

    @Override
    public final void append(char ch) {
        this.reserve(1);
        char[] chArray = this.buffer;
        int length0 = this.length;
        this.length = length0 + 1;
        chArray[length0] = ch;
    }

    @Override
    public final void appendEscaped(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Room for the text plus two quotes is reserved up front. In the common case where nothing
        // needs escaping, the opening quote, the raw copy and the closing quote then fit without
        // any growth.
        this.reserve(text.length() + 2);
        char[] chArray = this.buffer;
        int length = this.length;
        this.length = length + 1;
        chArray[length] = '\"';
        length = text.length();
        // The text is first copied in unescaped and then scanned in place. this.length stays just
        // after the opening quote, so i minus this.length gives the index in text of the character
        // being scanned.
        text.getChars(0, length, chArray, this.length);
        length = this.length + length;
        int i = this.length;
        if (i >= length) {
            chArray[length] = '\"';
            this.length = length + 1;
        } else {
            while (true) {
                char[] chArray2 = this.buffer;
                char ch = chArray2[i];
                if (ch < JsonEscapes.flags.length && JsonEscapes.flags[chArray2[i]] != (byte)0) {
                    // From the first character that needs escaping, write the rest of the text one character at a time
                    int length2 = text.length();
                    // From the first flagged character, the rest is rewritten from the original
                    // text, with growth as needed. Trace: for a three-char text where only the
                    // middle char is flagged with a plain escape code, starting at length 0, the
                    // quote goes to 0 and the chars to 1 through 3. The scan stops at 2, j starts
                    // at 1, the backslash and code go to 2 and 3, the last char goes to 4, the
                    // closing quote to 5, and length ends at 6.
                    for (int j = i - this.length; j < length2; j++) {
                        this.ensureCapacity(i, 2);
                        char ch2 = text.charAt(j);
                        if (ch2 < JsonEscapes.flags.length && JsonEscapes.flags[ch2] != (byte)0) {
                            // A flag of 1 means the replacement table holds the full escape text.
                            // Any other nonzero flag is itself the character written after a
                            // backslash.
                            if (JsonEscapes.flags[ch2] == (byte)1) {
                                String escape = JsonEscapes.replacements[ch2];
                                Intrinsics.checkNotNull(escape);
                                this.ensureCapacity(i, escape.length());
                                escape.getChars(0, escape.length(), this.buffer, i);
                                this.length = escape.length() + i;
                                i = this.length;
                                continue;
                            }
                            chArray2 = this.buffer;
                            chArray2[i] = '\\';
                            chArray2[i + 1] = (char)JsonEscapes.flags[ch2];
                            this.length = i + 2;
                            i += 2;
                            continue;
                        }
                        chArray2 = this.buffer;
                        int pos = i;
                        i = i + 1;
                        chArray2[pos] = (char)ch2;
                    }
                    this.ensureCapacity(i, 1);
                    this.buffer[i] = '\"';
                    this.length = i + 1;
                    break;
                }
                // Reaching the end with no flagged character keeps the raw copy as it is. The
                // closing quote goes into chArray, which is still the live buffer because nothing
                // has grown it since reserve.
                if (++i >= length) {
                    chArray[length] = '\"';
                    this.length = length + 1;
                    return;
                }
            }
        }
    }

    @Override
    public final void appendRaw(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        if (length == 0) {
            return;
        }
        this.reserve(length);
        text.getChars(0, text.length(), this.buffer, this.length);
        this.length += length;
    }

    public final int ensureCapacity(int start, int additional) {
        char[] copyOf;
        int needed = start + additional;

        // The buffer grows even when the new text would fill it exactly, and it grows to at least
        // twice start. With 128 chars, start 120 and 10 more needed, it becomes max(130, 240) =
        // 240 long. The start value is returned unchanged.
        if (buffer.length <= needed) {
            int newSize = Math.max(needed, 2 * start);

            copyOf = Arrays.copyOf(buffer, newSize);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            buffer = copyOf;
        }

        return start;
    }

    public final void release() {
        synchronized (CharArrayPool.INSTANCE) {
            char[] array = buffer;
            Intrinsics.checkNotNullParameter(array, "array");
            // An array is pooled only while the pool's total stays below maxSize; otherwise it is
            // simply dropped.
            if (array.length + CharArrayPool.currentSize < CharArrayPool.maxSize) {
                CharArrayPool.currentSize = CharArrayPool.currentSize + array.length;
                CharArrayPool.pool.push(array);
            }
        }
    }

    @Override
    public final void appendLong(long value) {
        appendRaw(String.valueOf(value));
    }

    public final void reserve(int additional) {
        ensureCapacity(this.length, additional);
    }

    @Override
    public final String toString() {
        return new String(this.buffer, 0, this.length);
    }
}
