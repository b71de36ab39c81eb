package unnamed

/** Receives what a media connection throws while it runs. */
interface ThrowableListener {
    fun onError(throwable: Throwable)
}
