/*
 * Returns the z30 that a40.a's a method builds from the k() value of the rh0 the composer gives
 * for sh0.a_4, together with bh0.d, between paired composer calls.
 */
package unnamed;

public final class ThemedColors {

    public static final z30 colors(hm0 paramComposer)
    {
        paramComposer.e(-799352337);
        a40 defaults = a40.a;
        long l = ((rh0) paramComposer.z(sh0.a_4)).k();
        bh0.a companion = bh0.b;
        long l2 = bh0.d;
        a40 defaults2 = a40.a;
        z30 result = defaults.a(l, l2, paramComposer, 48, 12);
        paramComposer.K();
        return result;
    }
}
