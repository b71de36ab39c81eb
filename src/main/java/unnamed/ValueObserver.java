/*
 * EventObserver specialization that only redeclares onSubscribe with its Subscription parameter.
 */
package unnamed;

public interface ValueObserver<T> extends EventObserver<T> {
    @Override
    void onSubscribe(Subscription subscription);
}
