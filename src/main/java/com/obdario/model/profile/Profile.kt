/*
 * Holds a member's profile as a Realm-stored object and turns its raw backend strings into display
 * data. formattedTier and formattedCardTier map the tier and cardTier strings to the Tier enum
 * through the Constants strings. Nearly every other method branches on one of those two results,
 * so which one a method reads decides whether it follows the account tier or the card tier. Tier
 * carries points and flights thresholds taken from Constants, and TierDesign maps a Tier to
 * drawable and color resource ids for drawing the card. The voucher methods hand off to
 * VouchersHandler and read no field of this object.
 */
package com.obdario.model.profile

import android.content.Context

import com.obdario.R
import com.obdario.backend.profile.VouchersHandler

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

import org.joda.time.DateTime

/**
 * Extending RealmObject makes this a Realm model, which is why the class is open; every field
 * starts as an empty string, zero, false or null until a stored or parsed profile fills it.
 */
open class Profile : RealmObject() {

    // Basic information
    var memberNumber = ""
        private set
    var firstname = ""
        private set
    private var gender = ""
    private var memberStatus = ""
    private var status = ""

    private var pnrName = ""
    var currentPeriod: CurrentPeriod? = null
        private set

    private var dateOfBirth = ""
    private var addresses: RealmList<AddressesItem>? = null
    var lastname = ""
        private set
    /**
     * Read only by isJunior, which treats just the exact string "Y" as junior, so the empty
     * default and any other value mean not junior.
     */
    private var junior = ""
    /**
     * Raw account tier; formattedTier, hasBagageBenefit, the customer-care phone lookup,
     * isObdarioId and the lifetime check in formattedTierName all follow this field rather than
     * cardTier.
     */
    var tier = ""
        private set

    // Contact information
    private var mobilePhone = ""
    private var parsedMobilePhone: ParsedMobilePhone? = null
    var email = ""
        private set

    // Membership Card
    private var cardTier = ""
    private var cardType = ""
    /**
     * Formatted by tierExpireDate only when the card tier maps to something other than BASIC or
     * JUNIOR.
     */
    private var cardExpirationDate: Date? = null
    private var barCode = ""
    var barCodeResources: BarCodeResources? = null
        private set
    private var amountOfTokens: Int = 0
    /**
     * Unlike most fields here, this one can also be set from outside the class.
     */
    var awardPoints: Int = 0
    private var nextTier: NextTier? = null

    /**
     * formattedTierName adds the lifetime prefix only when this is true and lifetimeTierName
     * equals tier exactly.
     */
    var lifetimeTierFlag = false
        private set
    var lifetimeTierName = ""
        private set

    /**
     * Joins with one space and no trimming, so an empty first name gives a name with a leading
     * space.
     */
    val name: String
        get() = "$firstname $lastname"

    /**
     * Matches tier exactly, including case: "LUMO" must arrive in capitals while the other tiers
     * are capitalized words. Any unmatched string, including the empty default, becomes BASIC, so
     * this never returns GUEST.
     */
    val formattedTier: Profile.Tier
        get() = when (this.tier) {
            Profile.Constants.PLUS_TIER_LUMO -> Profile.Tier.LUMO
            Profile.Constants.PLUS_TIER_PLATINUM -> Profile.Tier.PLATINUM
            Profile.Constants.PLUS_TIER_GOLD -> Profile.Tier.GOLD
            Profile.Constants.PLUS_TIER_SILVER -> Profile.Tier.SILVER
            Profile.Constants.PLUS_TIER_BASIC -> Profile.Tier.BASIC
            Profile.Constants.PLUS_TIER_JUNIOR -> Profile.Tier.JUNIOR
            Profile.Constants.PLUS_TIER_CLUB -> Profile.Tier.CLUB
            Profile.Constants.OBDARIO_ID -> Profile.Tier.FINNAIRID
            else -> Profile.Tier.BASIC
        }

