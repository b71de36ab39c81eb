/*
 * Builds the call settings screens. ContentSettings keeps the edited server text and three dialog
 * flags as remembered state, and picks MediaServerDialog, one of two other dialogs, or a main
 * dialog, in that order. CallDetails lists a CallConfiguration as InfoRow entries, each hosted in
 * ItemContainer, and ends with one more ItemContainer row. Each composable method folds
 * per-parameter results of O, c or j into a dirty bit field. It skips its body through A() when
 * every slot reads as unchanged and t() is true. When x() is non-null it registers a restart
 * object, and the inline Restart lambdas call the method again with changed | 1.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Static holder for the functions below; it declares no fields of its own.
 */
public final class CallInfoKt {
    /**
     * Dialog that lets the user change the media server address.
     */
    public static final void MediaServerDialog(final Function0<Unit> onDismiss, final Function0<Unit> onConfirm, final String server, final Function1<? super String, Unit> onServerChange, final hm0 composer, final int changed) {
        // dirty starts from the caller's changed bits. Each 3-bit slot (0xE, 0x70, 0x380, 0x1C00
        // for the four parameters) that the caller left at zero is filled from O: 4/32/256/2048
        // when O returns true, 2/16/128/1024 when it returns false.
        int dirty = changed;
        final hm0 restartGroup = composer.q(-1226580882);
        if ((changed & 0xE) == 0x0) {
            dirty = (restartGroup.O(onDismiss) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= restartGroup.O(onConfirm) ? 32 : 16;
        }
        if ((changed & 0x380) == 0x0) {
            dirty |= restartGroup.O(server) ? 256 : 128;
        }
        if ((changed & 0x1C00) == 0x0) {
            dirty |= restartGroup.O(onServerChange) ? 2048 : 1024;
        }
        // 0x16DB keeps bit 0 and the two outer bits of each slot, and 0x492 is 2|16|128|1024. So
        // the body is skipped only when every parameter took the false result of O, bit 0 is clear
        // and t() is true. A restart passes changed | 1, which sets bit 0 and forces the full
        // body.
        if ((dirty & 0x16DB) == 0x492 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            // enabledState is created as a Boolean false only when f() returns the hm0.a.b marker,
            // and the stored object is used on later passes. Both ConfirmButton and
            // ServerSettingsContent receive the same object.
            Object remembered = restartGroup.f();
            if (remembered == hm0.a.b) {
                remembered = lv2.u(Boolean.FALSE);
                restartGroup.G(remembered);
            }
            final qo3 enabledState = (qo3) remembered;
            // Builds the OK button. Its ValidatedAction is cached with f()/G() and rebuilt only
            // when O reports a change in server, enabledState or onConfirm, or when nothing is
            // cached yet.
            final class ConfirmButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 innerComposer = (hm0) first;
                    // (second & 0xB) == 2 means the lambda's caller set no forced-run bit and
                    // reported no change; together with t() this skips the body.
                    if ((((Number) second).intValue() & 0xB) == 0x2 && innerComposer.t()) {
                        innerComposer.A();
                    }
                    else {
                        innerComposer.e(1618982084);
                        final boolean invalid = innerComposer.O(server) | innerComposer.O(enabledState) | innerComposer.O(onConfirm);
                        Object action = innerComposer.f();
                        if (invalid || action == hm0.a.b) {
                            action = new ValidatedAction(server, onConfirm, enabledState);
                            innerComposer.G(action);
                        }
                        // Closes the group opened by e(1618982084); the pair must stay balanced
                        // around the cached action.
                        innerComposer.K();
                        DialogTextButtonKt.DialogTextButton(null, "OK", (Function0) action, innerComposer, 0x30, 0x1);
                    }
                    return Unit.INSTANCE;
                }

                public ConfirmButton() {
                    super(2);
                }
            }
            // p80.o wraps the lambda under key -670391626, and the result becomes the second
            // argument of l8.a below.
            final wk0 confirmButton = p80.o(restartGroup, -670391626, new ConfirmButton());
            // dirty is reassigned above, so Java requires this final copy before DismissButton and
            // DialogContent can capture it.
            final int dirtyFlags = dirty;
            final class DismissButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 innerComposer = (hm0) first;
                    if ((((Number) second).intValue() & 0xB) == 0x2 && innerComposer.t()) {
                        innerComposer.A();
                    }
                    else {
                        final tz3 buttonToken = tm0.a;
                        // dirtyFlags << 6 & 0x380 moves onDismiss's slot bits (0xE) into the 0x380
                        // slot, which is where DialogTextButton takes its third argument,
                        // onDismiss. Its change result is forwarded, not computed again; 0x30 is
                        // set in the slot of the constant "Cancel".
                        DialogTextButtonKt.DialogTextButton(null, "Cancel", onDismiss, innerComposer, (dirtyFlags << 6 & 0x380) | 0x30, 0x1);
                    }
                    return Unit.INSTANCE;
                }

