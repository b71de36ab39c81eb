/*
 * Coroutine body that configures a presentation view's slide show. It sets the aspect ratio from a
 * string, posts the view's click handler, builds JSON from the talk's slide, broadcast and
 * talk-resource ids, and passes that JSON with the options to a JavaScript function in the view's
 * web view. When DebugFlags.enabled is set, it logs the aspect ratio before and the JSON after,
 * tagging entries with the view's class name and identity hash. create and invoke each build a
 * fresh instance with the same four captured values.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView$initSlideShowConfig$2", f = "PresentationView.kt", l = {}, m = "invokeSuspend")
public final class SlideShowConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresentationView view;
    public final String aspectRatio;
    public final RunningTalk talk;
    public final SlideShowOptions options;

    public SlideShowConfigJob(PresentationView presentationView, String str, RunningTalk runningTalk, SlideShowOptions slideShowOptions, Continuation<? super SlideShowConfigJob> continuation) {
        super(2, (Continuation) continuation);
        this.view = presentationView;
        this.aspectRatio = str;
        this.talk = runningTalk;
        this.options = slideShowOptions;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlideShowConfigJob(this.view, this.aspectRatio, this.talk, this.options, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SlideShowConfigJob job = new SlideShowConfigJob(this.view, this.aspectRatio, this.talk, this.options, continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends and always yields Unit, so its result can be dropped and
        // Unit returned directly.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PresentationView presentationView = this.view;
        String str = this.aspectRatio;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // If analytics was never set, the exception thrown here is caught below, so the
                // log entry is skipped and the work goes on.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String simpleName = presentationView.getClass().getSimpleName();
                // The tag looks like "PresentationView:12345", telling apart logs from different
                // view instances.
                analytics.logInfo(simpleName + ':' + System.identityHashCode(presentationView), "presentation aspect ratio: " + str);
            } catch (Exception unused) {
            }
        }
        // Any other string, including null, leaves the current aspect ratio unchanged.
        if (Intrinsics.areEqual(this.aspectRatio, "FOUR_BY_THREE")) {
            PresentationView.setAspectRatio(this.view, 4, 3);
        } else if (Intrinsics.areEqual(this.aspectRatio, "SIXTEEN_BY_NINE")) {
            PresentationView.setAspectRatio(this.view, 16, 9);
        }
        PresentationView presentationView2 = this.view;
        // post queues the handler on the view's message queue instead of running it now.
        presentationView2.post(presentationView2.clickHandler);
        final Pair[] pairArr = new Pair[3];
        final String slideId = this.talk.getSlideId();
        pairArr[0] = new Pair("slideId", slideId);
        final String broadcastId = this.talk.getBroadcastId();
        pairArr[1] = new Pair("broadcastId", broadcastId);
        final String talkResourceId = this.talk.getTalkResourceId();
        pairArr[2] = new Pair("talkResourceId", talkResourceId);
        final String jSONObject = LinkUtils.toJsonObject(pairArr).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonOf(\n                \u2026\n            ).toString()");
        // Escape the JSON for use inside a single-quoted JavaScript string.
        String escapedJson = jSONObject.replace("\\", "\\\\").replace("'", "\\'");
        // The options are inserted unquoted, so their toString text is read as JavaScript, while
        // the JSON goes in as a quoted string. Example: a slideId of a'b appears as a\'b;
        // backslashes are doubled first so these new escapes are not doubled again.
        String a = "javascript:initSlideShowConfigAction(" + this.options + ", '" + escapedJson + "');";
        // No result callback is passed, so the script's return value is ignored.
        this.view.webView.evaluateJavascript(a, null);
        PresentationView presentationView3 = this.view;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String simpleName2 = presentationView3.getClass().getSimpleName();
                // The logged JSON is the unescaped form, not the text placed in the script.
                analytics2.logInfo(simpleName2 + ':' + System.identityHashCode(presentationView3), "javascript:initSlideShowConfig called with options: " + jSONObject);
            } catch (Exception unused2) {
            }
        }
        return Unit.INSTANCE;
    }
}
