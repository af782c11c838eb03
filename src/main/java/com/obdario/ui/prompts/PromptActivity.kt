/*
 * Shows one prompt full screen. onCreate starts collecting the view model's state and then asks it
 * to load from cache for this screen's density, and each Result fills the views through
 * showPrompt. A blocking prompt hides the close bar and ignores back, so its button is the only
 * way out. The button runs the action and then finishes the activity. Showing a prompt also
 * records its last seen time.
 */
package com.obdario.ui.prompts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.base.ui.UiViewState
import com.obdario.databinding.ActivityPromptBinding
import com.obdario.ui.base.BaseActivity
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.prompts.model.PromptAction
import com.obdario.ui.prompts.model.PromptUiModel
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.launchPlayStore
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the cached prompt that PromptViewModel found, and carries out its call to action.
 */
class PromptActivity : BaseActivity() {

    private lateinit var binding: ActivityPromptBinding
    /**
     * Made on first use in onCreate, with the application as context. Each activity instance makes
     * its own view model.
     */
    private val viewModel by lazy { PromptViewModel(appContext = application) }
    /**
     * Set from the prompt on show and read by onBackPressed. It is false until a prompt arrives,
     * so back still closes the screen while loading.
     */
    private var isBlocking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.theme = TopBar.DEFAULT_WITH_CLOSE_BUTTON
        binding.topBar.setCloseButtonClickListener { finish() }

        // Collected only while the activity is at least STARTED. A Result with null data, and any
        // state other than Result or ErrorV2, changes nothing.
        viewModel.promptToShow.onEach { state ->
            when (state) {
                is UiViewState.Result -> state.data?.let(::showPrompt)
                // No cached prompt: there is nothing to show.
                is UiViewState.ErrorV2 -> finish()
                else -> Unit
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
        viewModel.loadPromptToShowFromCache(resources.displayMetrics.densityDpi)
    }

    private fun showPrompt(prompt: PromptUiModel) {
        // Stored before the views are set, so back handling follows this prompt even when it
        // replaces an earlier one.
        isBlocking = prompt.isBlocking
        // A blocking prompt is left only through its call to action.
        binding.topBar.isVisible = !prompt.isBlocking
        binding.promoTypeTxt.text = prompt.promptType.getMessage(this)
        binding.promoTitleTxt.text = prompt.promptTitle.getMessage(this)
        binding.promoDescriptionTxt.text = prompt.promptDescription.getMessage(this)
        // The image view is hidden when there is no image and is only loaded into when there is
        // one.
        binding.promoImage.isVisible = prompt.image != null
        prompt.image?.loadTo(binding.promoImage)
        binding.promoButton.text = prompt.action.buttonText
        (prompt.action as? PromptAction.OpenUrl)?.let { binding.promoButton.setIconResource(it.iconRes) }
        // The listener is replaced each time a prompt is shown, so the button runs the latest
        // prompt's action.
        binding.promoButton.setOnClickListener { onAction(prompt.action) }
        // Recorded when the prompt is shown, not when it is acted on. A prompt closed with the top
        // bar or back therefore still counts as seen.
        viewModel.updatePromptLastSeenTime(prompt.contentId)
    }

    private fun onAction(action: PromptAction) {
        when (action) {
            is PromptAction.OpenUrl -> BrowserUtil.openURLInBrowser(this, action.url)
            is PromptAction.Update -> launchPlayStore()
            is PromptAction.Skip, is PromptAction.Default -> Unit
        }
        // Every action, Skip and Default included, closes the screen, and it does so after the
        // browser or store has been started.
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is ignored only while the shown prompt is blocking.
        if (!isBlocking) super.onBackPressed()
    }

    companion object {
        /**
         * Starts the activity with no extras, because the prompt is read from the cache.
         */
        fun launch(source: Activity) {
            source.startActivity(Intent(source, PromptActivity::class.java))
        }
    }
}
