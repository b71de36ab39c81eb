package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Reports an attempt to set retain instance on a fragment.
 */
public final class FragmentRetainInstanceException extends FragmentStateException {
    /**
     * The message includes the fragment's toString output.
     */
    public FragmentRetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to set retain instance for fragment "
                + fragment);
    }
}
