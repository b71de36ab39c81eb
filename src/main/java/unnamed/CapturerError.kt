package unnamed

/** The camera or screen capturer of a publisher failed or could not be made. */
sealed class CapturerError : PublisherError(), PublishFailure {
    data class Error(val errorDesc: String?, val errorMsg: String?, val errorCode: Int? = null) : CapturerError() {
        override fun getCode(): Int? = errorCode
        override fun getMessage(): String? = errorMsg
        override fun getTitle(): String? = errorDesc
    }
}
