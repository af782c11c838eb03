/*
 * Shows one bottom-sheet row per passenger and picks a checkbox, stepper or fallback layout from
 * the type of the item's CTA model. Checkbox and stepper rows send (passengerId, amount) to the
 * single doOnAmountChanged callback and never edit their own item, so what the row shows changes
 * only when a new list is submitted and bound again. Each interactive row shows either its
 * unavailability reason or a price block. In the price block a tiered price replaces the base
 * price and reveals the "from" label. List updates are diffed off the main thread with
 * PassengersDiffCallback, and stable ids come from hashCodeForRecycler.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdario.R
import com.obdario.databinding.ItemPaxMultipaxAncillaryCheckboxBinding
import com.obdario.databinding.ItemPaxMultipaxAncillaryStepperBinding
import com.obdario.databinding.ItemPaxMultipaxAncillaryUnknownBinding
import com.obdario.ui.common.widgets.buttons.StepperView
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.ancillaries.model.cta.CheckboxCta
import com.obdario.ui.journey.ancillaries.model.cta.StepperCta
import com.obdario.ui.journey.ancillaries.model.cta.UnknownCta
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Each delegate's predicate tests a different CTA type, so at most one of the three claims any
 * given item.
 */
class AncillaryPassengersBottomSheetAdapter(
    doOnAmountChanged: ((passengerId: PassengerId, amount: Int) -> Unit)
) : AsyncListDifferDelegationAdapter<SinglePassengerWithCtaUiModel>(PassengersDiffCallback()) {
    init {
        // Stable ids let RecyclerView keep a row's holder across list replacements, so
        // hashCodeForRecycler must differ between passengers shown together.
        setHasStableIds(true)
        delegatesManager
            .addDelegate(getPassengerWithCheckboxDelegate(doOnAmountChanged))
            .addDelegate(getPassengerWithStepperDelegate(doOnAmountChanged))
            .addDelegate(getPassengerWithUnknownCtaDelegate())
    }

    /**
     * The id is read from the current list, so it stays in step with what the differ has
     * submitted.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCodeForRecycler
    }
}

fun getPassengerWithCheckboxDelegate(
    doOnAmountChanged: (PassengerId, Int) -> Unit,
): AdapterDelegate<List<SinglePassengerWithCtaUiModel>> = adapterDelegateViewBinding<SinglePassengerWithCtaUiModel, SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryCheckboxBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemPaxMultipaxAncillaryCheckboxBinding.inflate(layoutInflater, root, false)
    },
    on = { item: SinglePassengerWithCtaUiModel, _: List<SinglePassengerWithCtaUiModel>, _: Int ->
        item.ctaUiModel is CheckboxCta
    },
    block = {
        bind {
            with(binding) {
                with(binding.root) {
                    tvPassengerName.apply {
                        text = item.passengerName.getMessage(context)
                        isEnabled = (item.ctaUiModel as CheckboxCta).isEnabled
                    }
                    cbPassenger.apply {
                        with((item.ctaUiModel as CheckboxCta).isEnabled){
                            if (this) {
                                // The whole row toggles the checkbox state
                                binding.root.setDebounceClickListener {
                                    // Sends the toggled amount without flipping the box: an
                                    // unchecked box sends 1 and a checked box sends 0. The box
                                    // follows once the resulting list is bound.
                                    doOnAmountChanged(item.passengerId, if(!isChecked) 1 else 0)
                                }
                            }
                            isChecked = item.ctaUiModel.isSelected
                            isEnabled = this
                        }
                        // This listener is installed after isChecked is assigned above, so the
                        // bind's own state restore is not reported through it. A direct tap on the
                        // box also reports 1 or 0.
                        setOnCheckedChangeListener { _, isChecked ->
                            doOnAmountChanged(item.passengerId, if(isChecked) 1 else 0)
                        }
                    }
                }
                // A reason replaces the price block. Without one, the price block is shown and the
                // reason is hidden.
                item.ctaUiModel.unavailabilityReason?.let{
                    tvUnavailabilityReason.text = it.getMessage(context)
                    tvUnavailabilityReason.visibility = View.VISIBLE
                    prices.visibility = View.GONE
                }
                    ?: run{
                        tvUnavailabilityReason.visibility = View.GONE
                        showCheckboxPrice()
                    }
            }
        }
        onViewRecycled {
            // Detaches the checkbox listener so that a recycled holder does not send amounts for
            // the passenger it showed before.
            binding.cbPassenger.setOnCheckedChangeListener(null)
        }
    }
)

fun getPassengerWithStepperDelegate(
    doOnAmountChanged: (PassengerId, Int) -> Unit,
): AdapterDelegate<List<SinglePassengerWithCtaUiModel>> = adapterDelegateViewBinding<SinglePassengerWithCtaUiModel, SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryStepperBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemPaxMultipaxAncillaryStepperBinding.inflate(layoutInflater, root, false)
    },
    on = { item: SinglePassengerWithCtaUiModel, _: List<SinglePassengerWithCtaUiModel>, _: Int ->
        item.ctaUiModel is StepperCta
    },
    block = {
        with(binding.vStepper) {
            // Runs once when the holder is created, not on each bind. Both callbacks read item
            // when they fire, so they report for whichever passenger is bound at that moment.
            init(
                StepperView.Settings(
                    0,
                    0,
                    Int.MAX_VALUE,
                    1,
                    R.drawable.ic_minus_white_nordicblue900,
                    R.drawable.ic_minus_transparent_nordicblue300,
                    R.drawable.ic_plus_white_nordicblue900,
                    R.drawable.ic_plus_transparent_nordicblue300,
                    R.color.white,
                    R.color.nordicBlue300
                ), true,
                0,
                { newValue ->
                    doOnAmountChanged(item.passengerId, newValue)
                },
                { newValue ->
                    doOnAmountChanged(item.passengerId, newValue)
                }
            )
        }
        bind {
            with(binding) {
                tvPassengerName.isEnabled = item.ctaUiModel.isEnabled
                tvPassengerName.text = item.passengerName.getMessage(context)
            }
            // Each bind pushes the bound StepperCta's settings, value and enabled state into the
            // reused stepper.
            initStepper()
            // An unavailability reason hides the price block. Otherwise the prices and the tier
            // hint are shown.
            item.ctaUiModel.unavailabilityReason?.let{
                showUnavailabilityReason(it.getMessage(context))
            }
                ?: run{
                    showStepperPrice()
                }
        }
    }
)

/**
 * Rows for an unrecognised CTA show only the name and price and install no listener, so they never
 * call doOnAmountChanged.
 */
fun getPassengerWithUnknownCtaDelegate(): AdapterDelegate<List<SinglePassengerWithCtaUiModel>> =
    adapterDelegateViewBinding<SinglePassengerWithCtaUiModel, SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryUnknownBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemPaxMultipaxAncillaryUnknownBinding.inflate(layoutInflater, root, false)
        },
        on = { item: SinglePassengerWithCtaUiModel, _: List<SinglePassengerWithCtaUiModel>, _: Int ->
            item.ctaUiModel is UnknownCta
        },
        block = {
            bind {
                with(binding) {
                    tvPassengerName.text = item.passengerName.getMessage(context)
                    showUnknownCtaPrice()
                }
            }
        }
    )

