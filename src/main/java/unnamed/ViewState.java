/*
 * Tracks a selection flag and an integer state, both starting false and 0, for a view obtained by
 * casting the given ViewOwner to View.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public boolean isSelected = false;
    public int state = 0;
    public final View view;

    public ViewState(ViewOwner viewOwner) {
        this.view = (View) viewOwner;
    }
}