                public DismissButton() {
                    super(2);
                }
            }
            final class DialogContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 innerComposer = (hm0) first;
                    if ((((Number) second).intValue() & 0xB) == 0x2 && innerComposer.t()) {
                        innerComposer.A();
                    }
                    else {
                        // Reads a measure policy from th0.a and three values via z(), then emits a
                        // node with padding 16 and writes those values to it through lv2.A and
                        // qp4.b.
                        final ol3 padding = n31.D(ol3.a.o, 16);
                        innerComposer.e(-483455358);
                        final wl arrangement = wl.a;
                        final nd3 measurePolicy = th0.a(wl.d, ((q7.a) null).i, innerComposer);
                        innerComposer.e(-1323940314);
                        final b41 density = (b41) innerComposer.z(kn0.e_2);
                        final xt2 layoutDirection = (xt2) innerComposer.z(kn0.k_2);
                        final sy6 viewConfiguration = (sy6) innerComposer.z(kn0.o_2);
                        Objects.requireNonNull(bm0.f_2);
                        final mu2$a constructor = bm0.a.b_3;
                        final g22<mn5<bm0>, hm0, Integer, Unit> materialized = eu2.a(padding);
                        // Unless v() returns an rh, the body stops: lv2.r() is called and, if it
                        // returns, throw null raises a NullPointerException.
                        if (!(innerComposer.v() instanceof rh)) {
                            lv2.r();
                            throw null;
                        }
                        innerComposer.s();
                        if (innerComposer.m()) {
                            innerComposer.l(constructor);
                        }
                        else {
                            innerComposer.F();
                        }
                        innerComposer.u();
                        lv2.A(innerComposer, measurePolicy, bm0.a.e_2);
                        lv2.A(innerComposer, density, bm0.a.d_3);
                        lv2.A(innerComposer, layoutDirection, bm0.a.f);
                        final mn5 updater = qp4.b(innerComposer, viewConfiguration, bm0.a.g, innerComposer);
                        final Integer zero = 0;
                        ((xk0) (Object) materialized).J(updater, innerComposer, zero);
                        c7.a(innerComposer, 2058660585, -1163856341, -759712592);
                        // The title text takes field g of the uj6 read from vj6.a_4 as its style.
                        y96.c("Change Media server", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                null, ((uj6) innerComposer.z(vj6.a_4)).g, innerComposer, 6, 0, 32766);
                        final ju5 colorSchemeLocal = sh0.a_4;
                        // cc3.a gets a copy of the rh0 from sh0.a_4 made by rh0.a.
                        // ServerSettingsContent receives server, enabledState, onServerChange and
                        // the outer dirtyFlags.
                        cc3.a(rh0.a((rh0) innerComposer.z(colorSchemeLocal), ((rh0) innerComposer.z(colorSchemeLocal)).k(), 8190), null, null,
                                (Function2) p80.o(innerComposer, -583487868, new ServerSettingsContent(server, enabledState, onServerChange, dirtyFlags)), innerComposer, 3072, 6);
                        // These K() and M() calls close, in reverse order, the groups and node
                        // opened above for this content; removing or reordering one leaves the
                        // nesting unbalanced.
                        innerComposer.K();
                        innerComposer.K();
                        innerComposer.K();
                        innerComposer.M();
                        innerComposer.K();
                        innerComposer.K();
                    }
                    return Unit.INSTANCE;
                }

                public DialogContent() {
                    super(2);
                }
            }
            // l8.a takes onDismiss first and the three wrapped lambdas as second, fourth and sixth
            // arguments; (dirty & 0xE) forwards onDismiss's slot bits.
            l8.a(onDismiss, (Function2) confirmButton, null, (Function2) p80.o(restartGroup, -580331336, new DismissButton()), null,
                    (Function2) p80.o(restartGroup, -490271046, new DialogContent()), null, 0L, 0L, null, restartGroup, (dirty & 0xE) | 0x30C30, 980);
        }
        // When x() returns non-null, Restart is attached. It calls MediaServerDialog again with
        // the captured arguments and changed | 1, reading but not using its second argument.
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 restartComposer = (hm0) first;
                    ((Number) second).intValue();
                    CallInfoKt.MediaServerDialog(onDismiss, onConfirm, server, onServerChange, restartComposer, changed | 0x1);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * Label/value row; a non-blank value gets a copy button when copyable is set.
     */
    public static final void InfoRow(final vh0 scope, final String label, final String value, long color, boolean copyable, final hm0 composer, final int changed, final int defaults) {
        // A set bit in defaults marks a parameter as defaulted: bit 31 for scope, then 0x1, 0x2,
        // 0x4, 0x8 for label, value, color and copyable. A defaulted slot gets 0x6, 0x30, 0x180,
        // 0xC00 or 0x6000, whose masked bits match the false result of the comparison, so it never
        // counts as changed.
        int dirty = changed;
        final hm0 restartGroup = composer.q(-200245063);
        if ((defaults & Integer.MIN_VALUE) != 0x0) {
            dirty = changed | 0x6;
        }
        else if ((changed & 0xE) == 0x0) {
            dirty = (restartGroup.O(scope) ? 4 : 2) | changed;
        }
        if ((defaults & 0x1) != 0x0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x70) == 0x0) {
            dirty |= restartGroup.O(label) ? 32 : 16;
        }
        if ((defaults & 0x2) != 0x0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x380) == 0x0) {
            dirty |= restartGroup.O(value) ? 256 : 128;
        }
        final int colorDefault = defaults & 0x4;
        if (colorDefault != 0x0) {
            dirty |= 0xC00;
        }
        else if ((changed & 0x1C00) == 0x0) {
            dirty |= restartGroup.j(color) ? 2048 : 1024;
        }
        final int copyableDefault = defaults & 0x8;
        if (copyableDefault != 0x0) {
            dirty |= 0x6000;
        }
        else if ((0xE000 & changed) == 0x0) {
            dirty |= restartGroup.c(copyable) ? 16384 : 8192;
        }
        // 0xB6DB keeps bit 0 and the outer bits of the five slots. 0x2492 is 2|16|128|1024|8192,
        // so the row is skipped only when every slot holds that pattern and t() is true.
        if ((0xB6DB & dirty) == 0x2492 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            // Defaulted color and copyable are resolved only in this branch: color becomes bh0.i
            // and copyable becomes true, whatever was passed. For example, CallDetails passes
            // defaults 12, so its 0L color turns into bh0.i and its false turns into true.
            if (colorDefault != 0x0) {
                final bh0.a colorCompanion = bh0.b;
                color = bh0.i;
            }
            final long resolvedColor = color;
            if (copyableDefault != 0x0) {
                copyable = true;
            }
            // color, copyable and dirty are reassigned above, so Java needs these final copies for
            // RowContent to capture them.
            final int dirtyFlags = dirty;
            final boolean resolvedCopyable = copyable;
            final class RowContent extends Lambda implements g22 {
                @Override
                public final Object J(final Object first, final Object second, final Object third) {
                    final s35 rowScope = (s35) first;
                    final hm0 innerComposer = (hm0) second;
                    final int innerChanged = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$ItemContainer");
                    // 0x51 covers bit 0 and the outer bits of the 0x70 slot. ItemContainer passes
                    // (dirty & 0x70) | 6, so 0x10 here means O returned false for the content
                    // there.
                    if ((innerChanged & 0x51) == 0x10 && innerComposer.t()) {
                        innerComposer.A();
                    }
                    else {
                        final ol3.a modifierCompanion = ol3.a.o;
                        final ol3 labelPadding = n31.G(modifierCompanion, 0.0F, 0.0F, 8, 0.0F, 11);
                        final ju5 typographyLocal = vj6.a_4;
                        final pa6 labelStyle = ((uj6) innerComposer.z(typographyLocal)).i;
                        // (dirtyFlags >> 3 & 0xE) moves label's 0x70 slot into the first slot of
                        // y96.c, which receives label.
                        y96.c(label, labelPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, labelStyle, innerComposer,
                                (dirtyFlags >> 3 & 0xE) | 0x30, 0, 32764);
                        final String text = value;
                        // A null value, or one for which hx5.y returns true, is replaced by "Not
                        // specified". dirtyFlags >> 3 & 0x380 moves the color slot (0x1C00) onto
                        // y96.c's third slot, which receives resolvedColor.
                        y96.c(text != null && !hx5.y(text) ? value : "Not specified", null, resolvedColor, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, null, ((uj6) innerComposer.z(typographyLocal)).j, innerComposer, dirtyFlags >> 3 & 0x380,
                                0, 32762);
                        final String copiedText = value;
                        // The copy icon needs the same value test plus resolvedCopyable, so the
                        // placeholder "Not specified" is never offered for copying.
                        // CopyValueAction gets the qf0 read from kn0.d_3 and the raw value.
                        if (copiedText != null && !hx5.y(copiedText) && resolvedCopyable) {
                            final qf0 clipboard = (qf0) innerComposer.z(kn0.d_3);
                            final ol3 iconSize = bn5.k(modifierCompanion, 16);
                            final CopyValueAction copyAction = new CopyValueAction(clipboard, value);
                            final ListItemLocals listItemLocals = ListItemLocals.INSTANCE;
                            ld2.a(copyAction, iconSize, false, null, (Function2) ListItemLocals.copyIconLambda, innerComposer, 24624, 12);
                        }
                    }
                    return Unit.INSTANCE;
                }

                public RowContent() {
                    super(3);
                }
            }
            // (dirty & 0xE) forwards scope's slot bits. Setting 0x30 in the content slot makes
            // ItemContainer skip its own O call: 0x30 & 0x51 is 0x10, the unchanged reading.
            ItemContainer(scope, (g22) p80.o(restartGroup, 1914062974, new RowContent()), restartGroup, (dirty & 0xE) | 0x30);
            color = resolvedColor;
        }
        // Restart captures the resolved color and copyable but passes the original defaults, so
        // defaulted slots are resolved again on the next run.
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            final long textColor = color;
            final boolean isCopyable = copyable;
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 restartComposer = (hm0) first;
                    ((Number) second).intValue();
                    CallInfoKt.InfoRow(scope, label, value, textColor, isCopyable, restartComposer, changed | 0x1, defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * Full-width row that hosts the given content.
     */
    public static final void ItemContainer(final vh0 scope, final g22<? super s35, ? super hm0, ? super Integer, Unit> content, final hm0 composer, final int changed) {
        // Only content's slot (0x70) is compared, and only when the caller left it at zero.
        final hm0 restartGroup = composer.q(2123507410);
        int dirty;
        if ((changed & 0x70) == 0x0) {
            dirty = (restartGroup.O(content) ? 32 : 16) | changed;
        }
        else {
            dirty = changed;
        }
        if ((dirty & 0x51) == 0x10 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            final ol3 rowModifier = n31.F(ol3.a.o, 0.0F, 8, 1);
            final wl arrangement = wl.a;
            final wl$b horizontalArrangement = wl.f;
            final bz.b verticalAlignment = ((q7.a) null).h;
            // rowFlags moves content's slot bits to 0x1C00 and adds the fixed 0x1B6.
            final int rowFlags = (dirty << 6 & 0x1C00) | 0x1B6;
            restartGroup.e(693286680);
            final nd3 measurePolicy = q35.a(horizontalArrangement, verticalAlignment, restartGroup);
            restartGroup.e(-1323940314);
            final b41 density = (b41) restartGroup.z(kn0.e_2);
            final xt2 layoutDirection = (xt2) restartGroup.z(kn0.k_2);
            final sy6 viewConfiguration = (sy6) restartGroup.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            final mu2$a constructor = bm0.a.b_3;
            final g22<mn5<bm0>, hm0, Integer, Unit> materialized = eu2.a(rowModifier);
            // Traced: rowFlags << 3 & 0x70 is 0x30 whatever dirty holds, and 0x30 << 9 & 0x1C00 is
            // 0, so layoutFlags is always 6. Then materializeFlags is 0, and the check before
            // content.J never equals 2, so content always runs.
            final int layoutFlags = ((rowFlags << 3 & 0x70) << 9 & 0x1C00) | 0x6;
            if (!(restartGroup.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            restartGroup.s();
            if (restartGroup.m()) {
                restartGroup.l(constructor);
            }
            else {
                restartGroup.F();
            }
            restartGroup.u();
            lv2.A(restartGroup, measurePolicy, bm0.a.e_2);
            lv2.A(restartGroup, density, bm0.a.d_3);
            lv2.A(restartGroup, layoutDirection, bm0.a.f);
            final mn5 updater = qp4.b(restartGroup, viewConfiguration, bm0.a.g, restartGroup);
            final Integer materializeFlags = layoutFlags >> 3 & 0x70;
            ((xk0) (Object) materialized).J(updater, restartGroup, materializeFlags);
            restartGroup.e(2058660585);
            restartGroup.e(-678309503);
            if ((layoutFlags >> 9 & 0xE & 0xB) == 0x2 && restartGroup.t()) {
                restartGroup.A();
            }
            else {
                // (rowFlags >> 6 & 0x70) | 6 equals (dirty & 0x70) | 6, which moves content's own
                // slot result back to 0x70, where RowContent tests it with 0x51.
                content.J(t35.a, restartGroup, (rowFlags >> 6 & 0x70) | 0x6);
            }
            restartGroup.K();
            restartGroup.K();
            restartGroup.M();
            restartGroup.K();
            restartGroup.K();
        }
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(final Object first, final Object second) {
                    final hm0 restartComposer = (hm0) first;
                    ((Number) second).intValue();
                    CallInfoKt.ItemContainer(scope, content, restartComposer, changed | 0x1);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * Writes enabled into the state through setValue, boxed as a Boolean.
     */
    public static final void setEnabled(final qo3 state, final boolean enabled) {
        state.setValue(enabled);
    }

    /**
     * Shows a button that runs CopyInfoAction with configuration, mediaServer and the qf0 read
     * from kn0.d_3; colors come from am0.a and content from copyAllInfoLambda.
     */
    public static final void CopyableField(final CallConfiguration configuration, final String mediaServer, final hm0 composer, final int changed) {
        final hm0 restartGroup = composer.q(-1190262452);
        int dirty;
        if ((changed & 0xE) == 0x0) {
            dirty = (restartGroup.O(configuration) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // mediaServer's slot is merged inline without being stored. Masked with 0x5B, the result
        // equals 0x12 only when both slots took the false result (2 and 16), bit 0 is clear and
        // t() is true.
        if ((((changed & 0x70) == 0x0 ? dirty | (restartGroup.O(mediaServer) ? 32 : 16) : dirty) & 0x5B) == 0x12 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            final qf0 clipboard = (qf0) restartGroup.z(kn0.d_3);
            final CopyInfoAction copyAction = new CopyInfoAction(configuration, mediaServer, clipboard);
            final z30 buttonColors = am0.a(restartGroup);
            final ListItemLocals listItemLocals = ListItemLocals.INSTANCE;
            e40.a(copyAction, null, false, null, null, null, null, buttonColors, null, (g22) ListItemLocals.copyAllInfoLambda, restartGroup, 805306368, 382);
        }
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            endRestartGroup.a(new CopyableFieldRestart(configuration, mediaServer, changed));
        }
    }

    /**
     * Emits one InfoRow per configuration field in fixed order, then a final ItemContainer holding
     * networkTrafficLambda.
     */
    public static final void CallDetails(final vh0 scope, final CallConfiguration configuration, final String mediaServer, final hm0 composer, final int changed) {
        final hm0 restartGroup = composer.q(1664661527);
        int dirty;
        if ((changed & 0xE) == 0x0) {
            dirty = (restartGroup.O(scope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= restartGroup.O(configuration) ? 32 : 16;
        }
        final int dirtyFlags = (changed & 0x380) == 0x0 ? dirty | (restartGroup.O(mediaServer) ? 256 : 128) : dirty;
        // 0x2DB and 0x92 are the three-slot form of the same test: 2|16|128 with bit 0 clear.
        if ((dirtyFlags & 0x2DB) == 0x92 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            final String talkId = configuration.talkId;
            // scopeFlags forwards scope's slot bits to every row. The 0x30 in rowFlags marks the
            // constant label slot as set, so InfoRow does not compare labels; defaults 12 lets
            // InfoRow pick the color and copyable values.
            final int scopeFlags = dirtyFlags & 0xE;
            final int rowFlags = scopeFlags | 0x30;
            InfoRow(scope, "Talk id:", talkId, 0L, false, restartGroup, rowFlags, 12);
            InfoRow(scope, "Room id:", String.valueOf(configuration.roomId), 0L, false, restartGroup, rowFlags, 12);
            InfoRow(scope, "User id:", String.valueOf(configuration.clientId), 0L, false, restartGroup, rowFlags, 12);
            InfoRow(scope, "User token:", configuration.token, 0L, false, restartGroup, rowFlags, 12);
            final String domain = configuration.domain;
            final bh0.a colorCompanion = bh0.b;
            final long green = bh0.f;
            // 0xC30 also marks the color slot as set, and defaults 8 leaves only copyable
            // defaulted, so the passed bh0.f or bh0.e is kept and the row is copyable.
            final int coloredRowFlags = scopeFlags | 0xC30;
            InfoRow(scope, "Domain:", domain, green, false, restartGroup, coloredRowFlags, 8);
            InfoRow(scope, "Service id:", configuration.serviceId, 0L, false, restartGroup, rowFlags, 12);
            final long red = bh0.e;
            // dirtyFlags & 0x380 forwards CallDetails' own mediaServer slot into InfoRow's value
            // slot (also 0x380), so InfoRow does not compare it again.
            InfoRow(scope, "Media server:", mediaServer, red, false, restartGroup, coloredRowFlags | (dirtyFlags & 0x380), 8);
            // Defaults 0 with flags 0x6030: the color follows enableAudioBridge (bh0.f when true,
            // bh0.e when false) and copyable stays false, so no copy icon is shown.
            InfoRow(scope, "Audio bridge enabled:", String.valueOf(configuration.enableAudioBridge), configuration.enableAudioBridge ? green : red, false, restartGroup, scopeFlags | 0x6030, 0);
            // 0x6C30 marks the label, color and copyable slots as set. isUnifiedPlan picks
            // "Unified Plan" or "Plan B", shown in bh0.e with no copy icon.
            InfoRow(scope, "SDP Format", configuration.isUnifiedPlan ? "Unified Plan" : "Plan B", red, false, restartGroup, scopeFlags | 0x6C30, 0);
            final ListItemLocals listItemLocals = ListItemLocals.INSTANCE;
            ItemContainer(scope, (g22) ListItemLocals.networkTrafficLambda, restartGroup, rowFlags);
        }
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            endRestartGroup.a(new CallDetailsRestart(scope, configuration, mediaServer, changed));
        }
    }

    /**
     * Keeps four remembered states and shows at most one of its dialogs, tested in the order
     * server, details, options, then the main dialog when hidden is false.
     */
    public static final void ContentSettings(final boolean hidden, final CallConfiguration configuration, final Function1 onConfigChange, final Function0 onDismiss, final hm0 composer, final int changed) {
        final hm0 restartGroup = composer.q(1172283403);
        int dirty;
        if ((changed & 0xE) == 0x0) {
            dirty = (restartGroup.c(hidden) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= restartGroup.O(configuration) ? 32 : 16;
        }
        if ((changed & 0x380) == 0x0) {
            dirty |= restartGroup.O(onConfigChange) ? 256 : 128;
        }
        final int dirtyFlags = (changed & 0x1C00) == 0x0 ? dirty | (restartGroup.O(onDismiss) ? 2048 : 1024) : dirty;
        // Same four-slot test as MediaServerDialog; hidden is compared with c, the other
        // parameters with O.
        if ((dirtyFlags & 0x16DB) == 0x492 && restartGroup.t()) {
            restartGroup.A();
        }
        else {
            // serverState is created only when f() returns hm0.a.b, from configuration.params,
            // with null mapped to "".
            Object remembered = restartGroup.f();
            final hm0$a$a empty = hm0.a.b;
            if (remembered == empty) {
                final String params = configuration.params;
                remembered = lv2.u(params == null ? "" : params);
                restartGroup.G(remembered);
            }
            final qo3 serverState = (qo3) remembered;
            // The three Boolean flags start false, and each selects one dialog branch below.
            Object remembered2 = restartGroup.f();
            if (remembered2 == empty) {
                remembered2 = lv2.u(Boolean.FALSE);
                restartGroup.G(remembered2);
            }
            final qo3 showServerDialog = (qo3) remembered2;
            Object remembered3 = restartGroup.f();
            if (remembered3 == empty) {
                remembered3 = lv2.u(Boolean.FALSE);
                restartGroup.G(remembered3);
            }
            final qo3 showDetailsDialog = (qo3) remembered3;
            Object remembered4 = restartGroup.f();
            if (remembered4 == empty) {
                remembered4 = lv2.u(Boolean.FALSE);
                restartGroup.G(remembered4);
            }
            final qo3 showOptionsDialog = (qo3) remembered4;
            // The server dialog takes priority. ClearValueLambda is passed as its onDismiss, a
            // remembered ToggleOffLambda as onConfirm, the current serverState text as server, and
            // a remembered UpdateStateLambda as onServerChange.
            if ((Boolean) showServerDialog.getValue()) {
                restartGroup.e(1289610209);
                final ClearValueLambda clearValueLambda = new ClearValueLambda(configuration, serverState, showServerDialog);
                // Each remembered lambda in this method is rebuilt only when O reports a change in
                // the state it wraps or nothing is cached, always inside a group keyed 1157296644.
                restartGroup.e(1157296644);
                final boolean changedState = restartGroup.O(showServerDialog);
                Object rememberedValue = restartGroup.f();
                if (changedState || rememberedValue == empty) {
                    rememberedValue = new ToggleOffLambda(showServerDialog);
                    restartGroup.G(rememberedValue);
                }
                restartGroup.K();
                final Function0 hideDialog = (Function0) rememberedValue;
                final String value = (String) serverState.getValue();
                restartGroup.e(1157296644);
                final boolean changedServer = restartGroup.O(serverState);
                Object rememberedValue2 = restartGroup.f();
                if (changedServer || rememberedValue2 == empty) {
                    rememberedValue2 = new UpdateStateLambda(serverState);
                    restartGroup.G(rememberedValue2);
                }
                restartGroup.K();
                // changed 0 makes MediaServerDialog compare every argument itself.
                MediaServerDialog(clearValueLambda, hideDialog, value, (Function1) rememberedValue2, restartGroup, 0);
                restartGroup.K();
            }
            else if ((Boolean) showDetailsDialog.getValue()) {
                restartGroup.e(1289610597);
                restartGroup.e(1157296644);
                final boolean changedState = restartGroup.O(showDetailsDialog);
                Object rememberedValue = restartGroup.f();
                if (changedState || rememberedValue == empty) {
                    rememberedValue = new StateResetLambda(showDetailsDialog);
                    restartGroup.G(rememberedValue);
                }
                restartGroup.K();
                DetailsDialogKt.DetailsDialog((Function0) rememberedValue, restartGroup, 0);
                restartGroup.K();
            }
            else if ((Boolean) showOptionsDialog.getValue()) {
                restartGroup.e(1289610692);
                restartGroup.e(1157296644);
                final boolean changedState = restartGroup.O(showOptionsDialog);
                Object rememberedValue = restartGroup.f();
                if (changedState || rememberedValue == empty) {
                    rememberedValue = new ResetFlagAction(showOptionsDialog);
                    restartGroup.G(rememberedValue);
                }
                restartGroup.K();
                OptionsDialogKt.OptionsDialog((Function0) rememberedValue, restartGroup, 0);
                restartGroup.K();
            }
            else if (!hidden) {
                restartGroup.e(1289610791);
                restartGroup.e(1157296644);
                final boolean changedDismiss = restartGroup.O(onDismiss);
                Object rememberedValue = restartGroup.f();
                if (changedDismiss || rememberedValue == empty) {
                    rememberedValue = new DismissRequest(onDismiss);
                    restartGroup.G(rememberedValue);
                }
                restartGroup.K();
                final Function0 dismissRequest = (Function0) rememberedValue;
                final wk0 confirmButton = p80.o(restartGroup, 2048361169, new ContentLambda(configuration, onConfigChange, onDismiss, serverState));
                final ListItemLocals listItemLocals = ListItemLocals.INSTANCE;
                l8.a(dismissRequest, (Function2) confirmButton, null, null, (Function2) ListItemLocals.titleLambda,
                        (Function2) p80.o(restartGroup, 1268648149, new ContentStateLambda(configuration, dirtyFlags, showServerDialog, showDetailsDialog, showOptionsDialog, serverState)), null, 0L, 0L, null, restartGroup,
                        221232, 972);
                restartGroup.K();
            }
            else {
                // With hidden true and no flag set, only an empty group is opened and closed, and
                // nothing is shown.
                restartGroup.e(1289612647);
                restartGroup.K();
            }
        }
        final y75 endRestartGroup = restartGroup.x();
        if (endRestartGroup != null) {
            endRestartGroup.a(new ContentSettingsRestart(hidden, configuration, onConfigChange, onDismiss, changed));
        }
    }

    /**
     * Writes shown into the state through setValue, boxed as a Boolean.
     */
    public static final void setDialogShown(final qo3 state, final boolean shown) {
        state.setValue(shown);
    }

    /**
     * Casts the stored value to String: a non-String value throws ClassCastException, and null is
     * returned as null.
     */
    public static final String getMediaServer(final qo3 state) {
        return (String) state.getValue();
    }
}
