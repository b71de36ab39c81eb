package unnamed

/** A request's success completes the task that sent it: the emitter of its EmitterSource. */
class SuccessHandler(private val emitter: Emitter<*>) : (ApiRequest) -> Unit {
    override fun invoke(request: ApiRequest) = emitter.onComplete()
}
