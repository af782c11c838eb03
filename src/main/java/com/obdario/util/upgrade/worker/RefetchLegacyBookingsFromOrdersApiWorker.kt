/*
 * Migrates locally stored legacy bookings into the orders store as a one-off background job run by
 * WorkManager. schedule enqueues a single unique, network-bound, expedited request; doWork then
 * loads the unmigrated bookings, runs migrateLegacyBooking on them in parallel batches and folds
 * the per-booking MigrationWorkResult values into one total that decides between success, retry
 * and failure. Each booking is found in the orders store, fetched from the order service, or
 * counted as failed through onBookingMigrationFailure, which retires it after three failures. A
 * fetched booking also hands its selected passenger over as the current app user.
 * getForegroundInfo and the lazy notification let the job run as a foreground service.
 */
package com.obdario.util.upgrade.worker

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import android.os.SystemClock
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.booking.legacy.UnmigratedBooking
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserRepository
import com.obdario.data.order.remote.OrderErrorReason
import com.obdario.domain.bookings.legacy.LegacyBookingService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.model.booking.legacy.LegacyBookingLocal
import com.obdario.pushnotification.ObdarioNotificationChannels
import com.obdario.service.RemoteConfService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The primary constructor takes every dependency explicitly; notificationChannel only supplies the
 * channel id for the foreground notification.
 */
