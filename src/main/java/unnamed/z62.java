package unnamed;

import java.util.HashMap;

/**
 * y0 is J when z0 is 1, otherwise K. Position comes from A0, w0, x0 or v0, with -1 meaning unset.
 */
public final class z62 extends tp0 {
    public boolean A0;
    public float v0 = -1.0F;
    public int w0 = -1;
    public int x0 = -1;
    public lp0 y0 = K;
    public int z0;

    public z62() {
        int i = 0;
        z0 = 0;
        // S and R hold only y0, so every lookup yields the same anchor.
        S.clear();
        S.add(y0);
        int length = R.length;
        for (; i < length; i++) {
            R[i] = y0;
        }
    }

    @Override
    public final void Z(kz2 system, boolean optimize) {
        if (V == null) {
            return;
        }
        int value = system.o(y0);
        // z0 of 1 writes the solved value into a0 and sizes with V.q(); other values use b0 and
        // V.x().
        if (z0 == 1) {
            a0 = value;
            b0 = 0;
            S(V.q());
            X(0);
        } else {
            a0 = 0;
            b0 = value;
            X(V.x());
            S(0);
        }
    }

    public final void a0(int value) {
        y0.m(value);
        A0 = true;
    }

    public final void b0(int orientation) {
        // Same orientation returns early, so S and R are not rebuilt.
        if (this.z0 == orientation) {
            return;
        }
        this.z0 = orientation;
        S.clear();
        if (this.z0 == 1) {
            y0 = J;
        } else {
            y0 = K;
        }
        S.add(y0);
        int length = R.length;
        for (int i = 0; i < length; i++) {
            R[i] = y0;
        }
    }

    @Override
    public final void f(kz2 system, boolean optimize) {
        tp0.a wrapContent = tp0.a.WRAP_CONTENT;
        tp0 parent = (up0) V;
        if (parent == null) {
            return;
        }
        lp0 begin = parent.n(lp0.a.LEFT);
        lp0 end = parent.n(lp0.a.RIGHT);
        tp0 horizontalParent = V;
        boolean parentWrapContent = horizontalParent != null && horizontalParent.U[0] == wrapContent;
        // z0 of 0 switches to TOP/BOTTOM and U[1]; any other value keeps LEFT/RIGHT and U[0].
        if (z0 == 0) {
            begin = parent.n(lp0.a.TOP);
            end = parent.n(lp0.a.BOTTOM);
            tp0 verticalParent = V;
            parentWrapContent = verticalParent != null && verticalParent.U[1] == wrapContent;
        }
        // A value set through a0() wins when the anchor's c is true; A0 is then cleared and the
        // w0/x0/v0 rules are skipped.
        if (A0) {
            lp0 anchor = this.y0;
            if (anchor.c) {
                hq5 guide = system.l(anchor);
                system.e(guide, this.y0.d());
                if (w0 != -1) {
                    if (parentWrapContent) {
                        system.f(system.l(end), guide, 0, 5);
                    }
                } else if (x0 != -1 && parentWrapContent) {
                    hq5 endVariable = system.l(end);
                    system.f(guide, system.l(begin), 0, 5);
                    system.f(endVariable, guide, 0, 5);
                }
                A0 = false;
                return;
            }
        }
        // Checked in order: w0 from begin, then x0 from end, then fraction v0.
        if (w0 != -1) {
            hq5 guide = system.l(this.y0);
            system.d(guide, system.l(begin), w0, 8);
            if (parentWrapContent) {
                system.f(system.l(end), guide, 0, 5);
            }
        } else if (x0 != -1) {
            hq5 guide = system.l(this.y0);
            hq5 endVariable = system.l(end);
            // x0 is passed negated, e.g. 20 becomes -20 relative to end.
            system.d(guide, endVariable, -x0, 8);
            if (parentWrapContent) {
                system.f(guide, system.l(begin), 0, 5);
                system.f(endVariable, guide, 0, 5);
            }
        } else if (this.v0 != -1.0F) {
            hq5 guide = system.l(this.y0);
            hq5 endVariable = system.l(end);
            float percent = this.v0;
            mm row = system.m();
            // The row holds -1·guide + v0·end; with v0 = 0.25 that ties guide to a quarter of end.
            row.d.k(guide, -1.0F);
            row.d.k(endVariable, percent);
            system.c(row);
        }
    }

    @Override
    public final void k(tp0 widget, HashMap<tp0, tp0> map) {
        super.k(widget, map);
        // widget must be a z62, or the cast throws ClassCastException.
        z62 source = (z62) widget;
        v0 = source.v0;
        w0 = source.w0;
        x0 = source.x0;
        b0(source.z0);
    }

    @Override
    public final boolean H() {
        return A0;
    }

    @Override
    public final lp0 n(lp0.a type) {
        // Ordinals 1 and 3 return y0 only when z0 is 1, and 2 and 4 only when z0 is 0; anything
        // else gives null.
        switch (type.ordinal()) {
            case 1:
            case 3:
                if (this.z0 == 1) {
                    return this.y0;
                }
                break;
            case 2:
            case 4:
                if (this.z0 == 0) {
                    return this.y0;
                }
                break;
        }
        return null;
    }

    @Override
    public final boolean I() {
        return A0;
    }

    @Override
    public final boolean g() {
        return true;
    }
}
