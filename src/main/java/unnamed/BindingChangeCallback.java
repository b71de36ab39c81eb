/*
 * Turns a boolean observable's change notification into a plain callback. Whatever property id is
 * reported, onPropertyChanged reads the observable's current value and passes it to the callback,
 * so the callback gets the value as it is at that moment.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.Observable;

public final class BindingChangeCallback extends Observable.OnPropertyChangedCallback {
    public final Function1<Boolean, Unit> callback;
    public final ObservableBoolean observable;

    public BindingChangeCallback(Function1<? super Boolean, Unit> function1, ObservableBoolean observableBoolean) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.observable = observableBoolean;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.callback.invoke(this.observable.get());
    }
}