class RefetchLegacyBookingsFromOrdersApiWorker(
    private val legacyBookingService: LegacyBookingService,
    private val orderService: OrderService,
    private val currentAppUserRepository: CurrentAppUserRepository,
    private val notificationChannel: NotificationChannel,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * WorkManager's default factory builds workers through the (Context, WorkerParameters)
     * constructor, so this one fills the other dependencies from the shared instances.
     */
    constructor(appContext: Context, params: WorkerParameters)
            : this(
        LegacyBookingService.getInstance(),
        OrderService.getInstance(),
        CurrentAppUserRepository.getInstance(),
        ObdarioNotificationChannels.MigrationWorkerChannel,
        appContext,
        params
    )

    /**
     * WorkManager may ask for this to show the worker as a foreground service, as it does for
     * expedited work on older Android versions.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = workerNotification
        val id = R.id.migrationWorkerNotification
        // Foreground service types exist from Android Q, so only there is the data-sync type
        // declared; older versions use the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(id, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(id, notification)
        }
    }

    /**
     * runAttemptCount is WorkManager's count of earlier attempts, so 0 means the first run and
     * each Result.retry() raises it by one.
     */
    override suspend fun doWork(): Result {
        var duration: Long
        return try {
            // Give up after 30 attempts or when the migration is disabled remotely
            if (runAttemptCount >= 30 || !RemoteConfService.isLegacyBookingMigrationEnabled()) {
                val exception = LegacyBookingMigrationError("Maximum runAttemptCount exceeded")
                FirebaseGA4Analytics.trackException(exception)

                // Marking everything completed keeps later runs from picking these bookings up;
                // failures in that step are only reported, so giving up still ends in success.
                forceMarkEveryThingMigrated()
                return Result.success()
            }

            // duration holds the start time until the batches finish, then becomes the elapsed
            // milliseconds; elapsedRealtime is not affected by wall-clock changes.
            duration = SystemClock.elapsedRealtime()

            // Only the first attempt forces an order refresh and waits for it, so hasOrder checks
            // see current orders; retries use what is already stored.
            if (runAttemptCount == 0) {
                orderService.launchRefreshOrders(forceUpdate = true).await()
            }

            val listToMigrate = legacyBookingService.getSortedUnmigratedBookings()
            if (listToMigrate.isEmpty()) {
                FirebaseGA4Analytics.logMessage("Migration worker started with nothing to do")
                return Result.success()
            }
            val totalToMigrate = listToMigrate.size

            FirebaseGA4Analytics.logMessage("Migration worker starting attempt #${runAttemptCount}; bookings to migrate: $totalToMigrate")

            // Errors are handled per booking inside migrateLegacyBooking; the whole run is retried if some bookings remain unmigrated
            var workResult = listToMigrate.chunked(Configuration.BOOKING_SHORT_LIST_CONCURRENCY)
                .flatMapIndexed { chunkIndex, recLocList: List<UnmigratedBooking> ->
                    coroutineScope {
                        // Each chunk's coroutineScope returns only after all its async calls
                        // finish, so at most BOOKING_SHORT_LIST_CONCURRENCY bookings migrate at
                        // once and chunks run one after another. The number passed on is the
                        // booking's position in the whole list: with a chunk size of 4, the second
                        // booking of the third chunk gets 2 * 4 + 1 = 9.
                        recLocList.mapIndexed { i: Int, recLoc: UnmigratedBooking ->
                            async(Dispatchers.IO) {
                                migrateLegacyBooking(
                                    recLoc,
                                    chunkIndex * Configuration.BOOKING_SHORT_LIST_CONCURRENCY + i,
                                    totalToMigrate
                                )
                            }
                        }
                    }
                        .awaitAll()
                }
                .fold(MigrationWorkResult()) { result: MigrationWorkResult, singleResult: MigrationWorkResult -> result + singleResult }

            // From here duration is elapsed time, used only in the log messages below.
            duration = SystemClock.elapsedRealtime() - duration

            when {
                // Any booking that hit the error limit fails the whole work, even though
                // onBookingMigrationFailure has already marked it completed; WorkManager does not
                // retry a failed result.
                workResult.numBookingsWithMaxErrorsReached > 0 -> {
                    FirebaseGA4Analytics.logMessage("Marking migration as failure at runAttempt #$runAttemptCount; error limit reached for ${workResult.numBookingsWithMaxErrorsReached} bookings; migrated ${workResult.numBookingMigrationsCompleted} numBookingsMigrationCompleted bookings; duration $duration")

                    Result.failure()
                }

                // Success needs every listed booking counted as completed, retired ones included;
                // otherwise bookings with fewer than three failures stay unmigrated and the run is
                // retried with exponential backoff.
                workResult.numBookingMigrationsCompleted == totalToMigrate -> {
                    FirebaseGA4Analytics.logMessage("Marking migration as success at runAttempt #$runAttemptCount; migrated $workResult.numBookingsMigratedSuccessfully bookings; duration $duration")

                    Result.success()
                }

                else -> {
                    FirebaseGA4Analytics.logMessage("Marking migration to retry later at runattempt #$runAttemptCount; still unmigrated: ${totalToMigrate - workResult.numBookingMigrationsCompleted} bookings; migrated ${workResult.numBookingMigrationsCompleted} bookings; duration $duration")
                    Result.retry()
                }
            }

        } catch (e: Throwable) {
            // Logged and rethrown so the exception still ends this run in WorkManager.
            FirebaseGA4Analytics.trackException(e)

            // Rethrow after logging
            throw e
        }
    }

    /**
     * Used only when giving up; catching any Throwable lets doWork return success regardless.
     */
    private suspend fun forceMarkEveryThingMigrated() {
        try {
            legacyBookingService.markAllBookingsMigrationCompleted()
        }
        catch (e: Throwable) {
            FirebaseGA4Analytics.trackException(e)
        }
    }

    /**
     * Looks up the passenger the legacy local entry had selected, matches it by passengerId
     * against the passengers of the stored order, and saves that passenger's internal id as the
     * current app user. It returns as soon as a match is saved; if the legacy passenger, the order
     * or the match is missing, nothing is saved.
     */
    private suspend fun migrateBookingLocalEntryToCurrentUserAsPassenger(
        legacyBooking: UnmigratedBooking,
        legacyBookingLocal: LegacyBookingLocal
    ) {
        val selectedPassengerInOldData = legacyBooking.findUniquePassengerBy(legacyBookingLocal.currentPassenger)
        val selectedPassengerId = selectedPassengerInOldData?.passengerId
        if (selectedPassengerId != null) {
            legacyBooking.let {
                orderService.getOrder(OrderId(it.recLoc))
            }?.passengers?.firstOrNull {
                it.id == selectedPassengerId
            }?.let {
                currentAppUserRepository.saveCurrentAppUserPassengerId(it.passengerIdInternal)
                return
            }
        }
        val reportFailure = {
            FirebaseGA4Analytics.trackException(LegacyBookingMigrationError("Failed to migrate booking_local as CurrentUserAsPassenger selection"))
        }
    }

    /**
     * Migrates one booking and reports its outcome as a MigrationWorkResult for summing;
     * workNumber and workTotal only feed the log messages.
     */
    private suspend fun migrateLegacyBooking(bookingListing: UnmigratedBooking, workNumber: Int, workTotal: Int): MigrationWorkResult {
        FirebaseGA4Analytics.logMessage("Migration worker starting to fetch $workNumber/$workTotal (previous errors:${bookingListing.migrationErrorCount})")

        try {
            val recLoc = OrderId(bookingListing.recLoc)

            // A booking already present in the orders store needs no fetch and counts as
            // completed.
            if (orderService.hasOrder(recLoc)) {
                Log.d("Booking ${bookingListing.recLoc} already exists in Orders")

                legacyBookingService.markBookingMigrationCompleted(bookingListing)
                return MigrationWorkResult(numBookingMigrationsCompleted = 1)
            }

            // The fetch is keyed by the booking reference and the stored last name; its left side
            // carries an OrderErrorReason.
            val either = orderService.fetchOrder(recLoc, bookingListing.lastname)
            val errorDetail = bookingListing.migrationErrorCount
            FirebaseGA4Analytics.logMessage("Result $either when re-fetching legacy booking $workNumber/$workTotal (previous errors:$errorDetail)")

            // NotFound and GroupBooking leave nothing to fetch, so they count as finished; only
            // Error goes through the failure counter and may be retried.
            return if (!either.isRight) {
                when (either.leftValue as OrderErrorReason) {
                    is OrderErrorReason.NotFound -> {
                        // Nothing left to migrate for this booking
                        legacyBookingService.markBookingMigrationCompleted(bookingListing)
                        MigrationWorkResult(1)
                    }

                    // Group booking doesn't have an order; mark as migrated
                    OrderErrorReason.GroupBooking -> {
                        legacyBookingService.markBookingMigrationCompleted(bookingListing)
                        MigrationWorkResult(1)
                    }

                    OrderErrorReason.Error -> {
                        FirebaseGA4Analytics.trackException(LegacyBookingMigrationError("ERROR result from order-api when migrating legacy booking"))
                        onBookingMigrationFailure(bookingListing)
                    }
                }
            } else {
                // The booking is marked completed first; the passenger step then runs only when a
                // legacy local entry exists for the same reference.
                legacyBookingService.markBookingMigrationCompleted(bookingListing)

                // Migrate the selected passenger as the current app user
                legacyBookingService.getBookingLocal(bookingListing.recLoc)?.let { legacyBookingLocal ->
                    migrateBookingLocalEntryToCurrentUserAsPassenger(bookingListing, legacyBookingLocal)
                }

                MigrationWorkResult(1)
            }

        } catch (e: Throwable) {
            // Any exception here, including one from the passenger step, counts as one failed
            // attempt instead of escaping to the async call and cancelling the rest of the chunk.
            Log.w("Exception thrown when migrating legacy booking", e)
            FirebaseGA4Analytics.trackException(LegacyBookingMigrationError("Exception thrown when migrating legacy booking", e))

            return onBookingMigrationFailure(bookingListing)
        }
    }

    /**
     * The limit check adds one to the error count the listing was loaded with, to include this
     * failure: a booking with 2 earlier errors reaches 3, is marked completed and counted as both
     * completed and over the limit, while one with 1 earlier error reaches 2 and only counts as
     * failed.
     */
    private suspend fun onBookingMigrationFailure(bookingListing: UnmigratedBooking): MigrationWorkResult {
        legacyBookingService.incrementMigrationErrorCount(bookingListing)

        return if (bookingListing.migrationErrorCount + 1 >= 3) {
            legacyBookingService.markBookingMigrationCompleted(bookingListing) // This booking gets no further attention
            MigrationWorkResult (
                numBookingMigrationsCompleted = 1,
                numBookingsWithMaxErrorsReached = 1,
                numBookingMigrationsFailed = 1,
            )
        } else {
            MigrationWorkResult(
                numBookingMigrationsFailed = 1,
            )
        }
    }

    /**
     * Built once per worker instance, on first use by getForegroundInfo; setOngoing keeps the user
     * from swiping it away while the job runs.
     */
    private val workerNotification by lazy {
        val builder = Notification.Builder(applicationContext, notificationChannel.id)
            .setContentTitle(
                applicationContext.getText(R.string.migration_worker_notification_header))
            .setContentText(
                applicationContext.getText(R.string.migration_worker_notification_body))
            .setSmallIcon(com.obdario.resources.R.drawable.ic_obdario_emblem_white)
            .setOngoing(true)

        // From Android S, deferred behaviour lets the system hold back the notification briefly,
        // so short runs may finish without showing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_DEFERRED)
        }

        builder.build()
    }


    companion object {
        fun schedule(context: Context) {
            // Runs as expedited work while quota allows and as regular work otherwise, only with a
            // network connection; retries wait 10 s, then 20 s, 40 s and so on, doubling each
            // time.
            val refetchJobRequest = OneTimeWorkRequest.Builder(RefetchLegacyBookingsFromOrdersApiWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // The unique name with KEEP makes repeated schedule calls no-ops while an earlier
            // request is still pending or running.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "LegacyBookingMigration", // if previous worker is running, keep the old one running
                ExistingWorkPolicy.KEEP,
                refetchJobRequest
            )
        }

    }
}
