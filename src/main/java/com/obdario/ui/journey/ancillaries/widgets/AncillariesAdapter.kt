/*
 * Binds sellable ancillary items in a RecyclerView. Each row shows a title, image, price, tier
 * hint, description, info banner, optional Compose sections and one CTA control, which is either a
 * checkbox toggle or an amount stepper. An empty payload list gives a full bind through
 * bindEntire. An AncillarySellableItemUiModelDiff payload gives a partial bind through bindDiff,
 * which touches only the CTA and, for steppers, the price and tier. User input goes from the
 * toggle listener or the stepper lambda, both built once per view holder and reading the holder's
 * current item, to the two callbacks given to AncillariesAdapter.
 */
package com.obdario.ui.journey.ancillaries.widgets

import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.ItemAncillaryBinding
import com.obdario.ui.journey.ancillaries.model.AncillaryAdditionalSectionsUiModel
import com.obdario.ui.journey.ancillaries.model.cta.CheckboxCta
import com.obdario.ui.journey.ancillaries.model.cta.StepperCta
import com.obdario.ui.journey.ancillaries.model.cta.UnknownCta
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.MultiplePassengersWithCheckBox
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.widgets.additional_sections.SellableItemAdditionalSections
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Forwards amount changes as (passenger, variant, amount) and multi-passenger toggle clicks as
 * (position in the current list, item, passengers); the adapter never changes its own list.
 */
class AncillariesAdapter(
    onItemAmountChanged: (PassengerId, String, Int) -> Unit,
    onItemClicked: (Int, AncillarySellableItemUiModel, List<SinglePassengerWithCtaUiModel>) -> Unit,
) : AsyncListDifferDelegationAdapter<AncillarySellableItemUiModel>(AncillariesDiffCallback()) {

    init {
        // Stable ids must be switched on before the adapter is attached, because RecyclerView
        // rejects the change once observers are registered.
        this.setHasStableIds(true)

        // The items getter is passed as a function reference, so the delegate reads the list that
        // is current at click time rather than the list at construction.
        delegatesManager
            .addDelegate(getAncillaryAdapterDelegate(
                ::getItems,
                onItemAmountChanged,
                onItemClicked
            ))
    }


    /**
     * The id depends only on ancillaryVariant, so an item keeps its id when its amounts or CTA
     * change.
     */
    override fun getItemId(position: Int): Long = items[position].ancillaryVariant.hashCode().toLong()

}

/**
 * Both event handlers are built once per view holder and resolve holder.item when fired, so they
 * act on whichever item is bound at that moment.
 */
fun getAncillaryAdapterDelegate(
    items: () -> List<AncillarySellableItemUiModel>,
    doOnAmountChanged: (PassengerId, String, Int) -> Unit,
    doOnMultiPaxSelectButtonClicked: (Int, AncillarySellableItemUiModel, List<SinglePassengerWithCtaUiModel>) -> Unit,
) =
    adapterDelegateViewBinding<AncillarySellableItemUiModel, AncillarySellableItemUiModel, ItemAncillaryBinding>(
        { layoutInflater, root -> ItemAncillaryBinding.inflate(layoutInflater, root, false) }
    ) {

        val holder = this
        val checkboxCtaListener = object : OnButtonCheckedListener {
            override fun onButtonChecked(
                toggleGroup: MaterialButtonToggleGroup,
                buttonId: Int,
                isChecked: Boolean,
            ) {
                // A single passenger turns the toggle into an amount of 1 or 0, while several
                // passengers hand the item to the click callback instead.
                when (val passengerInfo = holder.item.passengerWithCtaUiModel) {
                    is SinglePassengerWithCtaUiModel -> {
                        // A single passenger with a stepper or unknown CTA ignores toggle events.
                        if (passengerInfo.ctaUiModel !is CheckboxCta) return
                        // The button state follows the model, so the click is reverted until the amount is updated
                        holder.binding.buttonCta.resetCheckboxButtonState(this, !isChecked)
                        doOnAmountChanged(
                            passengerInfo.passengerId,
                            holder.item.ancillaryVariant,
                            if (isChecked) 1 else 0,
                        )
                    }
                    is MultiplePassengersWithCheckBox -> {
                        // For several passengers the toggle is reset to whether any amount is
                        // ordered across all passengers, e.g. a total of 0 keeps it unchecked,
                        // because the click itself changes no amount.
                        val isSelected = holder.item.orderItem.totalAmountForAllPassengers > 0
                        holder.binding.buttonCta.resetCheckboxButtonState(this, isSelected)
                        // indexOf compares with equals, so this is the position of an equal item
                        // in the current list, or -1 if there is none.
                        doOnMultiPaxSelectButtonClicked(
                            items().indexOf(holder.item),
                            holder.item,
                            passengerInfo.passengers,
                        )
                    }
                }
            }
        }

        // Passed to the stepper for its amount callbacks; for a single passenger the amount is
        // forwarded unchanged.
        val onStepperAmountChanged: (Int) -> Unit = { amount ->
            when (val passengerInfo = holder.item.passengerWithCtaUiModel) {
                is SinglePassengerWithCtaUiModel -> {
                    doOnAmountChanged(
                        passengerInfo.passengerId,
                        holder.item.ancillaryVariant,
                        amount,
                    )
                }
                is MultiplePassengersWithCheckBox -> {
                    // N/A for multi pax when changing amount
                }
            }
        }

        // An empty payload list means a full bind; otherwise only the first payload is used, and
        // it must be the AncillarySellableItemUiModelDiff built by AncillariesDiffCallback, or the
        // cast throws.
        bind { diff ->
            if (diff.isEmpty()) {
                bindEntire(
                    checkboxCtaListener,
                    onStepperAmountChanged,
                    holder.item
                )
            } else {
                bindDiff(
                    checkboxCtaListener,
                    diff.first() as AncillarySellableItemUiModelDiff
                )
            }
        }
        // Pairs with the add in setCheckboxButtonCta, so a view rebound to another item starts
        // without the listener and gets it back only if the new item has a checkbox CTA.
        onViewRecycled {
            binding.buttonCta.removeOnButtonCheckedListener(checkboxCtaListener)
        }

    }

