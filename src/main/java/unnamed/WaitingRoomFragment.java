/*
 * Shows the waiting-room screen in a ComposeView: K creates the view, and X fills it with
 * composable content and starts collecting a background flow. X also sets the shared
 * PresentationViewModel's screen name and reads a flag that it passes, with the fragment, into
 * WaitingRoomBody. WaitingRoomContent lays out a column with an animation, a title and a message,
 * choosing the wording from movedToWaitingRoom. renderLottieAnimation loads the animation, keeps
 * its progress and playing state across recompositions and feeds the progress to the animation
 * view. Both composable methods register restart lambdas so the composer can call them again with
 * the same arguments.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.node.UiApplier;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import java.util.Objects;

public final class WaitingRoomFragment extends BaseAnalyticsFragment {
    public static final Companion Companion = new Companion();
    public final String fragmentTag;
    /**
     * Holds the lazy view-model accessor; X reads it through getValue.
     */
    public final LazyViewModel viewModel$delegate;

    public WaitingRoomFragment() {
        fragmentTag = "WaitingRoomFragment";
        // The view model is requested as PresentationViewModel with three providers:
        // ViewModelStoreProvider, the activity's default creation extras from
        // ViewModelFactoryOwnerProvider, and the activity's default factory from
        // DefaultFactoryProvider.
        viewModel$delegate = (LazyViewModel) FragmentViewModels.createViewModelLazy(this, ClassReferences.of(PresentationViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryOwnerProvider(this), new DefaultFactoryProvider(this));
    }

    /**
     * A composable that draws the animation inside modifier; changed carries the caller's flags,
     * and dirty adds this call's own check of whether modifier changed.
     */
    public final void renderLottieAnimation(Modifier2 modifier, StateHolder stateHolder, int changed) {
        int dirty = changed;
        StateHolder composer = stateHolder.startRestartGroup(-97966159);
        // When the bits under mask 14 are clear, the composer is asked about modifier, giving 4 if
        // it changed and 2 if not. With changed 70 from WaitingRoomContent those bits are 6, so
        // dirty stays 70.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        // Drawing is skipped when the bits under mask 11 equal 2 and the composer is skipping; 70
        // & 11 is 2, so a call with flags 70 can be skipped.
        if ((dirty & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnimationSpecs.Default spec = new AnimationSpecs.Default();
            composer.startReplaceableGroup(1388713460);
            AssetRef assetRef = new AssetRef(null);
            CompositionKey contextKey = AndroidLocals.CONTEXT;
            Context context = (Context) composer.consume(contextKey);
            composer.startReplaceableGroup(-3686930);
            boolean specChanged = composer.changed(spec);
            Object resultState = composer.rememberedValue();
            // The result holder is recreated when spec changes or nothing has been remembered yet;
            // otherwise the remembered one is reused.
            if (specChanged || resultState == StateHolder.Defaults.EMPTY) {
                resultState = ComposeHelpers.mutableStateOf(new CompositionResult());
                composer.updateRememberedValue(resultState);
            }
            composer.endReplaceableGroup();
            MutableValue result = (MutableValue) resultState;
            composer.startReplaceableGroup(-3686552);
            boolean cacheChanged = composer.changed(spec) | composer.changed("__LottieInternalDefaultCacheKey__");
            Object cached = composer.rememberedValue();
            // The cached load is started again only when spec or the cache key changes, and its
            // result is stored in the composer.
            if (cacheChanged || cached == StateHolder.Defaults.EMPTY) {
                composer.updateRememberedValue(LottieLoading.loadCached(context, spec, "__LottieInternalDefaultCacheKey__", true));
            }
            composer.endReplaceableGroup();
            // The loading effect receives the result holder and fills it in; font assets are
            // looked up with the "fonts/" prefix and the ".ttf" suffix.
            Effects.launchedEffect(spec, "__LottieInternalDefaultCacheKey__",
                    new CompositionLoader(assetRef, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", result, null),
                    composer);
            CompositionResult compositionResult = (CompositionResult) result.getValue();
            composer.endReplaceableGroup();
            AnimationComposition composition = compositionResult.getValue();
            composer.startReplaceableGroup(-180607952);
            RestartBehavior restartBehavior = RestartBehavior.Immediately;
            // The speed checked here is the constant 1.0, so this check never throws.
            if (Float.isInfinite(1.0F) || Float.isNaN(1.0F)) {
                throw new IllegalArgumentException("Speed must be a finite number. It is 1.0.".toString());
            }
            composer.startReplaceableGroup(-610207901);
            composer.startReplaceableGroup(-3687241);
            Object animatableValue = composer.rememberedValue();
            StateHolder.Defaults.EmptyValue empty = StateHolder.Defaults.EMPTY;
            // The progress animatable is created on the first composition only and then reused
            // from the composer.
            if (animatableValue == empty) {
                animatableValue = new ProgressAnimatableImpl();
                composer.updateRememberedValue(animatableValue);
            }
            composer.endReplaceableGroup();
            ProgressAnimatable progress = (ProgressAnimatable) animatableValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-3687241);
            Object playingValue = composer.rememberedValue();
            if (playingValue == empty) {
                // The playing state starts as true and is kept across recompositions.
                playingValue = ComposeHelpers.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(playingValue);
            }
            composer.endReplaceableGroup();
            MutableValue playing = (MutableValue) playingValue;
            composer.startReplaceableGroup(-180607189);
            Context animatorContext = (Context) composer.consume(contextKey);
            ThreadLocal threadLocal = LottieUtils.THREAD_LOCAL;
            // Speed is 1 divided by the system animator_duration_scale; a scale of 0.5 gives 2.0
            // and a scale of 0 keeps the normal speed of 1.0.
            float scale = Settings.Global.getFloat(animatorContext.getContentResolver(), "animator_duration_scale", 1.0F);
            float speed = scale == 0.0F ? 1.0F : 1.0F / scale;
            composer.endReplaceableGroup();
            // The effect's key array holds the composition, true, null, the speed and
            // Integer.MAX_VALUE; the same values go to AnimateEffect together with the shared
            // progress and playing state.
            Effects.launchedEffectFor(new Object[]{composition, Boolean.TRUE, null, speed, Integer.MAX_VALUE},
                    new AnimateEffect(true, true, progress, composition, Integer.MAX_VALUE, speed, null, restartBehavior, playing, null), composer);
            composer.endReplaceableGroup();
            AnimationComposition currentComposition = compositionResult.getValue();
            composer.startReplaceableGroup(1157296644);
            boolean progressChanged = composer.changed(progress);
            Object provider = composer.rememberedValue();
            // A new LottieProgressProvider is made only when the progress object changes, so the
            // view keeps one provider for each animatable.
            if (progressChanged || provider == empty) {
                provider = new LottieProgressProvider(progress);
                composer.updateRememberedValue(provider);
            }
            composer.endReplaceableGroup();
            // The flags come from dirty: with dirty 70, 70 << 6 is 4480, masking with 896 gives
            // 384, and OR with 8 gives 392.
            LottieViews.animation(currentComposition, (CompletionCallback) provider, modifier, false, false, false, null, false, null, null, null, false, composer,
                    dirty << 6 & 896 | 8, 0, 4088);
        }
        // When the composer returns a scope, it receives a lambda that reruns this method with the
        // same modifier and changed | 1.
        ContentHolder scope = composer.endRestartGroup();
        if (scope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o6) {
                    StateHolder restartComposer = (StateHolder) o;
                    ((Number) o6).intValue();
                    WaitingRoomFragment fragment = WaitingRoomFragment.this;
                    Modifier2 restartModifier = modifier;
                    int flags = changed | 1;
                    Companion companion = WaitingRoomFragment.Companion;
                    fragment.renderLottieAnimation(restartModifier, restartComposer, flags);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.setContent(new RestartLambda());
        }
    }

    /**
     * The composable body of the screen; movedToWaitingRoom chooses between two pairs of title and
     * message strings. A null fragment makes requireNonNull throw NullPointerException.
     */
    public static final void WaitingRoomContent(WaitingRoomFragment fragment, boolean movedToWaitingRoom, StateHolder stateHolder, int changed) {
        Objects.requireNonNull(fragment);
        StateHolder composer = stateHolder.startRestartGroup(1482680980);
        Modifier2.Companion modifier = Modifier2.Companion.INSTANCE;
        Modifier2 paddedModifier = Paddings.symmetricPadding(modifier, 16, 0.0F, 2);
        Arrangements arrangements = Arrangements.INSTANCE;
        Arrangements.Vertical verticalArrangement = Arrangements.columnArrangement;
        AlignmentType.Horizontal horizontalAlignment = ((Alignments.Companion) null).horizontal;
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy2 measurePolicy = Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer);
        composer.startReplaceableGroup(-1323940314);
        DensityInfo density = (DensityInfo) composer.consume(CompositionLocals.DENSITY);
        StreamPosition streamPosition = (StreamPosition) composer.consume(CompositionLocals.POSITION);
        ViewSettings viewSettings = (ViewSettings) composer.consume(CompositionLocals.VIEW_SETTINGS);
        Objects.requireNonNull(UiNode.DEFAULTS);
        LayoutNodes.DefaultFactory defaultFactory = UiNode.Setters.CONSTRUCTOR;
        Function3<NodeUpdater<UiNode>, StateHolder, Integer, Unit> content = ComposableModifierKt.materializer(paddedModifier);
        // The column node can only be built under a UiApplier; any other applier makes
        // throwInvalidApplier run.
        if (!(composer.getApplier() instanceof UiApplier)) {
            ComposeHelpers.throwInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A new node is created while the composer is inserting; otherwise the existing node is
        // reused.
        if (composer.isInserting()) {
            composer.createNode(defaultFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        // Each property is written to the node through updateIfChanged, with its matching setter.
        ComposeHelpers.updateIfChanged(composer, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY);
        ComposeHelpers.updateIfChanged(composer, density, UiNode.Setters.SET_DENSITY);
        ComposeHelpers.updateIfChanged(composer, streamPosition, UiNode.Setters.SET_POSITION);
        NodeUpdater updater = NodeUpdates.wrap(composer, viewSettings, UiNode.Setters.SET_VIEW_SETTINGS, composer);
        // The column content is then invoked with the updater, the composer and 0 as flags.
        Integer zero = 0;
        ((ComposableBlock) (Object) content).invoke(updater, composer, zero);
        // Opens three groups that the first three endReplaceableGroup calls below close; starts
        // and ends must pair in reverse order.
        GroupHelpers.startGroups(composer, 2058660585, -1163856341, -837967778);
        // The animation is drawn at size 140 with flags 70, which renderLottieAnimation uses to
        // decide whether it can skip.
        fragment.renderLottieAnimation(SizeModifiers.size(modifier, 140), composer, 70);
        String title = StringResources.stringResource(movedToWaitingRoom ? com.zoho.showtime.viewer.R.string.waiting_room_moved
                : com.zoho.showtime.viewer.R.string.waiting_room, composer);
        FontWeight.Companion companion = FontWeight.INSTANCE;
        FontWeight medium = FontWeight.MEDIUM;
        long titleSize = TextUnits.sp(20);
        CompositionKey colorsKey = ThemeLocals.COLORS;
        // The title uses the theme text color, a size of 20 sp and medium weight.
        Texts.text(title, null, ((ThemeColors) composer.consume(colorsKey)).textColor(), titleSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                199680, 0, 65490);
        Modifier2 messageModifier = Paddings.sidePadding(modifier, 0.0F, 8, 0.0F, 0.0F, 13);
        String message = StringResources.stringResource(movedToWaitingRoom ? com.zoho.showtime.viewer.R.string.waiting_room_moved_message
                : com.zoho.showtime.viewer.R.string.waiting_room_message, composer);
        FontWeight normal = FontWeight.NORMAL;
        long lineHeight = TextUnits.sp(22);
        long messageSize = TextUnits.sp(14);
        // The message uses the theme text color at half alpha, a size of 14 sp and a line height
        // of 22 sp.
        Texts.text(message, messageModifier, Color2.copyWithAlpha(((ThemeColors) composer.consume(colorsKey)).textColor(), 0.5F), messageSize, null, normal, null, 0L, null, new TextAlignment(3), lineHeight, 0, false, 0,
                null, null, composer, 199728, 6, 63952);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Closes the node, then the two groups opened before the applier check.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ContentHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // Gives the same fragment, flag and changed value to WaitingRoomContentRestart so the
            // composer can rerun this method.
            scope.setContent(new WaitingRoomContentRestart(fragment, movedToWaitingRoom, changed));
        }
    }

    /**
     * X runs with the created view: it starts the exit-filter flow, sets the screen name and
     * installs the composable content.
     */
    @Override
    public final void X(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The flow starts from ContextFlows.from(e0()) and passes through ConnectedFilterFlow and
        // then ExitFilterFlow, each given this fragment.
        DataFlow contextFlow = ContextFlows.from(e0());
        ConnectedFilterFlow filterFlow = new ConnectedFilterFlow(contextFlow, this);
        // Exit filtering runs on Dispatchers.IO, and collection is launched in the scope
        // of the view lifecycle owner.
        DataFlow exitFlow = KotlinxHelpers.flowOn(new ExitFilterFlow(filterFlow, this), Dispatchers.getIO());
        LifecycleOwner lifecycleOwner = w();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        KotlinxHelpers.launchIn(exitFlow, LifecycleScopes.scopeOf(lifecycleOwner));
        ((PresentationViewModel) viewModel$delegate.getValue()).screenName.update("waiting_room");
        // The flag is read once here and captured by the content lambda.
        boolean wasInsideSession = d0().getBoolean("arg_was_attendee_inside_session_before");
        // The view must be the ComposeView that K returns, or this cast throws ClassCastException.
        ComposeView composeView = (ComposeView) view;
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o2) {
                StateHolder stateHolder = (StateHolder) o;
                // The same skip rule as the other composables: the bits under mask 11 equal 2 and
                // the composer is skipping.
                if ((((Number) o2).intValue() & 11) == 2 && stateHolder.isSkipping()) {
                    stateHolder.skipToGroupEnd();
                } else {
                    // The body is remembered under a fixed key and drawn inside AppTheme with this
                    // fragment and the captured flag.
                    AppTheme.apply(null, false, false, false, false, false, (Function2) ComposableLambdas.remember(stateHolder, 144699247, new WaitingRoomBody(WaitingRoomFragment.this, wasInsideSession)), stateHolder,
                            1572864, 63);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        ScreenContent screenContent = new ScreenContent();
        // The lambda is placed in a ComposableBlock before it is set as the view's content.
        ComposableBlock block = new ComposableBlock(379095551, true);
        block.update(screenContent);
        composeView.setContent((Function2) block);
    }

    /**
     * K ignores the container and the saved state and returns a new ComposeView built from the
     * inflater's context.
     */
    @Override
    public final View K(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        return new ComposeView(context, null, 6);
    }

    @Override
    public final String getFragmentTag() {
        return this.fragmentTag;
    }

    public static final class Companion {
    }
}
