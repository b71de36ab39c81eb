/*
 * Composable that draws a clickable container around content. It skips its body when no argument
 * changed; otherwise it fills in omitted arguments, builds a clickable modifier, emits one layout
 * node and runs content with an alpha that depends on enabled. onClick, modifier, enabled,
 * eventHandler and content each own a three-bit group in the changed and dirty masks, and
 * defaultFlags marks each omitted argument with one bit. After the body it registers a restart
 * lambda so the composable can run again.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ClickableCardKt {
    public static final float DefaultElevation;

    static {
        // Elevation value passed to x15.a when the click modifier is built.
        DefaultElevation = 24;
    }
    
    public static final void ClickableCard(final Function0<Unit> onClick, final ol3 modifier, boolean enabled, final fo3 eventHandler, final Function2<? super hm0, ? super Integer, Unit> content, final hm0 composer, final int changedFlags, final int defaultFlags) {
        int dirtyInt = changedFlags;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        final hm0 startRestartGroup = composer.q(-111063634);
        // Compose change/default bookkeeping: each parameter owns a bit group in dirtyInt.
        if ((defaultFlags & 1) != 0) {
            dirtyInt = changedFlags | 6;
        } else if ((changedFlags & 0xe) == 0) {
            dirtyInt = (startRestartGroup.O(onClick) ? 4 : 2) | changedFlags;
        }
        final int modifierDefaulted = defaultFlags & 2;
        ol3 currentModifier;
        if (modifierDefaulted != 0) {
            dirtyInt |= 0x30;
            currentModifier = modifier;
        } else if ((changedFlags & 0x70) == 0) {
            currentModifier = modifier;
            dirtyInt |= startRestartGroup.O(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        final int enabledDefaulted = defaultFlags & 4;
        if (enabledDefaulted != 0) {
            dirtyInt |= 0x180;
        } else if ((changedFlags & 0x380) == 0) {
            dirtyInt |= startRestartGroup.c(enabled) ? 256 : 128;
        }
        final int eventHandlerDefaulted = defaultFlags & 8;
        fo3 currentEventHandler;
        if (eventHandlerDefaulted != 0) {
            dirtyInt |= 0xc00;
            currentEventHandler = eventHandler;
        } else if ((changedFlags & 0x1c00) == 0) {
            currentEventHandler = eventHandler;
            dirtyInt |= startRestartGroup.O(eventHandler) ? 2048 : 1024;
        } else {
            currentEventHandler = eventHandler;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirtyInt |= 0x6000;
        } else if ((0xe000 & changedFlags) == 0) {
            dirtyInt |= startRestartGroup.O(content) ? 16384 : 8192;
        }
        // 0xb6db keeps bit 0 and the low and high bit of each group, and 9362 is 2 in every group
        // with bit 0 clear. Skipping therefore needs every argument at 2 or 6, plus t() true. A
        // single 4, such as a changed onClick, leaves that group's bit 1 clear, so the body runs.
        if ((dirtyInt & 0xb6db) == 9362 && startRestartGroup.t()) {
            startRestartGroup.A();
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = ol3.a.o;
            }
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            if (eventHandlerDefaulted != 0) {
                // When eventHandler is omitted, f() reads the stored slot. If that slot holds the
                // empty marker hm0.a.b, a new go3 is created and stored with G, so later
                // compositions reuse the same instance.
                startRestartGroup.e(-492369756);
                Object remembered = startRestartGroup.f();
                if (remembered == hm0.a.b) {
                    remembered = new go3();
                    startRestartGroup.G(remembered);
                }
                startRestartGroup.K();
                currentEventHandler = (fo3) remembered;
            }
            final ol3 clickableModifier = he0.c(ge6.a(currentModifier), currentEventHandler, x15.a(false, DefaultElevation, 0L, startRestartGroup, 54, 4), enabled, new b25(0), onClick, 8);
            final bz contentAlignment = ((q7.a) null).d;
            startRestartGroup.e(733328855);
            final nd3 measurePolicy = q10.d(contentAlignment, false, startRestartGroup);
            startRestartGroup.e(-1323940314);
            final b41 localDensity = (b41) startRestartGroup.z(kn0.e_2);
            final xt2 localLayoutDirection = (xt2) startRestartGroup.z(kn0.k_2);
            final sy6 localViewConfiguration = (sy6) startRestartGroup.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            final mu2$a nodeFactory = bm0.a.b_3;
            final g22<mn5<bm0>, hm0, Integer, Unit> materializerOf = eu2.a(clickableModifier);
            // The value from v() must be an rh; otherwise lv2.r() runs and the method throws.
            if (!(startRestartGroup.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            startRestartGroup.s();
            // m() selects between creating the node with nodeFactory and F(). The node then
            // receives the measure policy, density, layout direction and view configuration.
            if (startRestartGroup.m()) {
                startRestartGroup.l(nodeFactory);
            } else {
                startRestartGroup.F();
            }
            startRestartGroup.u();
            lv2.A(startRestartGroup, measurePolicy, bm0.a.e_2);
            lv2.A(startRestartGroup, localDensity, bm0.a.d_3);
            lv2.A(startRestartGroup, localLayoutDirection, bm0.a.f);
            final mn5 skippableUpdater = qp4.b(startRestartGroup, localViewConfiguration, bm0.a.g, startRestartGroup);
            final Integer zero = 0;
            ((xk0) (Object) materializerOf).J(skippableUpdater, startRestartGroup, zero);
            c7.a(startRestartGroup, 2058660585, -2137368960, -2146259096);
            float contentAlpha;
            // Enabled content reads the current tq0.a_4 value, while disabled content uses sq0.b.
            // jn0.a then provides the chosen alpha to content.
            if (enabled) {
                startRestartGroup.e(753555775);
                contentAlpha = ((Number) startRestartGroup.z(tq0.a_4)).floatValue();
            } else {
                startRestartGroup.e(753555801);
                contentAlpha = sq0.b(startRestartGroup);
            }
            startRestartGroup.K();
            // The shift moves content's group from bits 13-15 to bits 4-6. For example, a changed
            // content (16384) becomes 32, and adding 8 gives a flag of 40.
            jn0.a(new jl4[] { tq0.a_4.b(contentAlpha) }, content, startRestartGroup, dirtyInt >> 9 & 0x70 | 8);
            startRestartGroup.K();
            startRestartGroup.K();
            startRestartGroup.K();
            startRestartGroup.M();
            startRestartGroup.K();
            startRestartGroup.K();
        }
        final y75 scopeUpdateScope = startRestartGroup.x();
        // x() may return null, and then no restart is registered. Otherwise the lambda calls
        // ClickableCard again with the resolved modifier, enabled and handler. changedFlags | 1
        // sets bit 0, which fails the skip test, so that call always runs the body.
        if (scopeUpdateScope != null) {
            final ol3 restartModifier = currentModifier;
            final boolean restartEnabled = enabled;
            final fo3 restartEventHandler = currentEventHandler;
            // Re-invokes this composable when its scope is recomposed.
            final class RestartBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object composerArg, final Object changedArg) {
                    final hm0 restartComposer = (hm0) composerArg;
                    ((Number) changedArg).intValue();
                    ClickableCard(onClick, restartModifier, restartEnabled, restartEventHandler, content, restartComposer, changedFlags | 1, defaultFlags);
                    return Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartBlock());
        }
    }
}
