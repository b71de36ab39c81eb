/*
 * A ClassValue of per-class SerializerHolder entries; its computeValue throws AbstractMethodError.
 */
package unnamed;

public final class SerializerClassValue extends ClassValue<SerializerHolder<Object>> {

    protected SerializerHolder<Object> computeValue(Class<?> type) {
        throw new AbstractMethodError();
    }
}
