/*
 * Two composables written directly against the Composer: drawBackdrop fills the available space
 * with a Surface in a given or default color, and TrackEvent reports an analytics event from an
 * effect. Each opens a restart group, folds the caller's changed and defaults bit flags into a
 * dirty mask, and skips its body when nothing changed and the composer allows skipping. Each ends
 * by handing the composer a lambda that calls the same function again with the same arguments and
 * changed | 1.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;

public final class ComposeUtilsKt {
    /**
     * Bit 0 of defaults asks for the default color in place of the color argument.
     */
    public static final void drawBackdrop(long color, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1147871804);
        if((changed & 14) == 0) {
            // When bits 1–3 of changed say nothing about color, the composer is asked: 4 if color
            // differs from last time, otherwise 2. With changed = 0 and a new color, dirty becomes
            // 4.
            dirty = ((defaults & 1) == 0 && restartComposer.changed(color) ? 4 : 2) | changed;
        }
        // 11 keeps bits 0, 1 and 3, so the body is skipped only when bit 1 alone survives, meaning
        // color is known unchanged, and the composer is skipping.
        if((dirty & 11) != 2 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // On a restart call bit 0 is set; if the stored defaults are still valid, the default
            // color is not worked out again.
            if((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if((defaults & 1) != 0) {
                    // -15 is ~14, so this clears color's bits 1–3 of dirty once the default stands
                    // in for the argument.
                    dirty &= -15;
                }
            }
            else if((defaults & 1) != 0) {
                // Default color: the surface color at half opacity.
                color = Color2.copyWithAlpha(((ColorSchemeHolder)restartComposer.consume(LocalColorScheme.INSTANCE)).getSurface(), 0.5f);
                dirty &= -15;
            }
            restartComposer.endDefaults();
            // dirty << 6 & 0x380 moves color's bits 1–3 into bits 7–9 of the flags handed to
            // Surface.
            SurfaceKt.Surface(ModifierHelpers.fillMaxSize(Modifier.Companion.INSTANCE), null, color, 0L, null, 0.0f, (Function2)BackdropDefaults.content, restartComposer, 0x180006 | (dirty << 6 & 0x380), 58);
        }
        else {
            restartComposer.skipToGroupEnd();
        }
        ContentHolder updateScope = restartComposer.endRestartGroup();
        if(updateScope != null) {
            // A final copy is needed because color may be reassigned above and a local class can
            // capture only effectively final locals.
            long restartColor = color;
            final class DrawBackdropRestart extends Lambda implements Function2 {
                public DrawBackdropRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer)composerArg;
                    ((Number)changedArg).intValue();
                    // changed | 1 sets bit 0, so the re-run takes the restart branch of the
                    // defaults block.
                    ComposeUtilsKt.drawBackdrop(restartColor, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            }
            updateScope.setContent(new DrawBackdropRestart());
        }
    }

    public static final void TrackEvent(String event, HashMap<String, String> properties, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(event, "event");
        Composer restartComposer = composer.startRestartGroup(-1047174281);
        // With defaults bit 0 set, bits 1–2 are forced to 6; otherwise the composer compares
        // event, unless changed already carries its bits.
        int dirty = (defaults & 1) == 0 ? ((changed & 14) == 0 ? (restartComposer.changed(event) ? 4 : 2) | changed : changed) : changed | 6;
        if((defaults & 2) != 0) {
            dirty |= 16;
        }
        // 0x5B keeps bits 0, 1, 3, 4 and 6. A skip needs properties left out and exactly bits 1
        // and 4 among them: with defaults = 2, changed = 0 and event unchanged, dirty = 2 | 16 =
        // 18.
        if((defaults & 2) != 2 || (dirty & 0x5B) != 18 || !restartComposer.getSkipping()) {
            if((defaults & 2) != 0) {
                properties = null;
            }
            // Copied into a final local so the task below can capture it after the reassignment
            // above.
            HashMap<String, String> eventProperties = properties;
            @DebugMetadata(c = "com.zoho.showtime.viewer.util.common.compose.ComposeUtilsKt$TrackEvent$1", f = "ComposeUtils.kt", l = {}, m = "invokeSuspend")
            final class TrackEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
                public TrackEventTask(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // Fails with UninitializedPropertyAccessException while analytics has not been
                    // set.
                    Analytics analytics = AppGlobals.analytics;
                    if(analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.trackEvent(event, eventProperties);
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((TrackEventTask)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation continuation) {
                    return new TrackEventTask(continuation);
                }
            }
            // The key is the constant Unit.INSTANCE, so it never differs from one composition to
            // the next.
            ComposeEffectHelpers.keyedBlock(Unit.INSTANCE, new TrackEventTask(null), restartComposer);
        }
        else {
            restartComposer.skipToGroupEnd();
        }
        ContentHolder updateScope = restartComposer.endRestartGroup();
        if(updateScope != null) {
            HashMap<String, String> restartProperties = properties;
            final class TrackEventRestart extends Lambda implements Function2 {
                public TrackEventRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer)composerArg;
                    ((Number)changedArg).intValue();
                    ComposeUtilsKt.TrackEvent(event, restartProperties, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            }
            updateScope.setContent(new TrackEventRestart());
        }
    }
}
