/*
 * Cancellable that keeps an observable and a property callback and, on cancel, hands the callback
 * to the observable's method e.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyChangedCanceller implements Cancellable {
    public final FieldObservables.PropertyCallback callback;
    public final ObservableValue $this_fieldToObservable;

    public PropertyChangedCanceller(ObservableValue observable, FieldObservables.PropertyCallback propertyCallback) {
        this.$this_fieldToObservable = observable;
        this.callback = propertyCallback;
    }

    @Override
    public final void cancel() {
        androidx.databinding.a observable = this.$this_fieldToObservable;
        androidx.databinding.d.a propertyCallback = this.callback;
        // Both captured values are null-checked first, so a null one fails with Kotlin's
        // parameter-check exception before the observable is touched.
        Intrinsics.checkNotNullParameter(observable, "$this_fieldToObservable");
        Intrinsics.checkNotNullParameter(propertyCallback, "$propertyChangedCallback");
        observable.e(propertyCallback);
    }
}