    /**
     * Uses the same table as formattedTier but reads cardTier; the two when blocks must be kept in
     * step when a tier is added.
     */
    val formattedCardTier: Profile.Tier
        get() = when (this.cardTier) {
            Profile.Constants.PLUS_TIER_LUMO -> Profile.Tier.LUMO
            Profile.Constants.PLUS_TIER_PLATINUM -> Profile.Tier.PLATINUM
            Profile.Constants.PLUS_TIER_GOLD -> Profile.Tier.GOLD
            Profile.Constants.PLUS_TIER_SILVER -> Profile.Tier.SILVER
            Profile.Constants.PLUS_TIER_BASIC -> Profile.Tier.BASIC
            Profile.Constants.PLUS_TIER_JUNIOR -> Profile.Tier.JUNIOR
            Profile.Constants.PLUS_TIER_CLUB -> Profile.Tier.CLUB
            Profile.Constants.OBDARIO_ID -> Profile.Tier.FINNAIRID
            else -> Profile.Tier.BASIC
        }

    private val isJunior: Boolean
        get() = junior == "Y"

    /**
     * Starts from the card tier's short name. For a junior member the junior label replaces it,
     * and the short name is appended again unless the card tier is itself JUNIOR: a junior with
     * card tier "Silver" gets the junior label, a space, then the silver short name. Otherwise the
     * lifetime label may be put in front.
     */
    fun formattedTierName(ctx: Context): String {
        var ret = ctx.getString(this.tierShortNameId())
        if (this.isJunior) {
            ret = ctx.getString(R.string.tiers_junior)
            when (formattedCardTier) {
                Profile.Tier.JUNIOR -> {
                }
                else -> ret += " " + ctx.getString(this.tierShortNameId())
            }
        } else {
            if(this.lifetimeTierFlag) {
                val lifetime = ctx.getString(R.string.tiers_lifetime)
                // Compares the raw strings, not the mapped enums, so a lifetimeTierName that
                // differs from tier only in case adds no prefix.
                if (this.lifetimeTierName == this.tier) {
                    ret = lifetime + " " + ret
                }
            }
        }
        return ret
    }


    /**
     * BASIC and JUNIOR card tiers show "-"; since unmatched card tier strings map to BASIC, they
     * show "-" too. Every other tier formats cardExpirationDate as two-digit month, slash,
     * two-digit year.
     */
    fun tierExpireDate(): String {
        return when (formattedCardTier) {
            Profile.Tier.BASIC -> "-"
            Profile.Tier.JUNIOR -> "-"
            else -> DateTime(cardExpirationDate).toString("MM/yy")
        }
    }

    /**
     * Reads the account tier, not the card tier; only PLATINUM, GOLD and SILVER return true, so
     * LUMO, CLUB and JUNIOR return false.
     */
    fun hasBagageBenefit(): Boolean {
        return formattedTier === Profile.Tier.PLATINUM || formattedTier === Profile.Tier.GOLD || formattedTier === Profile.Tier.SILVER
    }

    /**
     * Follows the account tier. SILVER shares the basic number. JUNIOR, CLUB and FINNAIRID fall to
     * the non-member number.
     */
    fun getCustomerCarePhoneNumberForTier(ctx: Context): String {
        return when (formattedTier) {
            Profile.Tier.BASIC -> ctx.resources.getString(R.string.contact_customerCare_basic_phone)
            Profile.Tier.LUMO -> ctx.resources.getString(R.string.contact_customerCare_lumo_phone)
            Profile.Tier.PLATINUM -> ctx.resources.getString(R.string.contact_customerCare_platinum_phone)
            Profile.Tier.GOLD -> ctx.resources.getString(R.string.contact_customerCare_gold_phone)
            Profile.Tier.SILVER -> ctx.resources.getString(R.string.contact_customerCare_basic_phone)
            else -> ctx.resources.getString(R.string.contact_customerCare_nonmember_phone)
        }
    }

    /**
     * This and the two voucher methods below pass straight to VouchersHandler and use no field of
     * this profile, so the result does not depend on which Profile instance is called.
     */
    fun hasVouchers(): Boolean {
        return VouchersHandler.hasVouchers()
    }

