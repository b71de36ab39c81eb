/*
 * Abstract base for a t36 target. It keeps the request given to e and returns it from a, reports
 * Integer.MIN_VALUE as both width and height to the callback in d, and ignores the other lifecycle
 * and placeholder callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<R> implements t36<R> {
    public by4 request;
    public final int width;
    public final int height;

    @Override
    public final void h(fn5 cb) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void g() {
    }

    public SizedTarget() {
        // The fixed size is validated with oo6.j before the fields are set. If that check fails,
        // construction throws IllegalArgumentException with both values in the message.
        if (!oo6.j(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE).toString());
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void d(fn5 cb) {
        cb.b(this.width, this.height);
    }

    @Override
    public final void i(Drawable placeholder) {
    }

    @Override
    public final void j(Drawable placeholder) {
    }

    @Override
    public final by4 a() {
        return this.request;
    }

    @Override
    public final void e(by4 request) {
        this.request = request;
    }
}
