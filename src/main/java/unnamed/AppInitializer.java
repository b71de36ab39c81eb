/*
 * Runs startup initializers listed in a metadata bundle. discoverAndInitialize collects each key
 * whose string value equals the androidx_startup resource and whose class implements
 * InitializerFactory, then passes each class to doInitialize. doInitialize builds the factory
 * through its no-argument constructor, initializes its dependencies depth-first, calls create with
 * the application context and caches the result in initialized, so a cached class is not created
 * again. The initializing set holds the classes on the current recursion path and is what detects
 * cycles. getInstance keeps one shared instance.
 */
package unnamed;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.zoho.showtime.viewer.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredInitializers;
    /**
     * Maps each initializer class to the value its create returned; doInitialize checks it before
     * constructing anything, so repeat requests reuse the stored value.
     */
    public final HashMap initialized;

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller's context is kept; later calls ignore their argument
                    // and return the stored instance.
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        String startupKey = appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing. Keys whose value differs from the startup string, or whose
        // class is not an InitializerFactory, are skipped without error.
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if (startupKey.equals(metadata.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);
                        if (InitializerFactory.class.isAssignableFrom(clazz)) {
                            discoveredInitializers.add(clazz);
                        }
                    }
                }
                for (Object component : discoveredInitializers) {
                    doInitialize((Class<? extends InitializerFactory<?>>) component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                // A key naming a class that cannot be loaded stops discovery, wrapped as
                // StartupException.
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initialize  {@link InitializerFactory} and its dependencies.
     *
     */
    public final <T> T doInitialize(
            Class<? extends InitializerFactory<?>> component,
            Set<Class<?>> initializing) {
        boolean traceEnabled = TraceUtils.isTracingEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B depends on A. Requesting A adds A, recursion adds B,
            // and B's request for A finds A here and throws; the catch in each enclosing frame
            // rewraps it as StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result = null;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    InitializerFactory<?> factory = (InitializerFactory<?>) component.getDeclaredConstructor().newInstance();
                    List<Class<? extends InitializerFactory<?>>> dependencies =
                            factory.getDependencies();

                    // Initialize all dependencies if the {@link InitializerFactory} has
                    // any configured.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends InitializerFactory<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    // Runs only after every listed dependency has been created and cached, so
                    // create can rely on their results already being in initialized.
                    result = factory.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable cause) {
                    // Any failure in this block surfaces as StartupException, including a failed
                    // constructor, a failed dependency or a cycle found deeper in the recursion.
                    throw new StartupException(cause);
                }
            } else {
                result = initialized.get(component);
            }
            //noinspection unchecked
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        initialized = new HashMap();
    }
}