    fun getVoucherCount(voucherType: String): Int {
        return VouchersHandler.getVoucherCount(voucherType)
    }

    fun getFirstExpirationDate(voucherType: String): DateTime {
        return VouchersHandler.getFirstExpirationDate(voucherType)
    }

    /**
     * True only when tier is exactly the OBDARIO_ID string; cardTier plays no part.
     */
    val isObdarioId: Boolean
        get() = formattedTier === Profile.Tier.FINNAIRID

    /**
     * Starts with the basic id, so the empty else branch (reachable only by GUEST, which
     * formattedCardTier never returns) yields the basic long name.
     */
    fun tierLongNameId(): Int {
        var id = R.string.tiers_longNames_basic
        when (formattedCardTier) {
            Profile.Tier.BASIC -> id = R.string.tiers_longNames_basic
            Profile.Tier.JUNIOR -> id = R.string.tiers_longNames_junior
            Profile.Tier.LUMO -> id = R.string.tiers_longNames_lumo
            Profile.Tier.PLATINUM -> id = R.string.tiers_longNames_platinum
            Profile.Tier.GOLD -> id = R.string.tiers_longNames_gold
            Profile.Tier.SILVER -> id = R.string.tiers_longNames_silver
            Profile.Tier.CLUB -> id = R.string.tiers_longNames_club
            // FINNAIRID members get the empty string resource, so they show no tier name.
            Profile.Tier.FINNAIRID -> id = R.string.empty_string
            else -> {
            }
        }
        return id
    }

    /**
     * Same mapping as tierLongNameId but with short-name strings; formattedTierName builds its
     * text from this id.
     */
    fun tierShortNameId(): Int {
        var id = R.string.tiers_shortNames_basic
        when (formattedCardTier) {
            Profile.Tier.BASIC -> id = R.string.tiers_shortNames_basic
            Profile.Tier.JUNIOR -> id = R.string.tiers_shortNames_junior
            Profile.Tier.LUMO -> id = R.string.tiers_shortNames_lumo
            Profile.Tier.PLATINUM -> id = R.string.tiers_shortNames_platinum
            Profile.Tier.GOLD -> id = R.string.tiers_shortNames_gold
            Profile.Tier.SILVER -> id = R.string.tiers_shortNames_silver
            Profile.Tier.CLUB -> id = R.string.tiers_shortNames_club
            Profile.Tier.FINNAIRID -> id = R.string.empty_string
            else -> {
            }
        }
        return id
    }

    /**
     * Several tiers share an icon: BASIC with JUNIOR, and SILVER with CLUB. FINNAIRID and GUEST
     * take the else icon.
     */
    fun tierIconId(): Int {
        val id: Int
        id = when (formattedCardTier) {
            Profile.Tier.BASIC, Profile.Tier.JUNIOR -> R.drawable.ic_basic_junior
            Profile.Tier.LUMO -> R.drawable.ic_platinum_lumo
            Profile.Tier.PLATINUM -> R.drawable.ic_platinum
            Profile.Tier.GOLD -> R.drawable.ic_gold
            Profile.Tier.SILVER, Profile.Tier.CLUB -> R.drawable.ic_silver
            else -> R.drawable.ic_guest_finnairid
        }
        return id
    }

