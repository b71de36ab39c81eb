package unnamed;

import java.io.Serializable;

public class ObservableValue<T> extends androidx.databinding.b implements Serializable {
    public T value;

    public ObservableValue() {
    }

    public ObservableValue(androidx.databinding.d... dependencies) {
        super(dependencies);
    }

    public ObservableValue(T t) {
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        // This is a reference comparison. An equal but distinct object is stored and g is called;
        // passing the same instance does nothing.
        if (t != this.value) {
            this.value = t;
            g();
        }
    }
}
