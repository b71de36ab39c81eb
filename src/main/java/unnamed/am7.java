/*
 * Forwards the G, v and g callbacks to the dm7 held in c, and adds the stored a and b to the g
 * call. Every forward goes through a(), which passes c to gd4.i with a message that requires
 * callbacks to be attached before connecting.
 */
package unnamed;

import android.os.Bundle;

public final class am7 implements b52.b, b52.c {
    public final pe a;
    public final boolean b;
    public dm7 c;

    @Override
    public final void G(Bundle bundle) {
        a().G(bundle);
    }

    public final dm7 a() {
        gd4.i(c, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return c;
    }

    @Override
    public final void g(vo0 result) {
        a().t(result, a, b);
    }

    @Override
    public final void v(int i) {
        a().v(i);
    }


    public am7(pe a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