    /**
     * Each entry holds thresholds from Constants. The five-argument constructor fills both the
     * current-tier and next-tier limits. The three-argument one fills only the next-tier limits
     * and leaves the current ones at zero. The one-argument form leaves all four at zero.
     */
    enum class Tier private constructor(val tierName: String) {
        /**
         * Current and next limits are both 450000 points and 150 flights; PLATINUM below has
         * current 150000 and 76 and next 450000 and 150, so each tier's next limit is the current
         * limit of the tier above it.
         */
        LUMO("PLATINUM LUMO", Constants.POINTS_LUMO_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_LUMO,
                Constants.POINTS_LUMO_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_LUMO),
        PLATINUM("PLATINUM", Constants.POINTS_PLATINUM_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_PLATINUM,
                Constants.POINTS_LUMO_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_LUMO),
        GOLD("GOLD", Constants.POINTS_GOLD_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_GOLD,
                Constants.POINTS_PLATINUM_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_PLATINUM),
        SILVER("SILVER", Constants.POINTS_SILVER_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_SILVER,
                Constants.POINTS_GOLD_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_GOLD),
        /**
         * Current and next limits are both the silver values, 30000 points and 20 flights.
         */
        BASIC("BASIC", Constants.POINTS_SILVER_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_SILVER,
                Constants.POINTS_SILVER_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_SILVER),
        /**
         * Next-tier limits are the gold values, 80000 points and 46 flights, while both
         * current-tier limits stay zero.
         */
        CLUB("CLUB", Constants.POINTS_GOLD_LIMIT, Constants.FLIGHTS_REQUIRED_FOR_GOLD),
        /**
         * JUNIOR, FINNAIRID and GUEST have zero for all four limits.
         */
        JUNIOR("JUNIOR"),
        FINNAIRID("FINNAIRID"),
        GUEST("GUEST");

        /**
         * Set only inside the enum's constructors, so each value is fixed once the enum class is
         * loaded.
         */
        var pointsLimitToNextTier = 0
            private set
        var flightsLimitToNextTier = 0
            private set
        var pointsLimitToCurrentTier = 0
            private set
        var flightsLimitToCurrentTier = 0
            private set

        /**
         * Delegates to the primary constructor for tierName and then sets only the next-tier pair.
         */
        constructor(tierName: String, pointsLimitToNextTier: Int, flightsLimitToNextTier: Int) : this(tierName) {
            this.pointsLimitToNextTier = pointsLimitToNextTier
            this.flightsLimitToNextTier = flightsLimitToNextTier
        }

        /**
         * Arguments two and three are the current-tier limits and four and five the next-tier
         * limits; passing them in the other order silently swaps them.
         */
        constructor(tierName: String, pointsLimitToCurrentTier: Int, flightsLimitToCurrentTier: Int, pointsLimitToNextTier: Int, flightsLimitToNextTier: Int)
        : this(tierName) {
            this.pointsLimitToCurrentTier = pointsLimitToCurrentTier
            this.flightsLimitToCurrentTier = flightsLimitToCurrentTier

            this.pointsLimitToNextTier = pointsLimitToNextTier
            this.flightsLimitToNextTier = flightsLimitToNextTier
        }
    }

    /**
     * Takes a Tier rather than reading the profile, so callers choose whether to pass
     * formattedTier or formattedCardTier. All values are resource ids, not resolved colors or
     * drawables.
     */
    class TierDesign(tier: Profile.Tier) {
        val tierBackgroundRes: Int
        val tierNameColor: Int
        val cardNameColor: Int
        val detailCardNameColor: Int
        val fPlusNumberColor: Int
        val oneWorldIcRes: Int
        val obdarioPlusIcRes: Int
        val qrIcRes: Int
        val tabSelectorRes: Int
        val worldIcVisible: Boolean
        val cardNameTitleColor: Int
        val cardDividerColor: Int
        val mainCardColor: Int
        val glareCardColor: Int

