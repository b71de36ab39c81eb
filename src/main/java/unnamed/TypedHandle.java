/*
 * Handle type parameterised by T, with no members of its own.
 */
package unnamed;
import androidx.compose.foundation.text.Handle;

public interface TypedHandle<T> extends Handle<T> {
}
