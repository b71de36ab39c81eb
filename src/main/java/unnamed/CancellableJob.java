/*
 * A pl2 that can also supply a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends pl2 {
    CancellationException getCancellationException();
}