        /**
         * Every branch must assign all fourteen vals for the class to compile, so adding a val
         * means adding it to every branch, the else branch included.
         */
        init {
            when (tier) {
                Profile.Tier.LUMO -> {
                    tierBackgroundRes = R.drawable.fplus_lumo_card
                    tierNameColor = R.color.digiCardGold
                    cardNameColor = R.color.white
                    detailCardNameColor = R.color.white
                    fPlusNumberColor = R.color.snow
                    oneWorldIcRes = R.drawable.ic_emerald
                    obdarioPlusIcRes = R.drawable.obdario_plus_gold
                    qrIcRes = R.drawable.ic_qr_code_white
                    tabSelectorRes = R.drawable.tab_selector
                    worldIcVisible = false
                    cardNameTitleColor = R.color.white
                    cardDividerColor = R.color.white_alpha_29
                    mainCardColor = R.color.plumoStart
                    glareCardColor = R.color.plumoEnd
                }
                Profile.Tier.PLATINUM -> {
                    tierBackgroundRes = R.drawable.fplus_platinum_card
                    tierNameColor = R.color.digiCardGold
                    cardNameColor = R.color.white
                    detailCardNameColor = R.color.white
                    fPlusNumberColor = R.color.snow

                    oneWorldIcRes = R.drawable.ic_emerald
                    obdarioPlusIcRes = R.drawable.obdario_plus_gold
                    qrIcRes = R.drawable.ic_qr_code_white
                    tabSelectorRes = R.drawable.tab_selector
                    worldIcVisible = false
                    cardNameTitleColor = R.color.white
                    cardDividerColor = R.color.white_alpha_29
                    mainCardColor = R.color.platinumCardMain
                    glareCardColor = R.color.platinumCardGlare
                }
                Profile.Tier.GOLD -> {
                    tierBackgroundRes = R.drawable.fplus_gold_card
                    tierNameColor = R.color.digiCardGold
                    cardNameColor = R.color.white
                    detailCardNameColor = R.color.white
                    fPlusNumberColor = R.color.snow

                    // GOLD uses its own world icon, while LUMO and PLATINUM above share theirs;
                    // SILVER below has a third and the light-card tiers a default.
                    oneWorldIcRes = R.drawable.ic_sapphire
                    obdarioPlusIcRes = R.drawable.obdario_plus_gold
                    qrIcRes = R.drawable.ic_qr_code_white
                    tabSelectorRes = R.drawable.tab_selector
                    worldIcVisible = false
                    cardNameTitleColor = R.color.white
                    cardDividerColor = R.color.white_alpha_29
                    mainCardColor = R.color.goldCardMain
                    glareCardColor = R.color.goldCardGlare
                }
                Profile.Tier.SILVER -> {
                    tierBackgroundRes = R.drawable.fplus_silver_card
                    tierNameColor = R.color.white_alpha_72
                    cardNameColor = R.color.white
                    detailCardNameColor = R.color.white
                    fPlusNumberColor = R.color.snow
                    oneWorldIcRes = R.drawable.ic_ruby
                    obdarioPlusIcRes = R.drawable.obdario_plus_silver
                    qrIcRes = R.drawable.ic_qr_code_white
                    tabSelectorRes = R.drawable.tab_selector
                    worldIcVisible = false
                    cardNameTitleColor = R.color.white
                    cardDividerColor = R.color.white_alpha_29
                    mainCardColor = R.color.silverCardMain
                    glareCardColor = R.color.silverCardGlare
                }
                Profile.Tier.JUNIOR -> {
                    tierBackgroundRes = R.drawable.fplus_junior_card
                    tierNameColor = R.color.nordicBlue
                    cardNameColor = R.color.nordicBlue
                    detailCardNameColor = R.color.nordicBlue
                    fPlusNumberColor = R.color.nordicBlue

                    oneWorldIcRes = R.drawable.ic_default
                    obdarioPlusIcRes = R.drawable.obdario_plus_junior
                    qrIcRes = R.drawable.ic_qr_code
                    tabSelectorRes = R.drawable.tab_selector_white_bg
                    // JUNIOR is the only tier that sets worldIcVisible to true.
                    worldIcVisible = true
                    cardNameTitleColor = R.color.nordicBlue
                    cardDividerColor = R.color.galleryGray
                    mainCardColor = R.color.juniorCardMain
                    glareCardColor = R.color.juniorCardGlare
                }
                Profile.Tier.BASIC -> {
                    // BASIC shares the background, plus icon, QR icon and card colors with the
                    // else branch but uses blue text instead of translucent black.
                    tierBackgroundRes = R.drawable.fplus_basic_card
                    tierNameColor = R.color.nordicBlue
                    cardNameColor = R.color.nordicBlue
                    detailCardNameColor = R.color.nordicBlue
                    fPlusNumberColor = R.color.nordicBlue

                    oneWorldIcRes = R.drawable.ic_default
                    obdarioPlusIcRes = R.drawable.obdario_plus_basic
                    qrIcRes = R.drawable.ic_qr_code
                    tabSelectorRes = R.drawable.tab_selector_white_bg
                    worldIcVisible = false
                    cardNameTitleColor = R.color.nordicBlue
                    cardDividerColor = R.color.galleryGray
                    mainCardColor = R.color.basicCardMain
                    glareCardColor = R.color.basicCardGlare
                }
                else -> {
                    // Covers CLUB, FINNAIRID and GUEST, which are drawn on the basic card with
                    // translucent text colors.
                    tierBackgroundRes = R.drawable.fplus_basic_card
                    tierNameColor = R.color.white_alpha_72
                    cardNameColor = R.color.black_alpha_40
                    detailCardNameColor = R.color.black_alpha_40
                    fPlusNumberColor = R.color.black_alpha_40

                    oneWorldIcRes = R.drawable.ic_default
                    obdarioPlusIcRes = R.drawable.obdario_plus_basic
                    qrIcRes = R.drawable.ic_qr_code
                    tabSelectorRes = R.drawable.tab_selector_white_bg
                    worldIcVisible = false
                    cardNameTitleColor = R.color.snow_a75
                    cardDividerColor = R.color.white_alpha_29
                    mainCardColor = R.color.basicCardMain
                    glareCardColor = R.color.basicCardGlare
                }
            }
        }
    }