/**
 * Fills the checkbox row's price block. When a tiered price is present it supplies both texts and
 * shows the "from" label; otherwise the base price model is used. Every price view mirrors the
 * CTA's enabled state.
 */
private fun AdapterDelegateViewBindingViewHolder<SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryCheckboxBinding>.showCheckboxPrice() {
    with(binding) {
        item.tieredPrice.let { tieredPrice ->
            fromLabel.visibility = if(tieredPrice != null) View.VISIBLE else View.GONE
            fromLabel.isEnabled = item.ctaUiModel.isEnabled

            val priceText = tieredPrice?.priceText ?: item.priceUiModel.priceText
            val priceInPointsText = tieredPrice?.priceInPointsText ?: item.priceUiModel.priceInPointsText

            tvPrice.text = priceText.getMessage(context)
            tvPrice.isEnabled = item.ctaUiModel.isEnabled
            priceInPointsText?.let {
                tvPriceInPoints.text = it.getMessage(context)
                tvPriceInPoints.isEnabled = item.ctaUiModel.isEnabled
            }
        }
        tvUnavailabilityReason.visibility = View.GONE
        prices.visibility = View.VISIBLE
    }
}

/**
 * The cast holds because this holder type is reached only through the stepper delegate, whose
 * predicate requires StepperCta.
 */
