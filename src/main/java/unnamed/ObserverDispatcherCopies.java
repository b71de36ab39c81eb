/*
 * Lets one object answer several callback interfaces: the constructor keeps a kind and a target,
 * each callback casts target to its own type, and onAction and onEvent also branch on kind. The
 * codec, binding and action callbacks hand their argument on to the target or to a sink. The
 * permission result path rechecks the target's permissions and either returns the results or
 * starts a coroutine.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/*
 * The kinds of the merged callback ObserverDispatcher that nothing in the tree constructs: copies of
 * library lambdas (ExoPlayer's codec scoring, a view holder binder's bind and actions, a permission
 * result check) and the old talk screen's observer. They name classes that stand nowhere. Left out of
 * the build (README).
 */
public final class ObserverDispatcherCopies {
    /**
     * Selects the branch in onAction (1, or any other value) and in onEvent (7, or nothing); the
     * other callbacks ignore it.
     */
    public final int kind;
    /**
     * The receiver each callback casts to its own type, so calling a callback whose type differs
     * from the stored target fails with a ClassCastException.
     */
    public final Object target;

    public ObserverDispatcherCopies(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override // unnamed.CodecSelector.ScoreFunction
    public final int evaluate(Object obj)
    {
        TrackFormat trackFormat = (TrackFormat) target;
        Item item = (Item)obj;
        Pattern pattern = CodecSelector.CODEC_PATTERN;
        // Scores -1 when the support check throws ItemSearchException, otherwise 1 for a supported
        // format and 0 for an unsupported one.
        int i = -1;
        try {
            i = item.isSupported(trackFormat) ? 1 : 0;
        } catch (CodecSelector.ItemSearchException unused) {
        }
        return i;
    }

    @Override // unnamed.BindAction
    public final void bindTo(Object obj, FlagGroup flags)
    {
        ViewHolderBinder viewHolderBinder = (ViewHolderBinder) target;
        ContentBinder.ContentSink contentSink = (ContentBinder.ContentSink) obj;
        ContentBinder binder = viewHolderBinder.binder;
        contentSink.onChanges(new ContentBinder.Changes(flags));
    }

    @Override // unnamed.ActionHub.Action
    public final void onAction(Object obj)
    {
        switch (kind) {
            // Kind 1 hands the sink the view of the callback's outer holder; every other kind
            // calls perform on the argument itself.
            case 1:
                ViewHolderBinder.ViewHolderCallback callback = (ViewHolderBinder.ViewHolderCallback) target;
                ((ContentBinder.ContentSink) obj).update(callback.outer.view);
                return;
            default:
                ((ActionTarget) obj).perform();
                return;
        }
    }

    public final void onEvent(Object obj)
    {
        switch (kind) {
            // Only kind 7 reacts, passing false twice to the talk screen's q0; any other kind
            // returns at once.
            case 7:
                TalkActivity talkActivity = (TalkActivity) target;
                int i2 = TalkActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(talkActivity, "this$0");
                talkActivity.q0(false, false);
                return;
            default:
                return;
        }
    }

    @Override // unnamed.ResultListener
    public final void onResultsReady(Object obj)
    {
        int i;
        PermissionHandler.ActivityResultCallback2 resultCallback2 = (PermissionHandler.ActivityResultCallback2) target;
        ResultEvent resultEvent = (ResultEvent) obj;
        Intrinsics.checkNotNullParameter(resultCallback2, "this$0");
        Context context = resultCallback2.e0();
        Collection permissionList = resultCallback2.getPermissionList();
        i = 0;
        // The list becomes an array so it can be passed as the varargs of checkPermissions.
        PermissionHandler.PermissionType[] permissionTypes = (PermissionHandler.PermissionType[]) permissionList.toArray(new PermissionHandler.PermissionType[0]);
        List<Boolean> list = PermissionHandler.checkPermissions(context, Arrays.copyOf(permissionTypes, permissionTypes.length));
        // i becomes 1 only when every permission check passed
        if (list.isEmpty()) {
            i = 1;
        } else {
            Iterator permissionIterator = list.iterator();
            // Stops at the first false: for [true, false] the second next() ends the loop with i
            // still 0, while [true, true] runs out of elements and sets i to 1.
            do {
                if (!permissionIterator.hasNext()) {
                    i = 1;
                    break;
                }
            } while (((Boolean)permissionIterator.next()).booleanValue());
        }
        // If every check passed, or there were no results, the list goes back through setResult2;
        // otherwise a PermissionSettingsCoroutine is launched in the target's lifecycle scope.
        if (i != 0) {
            resultCallback2.setResult2(list);
        } else {
            LifecycleScopes.lifecycleScope(resultCallback2).f(new PermissionSettingsCoroutine(resultCallback2, null));
        }
    }
}