    /**
     * The tier strings must match the backend values exactly, including case and spaces, for
     * example "Junior Plus" and "Obdario Club".
     */
    object Constants {
        /**
         * LUMO is compared in capitals while the other plus tiers use capitalized words; each must
         * equal the backend string exactly for the when blocks above to match.
         */
        val PLUS_TIER_LUMO = "LUMO"
        val PLUS_TIER_JUNIOR = "Junior Plus"
        val PLUS_TIER_CLUB = "Obdario Club"
        val PLUS_TIER_PLATINUM = "Platinum"
        val PLUS_TIER_GOLD = "Gold"
        val PLUS_TIER_SILVER = "Silver"
        val PLUS_TIER_BASIC = "Basic"
        val OBDARIO_ID = "FINNAIRID"

        /**
         * Strings a caller can pass as the voucherType argument of the voucher methods.
         */
        val PLUS_VOUCHER_EUROPE = "Europe"
        val PLUS_VOUCHER_LONG_HAUL = "Long Haul"

        /**
         * Points thresholds in increasing order; the Tier entries pair each with the flights value
         * of the same tier.
         */
        val POINTS_SILVER_LIMIT = 30000
        val POINTS_GOLD_LIMIT = 80000
        val POINTS_PLATINUM_LIMIT = 150000
        val POINTS_LUMO_LIMIT = 450000

        /**
         * Flights thresholds, in the same order as the points thresholds above.
         */
        val FLIGHTS_REQUIRED_FOR_SILVER = 20
        val FLIGHTS_REQUIRED_FOR_GOLD = 46
        val FLIGHTS_REQUIRED_FOR_PLATINUM = 76
        val FLIGHTS_REQUIRED_FOR_LUMO = 150
    }

    /**
     * Also hands off to VouchersHandler and returns its list unchanged.
     */
    fun getAllVouchers(): List<Voucher> {
        return VouchersHandler.getAllVouchers()
    }

    // Splits the member number into groups of three characters
    fun formattedMemberNumber(): String {
        // The regex adds a space after each full group of three, and trim drops the space left
        // after the last group: "123456789" gives "123 456 789" and "12345678" gives "123 456 78";
        // an empty number stays empty.
        return memberNumber.replace("(.{3})".toRegex(), "$1 ").trim()
    }
}
