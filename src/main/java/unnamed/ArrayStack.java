/*
 * Holds one untyped backing value plus an int counter, and the constructor decides what they mean:
 * an int[], long[], Float[] or Object[] with a fill count, or a session manager with a session id.
 * Each method casts elements to the type it expects, so only the methods that match the
 * constructor used may be called; any other call fails with ClassCastException. The int and long
 * arrays grow by doubling, the Object array is a fixed-capacity pool, and the Float array starts
 * full of zeros.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ArrayStack implements mr7 {
    /**
     * Backing store whose runtime type is fixed by the constructor; no method checks it before
     * casting.
     */
    public Object elements;
    /**
     * Count of filled slots for the array forms; in the two-argument session form it is the id of
     * the session to delete.
     */
    public int size;

    public ArrayStack(px2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.elements = state;
        this.size = 100;
    }

    /**
     * Reads elements as the session manager and size as the session id, and refuses to go on
     * unless the session's state is terminal. It then passes the state's name, the session's
     * version and the state's stamp to the storage's c, and for status 5 or 6 hands the file at
     * that same path to rp7.j when it exists; it always returns null.
     */
    @Override
    public final Object a() {
        nr7 manager = (nr7) this.elements;
        int sessionId = this.size;
        kr7 session = manager.b(sessionId);
        jr7 state = session.c;
        // ur7.f judges status d; a non-terminal session throws qq7 carrying the id before storage
        // is touched.
        if (!ur7.f(state.d)) {
            throw new qq7(String.format("Could not safely delete session %d because it is not in a terminal state.",
                    Integer.valueOf(sessionId)), sessionId);
        }
        manager.a.c(state.a, session.b, state.b);
        // Reads session.c again instead of reusing state, so the status check below sees the state
        // as it is after the storage call.
        jr7 currentState = session.c;
        int status = currentState.d;
        if (status == 5 || status == 6) {
            rp7 storage = manager.a;
            String name = currentState.a;
            int version = session.b;
            long stamp = currentState.b;
            // The existence check comes first so that rp7.j is only given a file that is present;
            // n is called again to build the same path.
            if (storage.n(name, version, stamp).exists()) {
                rp7.j(storage.n(name, version, stamp));
            }
        }
        return null;
    }

    /**
     * Object form: returns the top element and nulls its slot so the array no longer holds it.
     * Returns null when empty, so a stored null and an empty stack look the same.
     */
    public final Object pop() {
        int i = this.size;
        if (i > 0) {
            Object[] objArr = (Object[]) this.elements;
            int i2 = i - 1;
            Object obj = objArr[i2];
            objArr[i2] = null;
            this.size = i2;
            return obj;
        }
        return null;
    }

    /**
     * Doubles the long array when it is full, e.g. 32 slots become 64 on the 33rd push.
     */
    public final void pushLong(long value) {
        if (this.size == ((long[]) this.elements).length) {
            this.elements = Arrays.copyOf((long[]) this.elements, this.size * 2);
        }
        long[] jArr = (long[]) this.elements;
        int i = this.size;
        this.size = i + 1;
        jArr[i] = value;
    }

    /**
     * Checks against size, not the array length, so slots past the pushed count are rejected even
     * though the array has them.
     */
    public final long getLong(int i) {
        if (i >= 0) {
            if (i < this.size) {
                return ((long[]) this.elements)[i];
            }
        }
        throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + this.size);
    }

    /**
     * Returns the top int, or the given default when empty. It does not change size, so repeated
     * calls return the same value.
     */
    public final int popIntOr(int i) {
        int i2 = this.size;
        if (i2 > 0) {
            int[] iArr = (int[]) this.elements;
            i2--;
            i = iArr[i2];
        }
        return i;
    }

    /**
     * Doubles the array length when full, e.g. 10 then 20 then 40 ints.
     */
    public final void pushInt(int i) {
        int i2 = this.size;
        if (i2 >= ((int[]) this.elements).length) {
            int[] copyOf = Arrays.copyOf((int[]) this.elements, ((int[]) this.elements).length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.elements = copyOf;
        }
        int[] iArr = (int[]) this.elements;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr[i3] = i;
    }

    /**
     * Bounded pool add: stores the item and returns true while below capacity. When full it
     * returns false and never grows the array.
     */
    public final boolean offer(Object item) {
        int i = this.size;
        Object[] objArr = (Object[]) this.elements;
        if (i < objArr.length) {
            objArr[i] = item;
            this.size = i + 1;
            return true;
        }
        return false;
    }

    /**
     * Sums the products of same-index floats over this instance's size, so other must hold at
     * least that many entries or getFloat throws. For [1, 2] and [3, 4] this gives 1*3 + 2*4 = 11.
     */
    public final float dot(ArrayStack other) {
        Intrinsics.checkNotNullParameter(other, "a");
        int count = this.size;
        float sum = 0.0f;
        for (int i = 0; i < count; i++) {
            float value = getFloat(i);
            sum += other.getFloat(i) * value;
        }
        return sum;
    }

    /**
     * A type of 4 gives a 32-slot long array; any other value gives a 10-slot int array. Size
     * starts at 0 either way.
     */
    public ArrayStack(int type) {
        if (type != 4) {
            this.elements = new int[10];
        } else {
            this.elements = new long[32];
        }
    }

    /**
     * sizeParam picks the form. 3 gives an empty Object pool of the given capacity, which must be
     * positive. 4 gives an empty long array. Any other value gives a Float array that already
     * counts as full and is filled with 0.0.
     */
    public ArrayStack(int capacity, int sizeParam) {
        if (sizeParam != 3) {
            if (sizeParam != 4) {
                this.size = capacity;
                this.elements = new Float[capacity];
                for (int i = 0; i < capacity; i++) {
                    ((Float[]) this.elements)[i] = Float.valueOf(0.0f);
                }
            } else {
                this.elements = new long[capacity];
            }
        } else if (capacity > 0) {
            this.elements = new Object[capacity];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }

    /**
     * Session form, used by a(): state is the manager and size is the session id.
     */
    public ArrayStack(nr7 state, int size) {
        this.elements = state;
        this.size = size;
    }

    /**
     * Unboxes the Float at i, checked only against the array length and not against size.
     */
    public final float getFloat(int i) {
        return ((Float[]) this.elements)[i];
    }

    /**
     * Unlike popIntOr, this removes the top value by decrementing size. Callers must check for
     * empty first, because on an empty stack the read at index -1 throws.
     */
    public final int popInt() {
        int[] iArr = (int[]) this.elements;
        this.size--;
        return iArr[this.size];
    }
}
