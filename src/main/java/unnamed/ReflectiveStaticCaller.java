/*
 * Allocator that checks the class with ensureInstantiable, then builds the instance by invoking a
 * stored static method with the class and the stored flags.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveStaticCaller extends InstanceAllocator {
    public final Method method;
    public final int flags;

    @Override
    public final <T> T newInstance(Class<T> clazz) throws Exception {
        ensureInstantiable(clazz);
        return (T) method.invoke((Object) null, new Object[]{clazz, Integer.valueOf(this.flags)});
    }

    public ReflectiveStaticCaller(Method method, int i) {
        this.method = method;
        this.flags = i;
    }
}
