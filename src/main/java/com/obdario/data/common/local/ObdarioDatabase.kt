/*
 * Defines the app's single Room database at schema version 40 and hands out the DAOs that the data
 * layer reads and writes through. Callers get the database only through getDatabase, which builds
 * it lazily and caches it in a volatile companion field. Every caller in the process therefore
 * shares one instance and its DAOs. When an older file is opened, Room upgrades it through the
 * registered migrations. If none of them applies, Room wipes all tables instead.
 */
package com.obdario.data.common.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obdario.data.account.guest.GuestDao
import com.obdario.data.account.repo.AccountDao
import com.obdario.data.account.transaction.repo.TransactionsDao
import com.obdario.data.booking.legacy.LegacyBookingDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuLocalMediaDao
import com.obdario.data.offers.repo.MobileOffersDao
import com.obdario.data.order.local.dao.BoardingPassDao
import com.obdario.data.order.local.dao.BoundDao
import com.obdario.data.order.local.dao.CheckoutDao
import com.obdario.data.order.local.dao.DisplayItemDao
import com.obdario.data.order.local.dao.EligibilitiesDao
import com.obdario.data.order.local.dao.FlightDataDao
import com.obdario.data.order.local.dao.LocationDao
import com.obdario.data.order.local.dao.MyBookingDao
import com.obdario.data.order.local.dao.OrderDao
import com.obdario.data.order.local.dao.PassengerDao
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao
import com.obdario.data.order.local.dao.PaymentTransactionDao
import com.obdario.data.order.local.dao.ServicesDao
import com.obdario.data.order.local.dao.TotalPriceDao
import com.obdario.data.order.local.dao.TravelExtrasDao
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserDao
import com.obdario.data.orderpreview.local.OrderPreviewDao
import com.obdario.data.preorder_meal.repo.PreOrderMealDao
import com.obdario.ui.more.livechat.data.local.SmiConversationDao

/**
 * Raising this number without registering a migration that reaches the new value sends existing
 * installs into the destructive fallback in getDatabase, and all locally stored data is lost.
 */
@Database(version = 40)
@TypeConverters
abstract class ObdarioDatabase : RoomDatabase() {
    /**
     * Room generates the body of each abstract DAO accessor. Within one database instance,
     * repeated calls return the same DAO object, so callers need not cache them.
     */
    abstract fun passengerDao(): PassengerDao
    abstract fun accountDao(): AccountDao
    abstract fun locationDao(): LocationDao
    abstract fun flightMealCmsDao(): PreOrderMealDao
    abstract fun mobileOffersDao(): MobileOffersDao
    abstract fun flightDataDao(): FlightDataDao
    abstract fun travelExtrasDao(): TravelExtrasDao
    abstract fun boundDao(): BoundDao
    abstract fun displayItemDao(): DisplayItemDao
    abstract fun checkoutDao(): CheckoutDao
    abstract fun totalPricesDao(): TotalPriceDao
    abstract fun orderDao(): OrderDao
    abstract fun transactionDao(): TransactionsDao
    abstract fun orderPreviewDao(): OrderPreviewDao
    abstract fun paymentTransactionDao(): PaymentTransactionDao
    abstract fun boardingPassDao(): BoardingPassDao
    abstract fun myBookingDao(): MyBookingDao

    abstract fun onboardMenuDao(): OnboardMenuDao
    abstract fun onboardMenuLocalMediaDao(): OnboardMenuLocalMediaDao

    abstract fun passengerSegmentInfoDao(): PassengerSegmentInfoDao
    abstract fun guestDao(): GuestDao
    abstract fun currentAppUserDao(): CurrentAppUserDao
    abstract fun eligibilitiesDao(): EligibilitiesDao
    abstract fun servicesDao(): ServicesDao
    abstract fun legacyBookingDao(): LegacyBookingDao

    /**
     * This DAO is declared in a UI package, but its data sits in this same database file. It
     * therefore shares the version number, the migrations and the destructive fallback.
     */
    abstract fun smiConversationDao(): SmiConversationDao

