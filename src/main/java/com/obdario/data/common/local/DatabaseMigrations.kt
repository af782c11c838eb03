/*
 * Holds the Room schema migrations for this local database, each a Migration object whose migrate
 * runs raw SQL through SupportSQLiteDatabase.execSQL to move the file from one version to the
 * next. The steps from 1→2 up to 39→40 add columns, create tables and indexes, empty cached rows,
 * or rebuild a table: rename or back it up, create the new shape, copy rows across, drop the old
 * one. That rebuild is needed because SQLite's ALTER TABLE cannot change a column's type,
 * nullability or default. Private helpers hold SQL that several steps share. The MIGRATION_1_N
 * objects jump from version 1 to N: up to 1→9 they replay early steps inline, and from 1→10 each
 * one runs the previous 1→(N-1) object and then the N-1→N step, so their result depends on every
 * step body staying in version order.
 */
package com.obdario.data.common.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obdario.Configuration
import com.obdario.data.common.local.converters.GenericConverters
import com.obdario.logger.Log

import java.time.OffsetDateTime

/**
 * As a Kotlin object, each Migration val below is one shared instance, so the MIGRATION_1_N
 * objects call the very same step objects that appear above them. The vals are initialised in
 * declaration order, and the 1→N objects near the end only read the step vals inside migrate,
 * which runs long after the whole object is built, so their placement below the helpers does not
 * matter. No method here catches the exception execSQL throws on bad SQL; it leaves migrate and
 * ends that upgrade.
 */
