/*
 * Shows a bottom sheet that fills its layout from a PreCheckInOfferUiModel and hands the chosen
 * button's navigator to the caller. onCreate inflates the binding, sets texts, listeners and icon,
 * then makes the binding root the content. Each of the two buttons passes its own clickAction to
 * onClick and then dismisses the dialog.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obdario.databinding.ViewPreCheckinOfferBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer.model.PreCheckInOfferUiModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Navigation stays with the caller, since the dialog only forwards a clickAction to onClick and
 * never acts on it itself.
 */
class PreCheckInOfferDialog(
    context: Context,
    private val model: PreCheckInOfferUiModel,
    private val onClick: (UpcomingBoundNavigator) -> Unit
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = ViewPreCheckinOfferBinding.inflate(inflater)
        // Views are filled before setContentView, so the layout is already populated when it
        // becomes the content.
        setUiModel(binding)
        setContentView(binding.root)
    }

    private fun setUiModel(binding: ViewPreCheckinOfferBinding) {
        binding.titleTextView.text = model.title.getMessage(context)
        binding.descriptionTextView.text = model.description.getMessage(context)
        binding.offerButton.text = model.offerButton.label.getMessage(context)
        // onClick runs before dismiss, so the callback gets the action while the dialog is still
        // showing.
        binding.offerButton.setDebounceClickListener {
            onClick(model.offerButton.clickAction)
            dismiss()
        }
        binding.continueCheckInButton.text = model.checkInButton.label.getMessage(context)
        binding.continueCheckInButton.setDebounceClickListener {
            onClick(model.checkInButton.clickAction)
            dismiss()
        }
        model.icon.loadTo(binding.iconImageView)
    }

}
