/*
 * Emits a single layout node whose modifier combines the a40 size defaults with the supplied
 * modifier, then runs the content block inside it. On the run path, invoke first resolves a
 * measure policy and three locals from stateHolder. It then opens groups and creates or reuses the
 * node, and sets the policy and locals on it. Finally it applies the materialized modifier, calls
 * content, and closes everything in reverse order of opening.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Two-argument callback: obj is the hm0 state holder and obj2 the Integer change flags. It always
 * returns Unit.INSTANCE, on both the skip path and the run path.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
    public final g22<s35, hm0, Integer, Unit> content;

    public final d24 modifier;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        hm0 stateHolder = (hm0) obj;
        // Masking with 11 leaves 2 only for certain flag values. For example, 2 & 11 = 2 and 6 &
        // 11 = 2, while 3 & 11 = 3. Only when the masked value is 2 and stateHolder.t() is true
        // does the else branch call A() instead of building the node.
        if ((((Number) obj2).intValue() & 11) != 2 || !stateHolder.t()) {
            ol3.a companion = ol3.a.o;
            a40 buttonDefaults = a40.a;
            ol3 sizedModifier = n31.C(bn5.d(companion, a40.c, a40.d), this.modifier);
            wl arrangements = wl.a;
            wl$b arrangement = wl.f;
            bz.b alignment = ((q7.a) null).h;
            g22<s35, hm0, Integer, Unit> composableFunction = this.content;
            int i = this.changed;
            // Shifts changed right by 18, keeps the bits in mask 7168 and ORs in 432. With changed
            // 0 the result is 432.
            int flags = ((i >> 18) & 7168) | 432;
            stateHolder.e(693286680);
            nd3 measurePolicy = q35.a(arrangement, alignment, stateHolder);
            stateHolder.e(-1323940314);
            b41 density = (b41) stateHolder.z(kn0.e_2);
            xt2 streamPosition = (xt2) stateHolder.z(kn0.k_2);
            sy6 viewConfiguration = (sy6) stateHolder.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            mu2$a defaultFactory = bm0.a.b_3;
            g22<mn5<bm0>, hm0, Integer, Unit> materializer = eu2.a(sizedModifier);
            // (flags << 3) & 112 keeps bits 4 to 6, and << 9 moves them to bits 13 to 15, which &
            // 7168 (bits 10 to 12) clears. So i2 is always 6, the materializer gets (6 >> 3) & 112
            // = 0, and the inner check always runs content.
            int i2 = ((((flags << 3) & 112) << 9) & 7168) | 6;
            // The applier must be an rh. If lv2.r() returns, throw null raises a
            // NullPointerException.
            if (!(stateHolder.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            stateHolder.s();
            // When m() is true the node is created with defaultFactory; otherwise F() is called.
            if (stateHolder.m()) {
                stateHolder.l(defaultFactory);
            } else {
                stateHolder.F();
            }
            stateHolder.u();
            // Policy, density, position local and view configuration are set through the bm0.a
            // setters, in that order, before the materializer runs.
            lv2.A(stateHolder, measurePolicy, bm0.a.e_2);
            lv2.A(stateHolder, density, bm0.a.d_3);
            lv2.A(stateHolder, streamPosition, bm0.a.f);
            mn5 updater = qp4.b(stateHolder, viewConfiguration, bm0.a.g, stateHolder);
            ((xk0) (Object) materializer).J(updater, stateHolder, Integer.valueOf((i2 >> 3) & 112));
            stateHolder.e(2058660585);
            stateHolder.e(-678309503);
            if (((i2 >> 9) & 14 & 11) != 2 || !stateHolder.t()) {
                composableFunction.J(t35.a, stateHolder, ((flags >> 6) & 112) | 6);
            } else {
                stateHolder.A();
            }
            // The four K() calls and one M() close the two outer groups, the node and the two
            // inner groups in reverse of their opening order.
            stateHolder.K();
            stateHolder.K();
            stateHolder.M();
            stateHolder.K();
            stateHolder.K();
        } else {
            stateHolder.A();
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ComposeContentLambda(d24 paddingValues, g22<? super s35, ? super hm0, ? super Integer, Unit> composableFunction, int i) {
        // Arity 2 matches invoke; content is cast to the exact generic type so J can be called on
        // it.
        super(2);
        this.modifier = paddingValues;
        this.content = (g22<s35, hm0, Integer, Unit>) composableFunction;
        this.changed = i;
    }
}