    companion object {
        @Volatile
        private var instance: ObdarioDatabase? = null

        /**
         * Double-checked locking: the fast path returns the cached instance with no lock. Only
         * when it is null does a thread enter synchronized(this), the companion object, and check
         * again, so two threads racing on first use still build just one database.
         */
        fun getDatabase(context: Context): ObdarioDatabase =
            instance ?: synchronized(this) {
                // applicationContext is used so the long-lived singleton never holds on to an
                // Activity. The name obdario_db fixes the file on disk, so renaming it starts from
                // an empty database. Room chains the registered migrations from the installed
                // version up to 40, preferring at each step the one that reaches the highest
                // version. When no chain exists, dropAllTables = true makes Room drop every table
                // in the file and recreate the schema rather than throw.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, ObdarioDatabase::class.java, "obdario_db"
                )
                    .addMigrations(
                        DatabaseMigrations.MIGRATION_1_2,
                        DatabaseMigrations.MIGRATION_2_3,
                        DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8,
                        DatabaseMigrations.MIGRATION_8_9,
                        DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12,
                        DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14,
                        DatabaseMigrations.MIGRATION_14_15,
                        DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17,
                        DatabaseMigrations.MIGRATION_17_18,
                        DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20,
                        DatabaseMigrations.MIGRATION_20_21,
                        DatabaseMigrations.MIGRATION_21_22,
                        DatabaseMigrations.MIGRATION_22_23,
                        DatabaseMigrations.MIGRATION_23_24,
                        DatabaseMigrations.MIGRATION_24_25,
                        DatabaseMigrations.MIGRATION_25_26,
                        DatabaseMigrations.MIGRATION_26_27,
                        DatabaseMigrations.MIGRATION_27_28,
                        DatabaseMigrations.MIGRATION_28_29,
                        DatabaseMigrations.MIGRATION_29_30,
                        DatabaseMigrations.MIGRATION_30_31,
                        DatabaseMigrations.MIGRATION_31_32,
                        DatabaseMigrations.MIGRATION_32_33,
                        DatabaseMigrations.MIGRATION_33_34,
                        DatabaseMigrations.MIGRATION_34_35,
                        DatabaseMigrations.MIGRATION_35_36,
                        DatabaseMigrations.MIGRATION_36_37,
                        DatabaseMigrations.MIGRATION_37_38,
                        DatabaseMigrations.MIGRATION_38_39,
                        DatabaseMigrations.MIGRATION_39_40,
                        DatabaseMigrations.MIGRATION_1_3,
                        DatabaseMigrations.MIGRATION_1_4,
                        DatabaseMigrations.MIGRATION_1_5,
                        DatabaseMigrations.MIGRATION_1_6,
                        DatabaseMigrations.MIGRATION_1_7,
                        DatabaseMigrations.MIGRATION_1_8,
                        DatabaseMigrations.MIGRATION_1_9,
                        DatabaseMigrations.MIGRATION_1_10,
                        DatabaseMigrations.MIGRATION_1_11,
                        DatabaseMigrations.MIGRATION_1_12,
                        DatabaseMigrations.MIGRATION_1_13,
                        DatabaseMigrations.MIGRATION_1_14,
                        DatabaseMigrations.MIGRATION_1_15,
                        DatabaseMigrations.MIGRATION_1_16,
                        DatabaseMigrations.MIGRATION_1_17,
                        DatabaseMigrations.MIGRATION_1_18,
                        DatabaseMigrations.MIGRATION_1_19,
                        DatabaseMigrations.MIGRATION_1_20,
                        DatabaseMigrations.MIGRATION_1_21,
                        DatabaseMigrations.MIGRATION_1_22,
                        DatabaseMigrations.MIGRATION_1_23,
                        DatabaseMigrations.MIGRATION_1_24,
                        DatabaseMigrations.MIGRATION_1_25,
                        DatabaseMigrations.MIGRATION_1_26,
                        DatabaseMigrations.MIGRATION_1_27,
                        DatabaseMigrations.MIGRATION_1_28,
                        DatabaseMigrations.MIGRATION_1_29,
                        DatabaseMigrations.MIGRATION_1_30,
                        DatabaseMigrations.MIGRATION_1_31,
                        DatabaseMigrations.MIGRATION_1_32,
                        DatabaseMigrations.MIGRATION_1_33,
                        DatabaseMigrations.MIGRATION_1_34,
                        DatabaseMigrations.MIGRATION_1_35,
                        DatabaseMigrations.MIGRATION_1_36,
                        DatabaseMigrations.MIGRATION_1_37,
                        DatabaseMigrations.MIGRATION_1_38,
                        DatabaseMigrations.MIGRATION_1_39,
                        DatabaseMigrations.MIGRATION_1_40
                    )
                    .fallbackToDestructiveMigration(dropAllTables = true)
                    .build().apply {
                        // The instance is assigned inside the lock, so a thread that later sees it
                        // as non-null gets a fully built object. Room opens the file and runs
                        // migrations on the first query, not during build().
                        instance = this
                    }
            }
    }
}