private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setInfoBanner() {
    val infoBanner = item.infoBanner
    if (infoBanner == null) {
        binding.infoBanner.isGone = true
    } else {
        binding.infoBanner.setUiModel(infoBanner)
        binding.infoBanner.isVisible = true
    }
}

/**
 * The "from" label and price appear only when tiered labels give a cheapest entry; otherwise the
 * order item's minimum money and points texts are shown without the label.
 */
private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setPrice() {
    val passengerWithCtaUiModel = item.passengerWithCtaUiModel
    val tieredLabels = passengerWithCtaUiModel.tieredLabels
    // Tiered pricing counts only if the map is non-empty and at least one passenger has a non-null
    // list; a map whose lists are all null falls back the same way as a missing map.
    val lowestPrice = if (!tieredLabels.isNullOrEmpty() && tieredLabels.values.any { it != null }) {
        // For a single passenger only the last maxValue entries of each list are considered, e.g.
        // four tier prices with maxValue 2 leave the last two; for several passengers every entry
        // counts, and null lists add nothing.
        val lowestPrices = passengerWithCtaUiModel.tieredLabels?.flatMap { tiered ->
            when (passengerWithCtaUiModel) {
                is MultiplePassengersWithCheckBox -> tiered.value
                is SinglePassengerWithCtaUiModel -> tiered.value?.takeLast(passengerWithCtaUiModel.ctaUiModel.maxValue)
            } ?: emptyList()
        }?.minByOrNull {
            // The cheapest entry is chosen by its money amount alone; points play no part.
            it.price.money
        }
        lowestPrices
    } else null

    binding.fromLabel.isVisible = lowestPrice != null

    val uiModelPriceText = lowestPrice?.priceText ?: item.orderItem.getMinMoneyPriceText()
    val uiModelPriceInPointsText =
        lowestPrice?.priceInPointsText ?: item.orderItem.getMinPointsPriceText()

    // A null text clears the view, so a recycled view does not keep another item's price.
    binding.price.text = uiModelPriceText?.getMessage(context) ?: ""
    binding.priceInPoints.text = uiModelPriceInPointsText?.getMessage(context) ?: ""
}

private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setDescription() {
    val description = item.orderItem.description
    if (description != null) {
        binding.description.text = description.getMessage(context)
        binding.description.isVisible = true
    } else {
        binding.description.isVisible = false
    }
}

/**
 * Only a single passenger with a price list can show the tier row; several passengers always hide
 * it.
 */
private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setTieredValue() {
    val ctaIterator = item.passengerWithCtaUiModel
    if (ctaIterator is MultiplePassengersWithCheckBox) {
        binding.tier.isGone = true
    } else if (ctaIterator is SinglePassengerWithCtaUiModel) {
        val tiered = ctaIterator.tieredLabels
        val priceList = tiered?.get(ctaIterator.passengerId)
        if (priceList != null) {
            // The current amount is used as an index into the passenger's price list, e.g. an
            // amount of 2 with four prices shows priceList[2] as the next price.
            val selectedIndex = ctaIterator.ctaUiModel.currentValue

            // An amount of 0 never shows a tier hint, even when prices exist.
            if (selectedIndex > 0 && selectedIndex < priceList.size) {
                val nextPrice = priceList[selectedIndex]
                binding.tier.isVisible = true
                binding.tierText.text =
                    context.getString(R.string.ancillary_next_price, nextPrice.priceText.getMessage(context))
            } else {
                // Past the end of the list, the maximum text appears only when the amount equals
                // maxValue, e.g. three prices, maxValue 3 and amount 3; any other amount hides the
                // row.
                if (selectedIndex > 0 && selectedIndex == ctaIterator.ctaUiModel.maxValue) {
                    binding.tier.isVisible = true
                    binding.tierText.text =
                        context.getString(R.string.ancillary_maximum_amount_of_bags)

                } else {
                    binding.tier.isVisible = false
                }
            }
        } else {
            binding.tier.isVisible = false
        }
    }
}

