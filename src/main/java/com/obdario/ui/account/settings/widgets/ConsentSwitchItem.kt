/*
 * Renders one consent as a labelled switch row, filled in by init from a consent item and the
 * current language. The switch starts checked only when the item's status is ACCEPTED, and every
 * toggle is forwarded, together with that same item, to the listener given to init. onDestroyView
 * drops the listener, after which toggles are no longer reported.
 */
package com.obdario.ui.account.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.SwitchSettingBinding

class ConsentSwitchItem constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var consentItemListener: ConsentItemListener? = null

    lateinit var consentItem: ConsentItem
        private set

    private val binding: SwitchSettingBinding =
        SwitchSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must run before consentItem is read, since that lateinit property is only set here.
     */
    fun init(
        currentLanguage: LanguageRepository.Language,
        consentItem: ConsentItem,
        consentItemListener: ConsentItemListener,
        editable: Boolean,
        switchId: Int,
    ) {
        this.consentItemListener = consentItemListener
        this.consentItem = consentItem
        binding.apply {
            descriptionLabel.text = consentItem.getTranslatedText(currentLanguage, true) ?: ""
            // Set before the change listener is attached, so on the first init this starting value
            // is not reported as a user change.
            settingSwitch.isChecked = consentItem.initialState()
            settingSwitch.isClickable = editable
            settingSwitch.isEnabled = editable
            settingSwitch.tag = "$switchId"
            settingSwitch.alpha = if (editable) 1.0f else 0.28f
            settingSwitch.setOnCheckedChangeListener { _, isChecked ->
                this@ConsentSwitchItem.consentItemListener?.onConsentStatusChange(consentItem, isChecked)
            }
            if (!editable) {
                settingSwitch.contentDescription = context.getString(R.string.automatically_on)
            }
        }
    }

    private fun ConsentItem.initialState() = consentStatus == ConsentStatus.ACCEPTED


    fun onDestroyView() {
        consentItemListener = null
    }

}
