package com.obdario.profileui

import com.obdario.backend.profile.TransactionHandler
import com.obdario.db.BookingDao
import com.obdario.model.booking.Flight
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.Locale

class ProfileViewModel(
    val profile: Profile, private val bookingDao: BookingDao
) {
    private val trackStartDateStr: String
    private val trackEndDateStr: String
    private val period: Period
    val tierModel: TierModel

    /**
     * The repository is built on the first read of recent flights, not when the view model is
     * created.
     */
    val bookingRepository: BookingRepository by lazy {
        BookingRepository(bookingDao)
    }

    init {
        // The date is formatted without leading zeros, for example 5.3.2024. A missing period
        // gives an empty string, so getTrackingPeriod then returns " - ".
        trackStartDateStr =
            profile.currentPeriod?.trackingPeriodStartDateTime?.toString("d.M.yyyy")
                ?: ""
        trackEndDateStr =
            profile.currentPeriod?.trackingPeriodEndDateTime?.toString("d.M.yyyy")
                ?: ""
        // Computed once at construction from today's date, so the remaining years, months and days
        // do not change while this instance lives. With the year-month-day-time type, today 10.1
        // and an end of 25.3 of the same year give 0 years, 2 months, 15 days.
        val trackEndDate = profile.currentPeriod?.trackingPeriodEndDateTime?.toLocalDate()
        period = if (trackEndDate != null) Period(
            LocalDate.now(),
            trackEndDate,
            PeriodType.yearMonthDayTime()
        ) else Period.ZERO

        tierModel = TierModel(profile = profile)
    }

    fun getAwardPoints(): Int {
        return profile.awardPoints
    }

    fun getFormattedTier(): Profile.Tier {
        return profile.formattedTier
    }

    private fun getTierPointsToLUMO(): Int {
        return Profile.Constants.POINTS_LUMO_LIMIT
    }

    private fun getFlightsToLUMO(): Int {
        return Profile.Constants.FLIGHTS_REQUIRED_FOR_LUMO
    }

    /**
     * Calculates Tracking period, which is combination of start date and end date of the current tracking period
     * @return - the formatted tracking period string
     */
    fun getTrackingPeriod(): String {
        // The start and end dates are formatted once in init, so this string keeps those values
        // for the life of the instance.
        return trackStartDateStr + " - " + trackEndDateStr
    }

    fun getTierValidityDate(): String {
        return profile.currentPeriod?.trackingPeriodEndDateTime?.toString("d.M.yyyy")
            ?: ""
    }

    fun getRemainingPremiumPoints(): Int {
        // This is negative once more premium points have been collected than are required.
        return tierModel.requiredPremiumPoints - tierModel.collectedPremiumPoints
    }

    fun getRemainingPremiumFlights(): Int {
        return tierModel.requiredPremiumFlights - tierModel.flewPremiumFlights
    }


    fun getRemainingPointsToMaintainCurrentTier(): Int {
        // This is negative once the current tier limit is exceeded. Callers that display it need
        // to handle values below zero.
        return tierModel.tier.pointsLimitToCurrentTier - tierModel.collectedPoints
    }

    fun getRemainingPointsToGainTier(): Int {
        return tierModel.tier.pointsLimitToNextTier - tierModel.collectedPoints
    }

    fun getRemainingFlightsToMaintainCurrentTier(): Int {
        return tierModel.tier.flightsLimitToCurrentTier - tierModel.flewFlights
    }

    fun getRemainingFlightsToGainTier(): Int {
        return tierModel.tier.flightsLimitToNextTier - tierModel.flewFlights
    }

    fun getTierPointsProgressCalc(): Float {
        return tierModel.collectedPoints.toFloat()
    }

    fun getFlightProgressCalc(): Float {
        return tierModel.flewFlights.toFloat()
    }

    fun getPremiumPointsProgress(): Float {
        // This reduces to the collected premium points, because the remaining value is required
        // minus collected.
        return (tierModel.requiredPremiumPoints - getRemainingPremiumPoints()).toFloat()
    }

    fun getPremiumFlightsProgress(): Float {
        // This likewise reduces to the premium flights flown.
        return (tierModel.requiredPremiumFlights - getRemainingPremiumFlights()).toFloat()
    }


    fun isPremiumPointsCloser(): Boolean {
        return tierModel.premiumPointsProgress > tierModel.premiumFlightsProgress
    }

    fun getPointsProgress(): Int {
        val status = tierStatus()
        return when (status) {
            // The percentage is truncated, not rounded. For example, 45 collected against a limit
            // of 100 gives 45, and 199 against 200 gives 99. The divisor is chosen by tierStatus,
            // so the current-tier or next-tier limit is used.
            TierStatus.MAINTAINING -> ((tierModel.collectedPoints / tierModel.tier.pointsLimitToCurrentTier.toDouble()) * 100).toInt()
            else -> ((tierModel.collectedPoints / tierModel.tier.pointsLimitToNextTier.toDouble()) * 100).toInt()
        }
    }

    fun getFlightProgress(): Int {
        val status = tierStatus()
        return when (status) {
            TierStatus.MAINTAINING -> (tierModel.flewFlights / tierModel.tier.flightsLimitToCurrentTier.toDouble() * 100).toInt()
            else -> (tierModel.flewFlights / tierModel.tier.flightsLimitToNextTier.toDouble() * 100).toInt()

        }
    }

    fun isTierPointsCloser(): Boolean {
        return getPointsProgress() > getFlightProgress()
    }

    fun isFlightsCloser(): Boolean {
        return getFlightProgress() > getPointsProgress()
    }

    /**
     * Check if premium points or flight ui should be shown instead.
     */
    fun shouldShowPremiumPointsOrFlights(): Boolean {
        // If either points or flights limit for LUMO is met, progress is shown in premium points or flights instead.
       return tierModel.collectedPoints >= getTierPointsToLUMO() || tierModel.flewFlights >= getFlightsToLUMO()
    }

    /**
     *  If lumo limits (points or flights) met, should display premium points/flights
     */
    fun circularProgressStatus(): CircularProgressStatus {
        return when {
            shouldShowPremiumPointsOrFlights() -> {
                when {
                    // Only when both LUMO limits are met are the premium progress values compared.
                    // Otherwise the one limit that is met decides which premium view is shown.
                    tierModel.collectedPoints >= getTierPointsToLUMO() && tierModel.flewFlights >= getFlightsToLUMO() -> {
                        // Both points and flights met limited required for LUMO. Decide which one is closer.
                        when {
                            isPremiumPointsCloser() -> CircularProgressStatus.SHOW_PREMIUM_POINTS
                            // A tie between premium points and premium flights progress is shown
                            // as premium points, the same as when points are ahead.
                            isPremiumPointsAndFlightsEqual() -> CircularProgressStatus.SHOW_PREMIUM_POINTS
                            else -> CircularProgressStatus.SHOW_PREMIUM_FLIGHTS
                        }
                    }
                    tierModel.flewFlights >= getFlightsToLUMO() -> CircularProgressStatus.SHOW_PREMIUM_FLIGHTS
                    else -> CircularProgressStatus.SHOW_PREMIUM_POINTS
                }
            }
            // Points are shown only when their percentage is strictly higher and the points limit
            // is not yet reached. Equal percentages, or a reached limit on the leading measure,
            // fall through to SHOW_POINTS.
            isTierPointsCloser() && tierModel.collectedPoints < getTierPointsLimits() -> CircularProgressStatus.SHOW_POINTS
            isFlightsCloser() && tierModel.flewFlights < getFlightLimits() -> CircularProgressStatus.SHOW_FLIGHTS
            else -> CircularProgressStatus.SHOW_POINTS
        }
    }

    private fun isPremiumPointsAndFlightsEqual(): Boolean {
        return tierModel.premiumPointsProgress == tierModel.premiumFlightsProgress
    }

    /**
     * Get the points limit of the tier to maintain or gain
     */
    fun getTierPointsLimits(): Int {
        return when {
            tierStatus() == TierStatus.MAINTAINING -> {
                when (getFormattedTier()) {
                    // A BASIC member has no lower tier to keep, so maintaining and gaining both
                    // target the silver limit.
                    Profile.Tier.BASIC -> Profile.Constants.POINTS_SILVER_LIMIT
                    Profile.Tier.SILVER -> Profile.Constants.POINTS_SILVER_LIMIT
                    Profile.Tier.GOLD -> Profile.Constants.POINTS_GOLD_LIMIT
                    Profile.Tier.PLATINUM -> Profile.Constants.POINTS_PLATINUM_LIMIT
                    Profile.Tier.LUMO -> Profile.Constants.POINTS_LUMO_LIMIT
                    else -> 0
                }
            }
            else -> {
                when (getFormattedTier()) {
                    Profile.Tier.BASIC -> Profile.Constants.POINTS_SILVER_LIMIT
                    Profile.Tier.SILVER -> Profile.Constants.POINTS_GOLD_LIMIT
                    Profile.Tier.GOLD -> Profile.Constants.POINTS_PLATINUM_LIMIT
                    Profile.Tier.PLATINUM -> Profile.Constants.POINTS_LUMO_LIMIT
                    Profile.Tier.LUMO -> Profile.Constants.POINTS_LUMO_LIMIT
                    else -> 0
                }
            }
        }
    }

    /**
     * Get the flight limit of the tier to maintain or gain
     */
    fun getFlightLimits(): Int {
        return when {
            tierStatus() == TierStatus.MAINTAINING -> {
                // This mirrors getTierPointsLimits: BASIC targets silver whether maintaining or
                // gaining, and LUMO stays at its own limit.
                when (getFormattedTier()) {
                    Profile.Tier.BASIC -> Profile.Constants.FLIGHTS_REQUIRED_FOR_SILVER
                    Profile.Tier.SILVER -> Profile.Constants.FLIGHTS_REQUIRED_FOR_SILVER
                    Profile.Tier.GOLD -> Profile.Constants.FLIGHTS_REQUIRED_FOR_GOLD
                    Profile.Tier.PLATINUM -> Profile.Constants.FLIGHTS_REQUIRED_FOR_PLATINUM
                    Profile.Tier.LUMO -> Profile.Constants.FLIGHTS_REQUIRED_FOR_LUMO
                    else -> 0
                }
            }
            else -> {
                when (getFormattedTier()) {
                    Profile.Tier.BASIC -> Profile.Constants.FLIGHTS_REQUIRED_FOR_SILVER
                    Profile.Tier.SILVER -> Profile.Constants.FLIGHTS_REQUIRED_FOR_GOLD
                    Profile.Tier.GOLD -> Profile.Constants.FLIGHTS_REQUIRED_FOR_PLATINUM
                    Profile.Tier.PLATINUM -> Profile.Constants.FLIGHTS_REQUIRED_FOR_LUMO
                    Profile.Tier.LUMO -> Profile.Constants.FLIGHTS_REQUIRED_FOR_LUMO
                    else -> 0
                }
            }
        }
    }

    /**
     * Check whether maintaining by points. User should know how
     * many points collected during current tracking period.
     * @return boolean whether maintaining or gaining
     */
    fun isMaintainingByPoints(): Boolean {
        return when (getFormattedTier()) {
            Profile.Tier.SILVER -> tierModel.collectedPoints < Profile.Constants.POINTS_SILVER_LIMIT
            Profile.Tier.GOLD -> tierModel.collectedPoints < Profile.Constants.POINTS_GOLD_LIMIT
            Profile.Tier.PLATINUM -> tierModel.collectedPoints < Profile.Constants.POINTS_PLATINUM_LIMIT
            // For LUMO, maintaining is judged by premium points against the required premium
            // points, not by the plain points limit.
            Profile.Tier.LUMO -> tierModel.collectedPremiumPoints < tierModel.requiredPremiumPoints
            else -> false
        }
    }


    /**
     * Check whether maintaining by flights. User should know how
     * many flights completed during current tracking period.
     * @return boolean whether maintaining or gaining
     */
    fun isMaintainingByFlights(): Boolean {
        return when (getFormattedTier()) {
            Profile.Tier.SILVER -> tierModel.flewFlights < Profile.Constants.FLIGHTS_REQUIRED_FOR_SILVER
            Profile.Tier.GOLD -> tierModel.flewFlights < Profile.Constants.FLIGHTS_REQUIRED_FOR_GOLD
            Profile.Tier.PLATINUM -> tierModel.flewFlights < Profile.Constants.FLIGHTS_REQUIRED_FOR_PLATINUM
            // As with points, LUMO is judged by premium flights rather than the plain flight
            // limit.
            Profile.Tier.LUMO -> tierModel.flewPremiumFlights < tierModel.requiredPremiumFlights
            else -> false
        }
    }

    /**
     *  Check whether LUMO accomplished by points limit + premium points limit or by flights limit + premium flights limit
     */
    fun isLumoGained(): Boolean {
        // This is only true for members whose current tier is LUMO. Either pair is enough: plain
        // and premium points, or plain and premium flights, each at or above its limit.
        return profile.formattedTier == Profile.Tier.LUMO && ((tierModel.collectedPoints >= tierModel.tier.pointsLimitToCurrentTier && tierModel.collectedPremiumPoints >= tierModel.requiredPremiumPoints) || (tierModel.flewFlights >= tierModel.tier.flightsLimitToCurrentTier && tierModel.flewPremiumFlights >= tierModel.requiredPremiumFlights
                ))
    }

    /**
     * Lifetime means, the tier user can still keep
     * regardless of flights or points collected
     * @return true if lifetime, false if not
     */
    fun isLifeTime(): Boolean {
        return profile.lifetimeTierFlag
    }

    /**
     * Compares the lifetime tier with the current tier
     * @return true if lifetime is maintain, false if lifetime is gaining
     */
    fun isLifeTimeMaintaining(): Boolean {
        // The lifetime tier name is uppercased before it is compared with the current tier name.
        // The result is true only when the two names differ.
        return profile.lifetimeTierName.uppercase(Locale.getDefault()) != getCurrentTierName()
    }

    /**
     * Resolves whether the user is maintaining, gaining or has gained LUMO
     */
    fun tierStatus(): TierStatus {
        // && binds tighter than ||, so this reads as (lifetime and lifetime tier differs from
        // current) or (not lifetime and below both the points and the flights limit). A
        // non-lifetime member who reaches either limit is no longer maintaining.
        return if (isLifeTime() && isLifeTimeMaintaining() || !isLifeTime() && isMaintainingByPoints() && isMaintainingByFlights()) {
            TierStatus.MAINTAINING
        } else if (isLumoGained()) {
            TierStatus.LUMO_GAINED
        } else {
            TierStatus.GAINING
        }
    }

    /**
     * Return tier long title
     */
    fun getTierLongNameId(): Int {
        return profile.tierLongNameId()
    }

    /**
     * Return days left for requirements fulfilment
     */
    fun getRemainingDays(): Int {
        return period.days
    }

    /**
     * Return months left for requirements fulfilment
     */
    fun getRemainingMonths(): Int {
        return period.months
    }

    /**
     * Return years left for requirements fulfilment
     */
    fun getRemainingYears(): Int {
        return period.years
    }

    /**
     * Read the recent flights that are not yet in transactions
     */
    fun getRecentFlights(): List<Flight> {
        return bookingRepository.recentFlightsNotInTransactions
    }

    /**
     * Fetch transactions and pass the result to the callback
     */
    fun fetchTransactions(callback: (isSuccessful: Boolean, errorCode: Int) -> Unit) {
        // The result and error code are passed to the callback unchanged.
        TransactionHandler.fetchTransactionsData { isSuccessful, errorCode ->
            callback.invoke(isSuccessful, errorCode)
        }
    }

    /**
     * Gets the next tier level by either points or flights
     *
     */
    fun getNextTierLevelByPointsOrFlights(): Profile.Tier {
        // Without a current tracking period there is no progress to evaluate, so GUEST is returned
        // before tierStatus is consulted.
        if (profile.currentPeriod == null) {
            return Profile.Tier.GUEST
        }

        // While maintaining, the current tier is returned, except BASIC, which points to SILVER.
        return if (tierStatus() == TierStatus.MAINTAINING) {
            when (getFormattedTier()) {
                Profile.Tier.BASIC -> Profile.Tier.SILVER
                Profile.Tier.SILVER -> Profile.Tier.SILVER
                Profile.Tier.GOLD -> Profile.Tier.GOLD
                Profile.Tier.PLATINUM -> Profile.Tier.PLATINUM
                Profile.Tier.LUMO -> Profile.Tier.LUMO
                else -> Profile.Tier.GUEST
            }
        } else {
            when (getFormattedTier()) {
                Profile.Tier.BASIC -> Profile.Tier.SILVER
                Profile.Tier.SILVER -> Profile.Tier.GOLD
                Profile.Tier.GOLD -> Profile.Tier.PLATINUM
                Profile.Tier.PLATINUM -> Profile.Tier.LUMO
                Profile.Tier.LUMO -> Profile.Tier.LUMO
                else -> Profile.Tier.GUEST
            }
        }
    }

    /**
     * Gets the next tier level as tier name string by user tier level and progress
     */
    fun getNextTierLevel(): String {
        return getNextTierLevelByPointsOrFlights().tierName
    }

    /**
     * @return user current tier name
     */
    fun getCurrentTierName(): String {
        return profile.formattedTier.tierName
    }

    enum class TierStatus {
        GAINING, MAINTAINING, LUMO_GAINED
    }

    /**
     * Circular progress states
     */
    enum class CircularProgressStatus {
        SHOW_POINTS, SHOW_FLIGHTS, SHOW_PREMIUM_POINTS, SHOW_PREMIUM_FLIGHTS
    }
}
