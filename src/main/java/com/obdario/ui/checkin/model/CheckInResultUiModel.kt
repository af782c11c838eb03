/*
 * Holds what the check-in result screen shows and carries it between screens inside a Bundle.
 * from() builds the model from the success flag, the CheckInOperation and the voluntary denied
 * boarding flag, choosing each text and the icon through small helpers. putToBundle() stores the
 * model as bytes under BUNDLE_KEY, and fromBundle() reads them back under the same key, so both
 * sides must use this class to stay in step.
 */
package com.obdario.ui.checkin.model

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.ParcelableUtil
import kotlinx.parcelize.Parcelize
import com.obdario.resources.R as resourcesR

@Parcelize
@Keep
data class CheckInResultUiModel(
    val title: AndroidStringResource,
    val feedBackTitle: AndroidStringResource,
    val feedbackButtonText: AndroidStringResource,
    val description: AndroidStringResource,
    val closeButtonText: StringResource?,
    @DrawableRes
    val icon: Int,
    val infoLinkUrl: String,
    val isSuccess: Boolean,
) : Parcelable {
    /**
     * Writes into the bundle it is given and returns that same bundle, so the call can be chained;
     * the model is stored as a byte array rather than through putParcelable.
     */
    fun putToBundle(
        bundle: Bundle
    ): Bundle {
        return bundle.apply {
            // The qualified this is needed because inside apply a plain this is the Bundle, not
            // the model.
            putByteArray(BUNDLE_KEY, ParcelableUtil.marshall(this@CheckInResultUiModel))
        }
    }

    companion object {
        private const val BUNDLE_KEY = "uiModel"

        /**
         * Returns null when nothing was stored under BUNDLE_KEY. The CREATOR that Parcelize
         * generates is read by reflection and handed to unmarshall; if it is not a
         * Parcelable.Creator an IllegalArgumentException is thrown, and the final cast throws if
         * the decoded object is of another type.
         */
        fun fromBundle(bundle: Bundle): CheckInResultUiModel? {
            return bundle.getByteArray(BUNDLE_KEY)?.let {
                ParcelableUtil.unmarshall(
                    it,
                    CheckInResultUiModel::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${CheckInResultUiModel::class.simpleName}")
                ) as CheckInResultUiModel
            }
        }

        /**
         * Creates a [CheckInResultUiModel] based on the result of the operation.
         *
         * @param isSuccess Whether the operation was successful or not.
         * @param operation The [CheckInOperation] to be performed.
         * @param passengerRightsUrl The link shown as passenger rights info.
         * @param isShowVoluntaryDeniedBoardingAccepted the user accepted to give up their seat
         */
        fun from(
            isSuccess: Boolean,
            operation: CheckInOperation,
            passengerRightsUrl: String,
            isShowVoluntaryDeniedBoardingAccepted: Boolean = false,
        ) = CheckInResultUiModel(
            title = getTitle(isSuccess = isSuccess, operation = operation),
            description = AndroidStringResource(R.string.check_in_complete_passenger_rights),
            icon = if (isSuccess) {
                R.drawable.ic_check_mark_round_white
            } else {
                resourcesR.drawable.ic_cross_round_filled
            },
            closeButtonText = getCloseButtonText(isSuccess, operation),
            feedBackTitle = if (isShowVoluntaryDeniedBoardingAccepted) {
                AndroidStringResource(R.string.check_in_thank_you_for_your_flexibility)
            } else {
                AndroidStringResource(R.string.check_in_info_feedback_label)
            },
            feedbackButtonText = if (isShowVoluntaryDeniedBoardingAccepted) {
                AndroidStringResource(R.string.check_in_complete_check_in_feedback)
            } else {
                AndroidStringResource(R.string.check_in_complete_feedback)
            },
            infoLinkUrl = passengerRightsUrl,
            isSuccess = isSuccess,
        )

        /**
         * Returns the older-version text only for a failed ACCEPT or MODIFY; any success, or a
         * failed CANCEL, gives null. For example, isSuccess = false with MODIFY gives the text,
         * while isSuccess = false with CANCEL gives null.
         */
        private fun getCloseButtonText(isSuccess: Boolean, operation: CheckInOperation): StringResource? =
            if (!isSuccess && operation != CheckInOperation.CANCEL) {
                AndroidStringResource(R.string.check_in_complete_try_older_version)
            } else {
                null
            }

        /**
         * Retrieves the title for the check-in result based on the operation result and type.
         *
         * @param isSuccess    True if the operation was successful, false otherwise.
         * @param operation    The type of the operation.
         * @return The appropriate title for the check-in result.
         */
        private fun getTitle(isSuccess: Boolean, operation: CheckInOperation): AndroidStringResource {
            // This when is the returned value, so it must cover every operation, and each one has
            // no else branch. Each case then picks its success or failure title from isSuccess.
            return when (operation) {
                CheckInOperation.ACCEPT -> {
                    if (isSuccess) {
                        AndroidStringResource(R.string.check_in_complete_success_title)
                    } else {
                        AndroidStringResource(R.string.check_in_complete_fail_title)
                    }
                }

                CheckInOperation.MODIFY -> {
                    if (isSuccess) {
                        AndroidStringResource(R.string.check_in_modify_success_title)
                    } else {
                        AndroidStringResource(R.string.check_in_modify_fail_title)
                    }
                }

                CheckInOperation.CANCEL -> {
                    if (isSuccess) {
                        AndroidStringResource(R.string.check_in_cancel_success_title)
                    } else {
                        AndroidStringResource(R.string.check_in_cancel_fail_title)
                    }
                }
            }
        }
    }
}
