/*
 * Contract for an operation that can be cancelled and polled, whose callback reports a success, a
 * failure with its exception, or a cancellation.
 */
package unnamed;

public interface Cancellable2 {

    interface Callback {
        void onSuccess(jr2 home, Object cancellable, ix0<?> dispatcher, px0 ordering, jr2 update);

        void onFailure(jr2 home, Exception reason, ix0<?> dispatcher, px0 ordering);

        void onCancelled();
    }

    boolean isCancelled();

    void cancel();
}
