package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;

public final class ViewPagerInputToggle extends Lambda implements Function1 {
    public final VideoFeedGridView view;

    public ViewPagerInputToggle(VideoFeedGridView videoFeedGridView) {
        this.view = videoFeedGridView;
        super(1);
    }

    @Override
    public Object invoke(Object oo) {
        boolean isFling = ((Boolean) oo).booleanValue();
        this.view.getViewPager().setUserInputEnabled(!isFling);
        return Unit.INSTANCE;
    }
}
