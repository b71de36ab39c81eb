/*
 * Wraps a packed 64-bit color value in field a and offers static helpers that work on the raw
 * long. The helpers read the four channels, look up the color space, compare, hash, convert,
 * re-alpha and format a value. The instance equals, hashCode and toString delegate to these
 * helpers on a. The static constants are packed values built once, when the class initializes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class bh0 {

    public static final a b = new a();
    // Commonly used colors
    public static final long c = p80.c(4278190080L);
    public static final long d;
    public static final long e;
    public static final long f;
    public static final long g;
    public static final long h;
    public static final long i;
    /**
     * The packed value; its low 6 bits select the color space that decides how the other bits are
     * read.
     */
    public final long a;

    static {
        p80.c(4282664004L);
        p80.c(4287137928L);
        p80.c(4291611852L);
        d = p80.c(4294967295L);
        e = p80.c(4294901760L);
        f = p80.c(4278255360L);
        g = p80.c(4278190335L);
        p80.c(4294967040L);
        p80.c(4278255615L);
        p80.c(4294902015L);
        h = p80.b(0);
        i = p80.a(0.0F, 0.0F, 0.0F, 0.0F, kh0.t);
    }

    public bh0(long a) {
        this.a = a;
    }

    // The low 6 bits hold the color space id; id 0 keeps 8-bit channels, other ids keep half-float channels.
    public static final float h(long color$this) {
        float result;
        // The first channel comes from bits 48–55 under id 0, or from bits 48–63 otherwise.
        if ((color$this & 63L) == 0L) {
            result = (float)gg0.F(color$this >>> 48 & 255L) / 255.0F;
        } else {
            result = hq1.b((short)((int)(color$this >>> 48 & 65535L)));
        }

        return result;
    }

    public static final float g(long color$this) {
        float result;
        if ((color$this & 63L) == 0L) {
            // The second channel comes from bits 40–47 under id 0, or from bits 32–47 otherwise.
            result = (float)gg0.F(color$this >>> 40 & 255L) / 255.0F;
        } else {
            result = hq1.b((short)((int)(color$this >>> 32 & 65535L)));
        }

        return result;
    }

    public static final float e(long color$this) {
        float result;
        if ((color$this & 63L) == 0L) {
            // The third channel comes from bits 32–39 under id 0, or from bits 16–31 otherwise.
            result = (float)gg0.F(color$this >>> 32 & 255L) / 255.0F;
        } else {
            result = hq1.b((short)((int)(color$this >>> 16 & 65535L)));
        }

        return result;
    }

    public static final float d(long color$this) {
        float result;
        if ((color$this & 63L) == 0L) {
            result = (float)gg0.F(color$this >>> 56 & 255L) / 255.0F;
        } else {
            // Under ids other than 0, the fourth channel is the 10 bits at 6–15 scaled by 1023, so
            // a field of 1023 yields 1.0.
            result = (float) gg0.F(color$this >>> 6 & 1023L) / 1023.0F;
        }

        return result;
    }

    public static final boolean c(long color$this, long other) {
        // This compares raw bits, so equal colors in different spaces or encodings compare
        // unequal.
        return color$this == other;
    }

    public static final jh0 f(long color$this) {
        // The 6-bit index reaches 0–63, so kh0.v needs an entry for every id that a packed value
        // can carry.
        int index = (int)(color$this & 63L);
        return kh0.v[index];
    }

    public static final long a(long color$this, jh0 colorSpace) {
        // A matching space returns the value unchanged; otherwise the components are converted in
        // place by the connector and repacked in the target space.
        if (!Intrinsics.areEqual(colorSpace, f(color$this))) {
            hp0 connector = rx1.n(f(color$this), colorSpace, 2);
            float[] components = p80.v(color$this);
            connector.a(components);
            return p80.a(components[0], components[1], components[2], components[3], colorSpace);
        } else {
            return color$this;
        }
    }

    public static long b(long color$this, float alpha) {
        // Keeps the first three channels and the color space and replaces only the fourth
        // component with alpha.
        return p80.a(h(color$this), g(color$this), e(color$this), alpha, f(color$this));
    }

    public static int i(long color$this) {
        return Long.hashCode(color$this);
    }

    public static String j(long color$this) {
        // Produces "Color(x, y, z, w, " followed by the color space's a field and a closing ')'.
        return sz3.a(mq4.b("Color(").append(h(color$this)).append(", ").append(g(color$this)).append(", ")
                .append(e(color$this)).append(", ").append(d(color$this)).append(", "), f(color$this).a, ')');
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal exactly when their packed longs are identical.
        return other instanceof bh0 && this.a == ((bh0) other).a;
    }

    @Override
    public final int hashCode() {
        return i(this.a);
    }

    @Override
    public final String toString() {
        return j(this.a);
    }

    /**
     * Empty nested class whose only instance is the static field b.
     */
    public static final class a {
    }
}
