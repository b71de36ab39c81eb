/*
 * Context element that receives result values and creates per-context state of type S.
 */
package unnamed;

public interface ResultCallback<S> extends ExecutionContext.Element {
    void onResult(Object value);

    S createState(ExecutionContext context);

}
