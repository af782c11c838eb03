/*
 * Builds customer care and app team e-mails from string resources and the build's version name.
 * Both kinds share the same body, which is empty when no member number is given.
 */
package com.obdario.util.extensions

import android.content.Context
import com.obdario.BuildConfig
import com.obdario.R
import com.obdario.ktx.ui.context.sendEmail

/**
 * The body of an e-mail to customer care: the app version and, for a member, the member number.
 */
fun Context.buildEmailBodyForCustomerCare(memberNumber: String?): String =
    memberNumber?.let { getString(R.string.contact_send_feedback_body, BuildConfig.VERSION_NAME, it) } ?: ""

/**
 * Writes an e-mail to the app's team: a problem report or a feature suggestion.
 */
fun Context.sendEmailToMobileTeam(memberNumber: String?, type: AppFeedbackEmailType) {
    // The when is an expression over the enum, so it must cover every AppFeedbackEmailType. A new
    // type won't compile here until it gets a subject.
    val subject = when (type) {
        AppFeedbackEmailType.FEEDBACK -> getString(R.string.report_a_problem_email_subject, BuildConfig.VERSION_NAME)
        AppFeedbackEmailType.SUGGESTION -> getString(R.string.suggest_a_feature_email_subject, BuildConfig.VERSION_NAME)
    }
    // The recipient comes from a string resource. sendEmail gets the body even when it is an empty
    // string.
    sendEmail(getString(R.string.mobile_team_email), subject, buildEmailBodyForCustomerCare(memberNumber))
}
