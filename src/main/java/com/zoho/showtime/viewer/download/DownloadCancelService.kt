/*
 * Cancels downloads on a background scope. A matching intent launches the cancel task on the IO
 * dispatcher. Any other intent, or one with no id, stops this start at once. Destroying the
 * service cancels whatever is still running.
 */
package com.zoho.showtime.viewer.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CancelDownloadTask

/**
 * Takes the Cancel action of a download's notification (ACTION_CANCEL with the material's id in
 * EXTRA_ID): cancels that download, then stops.
 */
class DownloadCancelService : Service() {

    /**
     * SupervisorJob keeps one failing cancel task from cancelling the scope and the other tasks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val downloadId = intent?.getStringExtra("EXTRA_ID")
        if (intent?.action == "ACTION_CANCEL" && downloadId != null) {
            scope.launch { CancelDownloadTask(downloadId, this@DownloadCancelService).run() }
        } else {
            // stopSelf(startId) stops the service only if no later start has arrived.
            stopSelf(startId)
        }
        // After a kill, the service is not recreated unless new starts are pending.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
