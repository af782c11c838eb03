/*
 * Runs a WorkManager job that either deletes the Firebase Cloud Messaging token or fetches it and
 * passes it to PushNotificationRegistrationService. buildWorkRequest encodes the choice as boolean
 * flags in the input data, and doWork reads them back. Because a Worker runs on a background
 * thread, the Firebase tasks are awaited synchronously. Any failure returns retry, so WorkManager
 * reruns the job with the same input after the configured backoff.
 */
package com.obdario.pushnotification.fcm

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.WorkRequest

import com.obdario.logger.Log
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.TimeUnit

/**
 * Deletes or requests the Firebase Cloud Messaging token in the background, depending on the input data.
 */

class FCMRegistrationWorker(context: Context, workParams: WorkerParameters) : Worker(context, workParams) {

    companion object {
        /**
         * These keys are written by buildWorkRequest and read by doWork. Changing a value stops
         * already enqueued work from being recognised.
         */
        private const val ExtrasShouldDeleteToken = "extras.shouldDeleteToken"
        private const val ExtrasRequestFirebaseMessagingToken = "extras.reguestFirebaseMessagingToken"

        /**
         * A null argument leaves its key out, and doWork reads a missing key as false. If both
         * flags are null or false, the job succeeds without doing anything. For example,
         * buildWorkRequest(requestFirebaseMessagingToken = true) only fetches the token.
         */
        fun buildWorkRequest(deleteFirebaseToken: Boolean? = null, requestFirebaseMessagingToken: Boolean? = null): OneTimeWorkRequest {
            Log.d("FCMRegistrationWorker: buildWorkRequest")
            val data = Data.Builder().apply {
                deleteFirebaseToken?.let { putBoolean(ExtrasShouldDeleteToken, deleteFirebaseToken) }
                requestFirebaseMessagingToken?.let { putBoolean(ExtrasRequestFirebaseMessagingToken, requestFirebaseMessagingToken) }
            }

            return OneTimeWorkRequestBuilder<FCMRegistrationWorker>()
                .setInputData(data.build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    override fun doWork(): Result {
        Log.d("FCMRegistrationWorker: input=$inputData")
        return try {
            when {
                // Delete is checked first, so when both flags are true only the token deletion
                // runs.
                inputData.getBoolean(ExtrasShouldDeleteToken, false) == true -> deleteFirebaseMessagingToken()
                inputData.getBoolean(ExtrasRequestFirebaseMessagingToken, false) == true -> requestFirebaseMessagingToken()
                else -> Result.success()
            }
        } catch (e: Exception) {
            Log.e("FCMRegistrationWorker: Failed to complete token refresh", e)
            Result.retry()
        }
    }

    private fun deleteFirebaseMessagingToken(): Result {
        Log.d("FCMRegistrationWorker: Deleting firebase messaging token")
        val deleteTokenTask = FirebaseMessaging.getInstance().deleteToken()
        return try {
            // Tasks.await blocks until the task completes and throws if the task failed.
            Tasks.await(deleteTokenTask)
            Result.success()
        } catch (e: Exception) {
            Log.e("FCMRegistrationWorker: Failed to delete firebase messaging token", e)
            Result.retry()
        }
    }

    private fun requestFirebaseMessagingToken(): Result {
        Log.d("FCMRegistrationWorker: Requesting Firebase Messaging token")
        val deleteTokenTask = FirebaseMessaging.getInstance().token
        return try {

            // The token is handed over before success is returned, so an exception from
            // onFCMTokenReceived also leads to a retry.
            val token = Tasks.await(deleteTokenTask)
            PushNotificationRegistrationService.getInstance().onFCMTokenReceived(token)
            Result.success()
        } catch (e: Exception) {
            Log.e("FCMRegistrationWorker: Failed to delete firebase messaging token", e)
            Result.retry()
        }
    }
}