private fun AdapterDelegateViewBindingViewHolder<SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryStepperBinding>.initStepper() {
    val stepperCta = item.ctaUiModel as StepperCta
    binding.vStepper.updateSettingsAndValue(stepperCta, stepperCta.isEnabled)
}

private fun AdapterDelegateViewBindingViewHolder<SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryStepperBinding>.showStepperPrice() {
    with(binding) {
        item.tieredPrice.let { tieredPrice ->
            fromLabel.visibility = if(tieredPrice != null) View.VISIBLE else View.GONE
            fromLabel.isEnabled = item.ctaUiModel.isEnabled

            val priceText = tieredPrice?.priceText ?: item.priceUiModel.priceText
            val priceInPointsText = tieredPrice?.priceInPointsText ?: item.priceUiModel.priceInPointsText

            tvPrice.text = priceText.getMessage(context)
            tvPrice.isEnabled = item.ctaUiModel.isEnabled
            priceInPointsText?.let {
                tvPriceInPoints.text = it.getMessage(context)
                tvPriceInPoints.isEnabled = item.ctaUiModel.isEnabled
            }
        }

        // The tier hint uses the label list stored for this passenger, and a missing list hides
        // the hint. Example with 3 labels: value 1 shows label [1] as the next price, value 2
        // shows label [2], value 3 with maxValue 3 shows the maximum-amount text, and value 0
        // hides the hint.
        item.tieredLabels?.get(item.passengerId)?.let { tieredLabels ->
            val currentValue = item.ctaUiModel.currentValue
            if (currentValue > 0 && currentValue < tieredLabels.size) {
                val nextTier = tieredLabels[currentValue]
                tier.visibility = View.VISIBLE
                tierText.text =
                    context.getString(R.string.ancillary_next_price, nextTier.priceText.getMessage(context))
            } else if (currentValue > 0 && currentValue == item.ctaUiModel.maxValue) {
                tier.visibility = View.VISIBLE
                tierText.text = context.getString(R.string.ancillary_maximum_amount_of_bags)
            } else {
                tier.visibility = View.GONE
            }
        } ?: run {
            tier.visibility = View.GONE
        }
        tvUnavailabilityReason.visibility = View.GONE
        prices.visibility = View.VISIBLE
    }
}

/**
 * Stepper rows show the reason text in place of the whole price block.
 */
private fun AdapterDelegateViewBindingViewHolder<SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryStepperBinding>.showUnavailabilityReason(
    unavailabilityReason: CharSequence
) {
    with(binding) {
        tvUnavailabilityReason.text = unavailabilityReason
        tvUnavailabilityReason.visibility = View.VISIBLE
        prices.visibility = View.GONE
    }
}

/**
 * Unlike the other two price helpers, this one sets no enabled states and does not touch the
 * visibility of the reason or the price block.
 */
private fun AdapterDelegateViewBindingViewHolder<SinglePassengerWithCtaUiModel, ItemPaxMultipaxAncillaryUnknownBinding>.showUnknownCtaPrice() {
    with(binding) {
        item.tieredPrice.let { tieredPrice ->
            tieredPrice?.let {
                fromLabel.visibility = View.VISIBLE
            } ?: run {
                fromLabel.visibility = View.GONE
            }
            val priceText = tieredPrice?.priceText ?: item.priceUiModel.priceText
            val priceInPointsText = tieredPrice?.priceInPointsText ?: item.priceUiModel.priceInPointsText

            tvPrice.text = priceText.getMessage(context)
            priceInPointsText?.let {
                tvPriceInPoints.text = it.getMessage(context)
            }
        }
    }
}
