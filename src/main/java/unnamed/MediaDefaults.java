/*
 * Builds shared constants once, at class load: a default is4 with all four values at 0.5, and a
 * map from nine op6 keys to float weights, built by ia3.w. defaultTimeout returns n31.b(1, 1) on
 * each call.
 */
package unnamed;

import kotlin.Pair;

import java.util.Map;

public final class MediaDefaults {
    public static final is4 defaultStyle;
    public static final Map<gi6<?, ?>, Float> defaultWeights;

    public final static long defaultTimeout() {
        li2.a companion = li2.b;
        return n31.b(1, 1);
    }

    static {
        is4 rect = new is4(0.5f, 0.5f, 0.5f, 0.5f);
        defaultStyle = rect;
        // The weights are 1 for b_3, h_2 and g_2, 0.01 for a_4, 0.5 for i_2, e_2 and f_2, and 0.1
        // for c_3 and d_3.
        Pair[] pairs = new Pair[9];
        hi6 converter = op6.a_4;
        Float value = 1f;
        pairs[0] = new Pair(op6.b_3, value);
        pairs[1] = new Pair(op6.h_2, value);
        li2.a companion = li2.b;
        pairs[2] = new Pair(op6.g_2, value);
        pairs[3] = new Pair(op6.a_4, Float.valueOf(0.01f));
        pairs[4] = new Pair(op6.i_2, Float.valueOf(0.5f));
        um5.a companion2 = um5.b;
        pairs[5] = new Pair(op6.e_2, Float.valueOf(0.5f));
        yw3.a companion3 = yw3.b;
        pairs[6] = new Pair(op6.f_2, Float.valueOf(0.5f));
        pairs[7] = new Pair(op6.c_3, Float.valueOf(0.1f));
        v81.a companion4 = v81.b;
        pairs[8] = new Pair(op6.d_3, Float.valueOf(0.1f));
        defaultWeights = ia3.w(pairs);
    }
}
