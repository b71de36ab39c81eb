/*
 * Builds a crash report for a throwable and hands it to the lazily loaded config with shouldSubmit
 * false, then flushes the helper; a failure while reporting ends the call before the flush.
 */
package unnamed

class CrashReportSuspendLambda(
    private val crashThrowable: Throwable
) {

    suspend fun invokeSuspend() {
        try {
            try {
                // Looked up by name so the check runs without React Native; its JavaScript
                // exceptions are not reported.
                val payloadClass = Class.forName("com.facebook.react.common.JavascriptException")
                if (payloadClass.isInstance(crashThrowable)) {
                    return
                }
            } catch (e: ClassNotFoundException) {
                // React Native is not on the classpath.
            }

            val config = CrashConsentPopup.lazyConfig.value

            val jsonObject =
                CrashReportBuilder.INSTANCE.buildReport(crashThrowable, true, null)
            config.sendCrashReport(jsonObject, shouldSubmit = false)
        } catch (ignored: Exception) {
            return
        }

        try {
            AppticsModule.helper.flush()
        } catch (ignored: Exception) { }
    }
}
