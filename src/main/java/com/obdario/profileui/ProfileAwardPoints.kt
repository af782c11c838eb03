/*
 * Shows the available award points and an instruction text that depends on the tier. At
 * construction it fills itself from ProfileService.profile when a profile is loaded. Otherwise it
 * stays unfilled until update is called.
 */
package com.obdario.profileui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ProfileAwardPointsBinding
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService

class ProfileAwardPoints(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val binding: ProfileAwardPointsBinding = ProfileAwardPointsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        ProfileService.profile?.let { update(it) }
    }

    fun update(profile: Profile) {
        updateAwardPoints(profile)
    }

    private fun updateAwardPoints(profile: Profile) {
        setText(R.id.availableAwardPoints, Util.formatIntegerWithSeparator(profile.awardPoints))
        // JUNIOR and LUMO each get their own instruction, and every other tier gets the general
        // award points description.
        when (profile.formattedTier) {
            Profile.Tier.JUNIOR -> binding.pointsInstruction.setText(R.string.profile_tier_junior_description)
            Profile.Tier.LUMO -> binding.pointsInstruction.setText(R.string.profile_tier_platinum_lumo_points_instruct)
            else -> binding.pointsInstruction.setText(R.string.profile_award_points_description)
        }
    }

    /**
     * Looks the TextView up by id within this layout. If the id is not found, the cast throws
     * instead of silently skipping.
     */
    private fun setText(id: Int, value: String?) {
        (findViewById<TextView>(id) as TextView).text = value
    }

}
