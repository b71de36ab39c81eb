/*
 * Callback that turns off swiping on the grid view's ViewPager while the Boolean is true and turns
 * it back on when it is false.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;

public final class ViewPagerInputToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoFeedGridView view;

    public ViewPagerInputToggle(VideoFeedGridView videoFeedGridView) {
        super(1);
        this.view = videoFeedGridView;
    }

    @Override
    public Unit invoke(Boolean oo) {
        // A null Boolean throws on unboxing, and true leads to setUserInputEnabled(false).
        boolean isFling = oo.booleanValue();
        this.view.getViewPager().setUserInputEnabled(!isFling);
        return Unit.INSTANCE;
    }
}
