package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The page count is a mutable field starting at 1.
 */
public final class CountingFragmentAdapter extends FragmentStateAdapter {
    /**
     * After changing it, the adapter must be notified so ViewPager2 sees the new count.
     */
    public int itemCount = 1;

    public CountingFragmentAdapter(AppCompatActivity appActivity) {
        super(appActivity);
        Intrinsics.checkNotNullParameter(appActivity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.itemCount;
    }
}
