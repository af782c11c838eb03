/*
 * Upgrades the stored Realm schema one version at a time, starting from the version the database
 * reports. migrate copies oldVersion into a counter and runs a chain of if-blocks, each matching
 * one version. Each block changes the schema through the DynamicRealm and then bumps the counter,
 * so the next block runs in the same call. A database at version 3, for instance, passes through
 * the blocks for 3, 4 and 5 in that order. Classes that link to other classes look them up with
 * schema.get, so those targets must be created earlier.
 */
package com.obdario.util

import com.obdario.Util
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class RealmDbMigrations : RealmMigration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {

        // Each step increments this counter, which lets one call cascade from oldVersion through
        // every later step rather than running only one.
        var curVer = oldVersion
        // A null realm skips every step and leaves the schema untouched.
        realm?.let { dbRealm ->
            val schema = dbRealm.schema



            Util.Log.d("migrating Realm database schema curVer=" + curVer)
            // Version 0 builds the base set of classes from nothing.
            if (curVer == 0L) {

                // Voucher and Transaction stand alone: nothing else created in this step links to
                // them, and each is keyed by a unique string.
                val voucher = schema.create("Voucher")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("type", String::class.java)
                    .addField("amount", Int::class.java)
                    .addField("productName", String::class.java)
                    .addField("expirationDate", Date::class.java)


                val transaction = schema.create("Transaction")
                    .addField("transactionId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date::class.java)
                    .addField("tierPoints", String::class.java)
                    .addField("partnerName", String::class.java)
                    .addField("description", String::class.java)
                    .addField("partnerType", String::class.java)
                    .addField("partnerId", String::class.java)
                    .addField("ayBookingDate", String::class.java)
                    .addField("productType", String::class.java)
                    .addField("awardPoints", String::class.java)

                // AddressesItem, NextTier, ParsedMobilePhone and CurrentPeriod must exist before
                // Profile, whose schema.get calls below look them up to build its list and object
                // links.
                val addressesEntry = schema.create("AddressesItem")
                    .addField("country", String::class.java)
                    .addField("stateOrProvince", String::class.java)
                    .addField("streetAddress", String::class.java)
                    .addField("city", String::class.java)
                    .addField("postalCode", String::class.java)
                    .addField("companyName", String::class.java)
                    .addField("type", String::class.java)
                    .addField("primary", Boolean::class.java)
                    .setNullable("primary", true)

                val nextTire = schema.create("NextTier")
                    .addField("flightsToNextTier", Int::class.java)
                    .setNullable("flightsToNextTier", true)
                    .addField("tierPointsToNextTier", Int::class.java)
                    .setNullable("tierPointsToNextTier", true)

                // Each numeric field is made nullable right after it is added, so a phone without
                // a parsed number or country code can store null.
                val parsedPhone = schema.create("ParsedMobilePhone")
                    .addRealmListField("regionCodes", String::class.java)
                    .addField("nationalNumber", Long::class.java)
                    .setNullable("nationalNumber", true)
                    .addField("countryCode", Int::class.java)
                    .setNullable("countryCode", true)


                // Every field here is REQUIRED, so none of a period's values may be null.
                val currentPeriod = schema.create("CurrentPeriod")
                    .addField("trackingPeriodStart", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("tierPointsCollected", Int::class.java, FieldAttribute.REQUIRED)
                    .addField(
                        "aySecretTierPointsRequired",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )
                    .addField("aySecretTierPoints", Int::class.java, FieldAttribute.REQUIRED)
                    .addField(
                        "qualifyingFlightsFlown",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )
                    .addField(
                        "aySecretNumQFlightCalc",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )
                    .addField("tierPointsRequired", Int::class.java, FieldAttribute.REQUIRED)
                    .addField(
                        "aySecretNumQFlightRequired",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )
                    .addField("trackingPeriodEnd", Date::class.java, FieldAttribute.REQUIRED)
                    .addField(
                        "qualifyingFlightsRequired",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )

                // memberNumber is both the primary key and required, so each profile needs a
                // distinct, non-null member number. addresses holds a list of AddressesItem, while
                // nextTier, parsedMobilePhone and currentPeriod each link to at most one object.
                val profile = schema.create("Profile")
                    .addField(
                        "memberNumber",
                        String::class.java,
                        FieldAttribute.PRIMARY_KEY,
                        FieldAttribute.REQUIRED
                    ) //Required
                    .addField("firstname", String::class.java, FieldAttribute.REQUIRED) //Required
                    .addRealmListField(
                        "addresses",
                        schema.get("AddressesItem")
                    )
                    .addField("gender", String::class.java, FieldAttribute.REQUIRED) //Required
                    .addField(
                        "memberStatus",
                        String::class.java,
                        FieldAttribute.REQUIRED
                    ) //Required
                    .addField("dateOfBirth", String::class.java, FieldAttribute.REQUIRED) //Required
                    .addField("lastname", String::class.java, FieldAttribute.REQUIRED) //Required
                    .addField("junior", String::class.java, FieldAttribute.REQUIRED) //Required
                    .addRealmObjectField("nextTier", schema.get("NextTier"))
                    .addField("tier", String::class.java, FieldAttribute.REQUIRED)
                    .addField("mobilePhone", String::class.java, FieldAttribute.REQUIRED)
                    .addRealmObjectField("parsedMobilePhone", schema.get("ParsedMobilePhone"))
                    .addField("email", String::class.java, FieldAttribute.REQUIRED)
                    .addRealmObjectField("currentPeriod", schema.get("CurrentPeriod"))
                    .addField("awardPoints", Int::class.java, FieldAttribute.REQUIRED) //Required
                    .addField("status", String::class.java, FieldAttribute.REQUIRED)
                    .addField("lifetimeTierFlag", Boolean::class.java, FieldAttribute.REQUIRED)

                // Moving the counter to 1 lets the version-1 block below run in this same call.
                curVer++
            }

            /* VERSION 1 */

            if (curVer == 1L) {

                // Drops any class of this name first, so the create below starts from a fresh
                // definition instead of clashing with one that is already present.
                if (schema.contains("AncillaryOfferRealmObject")) schema.remove("AncillaryOfferRealmObject")
                // Each offer row is keyed by recLoc and holds a lastUpdate number plus the offers
                // as required strings.
                val ancillaryRealmObject = schema.create("AncillaryOfferRealmObject")
                    .addField("recLoc", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("lastUpdate", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("bookingStr", String::class.java, FieldAttribute.REQUIRED)
                    .addField("extraBagOfferStr", String::class.java, FieldAttribute.REQUIRED)
                    .addField("seatOfferStr", String::class.java, FieldAttribute.REQUIRED)
                    .addField("mealOffersStr", String::class.java, FieldAttribute.REQUIRED)
                    .addField("businessUpgradeOfferStr", String::class.java, FieldAttribute.REQUIRED)

                curVer++
            }

            if (curVer == 2L) {

                // If Profile is absent, the ?. chain adds nothing, yet the counter still moves on
                // to 3.
                schema.get("Profile")?.addField("barCode", String::class.java)
                    ?.addField("cardExpirationDate", Date::class.java)
                    ?.addField("cardTier", String::class.java)
                    ?.addField("cardType", String::class.java)
                    ?.addField("pnrName", String::class.java)
                    ?.addField("amountOfTokens", Int::class.java, FieldAttribute.REQUIRED)
                curVer++
            }

            if (curVer == 3L) {
                // The version-0 block already gives Profile a lifetimeTierFlag, so takeIf adds the
                // field only when it is missing and avoids adding the same field twice.
                schema.get("Profile")?.takeIf { !it.hasField("lifetimeTierFlag") }?.addField("lifetimeTierFlag", Boolean::class.java, FieldAttribute.REQUIRED)


                curVer++
            }

            if (curVer == 4L) {

                // BarCodeLink is created first because BarCodeResources holds a list of it, and
                // BarCodeResources must exist before Profile can link to it.
                schema
                    .create("BarCodeLink")
                    .addField("rel", String::class.java)
                    .addField("href", String::class.java)

                schema
                    .create("BarCodeResources")
                    .addRealmListField("link", schema.get("BarCodeLink"))

                // Each profile then points to at most one BarCodeResources object, which carries
                // its list of links.
                schema.get("Profile")
                    ?.addRealmObjectField("barCodeResources", schema.get("BarCodeResources"))

                curVer++
            }

            if (curVer == 5L) {

                // The final step adds a required lifetimeTierName string to Profile.
                schema.get("Profile")
                    ?.addField("lifetimeTierName", String::class.java, FieldAttribute.REQUIRED)

            }

        }
    }

}
