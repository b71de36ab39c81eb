/*
 * Immutable left, top, right and bottom offsets that can be built from a Rect or platform Insets
 * and turned back into platform Insets. The of factory, which both converters use, returns the
 * shared NONE for all-zero values instead of allocating. union combines two values side by side.
 * equals and hashCode cover all four sides, so values compare by content.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * Takes the larger value on each side; for example (1,5,0,2) with (3,2,0,2) gives (3,5,0,2),
     * and two all-zero inputs give NONE.
     */
    public static EdgeInsets union(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(Math.max(edgeInsets.left, edgeInsets2.left), Math.max(edgeInsets.top, edgeInsets2.top), Math.max(edgeInsets.right, edgeInsets2.right), Math.max(edgeInsets.bottom, edgeInsets2.bottom));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = getClass();
        Class<?> cls2 = obj.getClass();
        // Requires exactly the same runtime class before the four sides are compared.
        if (cls != null && cls == cls2) {
            EdgeInsets edgeInsets = (EdgeInsets) obj;
            if (this.bottom != edgeInsets.bottom) {
                return false;
            }
            if (this.left != edgeInsets.left) {
                return false;
            }
            if (this.right != edgeInsets.right) {
                return false;
            }
            return this.top == edgeInsets.top;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the sides with factor 31; for example (1,2,3,4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    public static EdgeInsets ofRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * All four zero returns the shared NONE. new EdgeInsets(0,0,0,0) through the public
     * constructor is a separate object that still equals NONE, so compare with equals, not ==.
     */
    public static EdgeInsets of(int i, int i2, int i3, int i4) {
        if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
            return new EdgeInsets(i, i2, i3, i4);
        }
        return NONE;
    }

    public static EdgeInsets ofInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return Compat.of(this.left, this.top, this.right, this.bottom);
    }

    /**
     * Holds the call to the platform Insets.of factory; toPlatformInsets goes through it.
     */
    public static final class Compat {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
