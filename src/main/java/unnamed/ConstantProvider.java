/*
 * A function that ignores its input and returns the observable given at construction on every
 * call.
 */
package unnamed;

public final class ConstantProvider implements ThrowingFunction {
    public final AbstractObservable value;

    public ConstantProvider(AbstractObservable abstractObservable) {
        this.value = abstractObservable;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.value;
    }
}
