/*
 * Callback that takes a listener, which must be an la4.c or the cast throws ClassCastException. It
 * calls one of the listener's methods, chosen by index, with data from the held ja4.
 */
package unnamed;

public final class IndexedConsumer implements n03.a {
    public final int index;
    public final ja4 target;

    public IndexedConsumer(ja4 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void l(Object listener) {
        ja4 info;
        // Index 0 calls T with cl1.p0(target); every other index calls B with target.f.
        switch (this.index) {
            case 0:
                info = this.target;
                ((la4.c) listener).T(cl1.p0(info));
                return;
            default:
                info = this.target;
                ((la4.c) listener).B(info.f);
                return;
        }
    }
}
