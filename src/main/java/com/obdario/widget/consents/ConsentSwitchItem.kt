/*
 * Shows one consent item as a labelled switch and reports every toggle to a listener. The switch
 * starts from initialState, which subclasses may override, and can be locked as not editable when
 * created. Later, updateSwitcher resets it and makes it clickable again or greys it out.
 */
package com.obdario.widget.consents

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obdario.R
import com.obdario.databinding.SwitchSettingBinding
import com.obdario.model.consents.ConsentItem
import com.obdario.model.consents.ConsentStatus

open class ConsentSwitchItem(
    context: Context,
    val consentItem: ConsentItem,
    private val consentItemListener: ConsentItemListener,
    editable: Boolean,
    switchId: Int,
) : ConstraintLayout(context) {

    /**
     * The checked state is set before the change listener is attached, so building the view
     * reports no change.
     */
    val binding = SwitchSettingBinding.inflate(LayoutInflater.from(context), this, true).apply {
        descriptionLabel.text = consentItem.getTranslatedText(context) ?: ""
        settingSwitch.isChecked = initialState(consentItem)
        settingSwitch.isClickable = editable
        settingSwitch.isEnabled = editable
        settingSwitch.tag = switchId.toString()
        settingSwitch.alpha = if (editable) 1f else 0.28f
        settingSwitch.setOnCheckedChangeListener { _, isChecked -> consentItemListener.onConsentStatusChange(consentItem, isChecked) }

        if (!editable) {
            settingSwitch.contentDescription = context.getString(R.string.automatically_on)
        }
    }

    /**
     * Only ACCEPTED starts the switch on; every other status starts it off.
     */
    open fun initialState(consentItem: ConsentItem): Boolean {
        return consentItem.consentStatus == ConsentStatus.ACCEPTED
    }

    fun updateSwitcher(
        enabled: Boolean,
        restoreState: Boolean,
        consentItem: ConsentItem,
    ) {
        // A false restoreState forces the switch off, and true puts back the state taken from the
        // item's stored status.
        if (!restoreState) {
            binding.settingSwitch.isChecked = false
        } else {
            binding.settingSwitch.isChecked = initialState(consentItem)
        }
        binding.settingSwitch.isClickable = enabled
        binding.settingSwitch.alpha = if (enabled) 1f else 0.28f
        // Setting isChecked already fires the change listener when the value changes, and this
        // call reports the state even when it did not change.
        consentItemListener.onConsentStatusChange(consentItem, binding.settingSwitch.isChecked)
    }
}
