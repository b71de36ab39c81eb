package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.view.dosis.VmTextView;
import android.view.View;

/**
 * One Runnable for several unrelated tasks chosen by taskType. first, second and third are cast
 * per type at run time, so mismatched arguments throw ClassCastException. The app constructs
 * type 2; the library copies' types stand in TaskRunnableCopies.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object first, second, third;

    @Override
    public final void run() {
        switch (taskType) {
            case 2:
                final VmTextView textView = (VmTextView) first;
                final String s = (String) second;
                final JoinScreenActivity activity = (JoinScreenActivity) third;
                final JoinScreenActivity.UrlValidator companion = JoinScreenActivity.Companion;
                // These checks throw before the view is touched.
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                Intrinsics.checkNotNullParameter(s, "$resId");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                textView.setVisibility(View.VISIBLE);
                textView.setText(s);
                activity.focusUrlField();

                break;
        }
    }

    public TaskRunnable(final Object first, final Object second, final Object third, final int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
