/*
 * Platform AlertDialog that inflates a custom layout as its view, fills the title, message and
 * button labels from constructor arguments, and exposes both buttons so callers can attach click
 * handlers.
 */
package com.obdario.ui.common.widgets.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.obdario.databinding.AlertViewBaseBinding
import com.google.android.material.button.MaterialButton

class FinAlertDialog(
    context: Context,
    title: String?,
    positiveButtonTitle: String?,
    negativeButtonTitle: String?,
    messageText: String?,
) :
    AlertDialog(context) {

    private val binding = AlertViewBaseBinding.inflate(layoutInflater, null, false)

    init {
        // A transparent window background leaves the inflated layout to supply the visible
        // background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setView(binding.root)
        // A null title sets the title to GONE so it takes no space.
        if (title == null) {
            binding.alertTitle.visibility = View.GONE
        } else {
            binding.alertTitle.visibility = View.VISIBLE
            binding.alertTitle.text = title
        }
        binding.buttonPositive.text = positiveButtonTitle
        binding.buttonNegative.text = negativeButtonTitle
        // A null message leaves the message view as the layout defines it.
        if (messageText != null) {
            binding.alertMessage.visibility = View.VISIBLE
            binding.alertMessage.text = messageText
        }
    }

    /**
     * No listeners are set here; callers add them to these buttons.
     */
    val positiveButton: MaterialButton
        get() = binding.buttonPositive

    val negativeButton: MaterialButton
        get() = binding.buttonNegative
}
