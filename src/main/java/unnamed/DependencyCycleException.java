/*
 * Reports a dependency cycle; the message lists the given components in brackets, and the list
 * stays available in dependencies.
 */
package unnamed;
import com.google.firebase.components.DependencyException;

import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends DependencyException {
    public final List<Component<?>> dependencies;

    public DependencyCycleException(List<Component<?>> list) {
        super("Dependency cycle detected: " + Arrays.toString(list.toArray()));
        this.dependencies = list;
    }
}
