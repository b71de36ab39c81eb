/*
 * Runs as a WorkManager coroutine job. It first makes sure AppDependencies holds an application
 * context, then calls syncPending on its service container on the Default dispatcher and turns the
 * boolean result into success or retry.
 */
package com.zoho.apptics.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppDependencies
import unnamed.syncPending

public class StatsSyncWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        if (AppDependencies.appContext == null)
            AppDependencies.INSTANCE.setAppContext(context)

        val syncer = AppDependencies.INSTANCE.serviceContainer

        val isSuccess = withContext(Dispatchers.Default) {
            syncer.syncPending()

        }
        // A false result asks WorkManager to run the job again later under its backoff policy.
        return if (isSuccess)
            Result.success()
        else
            Result.retry()
    }
}
