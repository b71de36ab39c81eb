/*
 * Parcelable holder of a Bundle, an fn1 array, an int and a bp0, read back through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ht7 extends z0 {
    public static final Parcelable.Creator<ht7> CREATOR = new mt7();
    public Bundle o;
    public fn1[] p;
    public int q;
    public bp0 r;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out under numbers 1 to 4 between pp4.C and pp4.D, and pp4.D gets back the
        // value pp4.C returned.
        int header = pp4.C(parcel, 20293);
        pp4.t(parcel, 1, this.o);
        pp4.A(parcel, 2, this.p, flags);
        pp4.v(parcel, 3, this.q);
        pp4.y(parcel, 4, this.r, flags);
        pp4.D(parcel, header);
    }

    public ht7() {
    }

    public ht7(Bundle extras, fn1[] items, int version, bp0 font) {
        this.o = extras;
        this.p = items;
        this.q = version;
        this.r = font;
    }
}
