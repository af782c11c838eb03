/*
 * Builds the app feedback panel: it inflates its layout into itself, shows an update row only when
 * an update can be installed, and wires each row to an email, browser or Play Store action. The
 * constructor order matters because checkAppUpdates and setupClickListeners both read binding, so
 * inflation must come first. Row clicks other than the update row and the update row's display are
 * logged through GA under the "app feedback" category.
 */
package com.obdario.ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.databinding.AppFeedbackViewBinding
import com.obdario.extensions.launchPlayStore
import com.obdario.extensions.openUrlInBrowser
import com.obdario.extensions.sendEmailToMobileTeam
import com.obdario.service.LanguageService
import com.obdario.service.ProfileService
import com.obdario.service.RemoteConfService
import com.obdario.ui.contact.us.EmailType
import com.obdario.widget.onClick
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

class AppFeedbackView(context: Context) : ConstraintLayout(context) {
    val binding: AppFeedbackViewBinding

    init {
        // Passing this with attachToParent true puts the inflated layout inside this
        // ConstraintLayout, so the view needs no separate root.
        binding = AppFeedbackViewBinding.inflate(LayoutInflater.from(context), this, true)
        checkAppUpdates()
        setupClickListeners()
        GA.screen("App feedback screen")
    }

    private fun setupClickListeners() {
        // Unlike the other rows, this click logs no analytics event.
        binding.updateAppItem.onClick { context.launchPlayStore() }

        binding.reportProblemItem.onClick {
            context.sendEmailToMobileTeam(ProfileService.profile, EmailType.FEEDBACK)
            recordClickToGA("send feedback email to mobile team")
        }

        binding.suggestFeatureItem.onClick {
            context.sendEmailToMobileTeam(ProfileService.profile, EmailType.SUGGESTION)
            recordClickToGA("send feature suggestion email to mobile team")
        }

        binding.claimItem.onClick {
            // The language is read at click time, so the URL follows any language change made
            // after the view was built.
            val currentAppLanguage = LanguageService.currentAppLanguage
            context.openUrlInBrowser(Configuration.feedbackAndClaimUrl(currentAppLanguage))
            recordClickToGA("click feedback and claims")
        }
    }

    /**
     * The update row is only ever made visible here, never hidden, so its default visibility comes
     * from the layout.
     */
    private fun checkAppUpdates() {
        val googlePlayServicesAvailable =
            GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        // remote config reports a newer version code than this build's (3042)
        val updateAvailable = RemoteConfService.getLatestVersion() > 3042L

        // Both conditions are required: with Play services available and a latest version of 3043
        // the row appears, while 3042 or missing Play services leaves it unchanged.
        if (googlePlayServicesAvailable && updateAvailable) {
            binding.updateAppItem.visibility = View.VISIBLE
            GA.analyticsEvent(
                "app feedback",
                "display",
                "Update available item visible"
            )
        }
    }

    /**
     * Shares one category and action for every row click, so rows are told apart only by label.
     */
    private fun recordClickToGA(label: String) {
        GA.analyticsEvent(
            "app feedback",
            "click",
            label
        )
    }
}
