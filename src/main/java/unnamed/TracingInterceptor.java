/*
 * Resolver that wraps a registered component's factory in a system trace section named
 * sectionName, so each resolve shows up in trace output.
 */
package unnamed;

import android.os.Trace;

public final class TracingInterceptor implements Resolver {
    public final RegisteredComponent delegate;
    public final String sectionName;

    public TracingInterceptor(String str, RegisteredComponent registeredComponent) {
        this.sectionName = str;
        this.delegate = registeredComponent;
    }

    @Override
    public final Object resolve(ComponentContainer componentContainer) {
        String str = this.sectionName;
        RegisteredComponent component = this.delegate;
        try {
            Trace.beginSection(str);
            // endSection runs in finally, so the section is closed even when the factory throws,
            // keeping begin and end paired on this thread.
            return component.factory.resolve(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
