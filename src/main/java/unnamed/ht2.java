/*
 * Implements a "Generic L*a*b*" colour space whose a and e convert three components each way,
 * overwriting and returning the given array; b and c give each component's upper and lower bound.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ht2 extends jh0 {
    public ht2() {
        super("Generic L*a*b*", fh0.d, 15);
    }

    @Override
    public final float[] a(float[] v) {
        Intrinsics.checkNotNullParameter(v, "v");
        float x = v[0];
        float[] whitePoint = wf1.e;
        float xr = x / whitePoint[0];
        float yr = v[1] / whitePoint[1];
        float zr = v[2] / whitePoint[2];
        // Each ratio goes through a cube root above 0.008856452 and a linear segment below; a* is
        // 500 times the x term minus the y term, b* is 200 times y minus z, and L* is 116 times
        // the y term minus 16, each then given to gg0.j with its bounds. E.g. an input equal to
        // wf1.e gives ratios of 1, so L* is 100 and a*, b* are 0.
        float pow = (xr > 0.008856452f ? (float) Math.pow((double) xr, 0.3333333432674408d) : (xr * 7.787037f) + 0.13793103f) - (yr > 0.008856452f ? (float) Math.pow((double) yr, 0.3333333432674408d) : (yr * 7.787037f) + 0.13793103f);
        float pow2 = (yr > 0.008856452f ? (float) Math.pow((double) yr, 0.3333333432674408d) : (yr * 7.787037f) + 0.13793103f) - (zr > 0.008856452f ? (float) Math.pow((double) zr, 0.3333333432674408d) : (7.787037f * zr) + 0.13793103f);
        v[0] = gg0.j(((yr > 0.008856452f ? (float) Math.pow((double) yr, 0.3333333432674408d) : (yr * 7.787037f) + 0.13793103f) * 116.0f) - 16.0f, 0.0f, 100.0f);
        v[1] = gg0.j(500.0f * pow, -128.0f, 128.0f);
        v[2] = gg0.j(pow2 * 200.0f, -128.0f, 128.0f);
        return v;
    }

    @Override
    public final float[] e(float[] lab) {
        lab[0] = gg0.j(lab[0], 0.0f, 100.0f);
        lab[1] = gg0.j(lab[1], -128.0f, 128.0f);
        lab[2] = gg0.j(lab[2], -128.0f, 128.0f);
        // The inverse cubes each term above 0.20689656 and uses the linear inverse below, so L*
        // 100 with a* and b* at 0 gives back wf1.e.
        float fy = (lab[0] + 16.0f) / 116.0f;
        float fx = (lab[1] * 0.002f) + fy;
        float fz = fy - (lab[2] * 0.005f);
        float xr = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
        float yr = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
        float zr = fz > 0.20689656f ? fz * fz * fz : (fz - 0.13793103f) * 0.12841855f;
        float[] whitePoint = wf1.e;
        lab[0] = xr * whitePoint[0];
        lab[1] = yr * whitePoint[1];
        lab[2] = zr * whitePoint[2];
        return lab;
    }

    @Override
    public final float b(int component) {
        return component == 0 ? 100.0f : 128.0f;
    }

    @Override
    public final float c(int component) {
        return component == 0 ? 0.0f : -128.0f;
    }
}
