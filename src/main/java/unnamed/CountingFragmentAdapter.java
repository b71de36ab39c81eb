/*
 * Pager adapter whose page count is the mutable itemCount field: position 0 builds a
 * MaterialListFragment and any other position a handouts list fragment. With the default itemCount
 * of 1 only the materials page exists, and raising it exposes the second page.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zoho.showtime.viewer.modules.home.handouts.HandoutsListFragment;

public final class CountingFragmentAdapter extends FragmentStateAdapter {
    /**
     * The pager rereads this only when the adapter is notified of a change, so callers that change
     * it must notify the adapter.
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

    /** The materials are the first page; the second, while itemCount allows it, the handouts. */
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new MaterialListFragment();
        }
        return HandoutsListFragment.Companion.newInstance(null, null, null, true);
    }
}
