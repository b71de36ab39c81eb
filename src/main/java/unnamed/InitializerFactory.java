/*
 * Contract for a component that creates a value from a Context and lists the factory classes it
 * depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface InitializerFactory<T> {
    T create(Context context);

    List<Class<? extends InitializerFactory<?>>> getDependencies();
}
