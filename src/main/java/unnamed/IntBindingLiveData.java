/*
 * Feeds an ObservableInteger into an RxJava emitter. subscribe emits the current value, then
 * registers a property-change callback that emits the value again on each change. It then passes a
 * PropertyChangedCanceller for the source and that callback, wrapped in g80, to h71.d with the
 * emitter.
 */
package unnamed;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class IntBindingLiveData extends AbstractStructDecoder {
    public final ObservableInteger source;

    @Override
    public final void subscribe(Emitter<Integer> emitter) {
        Integer value = this.source.value;
        // Null values are skipped here and in the callback, so the emitter never gets null.
        if (value != null) {
            ((lv3.a) emitter).e(value);
        }
        ObservableInteger observable = this.source;
        androidx.databinding.d.a callback = new androidx.databinding.d.a() {
            @Override
            public final void d(androidx.databinding.d sender, int i) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                IntBindingLiveData owner = IntBindingLiveData.this;
                Emitter<Integer> target = emitter;
                // The callback rereads observable.value and ignores the property id, so every
                // change notification emits the current value, even when it is unchanged.
                Integer current = observable.value;
                Objects.requireNonNull(owner);
                Intrinsics.checkNotNullParameter(target, "e");
                if (current != null) {
                    ((lv3.a) target).e(current);
                }
            }
        };
        observable.a(callback);
        PropertyChangedCanceller canceller = new PropertyChangedCanceller(this.source, callback);
        h71.d((lv3.a) emitter, new g80(canceller));
    }

    public IntBindingLiveData(ObservableInteger source) {
        super();
        this.source = source;
    }
}
