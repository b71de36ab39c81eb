package com.zoho.showtime.viewer.application.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.zoho.showtime.viewer.R
import unnamed.AuthErrorCode
import unnamed.AuthToken
import unnamed.PrivacyPolicyBottomSheet
import unnamed.TokenCallback
import unnamed.ViewClickListener

/**
 * The privacy policy that a user in the China data center accepts before signing in: the policy
 * sheet (accept, or reject), and an exit that leaves the app (ViewClickListener 6).
 */
class CNPrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cn_privacy_policy)
        findViewById<Button>(R.id.cn_privacy_exit).setOnClickListener(ViewClickListener(this, 6))
        val restored = supportFragmentManager.findFragmentByTag("privacy_policy") as? PrivacyPolicyBottomSheet
        if (savedInstanceState == null || restored != null) {
            val sheet = restored ?: PrivacyPolicyBottomSheet()
            sheet.context = this
            sheet.titleText = "login_screen"
            // Accepting goes on to the sign-in; its outcome ends this screen either way.
            sheet.loginCallback = object : TokenCallback() {
                override fun onTokenFetchComplete(token: AuthToken) = finish()

                override fun onTokenFetchFailed(errorCode: AuthErrorCode) = finish()
            }
            if (restored == null) sheet.show(supportFragmentManager, "privacy_policy")
        }
    }

    companion object {
        @JvmField
        var initialCode = 0
    }
}
