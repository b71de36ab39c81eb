/*
 * Turns a data-binding ObservableInt into an RxJava source: each subscription adds its own
 * property callback, which is removed again when that subscription is disposed.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Emits an ObservableInt's value on subscription and again on each change, until the subscriber
 * disposes.
 */
class ObservableIntOnSubscribe(private val field: ObservableInt) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                emitter.onNext(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { field.removeOnPropertyChangedCallback(callback) }
        // Sent after the callback is added, so no change is lost; a change in between can send the
        // same value twice.
        emitter.onNext(field.get())
    }
}
