package unnamed

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Runs an action when a plugin event stream is subscribed. */
class EventPredicate(private val action: (Disposable) -> Unit, private val mask: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = action(disposable)
}
