/*
 * Starts the interactive OAuth login and suspends until OAuthTokenCallback resumes it. It first
 * calls g.b.o() when the selected domain is ZOHO_COM_CN or isChinaLocale() is true. It then calls
 * g.b.u with the activity, a callback bound to this scope and the is_android flag. A failed fetch
 * makes invoke throw AuthException.
 */
package com.zoho.showtime.viewer.util.api

import android.content.Context
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.ViewerSessionManager
import unnamed.findActivity

internal class ShowOAuthLoginCoroutine(private val context: Context) {
    /**
     * The CoroutineScope receiver is passed to OAuthTokenCallback, which launches the post-login
     * step in it.
     */
    suspend operator fun CoroutineScope.invoke() {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${this.javaClass.simpleName
                    }:${System.identityHashCode(this)
                    }",
                    "showOAuthLogin :: isUserSignedIn = ${run {
                        if (g.b == null)
                            g.b = h.f.a(context)
                        g.b!!.q()
                    }}"
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.instance.apply {
            // With no selected domain, the China check is skipped entirely, even under a China
            // locale.
            ViewerSessionManager.INSTANCE.getDomainSelected()?.let {
                val chinaLocale = isChinaLocale()
                if (it == ApiUrls.DataCenter.ZOHO_COM_CN || chinaLocale) {
                    if (g.b == null)
                        g.b = h.f.a(context)
                    g.b!!.o()
                }
            }
        }
        suspendCoroutine<Unit> {
            if (g.b == null)
                g.b = h.f.a(context)
            g.b!!.u(
                context.findActivity()!!,
                OAuthTokenCallback(it,
                        this@invoke,
                        context
                ),
                mapOf("is_android" to "true")
            )
        }
    }
}
