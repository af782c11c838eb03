/*
 * Models a prompt's call-to-action button: every variant carries its label, and only OpenUrl adds
 * a link and an icon.
 */
package com.obdario.ui.prompts.model

import androidx.annotation.DrawableRes

sealed class PromptAction(
    val buttonText: String
) {
    class OpenUrl(val url: String, @DrawableRes val iconRes: Int, buttonText: String) : PromptAction(buttonText)
    class Default(buttonText: String) : PromptAction(buttonText)
    class Update(buttonText: String) : PromptAction(buttonText)
    class Skip(buttonText: String) : PromptAction(buttonText)
}
