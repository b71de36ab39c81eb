/*
 * Builds a JavaScript jumpTo call for a slide and runs it in the presentation's web view on the
 * main thread, logging it first in debug builds.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PresentationView.loadSlide(anim: Int, slideName: String, preventLastAnim: Boolean) {
    // A negative anim always jumps to the slide's last animation, so anim = -1 ignores
    // preventLastAnim; otherwise animIndex is passed, with preventLastAnim only when set.
    val toLoad: String = when {
        anim < 0 -> {
            "javascript:slideShowConfig.set.jumpTo.call(slideShowConfig, { slide : \"${slideName}\", jumpToLastAnim:true })"
        }

        preventLastAnim -> {
            "javascript:slideShowConfig.set.jumpTo.call(slideShowConfig, { slide : \"${slideName}\", animIndex : $anim, preventLastAnim:true })"
        }

        else -> {
            "javascript:slideShowConfig.set.jumpTo.call(slideShowConfig, { slide : \"${slideName}\", animIndex : $anim })"
        }
    }
    // Android WebView calls must be made on the main thread.
    withContext(Dispatchers.Main) {
        if (BuildConfig.DEBUG) {
            // Logging errors are swallowed so they never block the slide load.
            try {
                AppGlobals.analytics.logDebug(
                    "PresentationView:${System.identityHashCode(this@loadSlide)}",
                    "loadJsUrl() :: toLoad = [$toLoad] :: isPresentationLoaded=${presentationData.isPresentationLoaded}"
                )
            } catch (_: Exception) {
            }
        }
        webView.loadUrl(toLoad)
    }
}
