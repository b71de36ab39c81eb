/*
 * Supplies a ProvidedValue each time provide is called.
 */
package unnamed;
import androidx.compose.runtime.ProvidedValue;

public interface ValueSupplier {
    ProvidedValue provide();
}
