/*
 * Exception whose message names the fragment and the previous ID under which it was being reused.
 */
package unnamed;

public final class FragmentReuseException extends FragmentStateException {
    public FragmentReuseException(androidx.fragment.app.Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }
}
