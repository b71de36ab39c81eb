package unnamed

/** A device of the publisher (camera, microphone, the renderer's surface) failed. */
sealed class DeviceError : PublisherError(), PublishFailure {
    data class Info(val errorMessage: String?, val errorCode: Int? = null) : DeviceError() {
        override fun getCode(): Int? = errorCode
        override fun getMessage(): String? = errorMessage
        override fun getTitle(): String? = null
    }
}
