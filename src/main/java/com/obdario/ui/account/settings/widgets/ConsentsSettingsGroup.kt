/*
 * Builds a vertical list of consent switch rows for one consent group and keeps a local copy of
 * that group in step with the toggles. Every row reports to one shared item listener, which
 * rewrites the group with the toggled item's status and passes the new group on to the group
 * listener. init must run before any toggle, because the shared listener reads consentGroup, and
 * onDestroyView detaches both listeners and every row.
 */
package com.obdario.ui.account.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.language.repo.LanguageRepository

class ConsentsSettingsGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var consentGroup: ConsentGroup

    private var consentGroupListener: ConsentGroupListener? = null
    private val settings: MutableList<ConsentSwitchItem> = mutableListOf()
    private var consentItemListener: ConsentItemListener? = null

    init {
        consentItemListener =
            ConsentItemListener { consentItem: ConsentItem, isAccepted: Boolean ->
                this.consentGroup = consentGroup.copy(consents = consentGroup.consents?.map {
                    if (it.consentTextId == consentItem.consentTextId) {
                        it.copy(consentStatus = if (isAccepted) ConsentStatus.ACCEPTED else ConsentStatus.DECLINED)
                    } else {
                        it
                    }
                })

                consentGroupListener?.onConsentStatusChange(this.consentGroup)
            }
    }

    fun init(
        context: Context,
        consentGroup: ConsentGroup,
        currentLanguage: LanguageRepository.Language,
        consentGroupListener: ConsentGroupListener?,
    ) {
        this.consentGroup = consentGroup
        // A null argument keeps the previously set listener instead of clearing it.
        consentGroupListener?.let {
            this.consentGroupListener = it
        }
        // settings is cleared here, so calling init again without onDestroyView replaces the old
        // rows instead of adding them again.
        settings.clear()
        removeAllViews()
        orientation = VERTICAL
        consentGroup.consents?.forEachIndexed { index, it ->
            val editable = it.consentTextId != ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id
            settings.add(
                ConsentSwitchItem(context).apply {
                    // The non-null assertion throws if init runs after onDestroyView, which nulls
                    // the shared listener, and nothing sets it again.
                    init(
                        currentLanguage = currentLanguage,
                        consentItem = it,
                        consentItemListener = consentItemListener!!,
                        editable = editable,
                        switchId = index
                    )
                })
        }
        settings.forEach {
            addView(it)
        }
    }

    fun onDestroyView() {
        consentGroupListener = null
        consentItemListener = null
        settings.forEach {
            it.onDestroyView()
        }
        settings.clear()
    }
}
