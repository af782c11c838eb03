/*
 * Builds a vertical list of consent switches for one consent group and keeps the items' statuses
 * in step with them. init must be called before use: it stores the group, creates a
 * ConsentSwitchItem for each non-null supported item and adds them as children. Every toggle goes
 * through one shared item listener, which writes ACCEPTED or DECLINED into the item and then
 * notifies the optional group listener. The analytics item also drives the personalization switch,
 * locking it off and later restoring it.
 */
package com.obdario.widget.consents

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.obdario.PermissionsActivity
import com.obdario.model.consents.ConsentGroup
import com.obdario.model.consents.ConsentItem
import com.obdario.model.consents.ConsentStatus

class ConsentsSettingsGroup : LinearLayout {
    /**
     * Holds only the items that got a switch, so the personalization lookup below finds nothing
     * when that item was skipped on the permissions screen.
     */
    private val settings = ArrayList<ConsentSwitchItem>()
    // Personalization's status from before analytics forced it off, restored when analytics is on again.
    private var personalizationStatus: ConsentStatus? = null
    lateinit var ctx: Context
    lateinit var consentGroup: ConsentGroup
    var consentGroupListener: ConsentGroupListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init(context: Context, consentGroup: ConsentGroup, consentGroupListener: ConsentGroupListener?) {
        ctx = context
        this.consentGroup = consentGroup
        // Passing null keeps any listener already set on the property.
        if (consentGroupListener != null) {
            this.consentGroupListener = consentGroupListener
        }
        this.orientation = VERTICAL

        consentGroup.supportedItems?.forEachIndexed { i, item ->
            if (item != null) {
                val fromPermissions = context is PermissionsActivity
                if (item.consentTextId == "f-cookies-personalization" && fromPermissions) {
                    // When created from the permissions screen, personalization is declined and gets no switch
                    item.consentStatus = ConsentStatus.DECLINED
                } else {
                    val editable = item.consentTextId != "f-cookie-automatically-enabled-functional-cookie"
                    // The index in supportedItems becomes the switch tag, so skipped entries leave
                    // gaps in the numbering.
                    settings.add(ConsentSwitchItem(context, item, consentItemListener, editable, i))
                }
            }
        }

        for (setting in settings) {
            this.addView(setting)
        }
    }

    /**
     * Initialized during construction, so it already exists when init hands it to each switch.
     */
    private val consentItemListener = object : ConsentItemListener {

        override fun onConsentStatusChange(consentItem: ConsentItem, isChecked: Boolean) {
            // Analytics drives personalization: turning analytics off forces personalization off
            // and locks it, turning it on restores its status from before and unlocks it.
            if (consentItem.consentTextId == "f-cookies-analytics") {
                settings.forEach {
                    if (it.consentItem.consentTextId == "f-cookies-personalization") {
                        // The status must be saved before updateSwitcher runs, because that call's
                        // listener sets the personalization item to DECLINED.
                        if (!isChecked) personalizationStatus = it.consentItem.consentStatus
                        else personalizationStatus?.let { status -> it.consentItem.consentStatus = status }
                        // With isChecked passed for both flags, off unchecks and locks
                        // personalization, while on unlocks it and checks it only if the restored
                        // status is ACCEPTED.
                        it.updateSwitcher(isChecked, isChecked, it.consentItem)
                    }
                }
            }
            // The analytics item's own status is written after the personalization update, so the
            // nested group notification sees analytics still at its old status.
            consentItem.consentStatus = if (isChecked) ConsentStatus.ACCEPTED else ConsentStatus.DECLINED
            if (consentGroupListener != null) consentGroupListener!!.onConsentStatusChange(consentGroup)
        }
    }
}
