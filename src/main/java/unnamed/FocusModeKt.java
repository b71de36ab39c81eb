/*
 * Compose UI for a focus mode: a small accent-coloured circle icon, a title row pairing that icon
 * with text, a scrim background, and a dialog. The dialog's row holds the icon, a title and a
 * close button above a description. The started and stopped dialogs only pick string resources and
 * delegate to FocusModeDialog, and the header delegates to the title with a 12 sp size. Each
 * function opens a restart group, emits or skips its content using the changed bits, then
 * registers a lambda that re-runs it with the same arguments. Close clicks launch the suspend
 * onCloseClick in a coroutine scope remembered for the composition.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import android.graphics.BlendMode;
import android.view.ViewConfiguration;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import com.google.android.gms.common.api.Scope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import java.util.Objects;

public final class FocusModeKt {
    /**
     * Accent used for the circle icon and for both title texts.
     */
    public static final long accentColor = ComposableCache.color(4281648985L);
    /**
     * Backdrop colour, drawn as is by FocusModeBackground and at 0.9 alpha behind the dialog.
     */
    public static final long scrimColor = ComposableCache.color(4280764491L);

    /**
     * Draws the circle icon in a Canvas sized by the given modifier. It skips only when the
     * modifier is known to be unchanged and the composer allows skipping.
     */
    public static final void FocusIcon(Modifier2 modifier2, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(734963113);
        // Zero in bits 1 to 3 means the caller gave no information about the modifier, so the
        // composer compares it with its stored value: 4 marks it changed, 2 unchanged.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.changed(modifier2) ? 4 : 2;
        }
        // Mask 11 keeps bits 0, 1 and 3, and the body is skipped only when the result is exactly
        // 2: modifier unchanged, bits 0 and 3 clear. For example, changed 0 with an equal modifier
        // gives dirty 2, so a skipping composer jumps to the group end.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            ThemeHolder theme = Theme.holder;
            // Passes the modifier's bits through and adds 48 for the second argument, the shared
            // draw lambda.
            CanvasKt.Canvas(modifier2, CanvasCircleDrawer.INSTANCE, restartComposer, (dirty & 14) | 48);
        }
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        // A restart lambda is registered only when endRestartGroup returns a scope. The lambda
        // re-runs FocusIcon with changed | 1, and that set bit 0 makes the skip test above fail,
        // so the body is composed again.
        if (scope != null) {
            final class FocusIconRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusIcon(modifier2, composer, changed | 1);
                    return Unit.INSTANCE;
                }

                public FocusIconRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new FocusIconRecompose());
        }
    }

    /**
     * Dialog card on a translucent scrim: a full-width column holding a row (icon, weighted title,
     * close button) above a description text. This outer function reads no changed bits and has no
     * skip test; only its content lambda can skip.
     */
    public static final void FocusModeDialog(int titleRes, int descriptionRes, Function1<? super Continuation<? super Unit>, ? extends Object> onCloseClick, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1872651576);
        final class DialogContentLambda extends Lambda implements Function2 {
            DialogContentLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                // The content lambda gets its own changed value, and 2 under mask 11 with a
                // skipping composer lets it keep its previous output.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier2 base = Modifier2.Companion.INSTANCE;
                    Modifier2 focusModePadding = PaddingKt.symmetricPadding(PaddingKt.padding(SizeKt.fillMaxWidth(base), 0.0F, 14, 0.0F, 12, 5), 16, 0.0F, 2);
                    int intValue = descriptionRes;
                    int intValue2 = titleRes;
                    Function1 closeAction = onCloseClick;
                    composer.startReplaceableGroup(-483455358);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // Column policy: children stacked from the top and aligned to the start edge.
                    MeasurePolicy policy = ColumnMeasureHolder.rememberColumnMeasurePolicy(Arrangement.top, ((AlignmentKt.Companion) null).start, composer);
                    composer.startReplaceableGroup(-1323940314);
                    // Density, layout direction and view configuration are read from composition
                    // locals so the emitted layout node carries the current values.
                    RememberedState localDensity = LocalsHolder.localDensity;
                    Density density = (Density) composer.consume(localDensity);
                    RememberedState localLayoutDirection = LocalsHolder.localLayoutDirection;
                    LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                    RememberedState localViewConfiguration = LocalsHolder.localViewConfiguration;
                    ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                    Objects.requireNonNull(ComposeNode.companion);
                    DefaultFactory constructor = ComposeNode.Companion.Constructor;
                    // Turns the padded modifier into a function that applies it to the node once
                    // the node exists.
                    ComposableLambda<Scope<ComposeNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(focusModePadding);
                    // Nodes may only be emitted under an Applier; throw null ends this branch even
                    // if invalidApplier returns.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposeHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is built from the constructor on first insertion; on
                    // recomposition the node already at this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    composer.disableReusing();
                    SetMeasurePolicy setMeasure = ComposeNode.Companion.SetMeasurePolicy;
                    // Writes the measure policy and the three locals onto the node through their
                    // setters. The last call also returns the scope that the materializer needs.
                    ComposeHelpers.set(composer, policy, setMeasure);
                    SetDensity setDensity = ComposeNode.Companion.SetDensity;
                    ComposeHelpers.set(composer, density, setDensity);
                    SetLayoutDirection setLayout = ComposeNode.Companion.SetLayoutDirection;
                    ComposeHelpers.set(composer, layoutDirection, setLayout);
                    SetViewConfiguration setViewConfig = ComposeNode.Companion.SetViewConfiguration;
                    Scope nodeScope = UpdaterKt.applyAndWrap(composer, viewConfiguration, setViewConfig, composer);
                    int zero = 0;
                    Integer integer = 0;
                    ((Function3) (Object) content).invoke(nodeScope, composer, integer);
                    composer.startReplaceableGroup(2058660585);
                    composer.startReplaceableGroup(-1163856341);
                    composer.startReplaceableGroup(1072895934);
                    Modifier2 row = WeightKt.weighted(SizeKt.fillMaxWidth(base), 1);
                    Alignment.Vertical verticalAlign = ((AlignmentKt.Companion) null).centerVertically;
                    composer.startReplaceableGroup(693286680);
                    // Row policy: children placed from the start edge and centred vertically.
                    MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlign, composer);
                    composer.startReplaceableGroup(-1323940314);
                    Density density2 = (Density) composer.consume(localDensity);
                    LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(localLayoutDirection);
                    ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(localViewConfiguration);
                    ComposableLambda<Scope<ComposeNode>, Composer, Integer, Unit> rowLayout = LayoutKt.materializerOf(row);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposeHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Same node setup as the column (measure policy, density, layout direction,
                    // view configuration), done in a single helper call.
                    Scope rowScope = NodeSetup.applyAll(composer, composer, rowMeasure, setMeasure, composer, density2, setDensity, composer, layoutDirection2, setLayout, composer, viewConfiguration2, setViewConfig, composer);
                    Integer integer2 = 0;
                    ((Function3) (Object) rowLayout).invoke(rowScope, composer, integer2);
                    composer.startReplaceableGroup(2058660585);
                    composer.startReplaceableGroup(-678309503);
                    composer.startReplaceableGroup(-327909414);
                    // The icon at a fixed size. changed 6 leaves (6 & 14) nonzero, so FocusIcon
                    // does not compare its modifier, and 6 & 11 = 2 lets it skip when allowed.
                    FocusIcon(ComposeHelpers.toModifier(SizeKt.fixedSize()), composer, 6);
                    if ((1.0F > 0.0 ? 1 : zero) == 0) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                    }
                    LayoutWeightImpl weightModifier;
                    base.then(weightModifier = new LayoutWeightImpl(true));
                    // Title text in accent colour at 14 sp with the title weight, laid out with
                    // the weight modifier built just above.
                    String title = StringResources.stringResource(intValue2, composer);
                    long accent = accentColor;
                    long titleSize = DurationUtil.sp(14);
                    FontWeight.Companion weightCompanion = FontWeight.companion;
                    TextKt.Text(title, weightModifier, accent, titleSize, null, FontWeight.titleWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 200064, 0, 65488);
                    // Coroutine scope remembered across recompositions for the close click
                    composer.startReplaceableGroup(773894976);
                    composer.startReplaceableGroup(-492369756);
                    Object remembered = composer.rememberedValue();
                    // Empty means this slot has no stored value yet. A scope tied to the
                    // composition is created once and stored, so later recompositions reuse the
                    // same scope for clicks.
                    if (remembered == Composer.Companion.Empty) {
                        CoroutineScope newScope = ComposeEffectHelpers.createCompositionCoroutineScope(composer);
                        LaunchInScopeAction holder = new LaunchInScopeAction(newScope);
                        composer.updateRememberedValue(holder);
                        remembered = holder;
                    }
                    composer.endReplaceableGroup();
                    CoroutineScope coroutineScope = ((LaunchInScopeAction) remembered).scope;
                    composer.endReplaceableGroup();
                    // Close target: clickable is applied first, then padding of 8, then a size of
                    // 18. A click hands the remembered scope and onCloseClick to CloseClickAction.
                    Modifier2 closeModifier = SizeKt.size(PaddingKt.padding(PointerInputHelpers.clickable(base, new CloseClickAction(coroutineScope, closeAction)), 8, 0.0F, 0.0F, 0.0F, 14), 18);
                    Painter closeIcon = PaddingKt.painterResource(com.zoho.showtime.viewer.R.drawable.ic_cancel_white, composer);
                    ColorValue.Companion colorCompanion = ColorValue.companion;
                    long closeTint = ColorValue.white;
                    // From API 29 the tint filter comes from the blend-mode helper. Older releases
                    // build a PorterDuffColorFilter from the same colour converted to ARGB, with
                    // the mode converted to a PorterDuff mode.
                    ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? ColorFilterApi29.INSTANCE.blendModeColorFilter(closeTint, 5) : new PorterDuffColorFilter(ComposableCache.toArgb(closeTint), BlendMode.toPorterDuffMode(5));
                    ComposeColorFilter composeFilter = new ComposeColorFilter(filter);
                    // Close icon with its content description taken from a string resource, tinted
                    // through the filter above.
                    ImageKt.Image(closeIcon, StringResources.stringResource(com.zoho.showtime.viewer.R.string.opentok_notif_close_audio, composer), closeModifier, null, null, 0.0F, composeFilter, composer, 1572872, 56);
                    // These ends unwind in reverse order of the starts: the three row body groups,
                    // the row node, then the row's two setup groups. They must stay balanced with
                    // the starts above.
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // Description below the row at full width, in the same colour as the close
                    // tint, at 12 sp with the description weight.
                    Modifier2 descriptionModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base), 0.0F, 6, 0.0F, 0.0F, 13);
                    TextKt.Text(StringResources.stringResource(intValue, composer), descriptionModifier, closeTint, DurationUtil.sp(12), null, FontWeight.descriptionWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 200112, 0, 65488);
                    // Closes the column's three body groups, its node and its two setup groups,
                    // mirroring the starts at the top of the lambda.
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }
        // Translucent scrim behind the dialog content
        ScaffoldKt.Surface(null, null, ColorValue.withAlpha(scrimColor, 0.9F), 0L, null, 0.0F, (Function2) ComposableCache.composableLambda(restartComposer, -1278981260, new DialogContentLambda()), restartComposer, 1573248, 59);
        // The restart lambda re-runs the dialog with the same resources and callback and with
        // changed | 1.
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class DialogRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer it = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusModeDialog(titleRes, descriptionRes, onCloseClick, it, changed | 1);
                    return Unit.INSTANCE;
                }

                public DialogRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new DialogRecompose());
        }
    }

    /**
     * Shows the dialog with the focus-mode-started title and description; onCloseClick must not be
     * null.
     */
    public static final void FocusModeStartedDialog(Function1<? super Continuation<? super Unit>, ? extends Object> onCloseClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer restartComposer = composer.startRestartGroup(-691591847);
        ThemeHolder theme = Theme.holder;
        // 512 is passed as changed; FocusModeDialog uses its changed value only when building its
        // restart lambda.
        FocusModeDialog(com.zoho.showtime.viewer.R.string.focus_mode_started_title, com.zoho.showtime.viewer.R.string.focus_mode_started_description, onCloseClick, restartComposer, 512);
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class StartedRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer it = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusModeStartedDialog(onCloseClick, it, changed | 1);
                    return Unit.INSTANCE;
                }

                public StartedRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new StartedRecompose());
        }
    }

    /**
     * Surface in scrimColor whose content is the shared lambda held in TitleHolder.content.
     */
    public static final void FocusModeBackground(Modifier2 modifier2, Composer composer, int changed, int changedInstance) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1412768555);
        // Bit 0 of changedInstance means the caller left the modifier at its default
        int useDefaultModifier = changedInstance & 1;
        // With the default bit set, dirty gains 6, which already passes the skip test because 6 &
        // 11 = 2.
        if (useDefaultModifier != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartComposer.changed(modifier2) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default modifier is put in place only when the body actually runs.
            if (useDefaultModifier != 0) {
                modifier2 = Modifier2.Companion.INSTANCE;
            }
            long color = scrimColor;
            TitleHolder holder = TitleHolder.INSTANCE;
            ScaffoldKt.Surface(modifier2, null, color, 0L, null, 0.0f, (Function2) TitleHolder.content, restartComposer, (dirty & 14) | 1573248, 58);
        }
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the modifier after any default substitution. changedInstance is passed
            // unchanged, so a restart with the default bit set replaces the modifier again.
            Modifier2 finalModifier = modifier2;
            final class BackgroundRecompose extends Lambda implements Function2 {
                public BackgroundRecompose() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusModeBackground(finalModifier, composer, changed | 1, changedInstance);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BackgroundRecompose());
        }
    }

    /**
     * Row holding the circle icon and the focus-mode title text at the given font size, centred
     * vertically and weighted 1 within its parent.
     */
    public static final void FocusModeTitle(Modifier2 modifier2, long fontSize, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(981750363);
        // Modifier bits 1 to 3 and font-size bits 4 to 6 are filled from a comparison only when
        // the caller left them zero: 4 or 32 for changed, 2 or 16 for unchanged.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.changed(modifier2) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(fontSize) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. The result 18 (2 + 16) means both parameters are
        // unchanged and the other kept bits are clear.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Modifier2 titleModifier = WeightKt.weighted(modifier2, 1);
            Alignment.Vertical verticalAlign = ((AlignmentKt.Companion) null).centerVertically;
            restartComposer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlign, restartComposer);
            restartComposer.startReplaceableGroup(-1323940314);
            RememberedState localDensity = LocalsHolder.localDensity;
            Density density = (Density) restartComposer.consume(localDensity);
            RememberedState localLayoutDirection = LocalsHolder.localLayoutDirection;
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(localLayoutDirection);
            RememberedState localViewConfiguration = LocalsHolder.localViewConfiguration;
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(localViewConfiguration);
            Objects.requireNonNull(ComposeNode.companion);
            DefaultFactory constructor = ComposeNode.Companion.Constructor;
            ComposableLambda<Scope<ComposeNode>, Composer, Integer, Unit> rowLayout = LayoutKt.materializerOf(titleModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            ComposeHelpers.set(restartComposer, rowMeasure, ComposeNode.Companion.SetMeasurePolicy);
            ComposeHelpers.set(restartComposer, density, ComposeNode.Companion.SetDensity);
            ComposeHelpers.set(restartComposer, layoutDirection, ComposeNode.Companion.SetLayoutDirection);
            Scope nodeScope = UpdaterKt.applyAndWrap(restartComposer, viewConfiguration, ComposeNode.Companion.SetViewConfiguration, restartComposer);
            Integer integer = 0;
            ((Function3) (Object) rowLayout).invoke(nodeScope, restartComposer, integer);
            // Opens the three body groups in one call. The three endReplaceableGroup calls after
            // the text close them, followed by the node and the two setup groups.
            ComposerKt.startReplaceableGroups(restartComposer, 2058660585, -678309503, 1314494327);
            Modifier2.Companion base = Modifier2.Companion.INSTANCE;
            FocusIcon(ComposeHelpers.toModifier(SizeKt.fixedSize()), restartComposer, 6);
            Modifier2 titleModifier2 = SizeKt.fillMaxWidth(base);
            String title = StringResources.stringResource(com.zoho.showtime.viewer.R.string.focus_mode, restartComposer);
            long accent = accentColor;
            FontWeight.Companion weightCompanion = FontWeight.companion;
            FontWeight weight = FontWeight.headerWeight;
            // (dirty << 6) & 7168 moves the font-size bits 4 to 6 up to bits 10 to 12, the field
            // of Text's fourth argument. For example, 32 (changed) becomes 2048.
            TextKt.Text(title, titleModifier2, accent, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer, ((dirty << 6) & 7168) | 197040, 0, 65488);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class TitleRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer it = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Re-runs the title with the same modifier and font size and with bit 0 set,
                    // so the skip test fails.
                    FocusModeTitle(modifier2, fontSize, it, changed | 1);
                    return Unit.INSTANCE;
                }

                public TitleRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new TitleRecompose());
        }
    }

    /**
     * Focus-mode title at 12 sp; modifier must not be null.
     */
    public static final void FocusModeHeader(Modifier2 modifier2, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier2, "modifier");
        Composer restartComposer = composer.startRestartGroup(-656385166);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= restartComposer.changed(modifier2) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            ThemeHolder theme = Theme.holder;
            // 48 fills the font-size bits, so FocusModeTitle does not compare the constant size.
            // With an unchanged modifier the call gets 2 | 48 = 50, and 50 & 91 = 18 lets it skip.
            FocusModeTitle(modifier2, DurationUtil.sp(12), restartComposer, (dirty & 14) | 48);
        }
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class HeaderRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer it = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusModeHeader(modifier2, it, changed | 1);
                    return Unit.INSTANCE;
                }

                public HeaderRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new HeaderRecompose());
        }
    }

    /**
     * Shows the dialog with the focus-mode-stopped title and description; onCloseClick must not be
     * null.
     */
    public static final void FocusModeStoppedDialog(Function1<? super Continuation<? super Unit>, ? extends Object> onCloseClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer restartComposer = composer.startRestartGroup(909037221);
        ThemeHolder theme = Theme.holder;
        FocusModeDialog(com.zoho.showtime.viewer.R.string.focus_mode_stopped_title, com.zoho.showtime.viewer.R.string.focus_mode_stopped_description, onCloseClick, restartComposer, 512);
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class StoppedRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer it = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FocusModeStoppedDialog(onCloseClick, it, changed | 1);
                    return Unit.INSTANCE;
                }

                public StoppedRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new StoppedRecompose());
        }
    }
}
