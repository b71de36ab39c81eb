package unnamed

/** One part of a form-encoded request body ("talkId=..&rating=.."), as NetworkAPIUtility.buildPostData joins them. */
data class RequestParam(val data: String) {
    override fun toString() = data
}
