/*
 * Stateless singleton function that wraps each SingleSource it receives in a SingleToObservable.
 */
package unnamed;

public enum FlowMapper implements ThrowingFunction {
    INSTANCE;

    @Override
    public final Object apply(Object obj) throws Exception {
        SingleSource singleSource = (SingleSource) obj;
        return new SingleToObservable<>(singleSource);
    }
}
