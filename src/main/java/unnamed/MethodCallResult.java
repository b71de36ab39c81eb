/*
 * Defers creating an instance to a reflective call. instantiate invokes the stored method on the
 * receiver with the stored class as its only argument, and toString reports that class's name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodCallResult extends AbstractStructDecoder {
    public final Method method;
    public final Object receiver;
    public final Class<?> type;

    public MethodCallResult(Method method, Object obj, Class<?> cls) {
        super();
        this.method = method;
        this.receiver = obj;
        this.type = cls;
    }

    @Override
    public final Object instantiate() throws InvocationTargetException, IllegalAccessException {
        return this.method.invoke(this.receiver, new Object[]{this.type});
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }
}
