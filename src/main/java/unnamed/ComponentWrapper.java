/*
 * Rebuilds every component from the registrar in the same order. A named component gets a
 * TracingInterceptor over it as its factory, and all its other fields are kept. A component with a
 * null name is passed on as it is.
 */
package unnamed;
import com.google.firebase.components.Component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComponentWrapper implements ComponentsProvider {
    @Override
    public final List<Component<?>> getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        Iterator<Component<?>> it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component<?> next = it.next();
            String name = next.name;
            // Only named components are wrapped, since the interceptor is built around the name.
            if (name != null) {
                TracingInterceptor interceptor = new TracingInterceptor(name, next);
                next = new Component<>(name, next.providedInterfaces, next.dependencies, next.instantiation, next.type, interceptor, next.publishedEvents);
            }
            arrayList.add(next);
        }
        return arrayList;
    }
}
