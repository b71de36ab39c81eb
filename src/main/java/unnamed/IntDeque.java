/*
 * A growable FIFO ring buffer of ints: values are added at the tail and removed from the head. The
 * capacity stays a power of two, so indices wrap with a bit mask. When the buffer is full it
 * doubles in size and unrolls its contents so they start at index 0.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntDeque {
    public int head = 0;
    public int[] elements;
    public int mask;
    public int size = 0;
    /**
     * Starting at -1 lets the first add land on slot 0, because (-1 + 1) & mask is 0.
     */
    public int tail = -1;

    public IntDeque() {
        int[] iArr = new int[16];
        this.elements = iArr;
        this.mask = iArr.length - 1;
    }

    public final void addLast(int i) {
        if (this.size == this.elements.length) {
            int length = this.elements.length << 1;
            // A negative length means that doubling overflowed the int range.
            if (length >= 0) {
                int[] iArr = new int[length];
                // Copies head to the end, then 0 to head, so the oldest value lands at 0. For
                // example, with capacity 16 and head 5, slots 5–15 move to 0–10 and slots 0–4 move
                // to 11–15.
                System.arraycopy(this.elements, this.head, iArr, 0, this.elements.length - this.head);
                System.arraycopy(this.elements, 0, iArr, this.elements.length - this.head, this.head);
                this.head = 0;
                this.tail = this.size - 1;
                this.elements = iArr;
                this.mask = length - 1;
            } else {
                throw new IllegalStateException();
            }
        }
        // After a resize, tail is size - 1, so the new value goes right after the copied run.
        this.tail = (this.tail + 1) & this.mask;
        this.elements[this.tail] = i;
        this.size++;
    }

    public final int removeFirst() {
        if (this.size != 0) {
            int i = this.elements[this.head];
            this.head = (this.head + 1) & this.mask;
            this.size--;
            return i;
        }
        throw new NoSuchElementException();
    }
}
