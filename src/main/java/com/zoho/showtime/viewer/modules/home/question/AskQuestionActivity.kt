package com.zoho.showtime.viewer.modules.home.question

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.showtime.viewer.model.TalkDetails
import unnamed.AskQuestionDialog
import unnamed.AskQuestionViewModel

/**
 * Shows the ask-question dialog for the current talk. The questions screen starts it for a result:
 * RESULT_OK once a question was asked, so the list reloads; the screen closes with the dialog.
 */
class AskQuestionActivity : AppCompatActivity() {

    private val viewModel: AskQuestionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.questionAsked.observe(this) { setResult(RESULT_OK) }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
                if (fragment is AskQuestionDialog && !isChangingConfigurations) {
                    finish()
                }
            }
        }, false)
        if (savedInstanceState == null) {
            val talkId = TalkDetails.INSTANCE.talk?.talkId
            if (talkId == null) {
                finish()
                return
            }
            AskQuestionDialog().apply {
                arguments = bundleOf("extra_talk_id" to talkId)
            }.show(supportFragmentManager, "AskQuestionDialog")
        }
    }
}
