package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.activity.VideoPlayerActivity;

/**
 * The kinds of the merged dialog listener DialogClickListener3 that nothing in the tree constructs
 * (the session end's callback, the recording player's retry dialog, which the player now makes
 * itself). Left out of the build.
 */
final class DialogClickListener3Copies implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    DialogClickListener3Copies(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                Function0 callback = (Function0) this.target;
                EventDispatcher eventDispatcher = EventDispatcher.INSTANCE;
                // The session state is set to -1 before the optional callback runs. A null
                // callback is allowed.
                AppDependencies.INSTANCE.getSessionManager().setState(-1);
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 2:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                int i3 = VideoPlayerActivity.NO_STATE;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // -2 is BUTTON_NEGATIVE and closes the activity. -1 is BUTTON_POSITIVE and
                // confirms. Any other button, such as BUTTON_NEUTRAL, is ignored.
                if (i != -2) {
                    if (i != -1) {
                        return;
                    }
                    videoPlayerActivity.onConfirm();
                    return;
                }
                videoPlayerActivity.closeActivity();
                return;
        }
    }
}
