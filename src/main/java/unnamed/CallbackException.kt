package unnamed

/** A material rendering error that carries its own retry; tapping the error view (ClickHandler) runs it. */
class CallbackException(@JvmField val callback: CompletionCallback<*>) : Exception()
