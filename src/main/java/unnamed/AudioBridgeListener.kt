package unnamed

/** Hears the error code of a failed audio bridge request (the request's UpdateListener). */
interface AudioBridgeListener : UpdateListener {
    fun onError(errorCode: ErrorCode)

    override fun onUpdate(errorCode: ErrorCode) = onError(errorCode)
}
