/*
 * Holds a NoOpImpl delegate as a text Handle and adds no behaviour of its own.
 */
package unnamed;
import androidx.compose.foundation.text.Handle;

public final class DelegatingHandle implements Handle {
    public final NoOpImpl delegate;

    public DelegatingHandle(NoOpImpl delegate) {
        this.delegate = delegate;
    }
}
