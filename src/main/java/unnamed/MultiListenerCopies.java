/*
 * Callbacks of several kinds share one object: a notification-permission result, an in-app update
 * check, and a media content sink's bindings. The constructor stores a target and a kind. The two
 * listener callbacks cast the target to one fixed type, while bind() uses kind to choose what it
 * hands to the sink.
 */
package unnamed;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;

import java.util.Objects;

/**
 * The members of MultiListener that nothing in the tree constructs: copies of library lambdas
 * (the in-app update task, a notification permission result, a media content sink's bindings).
 * Left out of the build (README).
 *
 * onResult and onComplete ignore kind and always cast target to one fixed type. kind only selects
 * the branch in handleMessageChange and bind.
 */
public final class MultiListenerCopies implements EventDispatcher.Event, OnCompleteListener, QuestionListAdapter.SpinnerOwner, ContentLoader {
    /**
     * Used only by bind(): 0 sets the source, 1 sets the metadata, and any other value sets the
     * triple.
     */
    public final int kind;
    /**
     * Its runtime type must match the callback that will fire, or the cast in that callback throws
     * a ClassCastException.
     */
    public final Object target;

    /**
     * If the permission is already granted, the result goes straight back to the fragment.
     * Otherwise the fragment's PermissionSettingsCoroutine is launched in its lifecycle scope and
     * runs once the fragment is at least started.
     */
    @Override
    public final void onResult(Object result) {
        NotificationPermissionFragment fragment = (NotificationPermissionFragment)this.target;
        ResultEvent event = (ResultEvent)result;
        NotificationPermissionFragment.PermissionHelper helper = NotificationPermissionFragment.helper;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean enabled = helper.isGranted(fragment.getContextOrNull());
        if (enabled) {
            fragment.sendResult(enabled);
        } else {
            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new NotificationPermissionFragment.PermissionSettingsCoroutine(fragment, null));
        }
    }

    /**
     * Starts the update flow, with request code 501, only when both the availability and the
     * allowed update type match. A matching install status completes an update that has already
     * been downloaded.
     */
    @Override
    public final void onComplete(Task completableTask) {
        try {
            Activity activity = (Activity)this.target;
            AppticsInAppUpdates updates = AppticsInAppUpdates.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(completableTask, "it");
            if (completableTask.isSuccessful()) {
                Object result = completableTask.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "it.result");
                AppUpdateInfo updateInfo = (AppUpdateInfo)result;
                if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
                    AppticsInAppUpdates inAppUpdates = AppticsInAppUpdates.INSTANCE;
                    inAppUpdates.getAppUpdateManager().registerListener(AppticsInAppUpdates.dispatcher);
                    inAppUpdates.getAppUpdateManager().startUpdateFlowForResult(updateInfo, 0, activity, 501);
                }
                if (updateInfo.installStatus() == 11) {
                    AppticsInAppUpdates.INSTANCE.getAppUpdateManager().completeUpdate();
                }
            }
            // Reached whether or not the task succeeded, so the update listener hears back after
            // every check.
            AppticsInAppUpdates.INSTANCE.invokeListener();
            return;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler sees the
            // method end.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each branch casts both the target and the sink, so a target that doesn't match the kind
     * fails here.
     */
    @Override
    public final void bind(Object contentSink) {
        switch (this.kind) {
            case 0:
                ViewerItemSource viewerItemSource = (ViewerItemSource)this.target;
                ((PlaybackEvents.ContentSink)contentSink).setSource(viewerItemSource.item);
                return;
            case 1:
                MediaMetadata mediaMetadata = (MediaMetadata)this.target;
                ((PlaybackEvents.ContentSink)contentSink).setMetadata(mediaMetadata);
                return;
            default:
                IntTriple timer = (IntTriple)this.target;
                ((PlaybackEvents.ContentSink)contentSink).setTriple(timer);
                return;
        }
    }

    /**
     * Callers must pair the target's type with the kind that bind() expects.
     */
    public MultiListenerCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at runtime, so a checked exception passes through without
        // a throws clause.
        throw (T) thrown;
    }
}
