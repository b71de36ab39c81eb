/*
 * Models what the running-talk area can show: idle, a presentation, a loaded video or PDF, an
 * opened breakout, a started or stopped test, screen-sharing stages, or dismissal. Because the
 * class is sealed, when expressions over it can be exhaustive, with Screen as a nested sealed
 * group.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import android.view.View
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.breakout.BreakoutResponse
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse

sealed class RunningTalkResourceState {

    object Idle : RunningTalkResourceState()

    data class Presentation(
            val runningTalk: RunningTalk
    ) : RunningTalkResourceState()

    data class VideoLoadSuccess(
            val videoUrl: String
    ) : RunningTalkResourceState()

    data class PdfLoadSuccess(
            val pdfUrl: String
    ) : RunningTalkResourceState()

    data class BreakoutOpened(
            val breakoutResponse: BreakoutResponse
    ) : RunningTalkResourceState()

    /**
     * Test states carry the test's unique id alongside its form details.
     */
    data class TestStarted(
            val testUniqueId: String,
            val testFormDetails: TestFormDetailsResponse
    ) : RunningTalkResourceState()

    data class TestStopped(
            val testUniqueId: String,
            val testFormDetails: TestFormDetailsResponse
    ) : RunningTalkResourceState()

    /**
     * Each subclass overrides isOwnScreen, so it can be read from Screen without knowing the
     * stage.
     */
    sealed class Screen(open val isOwnScreen: Boolean) : RunningTalkResourceState() {

        data class ChoosingScreen(
                override val isOwnScreen: Boolean,
                val name: String?
        ) : Screen(isOwnScreen)

        data class Connecting(
                override val isOwnScreen: Boolean,
                val name: String?
        ) : Screen(isOwnScreen)

        /**
         * Stream is the only Screen stage that carries a rendering View, its stream id and its
         * size.
         */
        data class Stream(
                override val isOwnScreen: Boolean,
                val videoView: View,
                val streamId: String,
                val name: String?,
                val width: Int,
                val height: Int
        ) : Screen(isOwnScreen)
    }

    object Dismissed : RunningTalkResourceState()

}
