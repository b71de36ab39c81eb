/*
 * Routes values from an RxJava stream to one of two activity handlers chosen by kind: kind 0
 * treats each value as a login event, and any other kind treats it as a poll submit result.
 */
package unnamed;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.model.poll.PollSuccessResult;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

public final class ConsumerAdapter implements io.reactivex.rxjava3.functions.Consumer {

    public final SessionBaseActivity owner;

    /** Adapter type identifier */
    public final int kind;

    public ConsumerAdapter(SessionBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object x) {
        switch (kind) {
            case 0:
                SessionBaseActivity baseActivity = owner;
                OAuthLoginUtil.LoginEvent loginEvent = (OAuthLoginUtil.LoginEvent) x;
                DebugFlags.log(baseActivity.tag, "loginStatusConsumer :: " + loginEvent + ", isAlive = " + baseActivity.isActivityAlive());
                // Events that arrive once the activity is no longer alive are logged but dropped.
                if (baseActivity.isActivityAlive()) {
                    baseActivity.onLoginStateChange2(loginEvent);
                }
                break;
            default:
                // This cast throws ClassCastException unless the owner is a PollDialogActivity, so
                // any non-zero kind needs such an owner.
                PollDialogActivity activity = (PollDialogActivity) owner;
                PollSuccessResult pollSuccessResult = (PollSuccessResult) x;
                int unset = PollDialogActivity.UNSET_VALUE;
                activity.handleSubmitResult(pollSuccessResult, true);
                break;
        }
    }
}
