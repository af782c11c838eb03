/*
 * Builds a white result panel with an icon, title, optional description, a main button and an
 * optional extra button, all reached through one view binding inflated in either constructor.
 * Callers configure it through the setters in one of three ways: directly, through XML attributes
 * read once at construction, or through the companion factories that preset purchase,
 * loading-error and connection-error variants. Most setters only change their own child views, so
 * their order does not matter. The exception is setButtonListener, which also wires the extra
 * button, but only if that button is already visible when it is called.
 */
package com.obdario.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.databinding.FeedbackViewBinding
import com.obdario.extensions.triggerBackButton

class FeedbackView : LinearLayout {

    /**
     * Public so factories and callers can restyle child views directly, as
     * nordicSkyConnectionError does with the confirmation button.
     */
    val binding: FeedbackViewBinding

    constructor(context: Context) : super(context) {
        binding = FeedbackViewBinding.inflate(LayoutInflater.from(context), this)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FeedbackViewBinding.inflate(LayoutInflater.from(context), this)
        init(attrs)
    }

    /**
     * Shared by both constructors. attrs is null for the code-only constructor, so XML attributes
     * are read only when the view is inflated from a layout.
     */
    private fun init(attrs: AttributeSet? = null) {
        this.setBackgroundColor(Color.WHITE)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Lets links inside the description text respond to taps.
        binding.feedbackDescriptionLabel.movementMethod = LinkMovementMethod.getInstance()

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.FeedbackView)
            // Styleable indices: 0 button text, 1 description, 2 success flag, 3 title
            this.setSuccess(attributes.getBoolean(2, true))
            this.setTitle(attributes.getString(3) ?: "")
            this.setButtonText(attributes.getString(0) ?: "")
            this.setDescriptionText(attributes.getString(1))
            // Releases the TypedArray once all four values are read, so nothing may be read from
            // it afterwards.
            attributes.recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        binding.feedbackHeader.text = title
    }

    fun setButtonText(text: String) {
        binding.feedbackConfirmationButton.text = text
    }

    fun setExtraActionButtonText(text: String) {
        binding.feedbackExtraActionButton.text = text
    }

    fun setExtraActionButtonVisible(shouldBeVisible: Boolean) {
        if (shouldBeVisible) {
            binding.feedbackExtraActionButton.visibility = View.VISIBLE
        } else {
            binding.feedbackExtraActionButton.visibility = View.GONE
        }
    }

    /**
     * Null hides the label entirely. Any non-null text, even an empty one, shows it.
     */
    fun setDescriptionText(text: CharSequence?) {
        text?.let {
            binding.feedbackDescriptionLabel.text = it
            binding.feedbackDescriptionLabel.visibility = View.VISIBLE
        } ?: run {
            binding.feedbackDescriptionLabel.visibility = View.GONE
        }
    }

    /**
     * The extra button gets this listener only if it is visible at this moment. Making it visible
     * later leaves it without this listener, and a later setExtraActionButtonListener call
     * replaces it.
     */
    fun setButtonListener(listener: OnClickListener) {
        binding.feedbackConfirmationButton.setOnClickListener(listener)
        if (binding.feedbackExtraActionButton.visibility == VISIBLE) {
            binding.feedbackExtraActionButton.setOnClickListener(listener)
        }
    }

    fun setExtraActionButtonListener(listener: OnClickListener) {
        binding.feedbackExtraActionButton.setOnClickListener(listener)
    }

    /**
     * Makes the divider, rights title and rights content visible together.
     */
    fun showEuRegText() {
        binding.feedbackRightsDivider.visibility = VISIBLE
        binding.feedbackRightsTitle.visibility = VISIBLE
        binding.feedbackRightsContent.visibility = VISIBLE
    }

    fun setSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding.feedbackIcon.setImageResource(R.drawable.checkin_success)
        } else {
            binding.feedbackIcon.setImageResource(R.drawable.checkin_fail)
        }
    }

    companion object {
        /**
         * The default action casts context to MainActivity, so that default needs a MainActivity
         * context. The button text is always the purchase_succeeded_ok string.
         */
        fun purchaseSucceededView(context: Context, title: String, extraInfoText: String?, buttonAction: OnClickListener = OnClickListener { (context as MainActivity).returnToJourneyViewOrDefault() }): FeedbackView {
            return FeedbackView(context).apply {
                setSuccess(true)
                setButtonListener(buttonAction)
                setTitle(title)
                setDescriptionText(extraInfoText)
                setButtonText(context.getResources().getString(R.string.purchase_succeeded_ok))
            }
        }

        /**
         * Every argument except context has a default, so purchaseFailedView(context) alone gives
         * the standard failure texts with a back action.
         */
        fun purchaseFailedView(context: Context, title: String = context.resources.getString(R.string.purchase_failure_title), extraInfoText: String? = context.resources.getString(R.string.purchase_failure_text), buttonText: String = context.resources.getString(R.string.purchase_failure_back), buttonAction: OnClickListener = OnClickListener { context.triggerBackButton() }): FeedbackView {
            return FeedbackView(context).apply {
                setSuccess(false)
                setButtonListener(buttonAction)
                setTitle(title)
                setDescriptionText(extraInfoText)
                setButtonText(buttonText)
            }
        }

        /**
         * Unlike the purchase factories, title and button label must be passed. A null description
         * hides the label.
         */
        fun dataLoadingFailedView(
            context: Context,
            title: String,
            descriptionText: String?,
            buttonLabel: String,
            buttonAction: OnClickListener = OnClickListener { (context as MainActivity).returnToJourneyViewOrDefault() }
        ): FeedbackView {
            return FeedbackView(context).apply {
                setSuccess(false)
                setButtonListener(buttonAction)
                setTitle(title)
                setDescriptionText(descriptionText)
                setButtonText(buttonLabel)
            }
        }

        /**
         * The main button calls onBackPressed. The extra button opens the system Wi-Fi picker and
         * then also calls onBackPressed on the activity.
         */
        fun nordicSkyConnectionError(context: Context): FeedbackView {
            return FeedbackView(context).apply {
                setSuccess(false)
                setButtonListener(OnClickListener {
                    (context as MainActivity).onBackPressed()
                })

                // This runs after setButtonListener, so the extra button receives only its own
                // listener below, not the back action.
                setExtraActionButtonVisible(true)
                setExtraActionButtonListener(OnClickListener {
                    context.startActivity(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
                    (context as MainActivity).onBackPressed()
                })

                setTitle(context.getString(R.string.nordic_sky_error_header))
                setDescriptionText(context.getString(R.string.nordic_sky_error_description))
                setButtonText(context.getString(R.string.nordic_sky_error_button))
                setExtraActionButtonText(context.getString(R.string.nordic_sky_error_open_settings))

                // Overrides the main button's background and text colour from resources, for this
                // variant only.
                binding.feedbackConfirmationButton.apply {
                    setBackgroundResource(R.drawable.button_bg_white_blue_borders)
                    setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
                }
            }
        }
    }
}
