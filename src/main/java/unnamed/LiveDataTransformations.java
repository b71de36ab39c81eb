/*
 * Derives a LiveData from a source LiveData. Each value the source emits is passed through the
 * converter and set on a MediatorLiveData, which listens to the source only while it has active
 * observers itself.
 */
package unnamed;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import androidx.lifecycle.LiveData;

public final class LiveDataTransformations {
    public static <X, Y> LiveData<Y> map(LiveData<X> source, final Converter<X, Y> mapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public final void onChanged(X value) {
                result.setValue(mapFunction.convert(value));
            }
        });
        return result;
    }
}
