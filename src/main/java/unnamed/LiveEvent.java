package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A LiveData for one-off events: each value set reaches each observer once, when it is active; a
 * new observer is handed the last value only while no observer has taken it. send (also onNext,
 * emit and post) may be called from any thread.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    /** How many values were set; each observer keeps the count that it has seen. */
    private int sent;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        int[] seen = {pending.get() ? sent - 1 : sent};
        super.observe(owner, value -> {
            if (seen[0] != sent) {
                seen[0] = sent;
                pending.set(false);
                observer.onChanged(value);
            }
        });
    }

    /** Every value set reaches the given function, for as long as the process lives. */
    public final void addObserver(Function1<? super T, Unit> observer) {
        Runnable add = () -> super.observeForever(observer::invoke);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add.run();
        } else {
            new android.os.Handler(Looper.getMainLooper()).post(add);
        }
    }

    @Override
    public void setValue(T value) {
        sent++;
        pending.set(true);
        super.setValue(value);
    }

    public final void send(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public final void onNext(T value) {
        send(value);
    }

    public final void emit(T value) {
        send(value);
    }

    public final void post(T value) {
        send(value);
    }
}
