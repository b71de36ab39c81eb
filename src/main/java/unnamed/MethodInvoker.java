/*
 * AbstractEncoder that creates instances by reflectively calling a stored method on a stored
 * receiver with the requested class, after the parent's instantiability check.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker extends AbstractEncoder {
    public final Method method;
    public final Object receiver;

    public MethodInvoker(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final <T> T newInstance(Class<T> clz) throws Exception {
        AbstractEncoder.ensureInstantiable(clz);
        return (T) this.method.invoke(this.receiver, clz);
    }
}
