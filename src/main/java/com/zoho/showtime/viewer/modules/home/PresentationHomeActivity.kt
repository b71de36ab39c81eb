package com.zoho.showtime.viewer.modules.home

import android.net.TrafficStats
import android.os.Process
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.model.ErrorResponse
import kotlinx.coroutines.launch

class PresentationHomeActivity : AppCompatActivity() {
    private val homeViewModel: PresentationHomeViewModel by viewModels()
    private val handoutsViewModel: HandoutsViewModel by viewModels()
    private val collaborationViewModel: CollaborationViewModel by viewModels()
    private val liveViewModel: LiveViewModel by viewModels()

    private val currentTime: () -> Long = { System.currentTimeMillis() }

    // Bytes received by this app's uid
    private val rxBytes: () -> Long = { TrafficStats.getUidRxBytes(Process.myUid()) }

    // Bytes sent by this app's uid
    private val txBytes: () -> Long = { TrafficStats.getUidTxBytes(Process.myUid()) }

    private var handoutsRepository: HandoutsRepository? = null

    /**
     * Null until fetchHandouts completes.
     */
    private var hasHandouts: Boolean? = null

    private fun processErrorResponse(errorResponse: ErrorResponse) {
        lifecycleScope.launch {
            TalkState.emitScreenSignal()
        }
    }

    // Either hands the parsed error response on or only logs the failure
    private fun onRequestError(processError: Boolean): (Throwable) -> Unit = { throwable ->
        if (processError) {
            val response = errorResponseOf(throwable)
            // When processError is true, a throwable with no parsed response is dropped without
            // logging.
            if (response != null) {
                processErrorResponse(response)
            }
        } else {
            logThrowable(throwable)
        }
    }

    private fun checkNetworkBlock() {
        lifecycleScope.launch {
            val pexManager = PexManager.getInstance()
            // Connects only when neither logged in nor mid-login, so an ongoing login is not
            // started a second time.
            if (!PexManager.isLoggedIn && !PexManager.isLoggingIn) {
                pexManager.connect()
            }
        }
    }

    private fun fetchHandouts() {
        // With no repository set, nothing is fetched and hasHandouts stays null.
        val repository = handoutsRepository ?: return
        lifecycleScope.launch {
            repository.fetchHandouts(3)
            // Stored before invalidateOptionsMenu so the rebuilt menu sees the fetched result.
            hasHandouts = repository.hasHandouts()
            invalidateOptionsMenu()
        }
    }

    private fun initBottomBar() {
        // Read once before launching, so the coroutine uses the repository present at call time.
        val repository = handoutsRepository
        lifecycleScope.launch {
            if (repository != null && repository.hasHandouts()) {
                invalidateOptionsMenu()
            }
        }
    }

    private fun joinCollaboration() {
        lifecycleScope.launch {
            loadCollaboration()
        }
    }
}
