package unnamed;

import android.annotation.SuppressLint;

public abstract class ValueConsumer<I> {
    public abstract void accept(@SuppressLint("UnknownNullness") I value);
}