/**
 * Sets texts, icons, enabled state and the checked listener, then shows the toggle in place of the
 * stepper; the listener stays attached until the view is recycled.
 */
private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setCheckboxButtonCta(
    checkboxListener: OnButtonCheckedListener,
    cta: CheckboxCta,
) {
    binding.buttonCta.setTexts(
        cta.buttonUnselectedText.getMessage(context),
        cta.buttonSelectedText.getMessage(context),
    )
    binding.buttonCta.setAfterTextIcons(
        cta.unselectedIconRes,
        cta.selectedIconRes,
    )
    binding.buttonCta.addOnButtonCheckedListener(checkboxListener)
    binding.buttonCta.setIsEnabled(cta.isEnabled)

    binding.stepperCta.isGone = true
    binding.buttonCta.isVisible = true
}

private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setStepperCta(
    onAmountChanged: (Int) -> Unit,
    cta: StepperCta,
) {
    // The same lambda is given for both stepper amount callbacks, so both report through
    // onAmountChanged.
    binding.stepperCta.init(
        cta.stepperViewSettings,
        cta.isEnabled,
        cta.currentValue,
        onAmountChanged,
        onAmountChanged,
    )
    binding.buttonCta.isGone = true
    binding.stepperCta.isVisible = true
}

private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setCta(
    checkboxListener: OnButtonCheckedListener,
    onAmountChanged: (Int) -> Unit,
    cta: PassengerWithCtaUiModel,
) {
    // Several passengers always get a checkbox toggle; a single passenger gets the control for its
    // CTA type, and an unknown CTA hides both controls.
    when (cta) {
        is MultiplePassengersWithCheckBox -> {
            setCheckboxButtonCta(
                checkboxListener,
                cta.ctaUiModel,
            )
        }
        is SinglePassengerWithCtaUiModel -> {
            when (val ctaUiModel = cta.ctaUiModel) {
                is CheckboxCta -> setCheckboxButtonCta(checkboxListener, ctaUiModel)
                is StepperCta -> setStepperCta(onAmountChanged, ctaUiModel)
                is UnknownCta -> {
                    binding.buttonCta.isGone = true
                    binding.stepperCta.isGone = true
                }
            }
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.setAdditionalSections(
    additionalSections: AncillaryAdditionalSectionsUiModel,
) {
    if (additionalSections.items.isNotEmpty()) {
        binding.additionalSections.apply {
            // The composition survives while RecyclerView only pools the detached row, and it is
            // disposed once the pool releases the view or, outside a pool, when the view leaves
            // the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            )
            // Content is set again on each full bind, so the sections show the newly bound model.
            setContent {
                ObdarioThemeV2 {
                    SellableItemAdditionalSections(additionalSections)
                }
            }
            isVisible = true
        }
    } else {
        binding.additionalSections.isGone = true
    }

}

/**
 * Price and tier are set before the CTA; additional sections are touched only when the item has
 * them.
 */
private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.bindEntire(
    checkboxListener: OnButtonCheckedListener,
    onAmountChanged: (Int) -> Unit,
    item: AncillarySellableItemUiModel,
) {
    binding.name.text = item.orderItem.title.getMessage(context)
    item.image.loadTo(binding.image)
    setPrice()
    setTieredValue()
    setDescription()
    setInfoBanner()

    setCta(
        checkboxListener,
        onAmountChanged,
        item.passengerWithCtaUiModel,
    )

    item.additionalSections?.let {
        setAdditionalSections(it)
    }
}

/**
 * A partial bind updates only the CTA from the payload; title, image, description, banner and
 * sections keep what the last full bind set.
 */
private fun AdapterDelegateViewBindingViewHolder<AncillarySellableItemUiModel, ItemAncillaryBinding>.bindDiff(
    checkboxListener: OnButtonCheckedListener,
    diff: AncillarySellableItemUiModelDiff,
) {
    when (val it = diff.newPassengerWithCtaUiModel) {
        is MultiplePassengersWithCheckBox -> {
            // For several passengers the toggle state follows isSelected of the payload's checkbox
            // model.
            binding.buttonCta.resetCheckboxButtonState(
                checkboxListener,
                it.ctaUiModel.isSelected
            )
            binding.buttonCta.setIsEnabled(it.ctaUiModel.isEnabled)
        }
        is SinglePassengerWithCtaUiModel -> {
            when (val ctaUiModel = it.ctaUiModel) {
                is CheckboxCta -> {
                    binding.buttonCta.resetCheckboxButtonState(checkboxListener, ctaUiModel.isSelected)
                    binding.buttonCta.setIsEnabled(ctaUiModel.isEnabled)
                }
                is StepperCta -> {
                    // Steppers also refresh price and tier, since these read the stepper's current
                    // amount and maxValue from the holder's item.
                    setPrice()
                    setTieredValue()
                    binding.stepperCta.updateSettingsAndValue(ctaUiModel, ctaUiModel.isEnabled)
                }
                is UnknownCta -> Unit
            }
        }
    }
}
