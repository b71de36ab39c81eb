package unnamed

/** A screen's network call: its retry row was tapped, or its progress is done with. */
interface NewQuestionsListener {
    fun onRetry()

    fun onDismiss()
}
