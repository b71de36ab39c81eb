package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A screen's toolbar navigation icon: kind 5 (the session details screen) runs its
 * onToolbarNavigation, any other kind goes back.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            ((BaseViewerActivity) target).onToolbarNavigation();
        } else {
            ((Activity) target).onBackPressed();
        }
    }
}
