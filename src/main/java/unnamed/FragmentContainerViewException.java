/*
 * Exception for adding a fragment to a container that is not a FragmentContainerView; its message
 * includes the string forms of both.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViewException extends FragmentStateException {

    public FragmentContainerViewException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
    }
}
