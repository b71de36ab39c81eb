/*
 * Draws a tappable account card that opens a confirmation dialog for switching accounts, along
 * with the parts it shows: the avatar, a name and email column, and an icon with a label.
 * SwitchAccountCard stores a boolean flag. The card click sets it, and the dialog's dismiss action
 * clears it. While the flag is true, the card calls SwitchAccountConfirmDialog and passes the
 * caller's onSwitchAccountClick as the confirm action. Each function follows the same convention:
 * a changed bitmask with a three-bit slot per parameter, a skip test on the combined dirty mask,
 * and a restart lambda registered on the scope returned by x().
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class SwitchAccountComposablesKt {
    /**
     * Shows the dialog with confirm and cancel buttons and a description. The description comes
     * from switch_account_dialog_description formatted with email, and its HTML styling is turned
     * into text styles. The button click lambdas are cached against onDismiss and onConfirm, so
     * new ones are built only when one of those callbacks changes.
     */
    public static final void SwitchAccountConfirmDialog(String email, Function0<Unit> onDismiss, Function0<Unit> onConfirm, hm0 composer, int changed) {
        int dirty;
        hm0 restarted = composer.q(1233350483);
        // Each parameter owns a three-bit slot: email uses bits 1-3 (mask 14), onDismiss bits 4-6
        // (112) and onConfirm bits 7-9 (896). A slot of 0 means the caller passed no information,
        // so O(param) is asked, and the slot becomes 4 when O reports true and 2 when it reports
        // false.
        if ((changed & 14) == 0) {
            dirty = changed | (restarted.O(email) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.O(onDismiss) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restarted.O(onConfirm) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and two bits of each slot. The result equals 146 (bits 1, 4 and 7)
        // only when bit 0 is clear and each slot holds 2. If t() is also true, the body is skipped
        // through A(). A slot holding 4, or a call with bit 0 set, runs the body.
        if ((dirty & 731) != 146 || !restarted.t()) {
            // This call sits inside the non-skipped branch, so a pass that takes the A() path does
            // not reach it.
            TrackingKt.TrackEvent("SwitchAccount-AlertShown", null, restarted, 0, 2);
            // Content lambda for the confirm button. It takes the composer and its own changed
            // value, and it captures onDismiss and onConfirm from the enclosing call.
            final class ConfirmButtonsContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    // Mask 11 keeps bits 0, 1 and 3. The content is skipped only when exactly bit
                    // 1 of those is set and t() is true.
                    if ((((Number) changedArg).intValue() & 11) == 2 && inner.t()) {
                        inner.A();
                    } else {
                        Function0<Unit> dismiss = onDismiss;
                        Function0<Unit> confirm = onConfirm;
                        inner.e(511388516);
                        // The non-short-circuit | makes O run on both callbacks on every pass, so
                        // neither comparison is skipped when the first one already reports a
                        // change.
                        boolean invalid = inner.O(dismiss) | inner.O(confirm);
                        Object onClick = inner.f();
                        // hm0.a.b is the value f() returns when nothing has been stored yet. In
                        // that case, or when either callback changed, a new ConfirmSwitchClick is
                        // built and stored with G. Otherwise the stored one is reused.
                        if (invalid || onClick == hm0.a.b) {
                            onClick = new ConfirmSwitchClick(dismiss, confirm);
                            inner.G(onClick);
                        }
                        inner.K();
                        DialogComponentsKt.DialogButton(com.zoho.showtime.viewer.R.string.exit_presentation_confirmation_yes, (Function0) onClick, inner, 0);
                    }
                    return Unit.INSTANCE;
                }

                public ConfirmButtonsContent() {
                    super(2);
                }
            }
            wk0 confirmButton = p80.o(restarted, 247471003, new ConfirmButtonsContent());
            // Content lambda for the cancel button. Its click lambda, DismissClick, is cached
            // against onDismiss alone, so it does not depend on onConfirm.
            final class CancelButtonContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && inner.t()) {
                        inner.A();
                    } else {
                        Function0<Unit> dismiss = onDismiss;
                        inner.e(1157296644);
                        boolean invalid = inner.O(dismiss);
                        Object onClick = inner.f();
                        if (invalid || onClick == hm0.a.b) {
                            onClick = new DismissClick(dismiss);
                            inner.G(onClick);
                        }
                        inner.K();
                        DialogComponentsKt.DialogButton(com.zoho.showtime.viewer.R.string.exit_presentation_confirmation_no, (Function0) onClick, inner, 0);
                    }
                    return Unit.INSTANCE;
                }

                public CancelButtonContent() {
                    super(2);
                }
            }
            wk0 dismissButton = p80.o(restarted, -2116370659, new CancelButtonContent());
            SwitchAccountComposableSingletons singletons = SwitchAccountComposableSingletons.INSTANCE;
            // Content lambda for the description. It formats, parses and styles the text, caching
            // each stage so the work reruns only when its input changes.
            final class DescriptionContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && inner.t()) {
                        inner.A();
                    } else {
                        // The single format argument is the email. copyOf with length 1 passes
                        // l21.p a fresh array holding just that element.
                        Object[] formatArgs = {email};
                        inner.e(-744069179);
                        String description = l21.p(com.zoho.showtime.viewer.R.string.switch_account_dialog_description,
                                Arrays.copyOf(formatArgs, 1), inner);
                        inner.e(1157296644);
                        boolean textChanged = inner.O(description);
                        Object remembered = inner.f();
                        if (textChanged || remembered == hm0.a.b) {
                            // Parsing is cached against the formatted string, so it reruns only
                            // when the text changes, which here means when email changes. SDK_INT
                            // 24 and above goes through ba2.a.a with flag 0, and older releases
                            // use the one-argument Html.fromHtml.
                            remembered = Build.VERSION.SDK_INT >= 24 ? ba2.a.a(description, 0) : Html.fromHtml(description);
                            inner.G(remembered);
                        }
                        inner.K();
                        Spanned spanned = (Spanned) remembered;
                        inner.e(1157296644);
                        boolean spannedChanged = inner.O(spanned);
                        Object annotated = inner.f();
                        // The styled result is cached against the Spanned from the previous step.
                        // That object is rebuilt only when the string changes, so the span walk
                        // below reruns only then.
                        if (spannedChanged || annotated == hm0.a.b) {
                            // Carry the HTML bold, italic, underline and colour spans over as span styles
                            ke.a builder = new ke.a();
                            // Appending spanned.toString() copies the plain text character for
                            // character. Because of this, each span's start and end offsets can be
                            // applied to the builder unchanged.
                            String plain = spanned.toString();
                            builder.a.append(plain);
                            // Requesting Object.class over the full length returns every span. Any
                            // kind not tested below is skipped and adds no style.
                            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
                            for (Object span : spans) {
                                int spanStart = spanned.getSpanStart(span);
                                int spanEnd = spanned.getSpanEnd(span);
                                if (span instanceof StyleSpan) {
                                    // getStyle follows the Typeface constants: 1 is bold, 2 is
                                    // italic and 3 is bold italic. Style 0 or any other value adds
                                    // nothing.
                                    int style = ((StyleSpan) span).getStyle();
                                    if (style != 1) {
                                        if (style != 2) {
                                            if (style == 3) {
                                                ox1.a fontWeightCompanion = ox1.p;
                                                ox1 bold = ox1.D;
                                                jx1 italic = new jx1(1);
                                                // Bold italic passes both the third argument (bold)
                                                // and the fourth (italic). The final number marks
                                                // the arguments left at their defaults: all 14 bits
                                                // make 16383, and 16371 is 16383 - 4 - 8, which
                                                // clears bits 2 and 3 for the two arguments passed.
                                                builder.a(new rq5(0L, 0L, bold, italic, null, null, null, 0L, null, null, null, 0L,
                                                        null, null, 16371), spanStart, spanEnd);
                                            }
                                        } else {
                                            jx1 italic = new jx1(1);
                                            // Italic only: 16375 is 16383 - 8, which clears bit 3
                                            // for the fourth argument.
                                            builder.a(new rq5(0L, 0L, null, italic, null, null, null, 0L, null, null, null, 0L,
                                                    null, null, 16375), spanStart, spanEnd);
                                        }
                                    } else {
                                        ox1.a fontWeightCompanion = ox1.p;
                                        ox1 bold = ox1.D;
                                        // Bold only: 16379 is 16383 - 4, which clears bit 2 for
                                        // the third argument.
                                        builder.a(new rq5(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null,
                                                null, 16379), spanStart, spanEnd);
                                    }
                                } else if (span instanceof UnderlineSpan) {
                                    v66 underline = v66.c;
                                    // 12287 is 16383 - 4096, which clears bit 12 for the
                                    // thirteenth argument, where underline is passed.
                                    builder.a(new rq5(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                            null, 12287), spanStart, spanEnd);
                                } else if (span instanceof ForegroundColorSpan) {
                                    // The span's int colour is converted by p80.b and passed as
                                    // the first argument. Its mask, 16382, clears only bit 0 to
                                    // match.
                                    long color = p80.b(((ForegroundColorSpan) span).getForegroundColor());
                                    builder.a(new rq5(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                            null, 16382), spanStart, spanEnd);
                                }
                            }
                            // c() produces the finished ke, which is stored with G for later
                            // passes and handed to DialogDescription.
                            annotated = builder.c();
                            inner.G(annotated);
                        }
                        inner.K();
                        ke annotatedText = (ke) annotated;
                        // This second K closes the group opened with key -744069179 before the
                        // string lookup. The K just above it closes the second 1157296644 group.
                        inner.K();
                        DialogComponentsKt.DialogDescription(annotatedText, inner, 0);
                    }
                    return Unit.INSTANCE;
                }

                public DescriptionContent() {
                    super(2);
                }
            }
            // onDismiss is passed first, and the cancel button reaches it too. ((dirty >> 3) & 14)
            // moves onDismiss's slot from bits 4-6 down to bits 1-3, the slot of the first
            // argument, so the callee keeps what is already known about it.
            l8.a(onDismiss, (Function2) confirmButton, null, (Function2) dismissButton, (Function2) SwitchAccountComposableSingletons.title,
                    (Function2) p80.o(restarted, -185245025, new DescriptionContent()), null, 0L, 0L, null, restarted,
                    ((dirty >> 3) & 14) | 224304, 964);
        } else {
            restarted.A();
        }
        // A restart lambda is registered only when x() returns a scope.
        y75 scope = restarted.x();
        if (scope != null) {
            final class ConfirmDialogRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0, which mask 731 keeps and 146 lacks. As a result, the
                    // restarted call never takes the skip path.
                    SwitchAccountConfirmDialog(email, onDismiss, onConfirm, inner, changed | 1);
                    return Unit.INSTANCE;
                }

                public ConfirmDialogRecompose() {
                    super(2);
                }
            }
            scope.a(new ConfirmDialogRecompose());
        }
    }

    /**
     * Draws the tappable account card and decides whether the confirm dialog is shown. name, email
     * and onSwitchAccountClick must be non-null, or requireNonNull throws at once. imageUrl may be
     * null, and in that case AccountAvatar draws a placeholder icon instead of loading an image.
     */
    public static final void SwitchAccountCard(String name, String email, String imageUrl, Function0<Unit> onSwitchAccountClick, hm0 composer, int changed) {
        int dirty;
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(email, "email");
        Objects.requireNonNull(onSwitchAccountClick, "onSwitchAccountClick");
        hm0 restarted = composer.q(-1268489138);
        // The slots are: name in bits 1-3, email in 4-6, imageUrl in 7-9 and onSwitchAccountClick
        // in 10-12 (mask 7168).
        if ((changed & 14) == 0) {
            dirty = changed | (restarted.O(name) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.O(email) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restarted.O(imageUrl) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restarted.O(onSwitchAccountClick) ? 2048 : 1024;
        }
        int flags = dirty;
        // Mask 5851 keeps bit 0 and two bits of each of the four slots. 1170 is bits 1, 4, 7 and
        // 10, so the body is skipped only when all four slots hold 2, bit 0 is clear and t() is
        // true.
        if ((flags & 5851) != 1170 || !restarted.t()) {
            // The dialog flag is created with lv2.u(false) only when the slot is empty, then
            // stored with G. Later passes read the same object back, so the open or closed state
            // lasts across passes.
            Object stateValue = restarted.f();
            hm0$a$a empty = hm0.a.b;
            if (stateValue == empty) {
                stateValue = lv2.u(Boolean.FALSE);
                restarted.G(stateValue);
            }
            qo3 showDialog = (qo3) stateValue;
            ol3.a modifierCompanion = ol3.a.o;
            float bottomPadding;
            // The same value, 4, serves as the bottom padding given to n31.G and as the value
            // passed after the modifier to n31.a.
            float elevation = bottomPadding = 4;
            ol3 cardModifier = bn5.g(n31.G(modifierCompanion, 0.0F, 0.0F, 0.0F, bottomPadding, 7));
            restarted.e(1157296644);
            boolean stateChanged = restarted.O(showDialog);
            Object onCardClick = restarted.f();
            // The click lambda is cached against showDialog. Since that object stays the same
            // after its first creation, the lambda is built once.
            if (stateChanged || onCardClick == empty) {
                final class SetTrueAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // Setting the flag to true makes the next pass reach the dialog branch
                        // further down.
                        showDialog.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }

                    public SetTrueAction() {
                        super(0);
                    }
                }
                onCardClick = new SetTrueAction();
                restarted.G(onCardClick);
            }
            restarted.K();
            final class CardContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && inner.t()) {
                        inner.A();
                    } else {
                        ol3 rowModifier = n31.D(ol3.a.o, 16);
                        String url = imageUrl;
                        // The card's flags are captured so the child calls below can reuse what is
                        // already known about name, email and imageUrl.
                        int cardFlags = flags;
                        String accountName = name;
                        String accountEmail = email;
                        inner.e(693286680);
                        wl arrangement = wl.a;
                        nd3 measurePolicy = q35.a(wl.b, ((q7.a) null).g, inner);
                        inner.e(-1323940314);
                        b41 density = (b41) inner.z(kn0.e_2);
                        xt2 layoutDirection = (xt2) inner.z(kn0.k_2);
                        sy6 viewConfiguration = (sy6) inner.z(kn0.o_2);
                        Objects.requireNonNull(bm0.f_2);
                        mu2$a nodeFactory = bm0.a.b_3;
                        g22<mn5<bm0>, hm0, Integer, Unit> content = eu2.a(rowModifier);
                        // The rest of the layout block runs only when v() is an rh. Otherwise
                        // lv2.r() is called and null is thrown.
                        if (!(inner.v() instanceof rh)) {
                            lv2.r();
                            throw null;
                        }
                        inner.s();
                        // m() chooses between creating a fresh node from nodeFactory with l and
                        // reusing the current one with F. The lv2.A calls and qp4.b that follow
                        // then write the measure policy, density, layout direction and view
                        // configuration.
                        if (inner.m()) {
                            inner.l(nodeFactory);
                        } else {
                            inner.F();
                        }
                        inner.u();
                        lv2.A(inner, measurePolicy, bm0.a.e_2);
                        lv2.A(inner, density, bm0.a.d_3);
                        lv2.A(inner, layoutDirection, bm0.a.f);
                        mn5 updater = qp4.b(inner, viewConfiguration, bm0.a.g, inner);
                        Integer zero = 0;
                        ((xk0) (Object) content).J(updater, inner, zero);
                        inner.e(2058660585);
                        inner.e(-678309503);
                        t35 rowScope = t35.a;
                        inner.e(434680213);
                        // ((cardFlags >> 3) & 112) moves imageUrl's slot from bits 7-9 to bits
                        // 4-6, which is the avatar's second parameter. The 6 puts a non-zero value
                        // in the first slot, so AccountAvatar does not call O on the modifier.
                        AccountAvatar(lv2.l(bn5.e()), url, inner, ((cardFlags >> 3) & 112) | 6);
                        int shifted = cardFlags << 3;
                        // With shifted = cardFlags << 3, name's slot moves from bits 1-3 to 4-6
                        // (112) and email's from 4-6 to 7-9 (896). This matches the header's
                        // second and third parameters, and rowScope's slot is fixed at 6.
                        SwitchAccountHeader(rowScope, accountName, accountEmail, inner, (shifted & 896) | ((shifted & 112) | 6));
                        // Passing 0 lets the icon skip whenever its own t() check allows.
                        SwitchAccountIcon(inner, 0);
                        // These six closing calls must mirror the opening e(...) calls and s() in
                        // reverse order, with M pairing with s(). An unbalanced change here would
                        // misalign every group after it.
                        inner.K();
                        inner.K();
                        inner.K();
                        inner.M();
                        inner.K();
                        inner.K();
                    }
                    return Unit.INSTANCE;
                }

                public CardContent() {
                    super(2);
                }
            }
            // The cached onCardClick is applied to cardModifier through he0.d before the modifier
            // reaches n31.a. The card content is wrapped by p80.o under its own key.
            n31.a(a75.b(he0.d(cardModifier, (Function0) onCardClick), 2), elevation, p80.o(restarted, -1313868239, new CardContent()), restarted, 1769472, 30);
            // The dialog is emitted only while the flag is true. Clearing the flag drops the
            // dialog call on the next pass.
            if ((Boolean) showDialog.getValue()) {
                restarted.e(1157296644);
                boolean dialogStateChanged = restarted.O(showDialog);
                Object dismissAction = restarted.f();
                if (dialogStateChanged || dismissAction == empty) {
                    final class SetFalseAction extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            // Clearing the flag is the only way the dialog leaves. It is passed to
                            // the dialog as onDismiss.
                            showDialog.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }

                        public SetFalseAction() {
                            super(0);
                        }
                    }
                    dismissAction = new SetFalseAction();
                    restarted.G(dismissAction);
                }
                restarted.K();
                Function0 onDismiss = (Function0) dismissAction;
                // shifted = flags >> 3 moves email's slot from bits 4-6 to 1-3 (14) and
                // onSwitchAccountClick's slot from 10-12 to 7-9 (896). onDismiss's slot stays 0,
                // so the dialog checks it with O itself.
                int shifted = flags >> 3;
                SwitchAccountConfirmDialog(email, onDismiss, onSwitchAccountClick, restarted, (shifted & 896) | (shifted & 14));
            }
        } else {
            restarted.A();
        }
        y75 scope = restarted.x();
        if (scope != null) {
            final class SwitchAccountCardRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    hm0 inner = (hm0) composerArg;
                    ((Number) changedArg).intValue();
                    // As in the dialog, changed | 1 sets bit 0, which 5851 keeps and 1170 lacks,
                    // so the restarted card always runs its body.
                    SwitchAccountCard(name, email, imageUrl, onSwitchAccountClick, inner, changed | 1);
                    return Unit.INSTANCE;
                }

                public SwitchAccountCardRecompose() {
                    super(2);
                }
            }
            scope.a(new SwitchAccountCardRecompose());
        }
    }

    /**
     * Lays out name above the email content as a column whose modifier comes from rowScope.a. Name
     * is drawn with font size 16. The email is drawn by SwitchAccountSubtitle inside jn0.a, which
     * provides one value.
     */
    public static final void SwitchAccountHeader(s35 rowScope, String name, String email, hm0 composer, int changed) {
        int dirty;
        hm0 restarted = composer.q(1901380847);
        if ((changed & 14) == 0) {
            // The slots are rowScope in bits 1-3, name in 4-6 and email in 7-9. The skip test uses
            // the same 731/146 masks as the dialog.
            dirty = changed | (restarted.O(rowScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.O(name) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restarted.O(email) ? 256 : 128;
        }
        if ((dirty & 731) != 146 || !restarted.t()) {
            ol3 columnModifier = rowScope.a(n31.F(ol3.a.o, 8, 0.0F, 2), true);
            restarted.e(-483455358);
            wl arrangement = wl.a;
            nd3 measurePolicy = th0.a(wl.d, ((q7.a) null).i, restarted);
            restarted.e(-1323940314);
            b41 density = (b41) restarted.z(kn0.e_2);
            xt2 layoutDirection = (xt2) restarted.z(kn0.k_2);
            sy6 viewConfiguration = (sy6) restarted.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            mu2$a nodeFactory = bm0.a.b_3;
            g22<mn5<bm0>, hm0, Integer, Unit> content = eu2.a(columnModifier);
            if (!(restarted.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            restarted.s();
            if (restarted.m()) {
                restarted.l(nodeFactory);
            } else {
                restarted.F();
            }
            restarted.u();
            lv2.A(restarted, measurePolicy, bm0.a.e_2);
            lv2.A(restarted, density, bm0.a.d_3);
            lv2.A(restarted, layoutDirection, bm0.a.f);
            mn5 updater = qp4.b(restarted, viewConfiguration, bm0.a.g, restarted);
            Integer zero = 0;
            ((xk0) (Object) content).J(updater, restarted, zero);
            restarted.e(2058660585);
            restarted.e(-1163856341);
            restarted.e(249438565);
            long fontSize = lx1.K(16);
            // ((dirty >> 3) & 14) moves name's slot from bits 4-6 to 1-3, the slot of y96.c's
            // first argument, the text.
            y96.c(name, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restarted,
                    ((dirty >> 3) & 14) | 3072, 0, 65526);
            jl4[] providedValues = new jl4[1];
            // The single provided value is built from sq0.d and applies only within the content
            // passed to jn0.a.
            providedValues[0] = tq0.a_4.b(sq0.d(restarted, 0));
            jn0.a(providedValues, (Function2) p80.o(restarted, -636840411, new SwitchAccountSubtitle(email, dirty)), restarted, 56);
            restarted.K();
            restarted.K();
            restarted.K();
            restarted.M();
            restarted.K();
            restarted.K();
        } else {
            restarted.A();
        }
        y75 scope = restarted.x();
        if (scope != null) {
            // The restart here is a separate class built from the arguments and the original
            // changed value.
            scope.a(new SwitchAccountHeaderRecompose(rowScope, name, email, changed));
        }
    }

    /**
     * Draws the avatar in the given modifier. A non-null imageUrl is loaded as an image request,
     * and null draws a cached vector icon tinted from the current rh0.
     */
    public static final void AccountAvatar(ol3 modifier, String imageUrl, hm0 composer, int changed) {
        int dirty;
        r24 painter;
        hm0 restarted = composer.q(-1363029741);
        if ((changed & 14) == 0) {
            dirty = changed | (restarted.O(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.O(imageUrl) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and two bits of each of the two slots. 18 is bits 1 and 4, so the
        // avatar is skipped only when both slots hold 2, bit 0 is clear and t() is true.
        if ((dirty & 91) != 18 || !restarted.t()) {
            // Each branch opens its own group with a separate key (-373580341 or -373579901), so
            // the stored state of the two branches never shares a group.
            if (imageUrl != null) {
                restarted.e(-373580341);
                Context context = (Context) restarted.z(e9.b_3);
                ve2.a request = new ve2.a(context);
                request.c = imageUrl;
                // D and F both point at ic_user_placeholder_circle, and E and G are both null.
                request.D = com.zoho.showtime.viewer.R.drawable.ic_user_placeholder_circle;
                request.E = null;
                request.F = com.zoho.showtime.viewer.R.drawable.ic_user_placeholder_circle;
                request.G = null;
                request.L = 2;
                request.c(new ad0());
                // The request built above is handed to ka.p together with the composer to produce
                // the painter.
                painter = ka.p(request.a(), restarted);
                restarted.K();
            } else {
                restarted.e(-373579901);
                // Without a photo, fall back to the filled account-circle vector icon
                ze2 accountCircle = k2.a_4;
                // k2.a_4 is a static cache. The path is built on the first call with a null url,
                // and every later call reuses the stored ze2.
                if (accountCircle == null) {
                    ze2.a iconBuilder = new ze2.a("Filled.AccountCircle");
                    int fillTypeDefault = tp6.a;
                    bh0.a colorCompanion = bh0.b;
                    long fillColor = bh0.c;
                    fq5 fill = new fq5(fillColor);
                    js5 path = new js5(1);
                    path.t(12.0f, 2.0f);
                    path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.x(4.48f, 10.0f, 10.0f, 10.0f);
                    path.x(10.0f, -4.48f, 10.0f, -10.0f);
                    path.w(17.52f, 2.0f, 12.0f, 2.0f);
                    path.f();
                    path.t(12.0f, 6.0f);
                    path.h(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f);
                    path.w(13.93f, 13.0f, 12.0f, 13.0f);
                    path.x(-3.5f, -1.57f, -3.5f, -3.5f);
                    path.w(10.07f, 6.0f, 12.0f, 6.0f);
                    path.f();
                    path.t(12.0f, 20.0f);
                    path.h(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f);
                    path.g(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f);
                    path.x(4.45f, 0.8f, 6.14f, 2.12f);
                    path.g(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f);
                    path.f();
                    ((ze2.a) null).c(iconBuilder, (List) path.o, fill);
                    accountCircle = iconBuilder.e();
                    k2.a_4 = accountCircle;
                }
                painter = yp6.b(accountCircle, restarted);
                restarted.K();
            }
            restarted.e(-373579626);
            ch0 tint;
            // Only the placeholder is tinted. A loaded image gets a null tint, so its colours are
            // drawn unchanged.
            if (imageUrl == null) {
                // The tint colour is derived from h() of the current rh0 combined with 0.65f.
                long placeholderColor = bh0.b(((rh0) restarted.z(sh0.a_4)).h(), 0.65f);
                ColorFilter filter;
                // API 29 and above builds the filter through uz.a.a. Earlier releases build a
                // PorterDuffColorFilter from the ARGB int and n8.b. Both paths use the same mode
                // number, 5.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = uz.a.a(placeholderColor, 5);
                } else {
                    int argb = p80.N(placeholderColor);
                    PorterDuff.Mode mode = n8.b(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                tint = new ch0(filter);
            } else {
                tint = null;
            }
            restarted.K();
            // ((dirty << 6) & 896) moves the modifier's slot from bits 1-3 to 7-9, the slot of the
            // third argument, where modifier is passed.
            ee2.a(painter, null, modifier, null, hr0.a.b, 0.0f, tint, restarted, ((dirty << 6) & 896) | 24632, 40);
        } else {
            restarted.A();
        }
        y75 scope = restarted.x();
        if (scope != null) {
            scope.a(new AccountAvatarRecompose(modifier, imageUrl, changed));
        }
    }

    /**
     * Draws the switch icon above its label. With no parameters, only changed and t() decide
     * skipping: any non-zero changed runs the body, and 0 skips it when t() is true.
     */
    public static final void SwitchAccountIcon(hm0 composer, int changed) {
        hm0 restarted = composer.q(-363854298);
        if (changed != 0 || !restarted.t()) {
            ol3.a modifierCompanion = ol3.a.o;
            cd3 columnModifier = cd3.o;
            restarted.e(-483455358);
            wl arrangement = wl.a;
            nd3 measurePolicy = th0.a(wl.d, ((q7.a) null).i, restarted);
            restarted.e(-1323940314);
            b41 density = (b41) restarted.z(kn0.e_2);
            xt2 layoutDirection = (xt2) restarted.z(kn0.k_2);
            sy6 viewConfiguration = (sy6) restarted.z(kn0.o_2);
            Objects.requireNonNull(bm0.f_2);
            mu2$a nodeFactory = bm0.a.b_3;
            g22<mn5<bm0>, hm0, Integer, Unit> content = eu2.a(columnModifier);
            if (!(restarted.v() instanceof rh)) {
                lv2.r();
                throw null;
            }
            restarted.s();
            if (restarted.m()) {
                restarted.l(nodeFactory);
            } else {
                restarted.F();
            }
            restarted.u();
            lv2.A(restarted, measurePolicy, bm0.a.e_2);
            lv2.A(restarted, density, bm0.a.d_3);
            lv2.A(restarted, layoutDirection, bm0.a.f);
            mn5 updater = qp4.b(restarted, viewConfiguration, bm0.a.g, restarted);
            Integer zero = 0;
            ((xk0) (Object) content).J(updater, restarted, zero);
            c7.a(restarted, 2058660585, -1163856341, 592584476);
            // The icon is sized 24 and aligned through k92 with the same horizontal alignment that
            // the label uses below.
            ol3 sizedModifier = bn5.k(modifierCompanion, 24);
            bz.a horizontalAlignment = ((q7.a) null).j;
            ol3 iconModifier = sizedModifier.L(new k92(horizontalAlignment));
            // Build and cache the outlined switch-account vector icon on first use
            ze2 switchAccountIcon = k16.a;
            // k16.a caches the icon the same way k2.a_4 caches the avatar placeholder: the path is
            // built once and reused on every later call.
            if (switchAccountIcon == null) {
                ze2.a iconBuilder = new ze2.a("Outlined.SwitchAccount");
                int fillTypeDefault = tp6.a;
                bh0.a colorCompanion = bh0.b;
                long fillColor = bh0.c;
                fq5 fill = new fq5(fillColor);
                js5 path = new js5(1);
                path.t(4.0f, 6.0f);
                path.o(2.0f);
                path.z(14.0f);
                path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.p(14.0f);
                path.z(-2.0f);
                path.o(4.0f);
                path.y(6.0f);
                path.f();
                path.t(14.0f, 11.0f);
                path.h(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                path.h(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                path.x(-3.0f, 1.34f, -3.0f, 3.0f);
                path.g(11.0f, 9.66f, 12.34f, 11.0f, 14.0f, 11.0f);
                path.f();
                path.t(14.0f, 7.0f);
                path.h(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.x(-0.45f, 1.0f, -1.0f, 1.0f);
                path.x(-1.0f, -0.45f, -1.0f, -1.0f);
                path.w(13.45f, 7.0f, 14.0f, 7.0f);
                path.f();
                path.t(20.0f, 2.0f);
                path.o(8.0f);
                path.g(6.9f, 2.0f, 6.0f, 2.9f, 6.0f, 4.0f);
                path.z(12.0f);
                path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.p(12.0f);
                path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.y(4.0f);
                path.g(22.0f, 2.9f, 21.1f, 2.0f, 20.0f, 2.0f);
                path.f();
                path.t(10.69f, 16.0f);
                path.h(0.95f, -0.63f, 2.09f, -1.0f, 3.31f, -1.0f);
                path.x(2.36f, 0.37f, 3.31f, 1.0f);
                path.o(10.69f);
                path.f();
                path.t(20.0f, 15.73f);
                path.g(18.53f, 14.06f, 16.4f, 13.0f, 14.0f, 13.0f);
                path.x(-4.53f, 1.06f, -6.0f, 2.73f);
                path.y(4.0f);
                path.p(12.0f);
                path.y(15.73f);
                path.f();
                ((ze2.a) null).c(iconBuilder, (List) path.o, fill);
                switchAccountIcon = iconBuilder.e();
                k16.a = switchAccountIcon;
            }
            wp6 iconPainter = yp6.b(switchAccountIcon, restarted);
            // The same switch_account string serves as the icon's content description and as the
            // visible label.
            String contentDescription = l21.o(com.zoho.showtime.viewer.R.string.switch_account, restarted);
            ju5 colorsLocal = sh0.a_4;
            // The icon tint and the label colour both read k() from the same rh0, so they stay in
            // step when that value changes.
            long iconColor = ((rh0) restarted.z(colorsLocal)).k();
            ColorFilter filter;
            if (Build.VERSION.SDK_INT >= 29) {
                // The icon uses the same SDK 29 split and mode number 5 as the avatar placeholder
                // tint.
                filter = uz.a.a(iconColor, 5);
            } else {
                int argb = p80.N(iconColor);
                PorterDuff.Mode mode = n8.b(5);
                filter = new PorterDuffColorFilter(argb, mode);
            }
            ee2.a(iconPainter, contentDescription, iconModifier, null, null, 0.0f, new ch0(filter), restarted, 8, 56);
            k92 labelModifier = new k92(horizontalAlignment);
            String label = l21.o(com.zoho.showtime.viewer.R.string.switch_account, restarted);
            long fontSize = lx1.K(14);
            // The label is drawn with font size 14 and carries its own k92 alignment modifier.
            y96.c(label, labelModifier, ((rh0) restarted.z(colorsLocal)).k(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restarted,
                    3072, 0, 65520);
            // As in the header, these six closing calls must stay balanced with the groups and
            // node opened above.
            restarted.K();
            restarted.K();
            restarted.K();
            restarted.M();
            restarted.K();
            restarted.K();
        } else {
            restarted.A();
        }
        y75 scope = restarted.x();
        if (scope != null) {
            // The restart class receives the original changed value unaltered.
            scope.a(new SwitchAccountIconRecompose(changed));
        }
    }
}
