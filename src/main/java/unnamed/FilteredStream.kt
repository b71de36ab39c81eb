package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A plugin's event stream that runs an action each time it is subscribed. */
class FilteredStream(
    private val source: Observable<ServerEvent>,
    private val onSubscribe: Consumer<Disposable>,
) : Observable<ServerEvent>() {
    override fun subscribeActual(observer: Observer<in ServerEvent>) {
        source.doOnSubscribe(onSubscribe).subscribe(observer)
    }
}
