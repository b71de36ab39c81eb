package unnamed

import io.reactivex.rxjava3.core.Emitter

/** A request's success completes the task that sent it: the emitter of its EmitterSource. */
class SuccessHandler(private val emitter: Emitter<*>) : (ApiRequest) -> Unit {
    override fun invoke(request: ApiRequest) = emitter.onComplete()
}
