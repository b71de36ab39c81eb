/*
 * Set that also takes on wq2; declares no members of its own.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ExtendedSet<E> extends Set<E>, Collection<E>, wq2 {
}
