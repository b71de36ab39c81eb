/*
 * Supplies two functions that map an Integer to a key and to a type.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public interface ItemDescriptor {
    Function1<Integer, Object> getKey();

    Function1<Integer, Object> getType();
}
