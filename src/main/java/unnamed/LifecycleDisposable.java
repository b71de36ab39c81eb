/*
 * Disposable that ends a lifecycle subscription: each dispose call unsubscribes the wrapped
 * subscription.
 */
package unnamed;

public final class LifecycleDisposable implements Disposable {
    public final LifecycleOwner.Subscription subscription;

    public LifecycleDisposable(LifecycleOwner.Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void dispose() {
        this.subscription.unsubscribe();
    }
}
