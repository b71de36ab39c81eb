/*
 * Sets up the presentation web view in a fixed order. It first runs PrepareWebViewCoroutine on the
 * IO dispatcher and waits for it to finish. Back on the main dispatcher it clears existing cookies
 * and allows first and third party cookies. It then enables JavaScript, DOM storage and wide
 * viewport scaling and clears the cache. Finally it attaches the presentation view's bridge, a new
 * PresentationWebViewClient and a touch listener.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import android.view.GestureDetector
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DebugFlags
import unnamed.PrepareWebViewCoroutine
import unnamed.RemoveCookiesCallback
import unnamed.ViewTouchListener
import unnamed.ViewerSessionManager

class InitWebViewCoroutine(
    private val presentationView: PresentationView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // withContext suspends until the preparation block returns, so the cookie and settings
            // steps below start only after it has finished.
            withContext(Dispatchers.IO, PrepareWebViewCoroutine(presentationView))

            // Reset the cookies of the web view and accept first and third party cookies
            val context = presentationView.context
            val cookieWebView = presentationView.webView
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookie()
            cookieManager.removeExpiredCookie()
            // removeAllCookies runs asynchronously and reports its result to the given callback,
            // so the cookie settings below do not wait for the removal to finish.
            cookieManager.removeAllCookies(RemoveCookiesCallback.INSTANCE)
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(cookieWebView, true)
            if (cookieManager.acceptCookie()) {
                DebugFlags.log(ViewerSessionManager.TAG, "Cookies are getting accepted")
            }

            val webView = presentationView.webView
            // An initial scale of 1 percent, together with overview mode and the wide viewport set
            // below, lets the web view zoom the page out to fit its width.
            webView.setInitialScale(1)
            val settings = webView.getSettings()
            settings.setLoadWithOverviewMode(true)
            settings.setJavaScriptEnabled(true)
            settings.setDomStorageEnabled(true)
            settings.setUseWideViewPort(true)
            webView.setHorizontalFadingEdgeEnabled(false)
            webView.setVerticalScrollBarEnabled(false)
            // Passing true also deletes cached files on disk, not only the in-memory cache.
            webView.clearCache(true)
            webView.setWebChromeClient(presentationView.bridge)
            webView.setWebViewClient(presentationView.PresentationWebViewClient())
            CookieManager.getInstance().setAcceptCookie(true)
            val gestureDetector = GestureDetector(webView.getContext(), com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationGestureListener())
            // Touches on the web view go through ViewTouchListener, which is given the
            // presentation view and a gesture detector built on this web view's context.
            webView.setOnTouchListener(ViewTouchListener(presentationView, gestureDetector, 0))
        }
    }
}
