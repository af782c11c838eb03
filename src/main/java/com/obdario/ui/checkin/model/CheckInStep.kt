/*
 * Describes one step of the check-in flow: its icon, texts, whether it is completed or enabled,
 * and its type, and it can be passed in a Parcel. It is a plain class with hand-written equals,
 * hashCode and toString over all nine constructor properties. Steps therefore compare by value, as
 * data class instances would, including the private iconRes.
 */
package com.obdario.ui.checkin.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CheckInStep(
    @DrawableRes
    private val iconRes: Int,
    val title: AndroidStringResource,
    val subtitle: StringResource,
    val completedSubtitle: StringResource,
    val isCompleted: Boolean,
    val completeButtonText: AndroidStringResource?,
    val type: CheckInStepType,
    val isEnabled: Boolean,
    val isShowExitRowConfirmationOnSeatReview: Boolean = false,
) : Parcelable{
    /**
     * Returns false at the first field that differs, checking them in declaration order; a null or
     * non-CheckInStep argument fails the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInStep) return false
        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (completedSubtitle != other.completedSubtitle) return false
        if (isCompleted != other.isCompleted) return false
        if (completeButtonText != other.completeButtonText) return false
        if (type != other.type) return false
        if (isEnabled != other.isEnabled) return false
        return isShowExitRowConfirmationOnSeatReview == other.isShowExitRowConfirmationOnSeatReview
    }

    /**
     * Combines the same nine fields with the factor 31, so steps that are equal also hash alike; a
     * null completeButtonText adds 0.
     */
    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + completedSubtitle.hashCode()
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + (completeButtonText?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isShowExitRowConfirmationOnSeatReview.hashCode()
        return result
    }

    /**
     * Lists every field, including the private iconRes, as a resource id number.
     */
    override fun toString(): String {
        return "CheckInStep(iconRes=$iconRes, title=$title, subtitle=$subtitle, completedSubtitle=$completedSubtitle, " +
            "isCompleted=$isCompleted, completeButtonText=$completeButtonText, type=$type, isEnabled=$isEnabled, " +
            "isShowExitRowConfirmationOnSeatReview=$isShowExitRowConfirmationOnSeatReview)"
    }
}
