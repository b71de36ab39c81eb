/*
 * Emits one layout node around the given content, with BoxMeasurePolicy as its policy. Change bits
 * i and default flags i2 are folded into i3, which decides between building the node and calling
 * A(). Afterwards a block that re-runs ContentBox is registered on the scope returned by x().
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ContentBoxKt {
    public static final void ContentBox(ol3 modifier, Function2<? super hm0, ? super Integer, Unit> function2, hm0 stateHolder, int i, int i2) {
        ol3 modifier2;
        int i3;
        ol3 modifier3;
        int i4;
        Intrinsics.checkNotNullParameter(function2, "content");
        hm0 holder = stateHolder.q(-2105228848);
        // i2 flags arguments left at their defaults; i carries the caller's change bits.
        if ((i2 & 1) != 0) {
            modifier2 = modifier;
            // A defaulted modifier sets 6 in the modifier slot, bits 0-3. Otherwise O(modifier)
            // adds 4 or 2, unless i & 14 already holds bits.
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            if (holder.O(modifier)) {
                i4 = 4;
                i3 = i4 | i;
            } else {
                i4 = 2;
                i3 = i4 | i;
            }
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // Content slot, bits 4-6: it gets 48 when defaulted, and otherwise 32 or 16 from
        // O(function2).
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= holder.O(function2) ? 32 : 16;
        }
        // Example: i 0, i2 1 and O(function2) false give i3 22. Since 22 & 91 is 18, a true t()
        // leads to A().
        if ((i3 & 91) != 18 || !holder.t()) {
            if ((i2 & 1) != 0) {
                modifier2 = ol3.a.o;
            }
            BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicy.INSTANCE;
            holder.e(-1323940314);
            b41 density = (b41) holder.z(kn0.e_2);
            xt2 streamPosition = (xt2) holder.z(kn0.k_2);
            sy6 viewConfiguration = (sy6) holder.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            mu2$a defaultFactory = bm0.a.b_3;
            g22<mn5<bm0>, hm0, Integer, Unit> composableFunction = eu2.a(modifier2);
            // i7 swaps the two slots, moving bits 1-3 up to 4-6 and bits 4-6 down to 1-3, and i8
            // lifts i7's bits 1-3 to 10-12. With i3 36, i8 is 2054, so the content is invoked with
            // 4.
            int i7 = ((i3 << 3) & 112) | ((i3 >> 3) & 14);
            int i8 = ((i7 << 9) & 7168) | 6;
            // If v() is not an rh, lv2.r() runs and the method throws before emitting anything.
            if (!(holder.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            holder.s();
            if (holder.m()) {
                holder.l(defaultFactory);
            } else {
                holder.F();
            }
            holder.u();
            lv2.A(holder, boxMeasurePolicy, bm0.a.e_2);
            lv2.A(holder, density, bm0.a.d_3);
            lv2.A(holder, streamPosition, bm0.a.f);
            mn5 measurer = qp4.b(holder, viewConfiguration, bm0.a.g, holder);
            Integer valueOf = Integer.valueOf((i8 >> 3) & 112);
            ((xk0) ((Object) composableFunction)).J(measurer, holder, valueOf);
            holder.e(2058660585);
            function2.invoke(holder, Integer.valueOf((i8 >> 9) & 14));
            holder.K();
            holder.M();
            holder.K();
            modifier3 = modifier2;
        } else {
            holder.A();
            modifier3 = modifier;
        }
        y75 scope = holder.x();
        // A null scope skips registration. The block re-calls ContentBox with i | 1 and the
        // original i2.
        if (scope != null) {
            final ol3 modifier4 = modifier3;
            final int i9 = i;
            final int i10 = i2;
            class ContentBoxUpdateBlock extends Lambda implements Function2 {
                ContentBoxUpdateBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composer, Object num) {
                    hm0 stateHolder3 = (hm0) composer;
                    ((Number) num).intValue();
                    ContentBoxKt.ContentBox(modifier4, function2, stateHolder3, i9 | 1, i10);
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ContentBoxUpdateBlock());
        }
    }
}
