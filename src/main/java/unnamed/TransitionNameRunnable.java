/*
 * Runnable that walks two pairs of parallel view and name lists, passing each i-th view with its
 * i-th name to ViewCompat.i.v.
 */
package unnamed;
import androidx.core.view.ViewCompat;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameRunnable implements Runnable {

	public final int count;
	public final ArrayList firstViews;
	public final ArrayList firstNames;
	public final ArrayList secondViews;
	public final ArrayList secondNames;

	public TransitionNameRunnable(int count, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews, ArrayList secondNames) {
		this.count = count;
		this.firstViews = firstViews;
		this.firstNames = firstNames;
		this.secondViews = secondViews;
		this.secondNames = secondNames;
	}

	@Override
	public final void run() {
		// Only the first count entries are used. All four lists must hold at least count items, or
		// get throws IndexOutOfBoundsException.
		for(int i = 0; i < this.count; ++i) {
			View view = (View)this.firstViews.get(i);
			String name = (String)this.firstNames.get(i);
			WeakHashMap<View, ViewAnimatorWrapper> animators = ViewCompat.a_4;
			ViewCompat.i.v(view, name);
			ViewCompat.i.v((View)this.secondViews.get(i), (String)this.secondNames.get(i));
		}

	}
}
