/*
 * Shows a pre-check-in offer as a bottom sheet with an icon, a title, a description and two
 * buttons, all filled from a PreCheckInOfferUiModel. The dialog does not navigate itself: each
 * button passes its model's navigator to the caller's onClick and then dismisses the sheet.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.obdario.databinding.ViewPreCheckinOfferBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer.model.PreCheckInOfferUiModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class PreCheckInOfferDialog(
    context: Context,
    private val model: PreCheckInOfferUiModel,
    private val onClick: (UpcomingBoundNavigator) -> Unit
) : BottomSheetDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated without a parent and filled before setContentView, so the
        // sheet's content is complete when it first appears.
        val binding = ViewPreCheckinOfferBinding.inflate(
            LayoutInflater.from(this.context)
        )

        binding.setUiModel()
        setContentView(binding.root)
    }

    private fun ViewPreCheckinOfferBinding.setUiModel() {
        titleTextView.text = model.title.getMessage(context)
        descriptionTextView.text = model.description.getMessage(context)
        offerButton.text = model.offerButton.label.getMessage(context)
        // onClick runs before dismiss, so the caller's callback fires while the sheet is still
        // showing.
        offerButton.setDebounceClickListener {
            onClick(model.offerButton.clickAction)
            dismiss()
        }
        continueCheckInButton.text = model.checkInButton.label.getMessage(context)
        continueCheckInButton.setDebounceClickListener {
            onClick(model.checkInButton.clickAction)
            dismiss()
        }
        // Only the icon is loaded through the model's image resource; the text fields above are
        // resolved with the dialog's context.
        model.icon.loadTo(iconImageView)
    }
}
