package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

/**
 * A toolbar's navigation click; the type picks the screen. 14: the on-demand test goes back (and
 * asks first while the test is in progress).
 */
public final class NavigationClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public NavigationClickDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 14) {
            ((TestHostActivity) target).onBackPressed();
        }
    }
}
