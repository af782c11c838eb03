/*
 * Shows one passenger's selected item as a row: description, capitalised passenger name, price, an
 * optional points price, an optional infant line and an optional remove button. The constructor
 * arguments are kept in mutable fields. The init block and update both write those fields and then
 * call showData before setupListeners, so the row always reflects the latest values. On null, only
 * the infant line, points price and remove button are hidden; the other labels just have their
 * text cleared.
 */
package com.obdario.ui.common.widgets.selected_item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.databinding.ViewSelectedItemSummaryBinding
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.setDebounceClickListener

@SuppressLint("ViewConstructor", "CheckResult")
class SelectedItemSummary(
    context: Context,
    private var passengerName: String?,
    private var selectedItemDescription: StringResource?,
    private var infantName: String? = null,
    private var priceTag: StringResource?,
    private var points: StringResource?,
    private var onRemoveButtonClicked: (() -> Unit)?,
) : ConstraintLayout(context) {

    /**
     * Declared before the init block, so it is inflated and attached to this layout before
     * showData reads it.
     */
    private val binding: ViewSelectedItemSummaryBinding =
        ViewSelectedItemSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        showData()
        setupListeners()
    }

    fun update(
        passengerName: String?,
        selectedItemDescription: StringResource?,
        infantName: String?,
        priceTag: StringResource?,
        points: StringResource?,
        onRemoveButtonClicked: (() -> Unit)?
    ) {
        this.passengerName = passengerName
        this.selectedItemDescription = selectedItemDescription
        this.infantName = infantName
        this.priceTag = priceTag
        this.points = points
        this.onRemoveButtonClicked = onRemoveButtonClicked
        showData()
        setupListeners()
    }

    private fun showData() {
        // Any non-null infant name, even an empty one, shows both the label and the icon.
        infantName?.let {
            binding.selectedItemWithInfantLabel.apply {
                text = it
                visibility = View.VISIBLE
            }
            binding.infantIcon.visibility = View.VISIBLE
        } ?: run {
            binding.selectedItemWithInfantLabel.visibility = View.GONE
            binding.infantIcon.visibility = View.GONE
        }

        binding.selectedItemDescriptionLabel.text = selectedItemDescription?.getMessage(binding.root.context)
        binding.passengerNameLabel.text = passengerName?.capitalise()
        binding.itemPrice.text = priceTag?.getMessage(binding.root.context)
        binding.itemPointsPrice.text = points?.getMessage(binding.root.context)

        binding.itemPointsPrice.visibility = if (points != null) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        // With a null callback no listeners are set here, and the button is hidden below.
        onRemoveButtonClicked?.let {
            // Dim the button while it is pressed
            binding.removeSelectionButton.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.removeSelectionButton.alpha = 0.5f
                    }
                    // Any move after the press also restores full opacity.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_MOVE -> {
                        binding.removeSelectionButton.alpha = 1f
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                false
            }

            binding.removeSelectionButton.setDebounceClickListener {
                // Reads the field at click time, so the callback invoked is the one most recently
                // passed through update.
                onRemoveButtonClicked?.invoke()
            }
        }

        binding.removeSelectionButton.visibility = if (onRemoveButtonClicked != null) View.VISIBLE else View.GONE
    }
}
