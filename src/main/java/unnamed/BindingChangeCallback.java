package unnamed;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.Observable;

/**
 * Passes the boolean's current value to the callback on every change, whatever the property id.
 */
public final class BindingChangeCallback extends Observable.OnPropertyChangedCallback {
    public final OneArgFunction<Boolean, UnitValue> callback;
    public final ObservableBoolean observable;

    public BindingChangeCallback(OneArgFunction<? super Boolean, UnitValue> function1, ObservableBoolean observableBoolean) {
        this.callback = (OneArgFunction<Boolean, UnitValue>) function1;
        this.observable = observableBoolean;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.callback.invoke(this.observable.get());
    }
}
