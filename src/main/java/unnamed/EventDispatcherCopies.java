/*
 * Each instance pairs a kind with a target object, and each callback method casts the target to
 * the type its kind needs. fetchToken starts an accounts token request keyed by the target string.
 * onMessageChanged passes running-talk status changes to an observer, or holds them until it has a
 * callback. onCommitContent turns content committed by a keyboard into a ContentInfoCompat for the
 * target view. onChanged and onDispatch switch on the kind to refresh polls or notify listeners.
 */
package unnamed;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import androidx.lifecycle.Observer;

/**
 * The members of EventDispatcher that nothing in the tree constructs with their kinds: the accounts
 * token fetch, the running-talk kind of the PEX listener, a copy of androidx's
 * InputConnectionCompat content commit, the polls observer and a media dispatch.
 * Left out of the build (README).
 */
public final class EventDispatcherCopies implements ClickListener, ActionHub.Action, DispatchHandler.Callback, CustomBottomNavigationView.OnCustomItemSelectedListener, Observer, TokenListener, NetworkEventListenerFactory.Listener {
    /**
     * Picks the branch in onChanged and onDispatch; fetchToken, onMessageChanged and
     * onCommitContent run the same code for every kind.
     */
    public final int kind;
    /**
     * Its type must match the method the instance is used for (a String, RunningTalkObserver,
     * View, PollsFragment, ViewerItemSource or ViewHolderBinder), or the cast throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void fetchToken(TokenListener.TokenCallback tokenCallback) {
        // The target is the key that goes to TokenResultCallback along with the caller's callback.
        String requestKey = (String) this.target;
        OAuthLoginUtil loginUtil = OAuthLoginUtil.INSTANCE;
        // Logs only when viewer logging is on; the identity hash tells which login instance
        // logged, and a logging failure is swallowed so the token request still runs.
        if (ViewerLog.enabled) {
            try {
                AppGlobals.analytics.debug("OAuthLoginUtil:" + System.identityHashCode(loginUtil), "OauthUpdateHandler :: getToken");
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
        Context context = AppGlobals.getAppContext();
        // The static field is filled from the app context on the first call, and later calls reuse
        // it.
        if (com.zoho.accounts.zohoaccounts.g.b == null) {
            com.zoho.accounts.zohoaccounts.g.b = com.zoho.accounts.zohoaccounts.h.f.a(context);
        }
        com.zoho.accounts.zohoaccounts.g accountsSdk = com.zoho.accounts.zohoaccounts.g.b;
        accountsSdk.k(new TokenResultCallback(tokenCallback, requestKey));
    }

    public final void onMessageChanged(PEXMessageChangeResponse pexMessageChangeResponse) {
        // Any kind other than 5 and 6 (EventDispatcher's) is treated as a running-talk observer.
        switch (this.kind) {
            default: {
                RunningTalkObserver observer = (RunningTalkObserver) this.target;
                Data data = pexMessageChangeResponse.data;
                if (data != null) {
                    RunningTalk runningTalk = data.runningTalk;
                    if (runningTalk != null) {
                        int status = runningTalk.getStatus();
                        // Only statuses above 3 count. Example: with no callback, status 4 is
                        // stored as pending, and a second 4 is skipped as equal to it. Once a
                        // callback is set, pending is cleared on each call, so every status above
                        // 3 fires it, repeats included.
                        if (status > 3) {
                            Integer pendingStatus = observer.pendingStatus;
                            if (pendingStatus == null || pendingStatus.intValue() != status) {
                                TalkStateCallback callback = observer.talkStateCallback;
                                if (callback != null) {
                                    observer.pendingStatus = null;
                                    callback.onTalkStateChanged();
                                } else {
                                    // no callback yet: remember the status until one is set
                                    observer.pendingStatus = status;
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) this.target;
        // Flag bit 1 asks for read permission on the content URI. If the request fails, false
        // tells the keyboard the content was not taken.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.impl.getInputContentInfo();
            // The extras are copied into a new Bundle so the caller's opts are left unchanged.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            opts = bundle;
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        // Source 2 marks the content as coming from an input method; API 31 and up use the
        // platform-backed builder.
        ContentInfoCompat.BuilderCompat builder = Build.VERSION.SDK_INT >= 31 ? new ContentInfoCompat.BuilderCompat31Impl(clipData, 2) : new ContentInfoCompat.BuilderCompatImpl(clipData, 2);
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part the view did not take, so null means all was
        // taken and the commit succeeded.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 8: {
                PollsFragment fragment = (PollsFragment) this.target;
                // The refresh is posted to the fragment's handler rather than run here, and is
                // dropped while skipUpdates is set.
                if (!fragment.skipUpdates) {
                    fragment.handler.post(new ActionRunnable(fragment, 15));
                }
                return;
            }
            default:
                // The on-demand observer (a picked material opens the viewer) is EventDispatcher's.
                return;
        }
    }

    @Override
    public final void onDispatch(Object obj) {
        switch (this.kind) {
            // Kind 1 gives the listener the source's state twice, first as a change and then as an
            // update; kind 2 gives the binder's metadata.
            case 1: {
                ViewerItemSource source = (ViewerItemSource) this.target;
                ContentSink.Listener listener = (ContentSink.Listener) obj;
                listener.onStateChanged(source.state);
                listener.onStateUpdated(source.state);
                return;
            }
            case 2: {
                ViewHolderBinder binder = (ViewHolderBinder) this.target;
                ((ContentSink.Listener) obj).onMetadataChanged(binder.metadata);
                return;
            }
            // Any other kind ignores the target and ends the transition passed in as obj.
            default:
                ((ViewTransitionWrapper) obj).onEnd();
                return;
        }
    }

    public EventDispatcherCopies(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
