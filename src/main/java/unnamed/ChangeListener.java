/*
 * Declares one callback, onChanged, taking a CancellableJob, and inherits Job2's members.
 */
package unnamed;

public interface ChangeListener extends Job2 {
    void onChanged(CancellableJob job);
}
