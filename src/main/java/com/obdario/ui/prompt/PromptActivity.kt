/*
 * Shows one prompt passed in as JSON and records it as seen. onCreate rebuilds the Prompt from the
 * intent and hands it to updateUI, which fills the header, title, image, HTML description and
 * button. updateUI also wires the button to handleCallToAction, and every action branch closes the
 * screen.
 */
package com.obdario.ui.prompt

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.PromptViewBinding
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.extensions.launchPlayStore
import com.obdario.ui.prompt.model.Prompt
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.onClick
import com.google.gson.Gson
import com.squareup.picasso.Picasso

class PromptActivity : BaseActivity() {

    companion object {
        const val GA_APP_PROMPT_SCREEN = "App Prompt Screen with title: "
        const val GA_APP_PROMPT_EVENT = "App Prompt"
        const val GA_APP_PROMPT_SCREEN_URL = "App prompt Screen with Url: "
    }

    lateinit var binding: PromptViewBinding

    /**
     * Used here only to pick the image URL and to store the last-shown time.
     */
    private var viewModel: PromptViewModel = PromptViewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTheme(R.style.AppTheme_Cursor)
        binding = PromptViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The prompt arrives serialized under the "prompt" extra, and Gson maps its JSON names
        // onto Prompt's fields.
        val promptJson = intent.getStringExtra("prompt")
        val promptObject = Gson().fromJson(promptJson, Prompt::class.java)
        updateUI(promptObject)
    }

    private fun updateUI(prompt: Prompt) {
        // The header is only shown when the prompt's header is non-empty and not a single space.
        if (!prompt.localSettings.header.isNullOrEmpty() && prompt.localSettings.header != " ") {
            binding.promoTypeTxt.text = prompt.localSettings.header
        } else {
            binding.promoTypeTxt.visibility = View.INVISIBLE
            // INVISIBLE keeps the header's space in the layout, and screen readers are told to
            // skip the empty view.
            binding.promoTypeTxt.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        binding.promoTitleTxt.text = prompt.teaserTitle

        if (prompt.media.isNotEmpty()) {
            val densityDpi = resources.displayMetrics.densityDpi
            // Picks one media entry to suit the screen density; see extractImageUrl.
            val imageURL = viewModel.getImageURL(prompt.media, densityDpi)
            Picasso.get().load(imageURL).into(binding.promoImage)
        }

        binding.promoDescriptionTxt.text = fromHtml(prompt.detailText)

        // Only the open-URL action gets the external link icon.
        if (prompt.localSettings.action == CmsAction.OPEN_URL) {
            binding.promoButton.setIcon(R.drawable.ic_external_link_white)
        }
        // Non-null assertion: choosePromptToShow only returns prompts whose callToActionCustomText
        // is non-null, and any other prompt missing it throws here.
        binding.promoButton.text = prompt.localSettings.callToActionCustomText!!.uppercase()
        binding.promoButton.onClick {
            handleCallToAction(prompt)
        }
        binding.topBar.setTheme(TopBar.DEFAULT_WITH_CLOSE_BUTTON)
        binding.topBar.setCloseButtonClickListener { finish() }
        GA.screen(GA_APP_PROMPT_SCREEN + prompt.teaserTitle)
        // Saves the current time in milliseconds as this contentId's last shown date.
        viewModel.updatePromptLastSeenTime(prompt.contentId)
    }

    private fun handleCallToAction(prompt: Prompt) {
        // The else branch catches UNKNOWN and any value not listed, logs that no action was set,
        // and closes.
        when (prompt.localSettings.action) {
            CmsAction.UPDATE -> {
                launchPlayStore(this)
                GA.analyticsEvent(GA_APP_PROMPT_EVENT, "update", "navigate app to store")
                finish()
            }
            CmsAction.OPEN_URL -> {
                GA.analyticsEvent(GA_APP_PROMPT_SCREEN_URL, "openUrl", "open url in external browser")
                openUrlInBrowser(prompt.localSettings.actionPayload)
                finish()
            }
            CmsAction.SKIP -> {
                finish()
            }
            else -> {
                GA.analyticsEvent(GA_APP_PROMPT_EVENT, "noAction", "no action assigned")
                finish()
            }
        }
    }

    private fun openUrlInBrowser(url: String?) {
        val coreUrl = Uri.parse(url)
        Util.safeOpenURLInBrowser(this, coreUrl)
    }

}
