package unnamed;

import java.io.Serializable;

public class ObservableValue<T> extends androidx.databinding.BaseObservable implements Serializable {
    public T value;

    public ObservableValue() {
    }

    public ObservableValue(androidx.databinding.Observable... dependencies) {
        // A change of any dependency is a change of this value, as with ObservableField.
        for (androidx.databinding.Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    notifyChange();
                }
            });
        }
    }

    public ObservableValue(T t) {
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        // This is a reference comparison. An equal but distinct object is stored and notifyChange is called;
        // passing the same instance does nothing.
        if (t != this.value) {
            this.value = t;
            notifyChange();
        }
    }
}
