/*
 * Swaps visibility when a kg6 calls its a callback. The listener first removes itself from that
 * kg6 through A, then hides mView and shows every view in mTargets. The other four callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilitySwapListener implements kg6.d {
    public final ArrayList<View> mTargets;
    public final View mView;

    public VisibilitySwapListener(View view, ArrayList<View> targets) {
        this.mView = view;
        this.mTargets = targets;
    }

    @Override
    public final void a(kg6 transition) {
        transition.A(this);
        // The values 8 and 0 are View.GONE and View.VISIBLE.
        this.mView.setVisibility(8);
        int size = this.mTargets.size();
        for (int i = 0; i < size; i++) {
            ((View) this.mTargets.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }
}
