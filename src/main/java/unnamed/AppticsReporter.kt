package unnamed

/**
 * Reports the kind of session view that a join leads to (AppticsConstants.SessionViewType) as an
 * analytics event.
 */
class AppticsReporter private constructor() {

    fun reportEvent(type: AppticsConstants.SessionViewType) {
        AppGlobals.analytics.trackEvent("SessionView-" + type.name)
    }

    companion object {
        private val instance = AppticsReporter()

        @JvmStatic
        fun getInstance(): AppticsReporter = instance
    }
}
