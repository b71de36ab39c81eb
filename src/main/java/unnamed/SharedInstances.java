/*
 * Holds two process-wide instances, each created once when this class is initialized.
 */
package unnamed;

public final class SharedInstances {
    
    public static final ti7 converter = new ti7();
    
    public static final ot7 encoder = new ot7();
}
