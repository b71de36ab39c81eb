/*
 * Produces an instance by calling a stored method with a class and an int boxed as Integer.
 * toString gives that class's name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionInvoker extends AbstractStructDecoder {
    public final Method method;
    public final Class targetClass;
    public final int argValue;

    public ReflectionInvoker(Method method, Class cls, int i) {
        super();
        this.method = method;
        this.targetClass = cls;
        this.argValue = i;
    }

    @Override
    public final Object instantiate() throws InvocationTargetException, IllegalAccessException {
        // Because the receiver is null, the method must be static. Any exception it throws arrives
        // wrapped in InvocationTargetException.
        return this.method.invoke(null, this.targetClass, Integer.valueOf(this.argValue));
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }
}
