/*
 * Holds the display and checkout data for one class upgrade offer and is parcelable so it can be
 * passed between screens. The companion from builds it from a OneUpgradeProduct, choosing the
 * name, description and disclaimer texts by cabin route. The price getters scale per-passenger
 * prices by passengersAmount, and getVoucher matches a voucher option to a chosen PaymentMethod.
 */
package com.obdario.ui.journey.upgrade.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.R
import com.obdario.data.offers.model.CustomerPointsVouchersBalance
import com.obdario.data.offers.model.OneUpgradePaymentOptions
import com.obdario.data.offers.model.OneUpgradeProduct
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.journey.checkout.ItemsForCheckout
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClassUpgradeUiModel(
    val name: StringResource,
    val description: StringResource?,
    val upgradeProductName: String,
    val isWaitList: Boolean,
    val paymentOptions: OneUpgradePaymentOptions,
    val passengersAmount: Int,
    val benefits: List<TravelUpgradeBenefitUiModel>?,
    val disclaimer: StringResource?,
    val isEconomyToPremiumEconomy: Boolean,
    val isEconomyToBusiness: Boolean,
    val isPremiumEconomyToBusiness: Boolean,
    val customerPointsVouchersBalance: CustomerPointsVouchersBalance
) : ItemsForCheckout, Parcelable {

    /**
     * This is null when there is no money option. For example, a price of 120.0 with 3 passengers
     * gives 360.0, and 0 passengers gives 0.0.
     */
    val moneyPriceForAllPax: Double?
        get() = paymentOptions.money?.let { it.price * passengersAmount }

    /**
     * This uses the same scaling for the points option and is null when that option is absent.
     */
    val pointsPriceForAllPax
        get() = paymentOptions.points?.let { it.price * passengersAmount }

    /**
     * This comes only from the money option, so it is null for a points-only offer.
     */
    val currency: String?
        get() = paymentOptions.money?.currency

    /**
     * voucherPrice is per passenger, so a price of 2 with 3 passengers gives 6.
     */
    fun getTotalPriceForVoucherForAllPax(voucherPrice: Int) = voucherPrice * passengersAmount

    /**
     * This returns the first voucher whose product name maps to the given method. It is null when
     * vouchers are null or none match.
     */
    fun getVoucher(paymentMethod: PaymentMethod) = paymentOptions.vouchers?.find {
        PaymentMethod.getPaymentMethodForVoucher(it.productName) == paymentMethod
    }

    companion object {
        fun from(
            oneUpgradeProduct: OneUpgradeProduct,
            passengers: List<*>,
            benefits: List<TravelUpgradeBenefitUiModel>?,
            customerPointsVouchersBalance: CustomerPointsVouchersBalance
        ): ClassUpgradeUiModel {
            // Business covers upgrades from both economy and premium economy.
            val isBusiness =
                oneUpgradeProduct.isEconomyToBusiness() || oneUpgradeProduct.isPremiumEconomyToBusiness()
            val isPE = oneUpgradeProduct.isEconomyToPremiumEconomy()
            // isPE is tested first, so a product reporting both routes gets the premium economy
            // texts. A product on neither route gets an empty name and a null description and
            // disclaimer.
            val name = when {
                isPE -> AndroidStringResource(R.string.travel_class_upgrade_name_pe)
                isBusiness -> AndroidStringResource(R.string.travel_class_upgrade_name_business)
                else -> EmptyStringResource()
            }

            val description = when {
                isPE -> AndroidStringResource(R.string.travel_class_upgrade_pe_description)
                isBusiness -> AndroidStringResource(R.string.travel_class_upgrade_business_description)
                else -> null
            }

            val disclaimer = when {
                isPE -> AndroidStringResource(R.string.disclaimer_travel_class_upgrade_pe_avios)
                isBusiness -> AndroidStringResource(R.string.disclaimer_travel_class_upgrade_business_avios)
                else -> null
            }

            return ClassUpgradeUiModel(
                name = name,
                description = description,
                upgradeProductName = oneUpgradeProduct.upgradeProductName,
                isWaitList = oneUpgradeProduct.isWaitlist,
                paymentOptions = oneUpgradeProduct.paymentOptions,
                passengersAmount = passengers.size,
                benefits = benefits,
                disclaimer = disclaimer,
                isEconomyToPremiumEconomy = isPE,
                isEconomyToBusiness = oneUpgradeProduct.isEconomyToBusiness(),
                isPremiumEconomyToBusiness = oneUpgradeProduct.isPremiumEconomyToBusiness(),
                customerPointsVouchersBalance = customerPointsVouchersBalance
            )
        }
    }
}
