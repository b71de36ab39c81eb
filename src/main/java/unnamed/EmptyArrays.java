/*
 * Holds a single shared zero-length KSerializer array that callers can reuse.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class EmptyArrays {
    public static final KSerializer<?>[] emptyArray = new KSerializer[0];
}
