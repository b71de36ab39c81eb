/*
 * Two-argument function that either skips, or builds one layout node and runs the stored content
 * inside it. It gets a measure policy from q35.a, reads three values through composer.z, creates
 * or reuses a node, writes those values onto it, runs the materializer, then calls content with
 * t35.a.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ContentComposable extends Lambda implements Function2 {
    public final g22<s35, hm0, Integer, Unit> content;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        hm0 composer = (hm0) obj;
        // Skips through composer.A() only when flags & 11 equals 2 and composer.t() holds; flags 3
        // never skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.A();
        } else {
            ol3 modifier = bn5.e();
            wl arrangement = wl.a;
            wl.d horizontalArrangement = wl.c;
            bz.b verticalAlignment = ((q7.a) null).h;
            g22<s35, hm0, Integer, Unit> content = this.content;
            // Keeps bits 10 to 12 of changed and adds 438; changed 7168 gives 7606.
            int rowFlags = (this.changed & 7168) | 438;
            composer.e(693286680);
            nd3 measurePolicy = q35.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            b41 density = (b41) composer.z(kn0.e_2);
            xt2 layoutDirection = (xt2) composer.z(kn0.k_2);
            sy6 viewConfiguration = (sy6) composer.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            mu2$a nodeFactory = bm0.a.b_3;
            g22<mn5<bm0>, hm0, Integer, Unit> materializer = eu2.a(modifier);
            int layoutFlags = ((((rowFlags << 3) & 112) << 9) & 7168) | 6;
            // If composer.v() is not an rh, lv2.r() runs and the method ends by throwing.
            if (!(composer.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            composer.s();
            if (composer.m()) {
                composer.l(nodeFactory);
            } else {
                composer.F();
            }
            composer.u();
            lv2.A(composer, measurePolicy, bm0.a.e_2);
            lv2.A(composer, density, bm0.a.d_3);
            lv2.A(composer, layoutDirection, bm0.a.f);
            mn5 updater = qp4.b(composer, viewConfiguration, bm0.a.g, composer);
            Integer materializerFlags = (layoutFlags >> 3) & 112;
            ((xk0) (Object) materializer).J(updater, composer, materializerFlags);
            composer.e(2058660585);
            composer.e(-678309503);
            if (((layoutFlags >> 9) & 14 & 11) == 2 && composer.t()) {
                composer.A();
            } else {
                // Bits 10 to 12 of changed land in bits 4 to 6: rowFlags 7606 gives (7606 >> 6) &
                // 112 | 6 = 118.
                content.J(t35.a, composer, ((rowFlags >> 6) & 112) | 6);
            }
            // Four K calls and one M call follow the four e calls and the one s call above.
            composer.K();
            composer.K();
            composer.M();
            composer.K();
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public ContentComposable(g22<? super s35, ? super hm0, ? super Integer, Unit> composableFunction, int i) {
        super(2);
        this.content = (g22<s35, hm0, Integer, Unit>) composableFunction;
        this.changed = i;
    }
}