object DatabaseMigrations {
    // For Room version 40
    val MIGRATION_39_40 = object : Migration(39, 40) {
        // Adds one nullable column to flight and two to flight_data, and creates two tables that
        // each hold at most one row per order. Columns added without a default are filled with
        // NULL on every row already stored, so cached flights read operatingAirline_iconUrl as
        // NULL after the upgrade. The two CREATE TABLE statements have no IF NOT EXISTS, so this
        // step throws if travel_extras or my_booking already exists at version 39.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_39_40")

            // add operatingAirline_iconUrl to "flight"
            db.execSQL("ALTER TABLE `flight` ADD COLUMN `operatingAirline_iconUrl` TEXT")

            // create `travel_extras` table
            db.execSQL("""
                CREATE TABLE `travel_extras` (
                    `_orderId` TEXT NOT NULL, 
                    `ancillaries` TEXT NOT NULL, 
                    `infoBoxes` TEXT NOT NULL, 
                    PRIMARY KEY(`_orderId`), 
                    FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
            """.trimIndent())
            // `_orderId` is both primary key and foreign key, so travel_extras keeps at most one
            // row per order, and ON DELETE CASCADE removes that row together with its order
            // whenever foreign keys are enforced. The index is on the same column as the primary
            // key; IF NOT EXISTS makes this statement a no-op if an index of that name is already
            // present.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_extras__orderId` ON `travel_extras` (`_orderId`)")

            // create `my_booking` table
            db.execSQL("""
                CREATE TABLE `my_booking` (
                    `_orderId` TEXT NOT NULL, 
                    `title` TEXT NOT NULL, 
                    `bounds` TEXT NOT NULL, 
                    PRIMARY KEY(`_orderId`), 
                    FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
            """.trimIndent())
            // my_booking has the same shape as travel_extras: one row per order keyed by
            // `_orderId`, both NOT NULL TEXT payload columns must be supplied on every insert, and
            // the row is removed with its order through the cascade when foreign keys are
            // enforced.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_my_booking__orderId` ON `my_booking` (`_orderId`)")

            // add isCancelled, registration to "flight_data"
            db.execSQL("ALTER TABLE `flight_data` ADD COLUMN `isCancelled` INTEGER")
            // Both flight_data columns are nullable with no default, so rows stored before version
            // 40 report isCancelled and registration as NULL, not 0 or an empty string. SQLite
            // adds only one column per ALTER TABLE statement, which is why each new column has its
            // own execSQL call.
            db.execSQL("ALTER TABLE `flight_data` ADD COLUMN `registration` TEXT")

            // Reached only when every statement above ran without throwing; a failing execSQL
            // leaves migrate before this log, so the absence of the done line marks a step that
            // did not finish.
            Log.d("DB: MIGRATION_39_40 done!")
        }
    }

    // For Room version 39
    val MIGRATION_38_39 = object : Migration(38, 39) {
        // Rebuilds account the usual SQLite way, create account_new, copy, drop, rename, because
        // ALTER TABLE cannot relax `screens` from the NOT NULL column with a default given in the
        // 24→25 step, nor remove the DEFAULT 1 that 26→27 put on `version`. Everything else in the
        // table stays as it was, including the `id` values.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_38_39")

            // Recreating "account" with nullable screens and no version default
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `account_new` (
                    `id` INTEGER NOT NULL,
                    `profileData` TEXT,
                    `screens` TEXT,              -- nullable, no default
                    `version` INTEGER NOT NULL,  -- NOT NULL, no DB default
                    PRIMARY KEY(`id`)
                )
            """.trimIndent()
            )

            // Rows keep their `id`, so the primary key stays unique in account_new. A stored
            // `version` of 3 is copied as 3 and a NULL becomes 1; without COALESCE a single NULL
            // would break the new NOT NULL column and make the whole INSERT fail, leaving no rows
            // copied. `screens` may now be NULL, so nothing is substituted there.
            db.execSQL(
                """
                INSERT INTO `account_new` (`id`, `profileData`, `screens`, `version`)
                SELECT 
                    `id`,
                    `profileData`,
                    `screens`,                  -- can be NULL, allowed now
                    COALESCE(`version`, 1)      -- keep old data safe
                FROM `account`
            """.trimIndent()
            )

            // The old table is dropped only after the copy succeeded, and the rename must come
            // after the drop, since `account` cannot be taken by account_new while the old table
            // still holds that name. Any code reading account after this point sees the nullable
            // `screens` column.
            db.execSQL("DROP TABLE `account`")
            db.execSQL("ALTER TABLE `account_new` RENAME TO `account`")

            Log.d("DB: MIGRATION_38_39 done!")
        }
    }

    // For Room version 38
    val MIGRATION_37_38 = object : Migration(37, 38) {
        // Adds one nullable INTEGER with no default, so every flight already cached reads NULL for
        // pushNotificationDetails_gateUpdatedAt until a new value is written into that row.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_37_38")

            // Adding pushNotificationDetails_gateUpdatedAt to "flight"
            db.execSQL("ALTER TABLE `flight` ADD COLUMN `pushNotificationDetails_gateUpdatedAt` INTEGER")

            Log.d("DB: MIGRATION_37_38 done!")
        }
    }

    // For Room version 37
    val MIGRATION_36_37 = object : Migration(36, 37) {
        // Adds one order column and seven voluntary-denied-boarding columns to
        // check_in_flight_traveler_eligibility, all nullable and without defaults, so every
        // existing row reads NULL in each. SQLite allows only one column per ADD COLUMN, hence one
        // statement per column; if any of them throws, the ones after it are never run.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_36_37")

            // store check_in_dictionary_journey
            db.execSQL("ALTER TABLE `order` ADD COLUMN `check_in_dictionary_journey` TEXT")

            // Adding voluntaryDeniedBoarding_ Attributes to "check_in_flight_traveler_eligibility"
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding` INTEGER")
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_isOptedIn` INTEGER")
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_compensation_avios_amount` TEXT")
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_compensation_giftCard_appliedValue` TEXT")
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_compensation_giftCard_currency` TEXT")
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_compensation_monetary_currencyCode` TEXT")
            // The compensation amount, applied value and currency columns are TEXT while the
            // monetary value is REAL, so code reading these columns must expect the storage class
            // declared here for each one.
            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` ADD COLUMN `voluntaryDeniedBoarding_compensation_monetary_value` REAL")

            Log.d("DB: MIGRATION_36_37 done!")
        }
    }

    // For Room version 36
    val MIGRATION_35_36 = object : Migration(35, 36) {
        // SQLite refuses to add a NOT NULL column unless it has a non-null default, so DEFAULT 0
        // is what makes this ALTER legal on a table with rows; every existing check_in_eligibility
        // row starts with isAllowedToCancelCheckIn = 0.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_35_36")

            // Adding isAllowedToCancelCheckIn to "check_in_eligibility"
            db.execSQL("ALTER TABLE `check_in_eligibility` ADD COLUMN `isAllowedToCancelCheckIn` INTEGER NOT NULL DEFAULT 0")

            Log.d("DB: MIGRATION_35_36 done!")
        }
    }

    // For Room version 35
    val MIGRATION_34_35 = object : Migration(34, 35) {
        // smi_conversation has no foreign key to order or any other table, so its rows survive
        // order deletions and are removed only by explicit deletes. The key `conversation_id` is a
        // BLOB, so lookups compare raw bytes. IF NOT EXISTS leaves an existing table of that name
        // untouched, whatever columns it has.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_34_35")

            // Adding SMIConversationEntity to "smi_conversation"
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `smi_conversation` (
                    `conversation_id` BLOB NOT NULL, 
                    `created_at` INTEGER NOT NULL, 
                    `ended_at` INTEGER, 
                    `preChatData_firstName` TEXT, 
                    `preChatData_lastName` TEXT, 
                    `preChatData_email` TEXT, 
                    `preChatData_orderId` TEXT, 
                    `preChatData_memberNumber` TEXT, 
                    `preChatData_memberTier` TEXT, 
                    `preChatData_language` TEXT, 
                    PRIMARY KEY(`conversation_id`)
                )
            """.trimIndent())

            Log.d("DB: MIGRATION_34_35 done!")
        }
    }

    // For Room version 34
    val MIGRATION_33_34 = object : Migration(33, 34) {
        // account_guest uses AUTOINCREMENT, so SQLite never reuses an id taken by a deleted row.
        // `version` defaults to 1, while `screens` is NOT NULL with no default, so every insert
        // into this table has to supply screens or it fails.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_33_34")

            // Adding AccountGuest table for guest login
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `account_guest` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `version` INTEGER NOT NULL DEFAULT 1, 
                    `screens` TEXT NOT NULL
                )
            """.trimIndent())

            Log.d("DB: MIGRATION_33_34 done!")
        }
    }

    // For Room version 33
    val MIGRATION_32_33 = object : Migration(32, 33) {
        // Rebuilds order_preview_bound to rename its eight picture-link columns, four for
        // departure and four for arrival, from the `_768` suffix to `_r768`: rename the old table
        // away, create the new one, copy rows, drop the old table, then recreate the index. All
        // other columns, including the two location codes from 27→28, keep their names and values.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_32_33")

            // Altering OrderPreviewBound table
            db.execSQL("ALTER TABLE order_preview_bound RENAME TO order_preview_bound_old")


            // The new table repeats every column of the old one, with the two location codes still
            // NOT NULL DEFAULT '', and keeps the ON DELETE CASCADE link to order_preview, so
            // copied bounds stay tied to their previews. Plain whitespace from the un-trimmed
            // string is ignored by SQLite.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `order_preview_bound`(
                    `_rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `_orderPreviewId` TEXT NOT NULL,
                    `_index` INTEGER NOT NULL,
                    `stopovers` TEXT, 
                    `departure_dateTime` TEXT NOT NULL, 
                    `departure_cityCode` TEXT NOT NULL,
                    `departure_cityName` TEXT, 
                    `departure_countryCode` TEXT NOT NULL, 
                    `departure_name` TEXT,
                    `departure_terminal` TEXT, 
                    `departure_type` TEXT NOT NULL, 
                    `departure_picture_alt` TEXT,
                    `departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768` TEXT,
                    `departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768` TEXT,
                    `departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768` TEXT,
                    `departure_picture_responsiveImageLinksData_portraitRatio1x1_r768` TEXT,
                    `arrival_dateTime` TEXT NOT NULL, 
                    `arrival_cityCode` TEXT NOT NULL, 
                    `arrival_cityName` TEXT,
                    `arrival_countryCode` TEXT NOT NULL, 
                    `arrival_name` TEXT, 
                    `arrival_terminal` TEXT, 
                    `arrival_type` TEXT NOT NULL,
                    `arrival_picture_alt` TEXT, 
                    `arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768` TEXT,
                    `arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768` TEXT,
                    `arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768` TEXT,
                    `arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768` TEXT,
                    `arrival_locationCode` TEXT NOT NULL DEFAULT '',
                    `departure_locationCode` TEXT NOT NULL DEFAULT '',
                    FOREIGN KEY(`_orderPreviewId`) REFERENCES `order_preview`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                )
        """)

            // Columns are paired by position, not by name. For example the old
            // departure_picture_responsiveImageLinksData_landscapeRatio16x9_768 is the thirteenth
            // selected column and fills the thirteenth target, the same name ending in _r768.
            // Adding or reordering a name in only one of the two lists would shift values into the
            // wrong columns. `_rowId` is copied as it is, so every bound keeps its row id.
            db.execSQL("""
                        INSERT INTO order_preview_bound (
                            _rowId,
                             _orderPreviewId, 
                             _index, 
                             stopovers, 
                             departure_dateTime, 
                             departure_cityCode, 
                             departure_cityName, 
                             departure_countryCode, 
                             departure_name, 
                             departure_terminal, 
                             departure_type, 
                             departure_picture_alt, 
                             departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768,
                             departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768,
                             departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768,
                             departure_picture_responsiveImageLinksData_portraitRatio1x1_r768,
                             arrival_dateTime,
                             arrival_cityCode,
                             arrival_cityName,
                             arrival_countryCode,
                             arrival_name,
                             arrival_terminal,
                             arrival_type,
                             arrival_picture_alt,
                             arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768,
                             arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768,
                             arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768,
                             arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768,
                             arrival_locationCode,
                             departure_locationCode)
                        SELECT
                            _rowId,
                             _orderPreviewId, 
                             _index, 
                             stopovers, 
                             departure_dateTime, 
                             departure_cityCode, 
                             departure_cityName, 
                             departure_countryCode, 
                             departure_name, 
                             departure_terminal, 
                             departure_type, 
                             departure_picture_alt, 
                             departure_picture_responsiveImageLinksData_landscapeRatio16x9_768,
                             departure_picture_responsiveImageLinksData_landscapeRatio21x9_768,
                             departure_picture_responsiveImageLinksData_landscapeRatio4x3_768,
                             departure_picture_responsiveImageLinksData_portraitRatio1x1_768,
                             arrival_dateTime,
                             arrival_cityCode,
                             arrival_cityName,
                             arrival_countryCode,
                             arrival_name,
                             arrival_terminal,
                             arrival_type,
                             arrival_picture_alt,
                             arrival_picture_responsiveImageLinksData_landscapeRatio16x9_768,
                             arrival_picture_responsiveImageLinksData_landscapeRatio21x9_768,
                             arrival_picture_responsiveImageLinksData_landscapeRatio4x3_768,
                             arrival_picture_responsiveImageLinksData_portraitRatio1x1_768,
                             arrival_locationCode,
                             departure_locationCode
                         FROM order_preview_bound_old
                    """.trimIndent()
            )

            // Dropping the old table also drops every index that followed it through the rename,
            // including the one on `_orderPreviewId` created in the 22→23 step.
            db.execSQL("DROP TABLE order_preview_bound_old")

            // Created only after the drop: the index name stayed attached to
            // order_preview_bound_old through the rename, so running this IF NOT EXISTS earlier
            // would have found that old index, done nothing, and left the new table without an
            // index once the old one was dropped.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_preview_bound__orderPreviewId` ON `order_preview_bound` (`_orderPreviewId`)")
        }
    }

    // For Room version 32
    val MIGRATION_31_32 = object : Migration(31, 32) {
        // Rebuilds mobile_offer so its key becomes `_orderId` with a cascading foreign key to
        // order(id); every row is kept, with each old recLoc value copied into `_orderId` and the
        // other six columns copied under their own names.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_31_32")

            // Altering MobileOffer table
            db.execSQL("ALTER TABLE mobile_offer RENAME TO mobile_offer_old")
            // Plain CREATE TABLE works here only because the rename just above has moved the old
            // table to mobile_offer_old and freed the name. The index is created on the new, still
            // empty table before any row is copied.
            db.execSQL("""
            CREATE TABLE `mobile_offer` (
                `_orderId` TEXT NOT NULL, 
                `categories` TEXT, 
                `oneUpgradeOffer` TEXT, 
                `lastUpdate` INTEGER NOT NULL, 
                `paxLevelQuotas` TEXT, 
                `ancillaryOffersDisplayItems` TEXT, 
                `extraSections` TEXT, 
                PRIMARY KEY(`_orderId`), 
                FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """.trimIndent())
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_mobile_offer__orderId` ON `mobile_offer` (`_orderId`)")

            // Positional copy: recLoc fills `_orderId` and the remaining six columns line up by
            // name. Old recLoc was NOT NULL since the 23→24 rebuild, which the new NOT NULL
            // `_orderId` requires. When foreign keys are enforced, each recLoc must also match an
            // existing order id, or the INSERT fails and the step aborts.
            db.execSQL("""
                INSERT INTO mobile_offer (_orderId, categories, oneUpgradeOffer, lastUpdate, paxLevelQuotas, ancillaryOffersDisplayItems, extraSections) 
                SELECT recLoc, categories, oneUpgradeOffer, lastUpdate, paxLevelQuotas, ancillaryOffersDisplayItems, extraSections FROM mobile_offer_old
            """.trimIndent())

            // The old table is dropped only after its rows are copied, so an exception in the
            // INSERT leaves mobile_offer_old in place rather than losing the data before the copy.
            db.execSQL("DROP TABLE mobile_offer_old")
        }
    }

    //For Room version 31
    val MIGRATION_30_31 = object : Migration(30, 31) {
        // Rebuilds check_in_eligibility and check_in_flight_traveler_eligibility to replace the
        // single isAllowedToUse flag with isAllowedToUseCheckIn, isAllowedToAcceptCheckIn and, on
        // the parent, isApisRequired and isCarrierConnect. Every row and its `_id` is carried
        // across, the five indexes are rebuilt, and every cached order gets updatedAt set to the
        // same value of 1.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_30_31")

            // Altering CheckInEligibility table

            db.execSQL("DROP INDEX index_check_in_eligibility__orderId")
            // These plain DROP INDEX statements throw if an index is absent, so the step requires
            // all five indexes that 27→28 created on the two tables; the same five names are
            // created again on the new tables at the end.
            db.execSQL("DROP INDEX index_check_in_eligibility__index")
            db.execSQL("DROP INDEX index_check_in_flight_traveler_eligibility__orderId")
            db.execSQL("DROP INDEX index_check_in_flight_traveler_eligibility__parentId")
            db.execSQL("DROP INDEX index_check_in_flight_traveler_eligibility__index")

            // Both tables are renamed to _tmp names first so the original names are free for the
            // new definitions; the _tmp tables live only until their rows have been copied below.
            db.execSQL("ALTER TABLE `check_in_eligibility` RENAME TO `check_in_eligibility_tmp`")

            db.execSQL("ALTER TABLE `check_in_flight_traveler_eligibility` RENAME TO `check_in_flight_traveler_eligibility_tmp`")

            // Parent table: the four new flags are NOT NULL with no default, so every INSERT into
            // it must give them values, which the CASE expression and the literal zeros in the
            // copy below do for the migrated rows.
            db.execSQL("CREATE TABLE `check_in_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `reason` TEXT, `version` TEXT, `modifyCheckInUrl` TEXT, `isExternalCheckIn` INTEGER, `isExternalModifyCheckIn` INTEGER, `showWebCheckInNotAvailable` TEXT, `isAllowedToUseCheckIn` INTEGER NOT NULL, `isAllowedToAcceptCheckIn` INTEGER NOT NULL, `isApisRequired` INTEGER NOT NULL, `isCarrierConnect` INTEGER NOT NULL, `redirectToWeb` INTEGER, `checkinWindow_end` TEXT, `checkinWindow_start` TEXT, `redirect_method` TEXT, `redirect_params` TEXT, `redirect_url` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            // Child table: `_parentId` references check_in_eligibility(_id) with ON DELETE
            // CASCADE, so removing a parent eligibility row also removes its traveler rows when
            // foreign keys are enforced, in addition to the cascade from order.
            db.execSQL("CREATE TABLE `check_in_flight_traveler_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_segmentId` TEXT NOT NULL, `_orderId` TEXT NOT NULL, `_parentId` INTEGER NOT NULL, `isAllowedToUseCheckIn` INTEGER NOT NULL, `isAllowedToAcceptCheckIn` INTEGER NOT NULL, `isAllowedToUseBoardingPass` INTEGER NOT NULL, `isCheckedIn` INTEGER NOT NULL, `reason` TEXT, `travelerIds` TEXT NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`_parentId`) REFERENCES `check_in_eligibility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            // The old single isAllowedToUse flag becomes isAllowedToUseCheckIn: 1 stays 1, and
            // anything else, NULL included, becomes 0. The new acceptance, APIS and
            // carrier-connect flags start at 0 for every copied row. `_id` is copied as it is, so
            // traveler rows keep pointing at their parents.
            db.execSQL("INSERT INTO `check_in_eligibility` (`_id`, `_orderId`, `_index`, `id`, `reason`, `version`, `modifyCheckInUrl`, `isExternalCheckIn`, `isExternalModifyCheckIn`, `showWebCheckInNotAvailable`,  `checkinWindow_end`, `checkinWindow_start`, `redirect_method`, `redirect_params`, `redirect_url`, `isAllowedToUseCheckIn`, `isAllowedToAcceptCheckIn`, `isApisRequired`, `isCarrierConnect`) SELECT `_id`, `_orderId`, `_index`, `id`, `reason`, `version`, `modifyCheckInUrl`, `isExternalCheckIn`, `isExternalModifyCheckIn`, `showWebCheckInNotAvailable`,  `checkinWindow_end`, `checkinWindow_start`, `redirect_method`, `redirect_params`, `redirect_url`, CASE WHEN isAllowedToUse = 1 THEN 1 ELSE 0 END, 0, 0, 0 FROM `check_in_eligibility_tmp`")

            // Same flag mapping for traveler rows: isAllowedToUseCheckIn is 1 only where the old
            // isAllowedToUse was 1, and isAllowedToAcceptCheckIn starts at 0. This copy comes
            // after the parent copy so that, when foreign keys are enforced, every `_parentId`
            // already finds its row in the new parent table.
            db.execSQL("INSERT INTO `check_in_flight_traveler_eligibility` (`_id`, `_index`, `_segmentId` , `_orderId` , `_parentId`, `isAllowedToUseBoardingPass` , `isCheckedIn` , `reason` , `travelerIds`, `isAllowedToUseCheckIn`, `isAllowedToAcceptCheckIn`) SELECT `_id`, `_index`, `_segmentId` , `_orderId` , `_parentId`, `isAllowedToUseBoardingPass` , `isCheckedIn` , `reason` , `travelerIds`, CASE WHEN isAllowedToUse = 1 THEN 1 ELSE 0 END, 0 FROM `check_in_flight_traveler_eligibility_tmp`")

            // Both temporary tables are dropped before the indexes are rebuilt, which also removes
            // anything still attached to them and frees their storage.
            db.execSQL("DROP TABLE `check_in_eligibility_tmp`")

            db.execSQL("DROP TABLE `check_in_flight_traveler_eligibility_tmp`")

            // Plain CREATE INDEX without IF NOT EXISTS; the names are free at this point because
            // the old indexes were dropped at the start and their tables are gone.
            db.execSQL("CREATE INDEX `index_check_in_eligibility__orderId` ON `check_in_eligibility` (`_orderId`)")

            db.execSQL("CREATE INDEX `index_check_in_eligibility__index` ON `check_in_eligibility` (`_index`)")

            db.execSQL("CREATE INDEX `index_check_in_flight_traveler_eligibility__orderId` ON `check_in_flight_traveler_eligibility` (`_orderId`)")

            db.execSQL("CREATE INDEX `index_check_in_flight_traveler_eligibility__parentId` ON `check_in_flight_traveler_eligibility` (`_parentId`)")

            db.execSQL("CREATE INDEX `index_check_in_flight_traveler_eligibility__index` ON `check_in_flight_traveler_eligibility` (`_index`)")


            // updatedAt reset to 1 on all cached orders
            db.execSQL("UPDATE `order` SET updatedAt = 1")

        }
    }


    // For Room version 30
    val MIGRATION_29_30 = object : Migration(29, 30) {
        // Adds a nullable href column; every additional-section row stored before version 30 reads
        // NULL for it.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_29_30")
            db.execSQL("ALTER TABLE `display_item_additional_section` ADD COLUMN `href` TEXT")
        }
    }

    // For Room version 29
    val MIGRATION_28_29 = object : Migration(28, 29) {
        // Adds an analytics token column to order, creates the payment-transaction, price and
        // checkout tables, then drops the transactions table and creates it again with hasMoreItem
        // in place of continuationToken, so every row it held before this step is lost.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_28_29")

            // 28 -> 29 :: Adding otherInformation_analyticsToken to "order"
            db.execSQL("ALTER TABLE `order` ADD COLUMN `otherInformation_analyticsToken` TEXT")

            // 28 -> 29 :: Adding PaymentTransaction POJOs

            db.execSQL("CREATE TABLE IF NOT EXISTS `payment_transaction` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `associatedIds` TEXT, `id` TEXT, `mopSubType` TEXT, `mopType` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_transaction__orderId` ON `payment_transaction` (`_orderId`)")

            // 28 -> 29 :: Adding TotalPricesDetail / TotalPricesSplit / Price / Charge / Checkout / CheckoutItem POJOs

            db.execSQL("CREATE TABLE IF NOT EXISTS `total_prices_detail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `totalPricesType` TEXT NOT NULL, `_index` INTEGER, `checkoutIdId` TEXT, `checkoutTimestamp` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            // Price data forms a chain: total_prices_detail belongs to an order,
            // total_prices_split to a detail, price to a split and charge to a price, each with ON
            // DELETE CASCADE, so deleting one order removes the whole chain under it when foreign
            // keys are enforced. Each link column gets its own index.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_total_prices_detail__orderId` ON `total_prices_detail` (`_orderId`)")

            // `_index` is nullable here and in total_prices_detail, unlike the NOT NULL `_index`
            // in most tables of this schema, so readers of these rows must cope with a NULL
            // ordering value.
            db.execSQL("CREATE TABLE IF NOT EXISTS `total_prices_split` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_totalPricesDetailId` INTEGER NOT NULL, `_index` INTEGER, `totalPriceDetailType` TEXT NOT NULL, `totalPriceSplitType` TEXT NOT NULL, `passengerId` TEXT, `category` TEXT, `quantity` INTEGER, FOREIGN KEY(`_totalPricesDetailId`) REFERENCES `total_prices_detail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_total_prices_split__totalPricesDetailId` ON `total_prices_split` (`_totalPricesDetailId`)")

            // Each money field is stored as an _amount and _currencyCode TEXT pair; only the
            // totalAmount pair is NOT NULL, so every price row needs at least that total while all
            // other pairs may be NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `price` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_totalPricesSplitId` INTEGER NOT NULL, `balance_amount` TEXT, `balance_currencyCode` TEXT, `baseFare_amount` TEXT, `baseFare_currencyCode` TEXT, `originalBaseFare_amount` TEXT, `originalBaseFare_currencyCode` TEXT, `originalTotalAmount_amount` TEXT, `originalTotalAmount_currencyCode` TEXT, `penalty_amount` TEXT, `penalty_currencyCode` TEXT, `totalAmount_amount` TEXT NOT NULL, `totalAmount_currencyCode` TEXT NOT NULL, `totalAmountPaid_amount` TEXT, `totalAmountPaid_currencyCode` TEXT, `totalFees_amount` TEXT, `totalFees_currencyCode` TEXT, `totalPoints_amount` TEXT, `totalPoints_currencyCode` TEXT, `totalSurcharges_amount` TEXT, `totalSurcharges_currencyCode` TEXT, `totalTax_amount` TEXT, `totalTax_currencyCode` TEXT, FOREIGN KEY(`_totalPricesSplitId`) REFERENCES `total_prices_split`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_price__totalPricesSplitId` ON `price` (`_totalPricesSplitId`)")

            // charge is keyed by `_rowId`, not `_id` like its sibling tables, so queries on it
            // must use that name; amount, currencyCode and `_chargeType` are NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `charge` (`_rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_priceId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_chargeType` TEXT NOT NULL, `amount` TEXT NOT NULL, `code` TEXT, `currencyCode` TEXT NOT NULL, FOREIGN KEY(`_priceId`) REFERENCES `price`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_charge__priceId` ON `charge` (`_priceId`)")

            // checkout hangs directly off order and checkout_item off checkout, a second cascade
            // chain that is separate from the price chain above.
            db.execSQL("CREATE TABLE IF NOT EXISTS `checkout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT, `timestamp` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_checkout__orderId` ON `checkout` (`_orderId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `checkout_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderCheckoutId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, FOREIGN KEY(`_orderCheckoutId`) REFERENCES `checkout`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE INDEX IF NOT EXISTS `index_checkout_item__orderCheckoutId` ON `checkout_item` (`_orderCheckoutId`)")

            // <-- transactions...

            Log.d("DB: MIGRATION_28_29 transactions")

            //Already Existing `transactions` table dropped ...
            db.execSQL("DROP TABLE IF EXISTS `transactions`")
            // New `transactions` table created ...
            db.execSQL("CREATE TABLE `transactions` (`id` INTEGER NOT NULL, `hasMoreItem` INTEGER NOT NULL DEFAULT 0, `items` TEXT, `note` TEXT, PRIMARY KEY(`id`))")

            // transactions... -->


            Log.d("DB: MIGRATION_28_29 done!")
        }
    }

    // For Room version 28
    val MIGRATION_27_28 = object : Migration(27, 28) {
        // Largest step: adds the current-passenger table and two booking counters, empties and
        // extends the order-preview tables, then creates the normalised order schema with order,
        // boarding passes, eligibilities, bounds and flights, passengers, services, locations,
        // display items, segment info and flight data. Nearly every new table links back to
        // order(id) directly or through a parent with ON DELETE CASCADE.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_27_28")

            // Adding Current_App_User TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `current_app_user_as_order_passenger` (`orderId` TEXT NOT NULL, `currentPassenger` TEXT NOT NULL, PRIMARY KEY(`orderId`))")

            // BookingDAO Extra fields
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `isMigrationToOrdersCompleted` INTEGER NOT NULL DEFAULT 0")
            // Both booking columns are NOT NULL DEFAULT 0, so every existing booking starts with
            // isMigrationToOrdersCompleted = 0 and migrationErrorCount = 0.
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `migrationErrorCount` INTEGER NOT NULL DEFAULT 0")

            // Order preview cleared and extended
            db.execSQL("DELETE FROM `order_preview_bound`")
            // Bound rows are deleted before their previews, so no bound row is ever left pointing
            // at a deleted order_preview whether or not the cascade runs; both tables are empty
            // when the columns below are added.
            db.execSQL("DELETE FROM `order_preview`")
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so
            // DEFAULT '' is required here even though both tables were just emptied.
            db.execSQL("ALTER TABLE `order_preview_bound` ADD COLUMN `arrival_locationCode` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE `order_preview_bound` ADD COLUMN `departure_locationCode` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE `order_preview` ADD COLUMN `departureTimes` TEXT")
            db.execSQL("ALTER TABLE `order_preview` ADD COLUMN `flightNumberCodes` TEXT")

            // order is the parent that most tables below point at, keyed by its TEXT id. Its five
            // `*_required` flags, the service catalog id and its isAllowedToUse flag, and
            // updatedAt are NOT NULL without defaults, so every insert must supply them.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `order` (
                    `id` TEXT NOT NULL, 
                    `creationDateTime` TEXT, 
                    `hash` TEXT, 
                    `orderChangeId` TEXT, 
                    `primaryTravelerId` TEXT, 
                    `serviceFlow` TEXT, 
                    `updatedAt` INTEGER NOT NULL, 
                    `controlData_destinationCountryCode` TEXT, 
                    `controlData_destinationLocationCode` TEXT, 
                    `controlData_emailRegex` TEXT, 
                    `controlData_market` TEXT, 
                    `controlData_nameRegex` TEXT, 
                    `controlData_officeId` TEXT, 
                    `controlData_originCountryCode` TEXT, 
                    `controlData_originLocationCode` TEXT, 
                    `controlData_phoneNumberRegex` TEXT, 
                    `controlData_sellAncillariesInbound` INTEGER, 
                    `controlData_sellAncillariesOutbound` INTEGER, 
                    `controlData_sellAncillariesPerFlight` TEXT, 
                    `controlData_sellBagsInbound` INTEGER, 
                    `controlData_sellBagsOutbound` INTEGER, 
                    `emergencyContact_contactName` TEXT, 
                    `emergencyContact_countryCode` TEXT, 
                    `emergencyContact_countryPrefix` TEXT, 
                    `emergencyContact_phoneNumber` TEXT, 
                    `emergencyContact_status` TEXT, 
                    `emergencyContact_phoneNumberItem_countryCode` TEXT, 
                    `emergencyContact_phoneNumberItem_countryPrefix` TEXT, 
                    `emergencyContact_phoneNumberItem_number` TEXT, 
                    `emergencyContact_phoneNumberItem_type` TEXT, 
                    `eligibilities_travelRequirements_destinationAddress_required` INTEGER NOT NULL, 
                    `eligibilities_travelRequirements_destinationAddress_status` TEXT, 
                    `eligibilities_travelRequirements_emergencyContactDetails_required` INTEGER NOT NULL, 
                    `eligibilities_travelRequirements_emergencyContactDetails_status` TEXT, 
                    `eligibilities_travelRequirements_passengerInformation_required` INTEGER NOT NULL, 
                    `eligibilities_travelRequirements_passengerInformation_status` TEXT, 
                    `eligibilities_travelRequirements_residencyAddress_required` INTEGER NOT NULL, 
                    `eligibilities_travelRequirements_residencyAddress_status` TEXT, 
                    `eligibilities_travelRequirements_travelDocument_required` INTEGER NOT NULL, 
                    `eligibilities_travelRequirements_travelDocument_status` TEXT, 
                    `eligibilities_serviceCatalaog_id` TEXT NOT NULL, 
                    `eligibilities_serviceCatalaog_isAllowedToUse` INTEGER NOT NULL, 
                    `eligibilities_serviceCatalaog_reason` TEXT, 
                    PRIMARY KEY(`id`)
                )
            """.trimIndent())

            // boarding_pass is keyed by an autoincrement `_id`, while `_boardingPassId` and
            // `_passengerId` are plain TEXT. The five boarding_pass_* tables below reference the
            // integer `_id`, not `_boardingPassId`, so removing a boarding pass cascades to its
            // documents, lounges, services, seats and cards when foreign keys are enforced.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `boarding_pass` (
                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `_boardingPassId` TEXT NOT NULL, 
                `_passengerId` TEXT NOT NULL, 
                `_orderId` TEXT NOT NULL, 
                `rawData_barcodeStream` TEXT, 
                `rawData_boardingStatus` TEXT, 
                `rawData_orderId` TEXT, 
                `rawData_secondarySecurityScreeningSelection` INTEGER, 
                `rawData_sequenceNumber` TEXT, 
                `rawData_ticketNumber` TEXT, 
                `rawData_operatingFlightNumber` TEXT, 
                `rawData_fareFamilyText` TEXT, 
                `rawData_baggageInformation_allowance` INTEGER, 
                `rawData_baggageInformation_baggageDropClosingDateTime` TEXT, 
                `rawData_priorities_boardingGroup` TEXT, 
                `rawData_priorities_fastTrackText` TEXT, 
                `rawData_priorities_isFastTrack` INTEGER, 
                `rawData_priorities_priorityText` TEXT, 
                `rawData_priorities_priorityProgram` TEXT, 
                `rawData_priorities_securityIndicators` TEXT, 
                `rawData_priorities_tsaPreCheck` INTEGER, 
                `segment_boardingDateTime` TEXT, 
                `segment_boardingGate` TEXT, 
                `segment_arrival_dateTime` TEXT, 
                `segment_arrival_locationCode` TEXT, 
                `segment_arrival_terminal` TEXT, 
                `segment_departure_dateTime` TEXT, 
                `segment_departure_locationCode` TEXT, 
                `segment_departure_terminal` TEXT, 
                `segment_seat_blockId` TEXT, 
                `segment_seat_cabin` TEXT, 
                `segment_seat_isInfantAloneOnSeat` INTEGER, 
                `segment_seat_isInfantOnSeat` INTEGER, 
                `segment_seat_reasonForRestrictionCodes` TEXT, 
                `segment_seat_seatAvailabilityStatus` TEXT, 
                `segment_seat_seatCharacteristicsCodes` TEXT, 
                `segment_seat_seatNumber` TEXT, 
                `segment_seat_seatType` TEXT, 
                FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass__orderId` ON `boarding_pass` (`_orderId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `link` TEXT, `success` INTEGER NOT NULL, `type` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_document__boardingPassId` ON `boarding_pass_document` (`_boardingPassId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_document__index` ON `boarding_pass_document` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_lounge` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL,  `loungeHeader` TEXT NOT NULL, `loungeBody` TEXT NOT NULL, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_lounge__boardingPassId` ON `boarding_pass_segment_lounge` (`_boardingPassId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_service` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `code` TEXT, `comment` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_service__boardingPassId` ON `boarding_pass_segment_service` (`_boardingPassId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_service__index` ON `boarding_pass_segment_service` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_traveler_seat` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_boardingPassId` INTEGER NOT NULL, `id` TEXT, `isExempted` INTEGER, `packServiceIds` TEXT, `reasonForRestrictionCodes` TEXT, `seatAvailabilityString` TEXT, `seatCharacteristicsCodes` TEXT, `selectedPackServiceId` TEXT, `tid` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_traveler_seat__boardingPassId` ON `boarding_pass_segment_traveler_seat` (`_boardingPassId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_traveler_seat__index` ON `boarding_pass_segment_traveler_seat` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_frequent_flyer_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `id` TEXT, `tierLevel` TEXT, `tierLevelName` TEXT, `allianceTierLevelName` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_frequent_flyer_card__boardingPassId` ON `boarding_pass_frequent_flyer_card` (`_boardingPassId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_frequent_flyer_card__index` ON `boarding_pass_frequent_flyer_card` (`_index`)")

            // The acknowledge, change and disruption-rebooking eligibility tables carry a NOT NULL
            // `status` besides isAllowedToUse; the check-in, cancel and travel-ready ones have no
            // status column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `acknowledge_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_acknowledge_eligibility__orderId` ON `acknowledge_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_acknowledge_eligibility__index` ON `acknowledge_eligibility` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `change_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_eligibility__orderId` ON `change_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_eligibility__index` ON `change_eligibility` (`_index`)")

            // check_in_eligibility still has the single isAllowedToUse flag here; 30→31 rebuilds
            // it and its traveler table into the four-flag form, and 35→36 adds
            // isAllowedToCancelCheckIn.
            db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `version` TEXT, `modifyCheckInUrl` TEXT, `isExternalCheckIn` INTEGER, `isExternalModifyCheckIn` INTEGER, `showWebCheckInNotAvailable` TEXT, `checkinWindow_end` TEXT, `checkinWindow_start` TEXT, `redirect_method` TEXT, `redirect_params` TEXT, `redirect_url` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_eligibility__orderId` ON `check_in_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_eligibility__index` ON `check_in_eligibility` (`_index`)")

            // Traveler rows link both to order and to their parent check_in_eligibility row
            // through `_parentId`, so deleting either one removes them when foreign keys are
            // enforced.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `check_in_flight_traveler_eligibility` (
                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `_index` INTEGER NOT NULL, 
                `_segmentId` TEXT NOT NULL, 
                `_orderId` TEXT NOT NULL, 
                `_parentId` INTEGER NOT NULL, 
                `isAllowedToUse` INTEGER NOT NULL, 
                `isAllowedToUseBoardingPass` INTEGER NOT NULL, 
                `isCheckedIn` INTEGER NOT NULL, 
                `reason` TEXT, 
                `travelerIds` TEXT NOT NULL, 
                FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , 
                FOREIGN KEY(`_parentId`) REFERENCES `check_in_eligibility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__orderId` ON `check_in_flight_traveler_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__parentId` ON `check_in_flight_traveler_eligibility` (`_parentId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__index` ON `check_in_flight_traveler_eligibility` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `disruption_rebooking_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `eligibleDateRanges` TEXT, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_disruption_rebooking_eligibility__orderId` ON `disruption_rebooking_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_disruption_rebooking_eligibility__index` ON `disruption_rebooking_eligibility` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `involuntary_cancel_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_involuntary_cancel_eligibility__orderId` ON `involuntary_cancel_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_involuntary_cancel_eligibility__index` ON `involuntary_cancel_eligibility` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `voluntary_cancel_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_voluntary_cancel_eligibility__orderId` ON `voluntary_cancel_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_voluntary_cancel_eligibility__index` ON `voluntary_cancel_eligibility` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `travel_ready_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_ready_eligibility__orderId` ON `travel_ready_eligibility` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_ready_eligibility__index` ON `travel_ready_eligibility` (`_index`)")

            // service_catalog_category_eligibility has no `_index`; its fragment-passenger
            // children reference it through `_parentId` and also point at order directly.
            db.execSQL("CREATE TABLE IF NOT EXISTS `service_catalog_category_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `category` TEXT, `subCategory` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_eligibility__orderId` ON `service_catalog_category_eligibility` (`_orderId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `service_catalog_category_fragment_passenger_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_parentId` INTEGER NOT NULL, `fragmentId` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`_parentId`) REFERENCES `service_catalog_category_eligibility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_fragment_passenger_eligibility__parentId` ON `service_catalog_category_fragment_passenger_eligibility` (`_parentId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_fragment_passenger_eligibility__orderId` ON `service_catalog_category_fragment_passenger_eligibility` (`_orderId`)")

            // bound references itself: `_disruptedBoundId` points at another bound's `_boundId`
            // with ON DELETE CASCADE, so deleting a bound also deletes every bound naming it as
            // disrupted, and a NULL there means no link at all.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `bound` (
                `_boundId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, 
                `cabinClass` TEXT, `flights` INTEGER NOT NULL, `freeBaggageAllowanceTotal` INTEGER, `notes` TEXT, 
                `operatingAirlineCodes` TEXT NOT NULL, `stops` INTEGER NOT NULL, `uniqueAirlineNames` TEXT NOT NULL, 
                `disruptionId` TEXT, 
                `_disruptedBoundId` INTEGER, `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, 
                `arrival_terminal` TEXT, `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, 
                `departure_terminal` TEXT, `duration_days` INTEGER NOT NULL, `duration_hours` INTEGER NOT NULL, 
                `duration_hoursForDays` INTEGER NOT NULL, `duration_milliseconds` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, 
                `fareFamily_code` TEXT, `fareFamily_name` TEXT, 
                FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , 
                FOREIGN KEY(`_disruptedBoundId`) REFERENCES `bound`(`_boundId`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_bound__orderId` ON `bound` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_bound__disruptedBoundId` ON `bound` (`_disruptedBoundId`)")


            // flight links only to bound, not to order, even though it stores `_orderId`, so it is
            // removed with an order only through the bound cascade. Its operatingAirline_iconUrl
            // and pushNotificationDetails_gateUpdatedAt columns are added later, by 39→40 and
            // 37→38.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `flight` (
                `_flightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boundId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, 
                `id` TEXT NOT NULL, `_orderId` TEXT NOT NULL, `bookingClass` TEXT, `cabinClass` TEXT, 
                `flightNumber` TEXT, `freeBaggageAllowanceTotal` INTEGER, `isShortHaul` INTEGER, 
                `isUpgradeFlow` INTEGER, `requiresAirportChange` INTEGER, `requiresTerminalChange` INTEGER, 
                `requiresTransportationMethodChange` INTEGER, `status` TEXT, `isNonAyFlight` INTEGER, 
                `isWifiAvailable` INTEGER, `aircraft_code` TEXT, `aircraft_name` TEXT, 
                `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, `arrival_terminal` TEXT, 
                `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, `departure_terminal` TEXT, 
                `duration_days` INTEGER NOT NULL, `duration_hours` INTEGER NOT NULL, `duration_hoursForDays` INTEGER NOT NULL, 
                `duration_milliseconds` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, 
                `marketingAirline_code` TEXT, `marketingAirline_name` TEXT, 
                `operatingAirline_code` TEXT, `operatingAirline_name` TEXT, 
                `pushNotificationDetails_gate` TEXT, `pushNotificationDetails_isGateOpen` INTEGER, 
                `pushNotificationDetails_gateOpenDateTime` TEXT, 
                FOREIGN KEY(`_boundId`) REFERENCES `bound`(`_boundId`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_flight__boundId` ON `flight` (`_boundId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `obdario_free_baggage_allowance` (`_fragmentId` INTEGER NOT NULL, `_orderId` TEXT NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`_fragmentId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_obdario_free_baggage_allowance__orderId` ON `obdario_free_baggage_allowance` (`_orderId`)")

            // passenger's autoincrement `_id` is what document, frequent_flyer_card and
            // phone_number reference; its TEXT `id` is NOT NULL but has no unique constraint at
            // the database level.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `passenger` (
                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_orderId` TEXT NOT NULL, 
                `accompanyingTravelerId` TEXT, `birthdayRequired` INTEGER, `dateOfBirth` TEXT, `email` TEXT, 
                `firstName` TEXT, `firstNameInputDisabled` INTEGER, `gender` TEXT, `id` TEXT NOT NULL, 
                `lastName` TEXT, `lastNameInputDisabled` INTEGER, `maxBirthDateInclusive` TEXT, 
                `minBirthDateInclusive` TEXT, `passengerTypeCode` TEXT NOT NULL, `title` TEXT, 
                `address_cityName` TEXT, `address_countryCode` TEXT, `address_lines` TEXT, 
                `address_postalBox` TEXT, `address_stateCode` TEXT, `address_zipCode` TEXT, 
                `advancePassengerInformation_status_` TEXT, `advancePassengerInformation_destinationAddress_status` TEXT, 
                `advancePassengerInformation_destinationAddress_address` TEXT, `advancePassengerInformation_destinationAddress_city` TEXT, 
                `advancePassengerInformation_destinationAddress_countryCode` TEXT, `advancePassengerInformation_destinationAddress_state` TEXT, 
                `advancePassengerInformation_destinationAddress_zipCode` TEXT, `advancePassengerInformation_passengerInformation_status` TEXT, 
                `advancePassengerInformation_passengerInformation_dateOfBirth` TEXT, `advancePassengerInformation_passengerInformation_firstName` TEXT, 
                `advancePassengerInformation_passengerInformation_gender` TEXT, `advancePassengerInformation_passengerInformation_lastName` TEXT, 
                `advancePassengerInformation_passengerInformation_middleName` TEXT, `advancePassengerInformation_residencyAddress_status` TEXT, 
                `advancePassengerInformation_residencyAddress_cityOfResidency` TEXT, `advancePassengerInformation_residencyAddress_countryOfResidency` TEXT, 
                `advancePassengerInformation_status` TEXT, `advancePassengerInformation_documentIssuingCountry` TEXT, 
                `advancePassengerInformation_documentNumber` TEXT, `advancePassengerInformation_documentType` TEXT, 
                `advancePassengerInformation_documentValidityDate` TEXT, `advancePassengerInformation_nationality` TEXT, 
                FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger__orderId` ON `passenger` (`_orderId`)")


            db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_type` TEXT NOT NULL, `_passengerId` INTEGER NOT NULL, `id:` TEXT NOT NULL, `type` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_document__passengerId` ON `document` (`_passengerId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `frequent_flyer_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_passengerId` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `id` TEXT, `tierLevel` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_frequent_flyer_card__passengerId` ON `frequent_flyer_card` (`_passengerId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `phone_number` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_passengerId` INTEGER NOT NULL, `countryCode` TEXT, `countryPrefix` TEXT, `number` TEXT NOT NULL, `type` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_number__passengerId` ON `phone_number` (`_passengerId`)")

            // services holds at most one row per order, keyed by `_orderId`. service_item
            // references services(_orderId), not order itself, so items go when their services row
            // goes, and that row goes with its order.
            db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`_orderId` TEXT NOT NULL, `servicesOrder` TEXT, PRIMARY KEY(`_orderId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            db.execSQL("CREATE TABLE IF NOT EXISTS `service_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `category` TEXT, `quantity` INTEGER NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `totalPrice_amount` TEXT, `totalPrice_currencyCode` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `services`(`_orderId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_item__orderId` ON `service_item` (`_orderId`)")

            // Below service_item the chain runs bound item, segment item, passenger item and
            // selection item, each referencing the `_id` of the level above with ON DELETE CASCADE
            // and indexed on that link.
            db.execSQL("CREATE TABLE IF NOT EXISTS `service_bound_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_serviceItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, `totalPrice_amount` TEXT NOT NULL, `totalPrice_currencyCode` TEXT NOT NULL, FOREIGN KEY(`_serviceItemId`) REFERENCES `service_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_bound_item__serviceItemId` ON `service_bound_item` (`_serviceItemId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `service_segment_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boundItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, `arrival_terminal` TEXT, `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, `departure_terminal` TEXT, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, `totalPrice_amount` TEXT NOT NULL, `totalPrice_currencyCode` TEXT NOT NULL, FOREIGN KEY(`_boundItemId`) REFERENCES `service_bound_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_segment_item__boundItemId` ON `service_segment_item` (`_boundItemId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `passenger_service_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_segmentItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `associatedInfantName` TEXT, `firstName` TEXT, `id` TEXT NOT NULL, `lastName` TEXT, `quantity` INTEGER, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, FOREIGN KEY(`_segmentItemId`) REFERENCES `service_segment_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_service_item__segmentItemId` ON `passenger_service_item` (`_segmentItemId`)")

            // Price and parameter columns here have no underscore between prefix and field, for
            // example originalTotalPriceamount and parametersisSpecialMeal, unlike the underscore
            // style of other tables, so queries must use these names exactly as written.
            db.execSQL("""
            CREATE TABLE IF NOT EXISTS `passenger_service_selection_item` (
                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_passengerServiceItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, 
                `characteristics` TEXT, `displayName` TEXT, `id` TEXT NOT NULL, `includedInTicketType` INTEGER, 
                `includedInTierBenefit` INTEGER, `modifiable` INTEGER, `quantity` INTEGER, `seatNumber` TEXT, 
                `seatType` TEXT, `subCategory` TEXT, `ticketed` INTEGER, `variant` TEXT, 
                `originalTotalPriceamount` TEXT, `originalTotalPricecurrencyCode` TEXT, `originalUnitPriceamount` TEXT, 
                `originalUnitPricecurrencyCode` TEXT, `parametersbaggageWeight` INTEGER, 
                `parametersincompatibleServiceVariants` TEXT, `parametersisOneWorldBag` INTEGER, 
                `parametersisSpecialMeal` INTEGER, `parameterstierBenefitValue` TEXT, 
                `totalPriceamount` TEXT, `totalPricecurrencyCode` TEXT, `unitPriceamount` TEXT, `unitPricecurrencyCode` TEXT, 
                FOREIGN KEY(`_passengerServiceItemId`) REFERENCES `passenger_service_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )
        """)
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_service_selection_item__passengerServiceItemId` ON `passenger_service_selection_item` (`_passengerServiceItemId`)")

            // Each location row owns its responsive_image_link rows through `_locationId`;
            // locationKey is NOT NULL but has no unique constraint.
            db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `locationKey` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `cityName` TEXT, `countryCode` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `pictureAlt` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_location__orderId` ON `location` (`_orderId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `responsive_image_link` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_locationId` INTEGER NOT NULL, `ratio` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`_locationId`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_responsive_image_link__locationId` ON `responsive_image_link` (`_locationId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `display_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `segmentId` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `lightTicketInfoBox_description` TEXT, `lightTicketInfoBox_icon` TEXT, `lightTicketInfoBox_title` TEXT, `lightTicketInfoBox_externalLink_href` TEXT, `lightTicketInfoBox_externalLink_icon` TEXT, `lightTicketInfoBox_externalLink_text` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item__orderId` ON `display_item` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item__index` ON `display_item` (`_index`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `display_item_service` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_displayItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_parentField` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `values` TEXT NOT NULL, FOREIGN KEY(`_displayItemId`) REFERENCES `display_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item_service__displayItemId` ON `display_item_service` (`_displayItemId`)")

            // Additional sections carry `_nodeId` and `_parentNodeId` integers that no foreign key
            // checks; only `_displayItemServiceId` is enforced, linking each section to its
            // display_item_service row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `display_item_additional_section` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_displayItemServiceId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_type` TEXT NOT NULL, `_nodeId` INTEGER NOT NULL, `_parentNodeId` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `title` TEXT, `icon` TEXT, `listType` TEXT, `text` TEXT, FOREIGN KEY(`_displayItemServiceId`) REFERENCES `display_item_service`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item_additional_section__displayItemServiceId` ON `display_item_additional_section` (`_displayItemServiceId`)")

            db.execSQL("CREATE TABLE IF NOT EXISTS `passenger_segment_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `type` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `segmentId` TEXT NOT NULL, `seat_seatStatus` TEXT, `seat_seatNumber` TEXT, `seat_displayName` TEXT, `seat_isExitRowSeat` INTEGER, `seat_isSelectingSeatAllowed` INTEGER, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_segment_info__orderId` ON `passenger_segment_info` (`_orderId`)")

            // flight_data's `_index` is nullable yet indexed; isCancelled and registration join
            // this table in 39→40.
            db.execSQL("CREATE TABLE IF NOT EXISTS `flight_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER, `aircraftOwner` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `airlineDesignator` TEXT NOT NULL, `flightNumberCode` TEXT NOT NULL, `departureLocationCode` TEXT NOT NULL, `arrivalLocationCode` TEXT NOT NULL, `gateStatus` TEXT, `aircraftType` TEXT, `scheduledDepartureTime` TEXT, `scheduledArrivalTime` TEXT, `estimatedDepartureTime` TEXT, `estimatedArrivalTime` TEXT, `actualDepartureTime` TEXT, `actualTakeOffTime` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_data__orderId` ON `flight_data` (`_orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_data__index` ON `flight_data` (`_index`)")
        }
    }

    // For Room version 27
    val MIGRATION_26_27 = object : Migration(26, 27) {
        // DEFAULT 1 is what allows a NOT NULL column to be added to a table that already has rows:
        // every existing account gets version 1. The 38→39 rebuild keeps these values but drops
        // the default.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_26_27")

            // Adding version to "account"
            db.execSQL("ALTER TABLE `account` ADD COLUMN `version` INTEGER NOT NULL  DEFAULT 1")
        }
    }

    // For Room version 26
    val MIGRATION_25_26 = object : Migration(25, 26) {
        // Adds extraSections and then empties mobile_offer and flight_meal_cms, so no offer stored
        // before version 26 remains after this step.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_25_26")

            // Extra fields
            db.execSQL("ALTER TABLE `mobile_offer` ADD COLUMN `extraSections` TEXT")
            removeCorruptedOffers(db)
        }
    }

    // For Room version 25
    val MIGRATION_24_25 = object : Migration(24, 25) {
        // Replaces profile with account, drops point_transaction, f_voucher and the three tier
        // benefit tables, and creates transactions with a continuationToken column. Nothing from
        // profile is copied into account, so the new table starts empty.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_24_25")

            // ProfileDAO alterations

            db.execSQL("DROP TABLE IF EXISTS `profile`")
            // Plain CREATE TABLE, so this step throws if account already exists. screens is NOT
            // NULL with a declared default; 26→27 later adds version, and 38→39 rebuilds the table
            // with screens nullable.
            db.execSQL("CREATE TABLE `account` (`id` INTEGER NOT NULL, `profileData` TEXT NULL, `screens` TEXT NOT NULL DEFAULT `[]`, PRIMARY KEY(`id`))")

            db.execSQL("DROP TABLE IF EXISTS `point_transaction`")

            db.execSQL("DROP TABLE IF EXISTS `f_voucher`")

            db.execSQL("DROP TABLE IF EXISTS `level_tier_benefit`")
            db.execSQL("DROP TABLE IF EXISTS `tier_benefit`")
            db.execSQL("DROP TABLE IF EXISTS `level_tier_benefit_and_benefit_cross_ref`")

            // IF NOT EXISTS keeps an existing transactions table as it is; 28→29 later drops it
            // and creates it again with hasMoreItem in place of continuationToken.
            db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER NOT NULL, `continuationToken` TEXT, `items` TEXT, `note` TEXT, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 24
    val MIGRATION_23_24 = object : Migration(23, 24) {
        // Builds mobile_offer_backup with the column set listed below, drops the old table and
        // renames the backup; no INSERT copies rows between them, so mobile_offer is empty after
        // this step.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_23_24")

            // Recreating "mobile_offer" with new fields

            db.execSQL(
                "CREATE TABLE `mobile_offer_backup` (" +
                        "`recLoc` TEXT NOT NULL, " +
                        "`categories` TEXT, " +
                        "`oneUpgradeOffer` TEXT, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`paxLevelQuotas` TEXT, " +
                        "`ancillaryOffersDisplayItems` TEXT, " +
                        "PRIMARY KEY(`recLoc`)" +
                        ")"
            )

            // Drop before rename: the backup cannot take the name mobile_offer while the old table
            // still holds it.
            db.execSQL("DROP TABLE `mobile_offer`")

            db.execSQL("ALTER TABLE `mobile_offer_backup` RENAME TO `mobile_offer`")
        }
    }

    // For Room version 23
    val MIGRATION_22_23 = object : Migration(22, 23) {
        // Creates order_preview keyed by its TEXT id, and order_preview_bound whose rows belong to
        // a preview through `_orderPreviewId` with ON DELETE CASCADE.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_22_23")

            // New tables to new updated Order Preview API
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `order_preview` (" +
                        "`id` TEXT NOT NULL, " +
                        "`_index` INTEGER NOT NULL, " +
                        "`lastName` TEXT NOT NULL, " +
                        "`hash` TEXT, " +
                        "`numberOfTravelers` INTEGER, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )
            // The eight picture-link columns end in `_768` here; 32→33 rebuilds the table with
            // names ending in `_r768`, and 27→28 adds the two location codes.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `order_preview_bound` (" +
                        "`_rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`_orderPreviewId` TEXT NOT NULL, " +
                        "`_index` INTEGER NOT NULL, " +
                        "`stopovers` TEXT, " +
                        "`departure_dateTime` TEXT NOT NULL, " +
                        "`departure_cityCode` TEXT NOT NULL, " +
                        "`departure_cityName` TEXT, " +
                        "`departure_countryCode` TEXT NOT NULL, " +
                        "`departure_name` TEXT, " +
                        "`departure_terminal` TEXT, " +
                        "`departure_type` TEXT NOT NULL, " +
                        "`departure_picture_alt` TEXT, " +
                        "`departure_picture_responsiveImageLinksData_landscapeRatio16x9_768` TEXT, " +
                        "`departure_picture_responsiveImageLinksData_landscapeRatio21x9_768` TEXT, " +
                        "`departure_picture_responsiveImageLinksData_landscapeRatio4x3_768` TEXT, " +
                        "`departure_picture_responsiveImageLinksData_portraitRatio1x1_768` TEXT, " +
                        "`arrival_dateTime` TEXT NOT NULL, " +
                        "`arrival_cityCode` TEXT NOT NULL, " +
                        "`arrival_cityName` TEXT, " +
                        "`arrival_countryCode` TEXT NOT NULL, " +
                        "`arrival_name` TEXT, " +
                        "`arrival_terminal` TEXT, " +
                        "`arrival_type` TEXT NOT NULL, " +
                        "`arrival_picture_alt` TEXT, " +
                        "`arrival_picture_responsiveImageLinksData_landscapeRatio16x9_768` TEXT, " +
                        "`arrival_picture_responsiveImageLinksData_landscapeRatio21x9_768` TEXT, " +
                        "`arrival_picture_responsiveImageLinksData_landscapeRatio4x3_768` TEXT, " +
                        "`arrival_picture_responsiveImageLinksData_portraitRatio1x1_768` TEXT, " +
                        "FOREIGN KEY(`_orderPreviewId`) REFERENCES `order_preview`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")"
            )
            // This is the index that the 32→33 rebuild must recreate after dropping its renamed
            // old table.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_preview_bound__orderPreviewId` ON `order_preview_bound` (`_orderPreviewId`)")
        }
    }

    // For Room version 22
    val MIGRATION_21_22 = object : Migration(21, 22) {
        // Empties both offer tables, then backdates updateAt on every booking to one fixed moment.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_21_22")

            removeCorruptedOffers(db)

            // Push updateAt past the short list cache window so cached bookings count as expired
            val time = OffsetDateTime.now()
                .minusSeconds(Configuration.BOOKING_CACHE_SECONDS_IN_SHORT_LIST + 60L)

            // The time is computed once, so every booking gets the same string. With a window of
            // 600 seconds, for example, updateAt becomes now minus 660 seconds, 60 seconds past
            // the window. Adding 60L makes the sum a Long for minusSeconds. The UPDATE has no
            // WHERE clause, so rows with a NULL updateAt are overwritten as well.
            db.execSQL(
                "UPDATE `booking` SET `updateAt` = '" + GenericConverters().offsetDateTimeToString(
                    time
                ) + "'"
            )
        }
    }

    // For Room version 21
    val MIGRATION_20_21 = object : Migration(20, 21) {
        // NOT NULL DEFAULT 0, so every existing point transaction gets 0 in the new flag column.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_20_21")

            // Extra fields
            db.execSQL("ALTER TABLE `point_transaction` ADD COLUMN `isAviosTransaction` INTEGER NOT NULL DEFAULT 0")
        }
    }

    // For Room version 20
    val MIGRATION_19_20 = object : Migration(19, 20) {
        // Adds a nullable TEXT column to profile; existing profile rows read NULL in it.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_19_20")

            // Extra fields
            db.execSQL("ALTER TABLE `profile` ADD COLUMN `whatHappenedToPointsDetail` TEXT")
        }
    }

    // For Room version 19
    val MIGRATION_18_19 = object : Migration(18, 19) {
        // Adds ancillaryOffersDisplayItems and then empties both offer tables, so no offer cached
        // before version 19 remains.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_18_19")

            // New field, stored offers cleared
            db.execSQL("ALTER TABLE `mobile_offer` ADD COLUMN `ancillaryOffersDisplayItems` TEXT")
            removeCorruptedOffers(db)
        }
    }

    // For Room version 18
    val MIGRATION_17_18 = object : Migration(17, 18) {
        // Adds paxLevelQuota and then empties both offer tables, so every offer stored before
        // version 18 is removed along with its meal content.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_17_18")

            // New field, stored offers cleared
            db.execSQL("ALTER TABLE `mobile_offer` ADD COLUMN `paxLevelQuota` TEXT")
            removeCorruptedOffers(db)

        }
    }

    // For Room version 17
    val MIGRATION_16_17 = object : Migration(16, 17) {
        // Rebuilds profile without the transactions and vouchers columns added in 6→7: the backup
        // takes the six kept columns, rows are copied, the old table is dropped and the backup
        // renamed. f_voucher is then dropped and created again with expirationDate as TEXT instead
        // of INTEGER, which discards every stored voucher.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_16_17")

            // Profile without transactions/vouchers, f_voucher expirationDate as TEXT
            db.execSQL("CREATE TABLE `profile_backup`(`id` INTEGER NOT NULL, `authenticationData` TEXT, `profile` TEXT, `promotions` TEXT, `analyticsToken` TEXT, `loyaltyRules` TEXT, PRIMARY KEY(`id`))")
            // INSERT without a column list fills profile_backup in its declared order, so the
            // SELECT must name the same six columns in that same order.
            db.execSQL("INSERT INTO `profile_backup` SELECT `id`, `authenticationData`, `profile`, `promotions`, `analyticsToken`, `loyaltyRules` FROM `profile`")
            db.execSQL("DROP TABLE `profile`")
            db.execSQL("ALTER TABLE `profile_backup` RENAME TO `profile`")

            db.execSQL("DROP TABLE `f_voucher`")
            db.execSQL("CREATE TABLE `f_voucher`(`id` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `productName` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 16
    val MIGRATION_15_16 = object : Migration(15, 16) {
        // Adds a nullable TEXT column; existing bookings read NULL for displayItems.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_15_16")

            // New fields
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `displayItems` TEXT")
        }
    }

    // For Room version 15
    val MIGRATION_14_15 = object : Migration(14, 15) {
        // Adds loyaltyRules and then deletes every profile row, so no profile stored before
        // version 15 is carried forward.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_14_15")

            // New fields
            db.execSQL("ALTER TABLE `profile` ADD COLUMN `loyaltyRules` TEXT")
            db.execSQL("DELETE FROM `profile`")
        }
    }

    // For Room version 14
    val MIGRATION_13_14 = object : Migration(13, 14) {
        // createTierBenefitsTables uses IF NOT EXISTS throughout, so it leaves tables of those
        // names that already exist untouched.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_13_14")

            // New tier benefit tables
            createTierBenefitsTables(db)
        }
    }

    // For Room version 13
    val MIGRATION_12_13 = object : Migration(12, 13) {
        // point_transaction and f_voucher are created without IF NOT EXISTS, so this step throws
        // if either already exists. f_voucher's expirationDate starts as INTEGER; 16→17 recreates
        // it as TEXT.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_12_13")

            // New point transaction and voucher tables
            db.execSQL("CREATE TABLE `point_transaction` (`id` TEXT NOT NULL, `date` TEXT, `tierPoints` TEXT,`partnerName` TEXT,`description` TEXT,`partnerType` TEXT,`partnerId` TEXT,`status` TEXT,`productType` TEXT,`awardPoints` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `f_voucher` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `productName` TEXT NOT NULL, `expirationDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 12
    val MIGRATION_11_12 = object : Migration(11, 12) {
        // Empties mobile_offer and flight_meal_cms, which exist only from 9→10 on.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_11_12")

            // Stored offers cleared
            removeCorruptedOffers(db)
        }
    }

    // For Room version 11
    val MIGRATION_10_11 = object : Migration(10, 11) {
        // Keeps a single profile row and renumbers it to id 1.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_10_11")

            // Only one profile kept
            clearMultiProfileEntries(db)
        }
    }

    // For Room version 10
    val MIGRATION_9_10 = object : Migration(9, 10) {
        // Creates mobile_offer and flight_meal_cms through addMobileOffersTables, after dropping
        // any leftover offer table.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_9_10")

            // New mobile offer tables
            addMobileOffersTables(db)
        }
    }

    // For Room version 9
    val MIGRATION_8_9 = object : Migration(8, 9) {
        // Adds the nullable shortListHash column to booking.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_8_9")

            // New fields
            addShortListHash(db)
        }
    }

    // For Room version 8
    val MIGRATION_7_8 = object : Migration(7, 8) {
        // Rebuilds booking with recLoc as primary key. Rows whose recLoc is NULL are not copied,
        // and every non-null recLoc must be unique in the old table, since a repeated value breaks
        // the new primary key and makes the copy fail.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_7_8")

            // recLoc becomes the booking key
            migrateBookingRecLocAsKey(db)
        }
    }

    // For Room version 7
    val MIGRATION_6_7 = object : Migration(6, 7) {
        // profile at this version holds transactions and vouchers columns; 16→17 removes them and
        // 24→25 drops the table.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_6_7")

            // Profile table needed
            db.execSQL("CREATE TABLE `profile` (`id` INTEGER NOT NULL, `authenticationData` TEXT, `profile` TEXT, `promotions` TEXT,`transactions` TEXT,`vouchers` TEXT,`analyticsToken` TEXT, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 6
    val MIGRATION_5_6 = object : Migration(5, 6) {
        // Five nullable TEXT columns, one statement each; existing bookings read NULL in all of
        // them.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_5_6")

            // 5 -> 6
            // Simple migration, there are five new fields
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `services` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `hash` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `eligibilities` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `locations` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `phoneNumber` TEXT")
        }
    }

    // For Room version 5
    val MIGRATION_4_5 = object : Migration(4, 5) {
        // Plain CREATE TABLE: throws if local_media already exists.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_4_5")

            // 4 -> 5 :: New table local_media
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 4
    val MIGRATION_3_4 = object : Migration(3, 4) {
        // Plain CREATE TABLE: throws if onboard_menu already exists.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_3_4")

            // 3 -> 4 :: New table onboard_menu
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
        }
    }

    // For Room version 3
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // Plain DROP TABLE throws if rules or offer is absent, so this step depends on 1→2 having
        // created both.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_2_3")

            // 2 -> 3 :: Removing rules and offer tables
            db.execSQL("DROP TABLE `rules`")
            db.execSQL("DROP TABLE `offer`")
        }
    }

    // For Room version 2
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Creates rules and offer; 2→3 drops both again.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_2")

            // 1 -> 2 :: Adding two new tables, rules and offer
            // No need to reset data, just create new tables
            db.execSQL("CREATE TABLE `rules` (`id` INTEGER NOT NULL, `daysForDeparture` INTEGER NOT NULL, `notShowDomestic` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `offer` (`id` INTEGER NOT NULL, `offerTitle` TEXT NOT NULL, `offerDescription` TEXT NOT NULL,  PRIMARY KEY(`id`))")
        }
    }

    // <editor-fold desc="BookingDAO changed">
    /*
        Recreating booking table with recLoc as primary key, rows without recLoc are dropped.
     */
    private fun migrateBookingRecLocAsKey(database: SupportSQLiteDatabase) {
        // Step 1: Rename the old table
        database.execSQL("ALTER TABLE `booking` RENAME TO `booking_old`")

        // Step 2: Create the new table with BookingEntity schema
        database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `booking` (
                      `recLoc` TEXT NOT NULL,
                      `email` TEXT,
                      `journeys` TEXT,
                      `locations` TEXT,
                      `passengers` TEXT,
                      `updateAt` TEXT,
                      `services` TEXT,
                      `hash` TEXT,
                      `phoneNumber` TEXT,
                      `eligibilities` TEXT,
                      PRIMARY KEY(`recLoc`)
                    )
                """.trimIndent())

        // Step 3: Copy data from old table to new table
        database.execSQL("""
                    insert into `booking`
                    select `recLoc`, `email`, `journeys`, `locations`, `passengers`, `updateAt`, `services`, `hash`, `phoneNumber`, `eligibilities`
                    from `booking_old`
                    where `recLoc` IS NOT NULL
                """.trimIndent())

        // Step 4: Delete the old table
        database.execSQL("DROP TABLE IF EXISTS `booking_old`")
    }

    /*
        Adding ShortListHash only - Adding "shortListHash" in "booking" table
     */
    private fun addShortListHash(database: SupportSQLiteDatabase) {
        // Nullable, so every booking carried over reads NULL for shortListHash. MIGRATION_1_9
        // calls this after migrateBookingRecLocAsKey, the same order as the 7→8 then 8→9 steps.
        database.execSQL("ALTER TABLE `booking` ADD COLUMN `shortListHash` TEXT")
    }
    // </editor-fold>

    // <editor-fold desc="MobileOffers">
    private fun addMobileOffersTables(database: SupportSQLiteDatabase) {
        // IF EXISTS lets this run whether or not an offer table is still there; on the step path
        // 2→3 has already dropped it.
        database.execSQL("DROP TABLE IF EXISTS `offer`")

        // mobile_offer is keyed by recLoc here; 23→24 rebuilds it empty and 31→32 moves the key
        // into `_orderId`.
        database.execSQL("CREATE TABLE `mobile_offer` (`recLoc` TEXT NOT NULL, `categories` TEXT, `oneUpgradeOffer` TEXT, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`recLoc`))")

        // flight_meal_cms is keyed by flightUniqueId, and recLoc, ttl, hash and content are all
        // NOT NULL, so each row needs every field.
        database.execSQL("CREATE TABLE `flight_meal_cms` (`flightUniqueId` TEXT NOT NULL, `recLoc` TEXT NOT NULL, `ttl` INTEGER NOT NULL, `hash` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`flightUniqueId`))")
    }

    /**
     * Deletes every row of both offer tables but keeps their schema. The DELETEs have no WHERE and
     * no IF EXISTS, so both tables must exist; they come from 9→10, and each caller (11→12, 17→18,
     * 18→19, 21→22, 25→26) runs later than that.
     */
    private fun removeCorruptedOffers(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `mobile_offer`")
        database.execSQL("DELETE FROM `flight_meal_cms`")
    }

    // </editor-fold>

    // <editor-fold desc="MultiProfile">

    private fun clearMultiProfileEntries(database: SupportSQLiteDatabase) {
        // All existing profiles removed, only the last is kept
        database.execSQL("DELETE FROM `profile` WHERE `id` NOT IN (SELECT `id` FROM `profile` ORDER BY id DESC LIMIT 1) ")
        // The DELETE above keeps only the row with the highest id, so ids 3, 7 and 12 leave 12,
        // and this UPDATE renumbers the survivor to 1. On an empty table both statements change
        // nothing.
        database.execSQL("UPDATE `profile` SET `id`=1")
    }

    // </editor-fold>

    // <editor-fold desc="TierBenefits">

    private fun createTierBenefitsTables(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `level_tier_benefit` (`level` TEXT NOT NULL, PRIMARY KEY(`level`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `tier_benefit` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `icon_url` TEXT, `ordinal` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        // The cross-reference uses ON UPDATE CASCADE and ON DELETE CASCADE to both parents, so
        // changing or removing a level or key updates or removes its pairings when foreign keys
        // are enforced. The composite primary key forbids repeating a level-key pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS `level_tier_benefit_and_benefit_cross_ref` (`level` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`level`, `key`), FOREIGN KEY(`level`) REFERENCES `level_tier_benefit`(`level`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`key`) REFERENCES `tier_benefit`(`key`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Separate indexes on each column of the pair, in addition to the composite primary key.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_level_tier_benefit_and_benefit_cross_ref_level` ON `level_tier_benefit_and_benefit_cross_ref` (`level`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_level_tier_benefit_and_benefit_cross_ref_key` ON `level_tier_benefit_and_benefit_cross_ref` (`key`)")
    }

    // </editor-fold>

    // All migrations 1->x
    val MIGRATION_1_3 = object : Migration(1, 3) {
        // Only logs: 1→2 creates rules and offer and 2→3 drops them, so the net table change from
        // 1 to 3 is none.
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_3")
        }
    }
    /**
     * Same end state as 1→2, 2→3 and 3→4 together: only onboard_menu is created.
     */
    val MIGRATION_1_4 = object : Migration(1, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_4")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
        }
    }
    /**
     * Adds local_media to the 1→4 result, matching 4→5.
     */
    val MIGRATION_1_5 = object : Migration(1, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_5")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
        }
    }
    /**
     * From here the inline bodies replay 1→2 and 2→3 literally, creating rules and offer and
     * dropping them at once, then add onboard_menu, local_media and the five booking columns of
     * 5→6. The plain CREATE TABLE statements require each of these tables to be absent at version
     * 1.
     */
    val MIGRATION_1_6 = object : Migration(1, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_6")
            db.execSQL("CREATE TABLE `rules` (`id` INTEGER NOT NULL, `daysForDeparture` INTEGER NOT NULL, `notShowDomestic` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `offer` (`id` INTEGER NOT NULL, `offerTitle` TEXT NOT NULL, `offerDescription` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("DROP TABLE `rules`")
            db.execSQL("DROP TABLE `offer`")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `services` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `hash` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `eligibilities` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `locations` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `phoneNumber` TEXT")
        }
    }
    /**
     * The statements of 1→6 plus the profile table of 6→7.
     */
    val MIGRATION_1_7 = object : Migration(1, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_7")
            db.execSQL("CREATE TABLE `rules` (`id` INTEGER NOT NULL, `daysForDeparture` INTEGER NOT NULL, `notShowDomestic` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `offer` (`id` INTEGER NOT NULL, `offerTitle` TEXT NOT NULL, `offerDescription` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("DROP TABLE `rules`")
            db.execSQL("DROP TABLE `offer`")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `services` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `hash` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `eligibilities` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `locations` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `phoneNumber` TEXT")
            db.execSQL("CREATE TABLE `profile` (`id` INTEGER NOT NULL, `authenticationData` TEXT, `profile` TEXT, `promotions` TEXT,`transactions` TEXT,`vouchers` TEXT,`analyticsToken` TEXT, PRIMARY KEY(`id`))")
        }
    }
    /**
     * migrateBookingRecLocAsKey runs last because its copy selects services, hash, eligibilities,
     * locations and phoneNumber by name, which exist only after the ALTER statements above.
     */
    val MIGRATION_1_8 = object : Migration(1, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_8")
            db.execSQL("CREATE TABLE `rules` (`id` INTEGER NOT NULL, `daysForDeparture` INTEGER NOT NULL, `notShowDomestic` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `offer` (`id` INTEGER NOT NULL, `offerTitle` TEXT NOT NULL, `offerDescription` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("DROP TABLE `rules`")
            db.execSQL("DROP TABLE `offer`")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `services` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `hash` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `eligibilities` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `locations` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `phoneNumber` TEXT")
            db.execSQL("CREATE TABLE `profile` (`id` INTEGER NOT NULL, `authenticationData` TEXT, `profile` TEXT, `promotions` TEXT,`transactions` TEXT,`vouchers` TEXT,`analyticsToken` TEXT, PRIMARY KEY(`id`))")
            migrateBookingRecLocAsKey(db)
        }
    }
    /**
     * addShortListHash must follow the rebuild: a column added before it would be lost, since the
     * rebuilt booking table lists only its own ten columns.
     */
    val MIGRATION_1_9 = object : Migration(1, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_9")
            db.execSQL("CREATE TABLE `rules` (`id` INTEGER NOT NULL, `daysForDeparture` INTEGER NOT NULL, `notShowDomestic` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `offer` (`id` INTEGER NOT NULL, `offerTitle` TEXT NOT NULL, `offerDescription` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            db.execSQL("DROP TABLE `rules`")
            db.execSQL("DROP TABLE `offer`")
            db.execSQL("CREATE TABLE `onboard_menu` (`id` INTEGER NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT,`items` TEXT,`validFlights` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `local_media` (`id` INTEGER NOT NULL, `data` TEXT,`imageData` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `services` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `hash` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `eligibilities` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `locations` TEXT")
            db.execSQL("ALTER TABLE `booking` ADD COLUMN `phoneNumber` TEXT")
            db.execSQL("CREATE TABLE `profile` (`id` INTEGER NOT NULL, `authenticationData` TEXT, `profile` TEXT, `promotions` TEXT,`transactions` TEXT,`vouchers` TEXT,`analyticsToken` TEXT, PRIMARY KEY(`id`))")
            migrateBookingRecLocAsKey(db)
            addShortListHash(db)
        }
    }
    /**
     * From here each object delegates: it runs the previous 1→(N-1) object, then the single step.
     * Calling migrate directly just runs that body, with no version check between calls, so 1→40
     * runs the 1→9 body followed by every step from 9→10 to 39→40 in order.
     */
    val MIGRATION_1_10 = object : Migration(1, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_10")
            MIGRATION_1_9.migrate(db)
            MIGRATION_9_10.migrate(db)
        }
    }
    val MIGRATION_1_11 = object : Migration(1, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_11")
            MIGRATION_1_10.migrate(db)
            // 10→11 edits profile, which exists only once the 1→10 part has run the profile CREATE
            // TABLE inherited from 6→7.
            MIGRATION_10_11.migrate(db)
        }
    }
    val MIGRATION_1_12 = object : Migration(1, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_12")
            MIGRATION_1_11.migrate(db)
            // 11→12 empties mobile_offer and flight_meal_cms, which the 1→11 part created through
            // 9→10; swapping these two calls would throw on an absent table.
            MIGRATION_11_12.migrate(db)
        }
    }
    val MIGRATION_1_13 = object : Migration(1, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_13")
            MIGRATION_1_12.migrate(db)
            MIGRATION_12_13.migrate(db)
        }
    }
    val MIGRATION_1_14 = object : Migration(1, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_14")
            MIGRATION_1_13.migrate(db)
            MIGRATION_13_14.migrate(db)
        }
    }
    val MIGRATION_1_15 = object : Migration(1, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_15")
            MIGRATION_1_14.migrate(db)
            MIGRATION_14_15.migrate(db)
        }
    }
    val MIGRATION_1_16 = object : Migration(1, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_16")
            MIGRATION_1_15.migrate(db)
            MIGRATION_15_16.migrate(db)
        }
    }
    val MIGRATION_1_17 = object : Migration(1, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_17")
            MIGRATION_1_16.migrate(db)
            MIGRATION_16_17.migrate(db)
        }
    }
    val MIGRATION_1_18 = object : Migration(1, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_18")
            MIGRATION_1_17.migrate(db)
            MIGRATION_17_18.migrate(db)
        }
    }
    val MIGRATION_1_19 = object : Migration(1, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_19")
            MIGRATION_1_18.migrate(db)
            MIGRATION_18_19.migrate(db)
        }
    }
    val MIGRATION_1_20 = object : Migration(1, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_20")
            MIGRATION_1_19.migrate(db)
            MIGRATION_19_20.migrate(db)
        }
    }
    val MIGRATION_1_21 = object : Migration(1, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_21")
            MIGRATION_1_20.migrate(db)
            MIGRATION_20_21.migrate(db)
        }
    }
    val MIGRATION_1_22 = object : Migration(1, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_22")
            MIGRATION_1_21.migrate(db)
            // 21→22 reads Configuration and the current clock, so any jump from 1 past 22
            // backdates bookings relative to the moment it runs.
            MIGRATION_21_22.migrate(db)
        }
    }
    val MIGRATION_1_23 = object : Migration(1, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_23")
            MIGRATION_1_22.migrate(db)
            MIGRATION_22_23.migrate(db)
        }
    }
    val MIGRATION_1_24 = object : Migration(1, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_24")
            MIGRATION_1_23.migrate(db)
            MIGRATION_23_24.migrate(db)
        }
    }
    val MIGRATION_1_25 = object : Migration(1, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_25")
            MIGRATION_1_24.migrate(db)
            // 24→25 drops profile and creates account, so every later step touching account builds
            // on the table made here.
            MIGRATION_24_25.migrate(db)
        }
    }
    val MIGRATION_1_26 = object : Migration(1, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_26")
            MIGRATION_1_25.migrate(db)
            MIGRATION_25_26.migrate(db)
        }
    }
    val MIGRATION_1_27 = object : Migration(1, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_27")
            MIGRATION_1_26.migrate(db)
            MIGRATION_26_27.migrate(db)
        }
    }
    val MIGRATION_1_28 = object : Migration(1, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_28")
            MIGRATION_1_27.migrate(db)
            // 27→28 creates order and its child tables, which the 30→31 and 31→32 steps reached
            // later in this chain rebuild or reference.
            MIGRATION_27_28.migrate(db)
        }
    }
    val MIGRATION_1_29 = object : Migration(1, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_29")
            MIGRATION_1_28.migrate(db)
            MIGRATION_28_29.migrate(db)
        }
    }
    val MIGRATION_1_30 = object : Migration(1, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_30")
            MIGRATION_1_29.migrate(db)
            MIGRATION_29_30.migrate(db)
        }
    }
    val MIGRATION_1_31 = object : Migration(1, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_31")
            MIGRATION_1_30.migrate(db)
            MIGRATION_30_31.migrate(db)
        }
    }
    val MIGRATION_1_32 = object : Migration(1, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_32")
            MIGRATION_1_31.migrate(db)
            MIGRATION_31_32.migrate(db)
        }
    }
    val MIGRATION_1_33 = object : Migration(1, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_33")
            MIGRATION_1_32.migrate(db)
            MIGRATION_32_33.migrate(db)
        }
    }
    val MIGRATION_1_34 = object : Migration(1, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_34")
            MIGRATION_1_33.migrate(db)
            MIGRATION_33_34.migrate(db)
        }
    }
    val MIGRATION_1_35 = object : Migration(1, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_35")
            MIGRATION_1_34.migrate(db)
            MIGRATION_34_35.migrate(db)
        }
    }
    val MIGRATION_1_36 = object : Migration(1, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_36")
            MIGRATION_1_35.migrate(db)
            MIGRATION_35_36.migrate(db)
        }
    }
    val MIGRATION_1_37 = object : Migration(1, 37) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_37")
            MIGRATION_1_36.migrate(db)
            MIGRATION_36_37.migrate(db)
        }
    }
    val MIGRATION_1_38 = object : Migration(1, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_38")
            MIGRATION_1_37.migrate(db)
            MIGRATION_37_38.migrate(db)
        }
    }
    val MIGRATION_1_39 = object : Migration(1, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            Log.d("DB: MIGRATION_1_39")
            MIGRATION_1_38.migrate(db)
            MIGRATION_38_39.migrate(db)
        }
    }
    val MIGRATION_1_40 = object : Migration(1, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Each object logs before delegating, so a jump from 1 logs this tag first, then each
            // 1→N tag down to 1→9, then the step tags from 9→10 upward.
            Log.d("DB: MIGRATION_1_40")
            MIGRATION_1_39.migrate(db)
            // Runs last: 39→40 adds columns to flight and flight_data, tables created by 27→28
            // inside the 1→39 part.
            MIGRATION_39_40.migrate(db)
        }
    }
}
