/*
 * Declares the account screen's UI models as data classes nested in one interface, and each of
 * them inherits the same name through the companion object. Most models only hold nullable
 * strings, colors, URLs and lists. A few also build an accessibility text from their own fields:
 * once at construction, on every property read, or on every call with a Context that resolves
 * string resources.
 */
package com.obdario.ui.account.bdui.model

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.obdario.base.bdui.ui.model.BaseBasicItemUiModel
import com.obdario.base.bdui.ui.model.ButtonItemUiModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import com.obdario.ui.account.bdui.components.model.NoMoreTransactionsUiModel
import com.obdario.ui.account.bdui.components.model.TransactionErrorUiModel
import kotlinx.collections.immutable.ImmutableList

interface AccountUIComponentModel : UIComponentModel {

    /**
     * Returns the companion object itself, so every model below reports "AccountUIComponentModel"
     * as its name unless it overrides this getter.
     */
    override val uiModelName: UIComponentModel.Name
        get() = Companion

    companion object : UIComponentModel.Name {
        override val name: String = "AccountUIComponentModel"
    }

    data class RowLifeTimeProgressUiModel(
        val title: String? = null,
        val accessibility: String?,
        val level: String? = null,
        val tierName: String?,
        val contentColor: Color? = null,
    ): AccountUIComponentModel {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and toString, but
         * copy() runs init again and so rebuilds it.
         */
        val contentDescription: String

        /**
         * Each non-empty part is appended in a fixed order, and only the later parts get a ", "
         * prefix. For example, title "Gold", tierName null and accessibility "50%" give "Gold,
         * 50%". An empty title with tierName "Silver" gives ", Silver".
         */
        init {
            val sb = java.lang.StringBuilder()

            if (!title.isNullOrEmpty()) {
                sb.append(title)
            }
            if (!tierName.isNullOrEmpty()) {
                sb.append(", ${tierName}")
            }
            if (!accessibility.isNullOrEmpty()) {
                sb.append(", $accessibility")
            }
            contentDescription = sb.toString()
        }
    }

    data class ProfileBasicItemUiModel(
        val title: String?,
        val value: String?,
        val accessibilityDescription: String?,
    ): AccountUIComponentModel

    data class RowAccountBalanceItemUiModel(
        val balanceTitle: String,
        val balanceValue: String?,
        val balanceIconUrl: String?,
        val tierTitle: String,
        val tierPoint: String?,
        val accessibilityDescription: String?,
        val backgroundColor: Color,
        val textColor: Color,
    ): AccountUIComponentModel

    data class ProgressBarUiModel(
        val progress: Float,
        val title: String,
        val accessibility: String?,
        val tierName: String?,
        val tierLevel: String,
        val tierLevelColor: Color,
        val progressText: String,
        val note: String?,
        ): AccountUIComponentModel {
        /**
         * Rebuilt on every read. A null tierName or accessibility becomes an empty string, but
         * both spaces are still appended, so title "Progress" with both null gives "Progress"
         * followed by two spaces.
         */
        val contentDescription: String
            get() = StringBuilder()
                .append("$title ")
                .append(if (tierName == null) "" else tierName)
                .append(" ")
                .append(if (accessibility == null) "" else accessibility)
                .toString()
    }

    data class MemberRowUiModel(
        val title: String?,
        val subtitle: String?,
        val actionValue: String?,
        val customIcon: Int? = null,
        val customTint: Color? = null,
        val customColor: Color? = null,
        val accessibilityDescription: String?,
    ): AccountUIComponentModel

    data class BasicAccountItemUiModel(
        val title: String?,
        val value: String?,
        val note: String?,
        val badge: String?
    ):AccountUIComponentModel, BaseBasicItemUiModel(
        title = title,
        value = value,
        note = note,
        badge = badge
    )

    /**
     * items is typed ImmutableList<*>, so a reader must check each element's type before using it.
     */
    data class AccountExpandableSectionUiModel(
        val title: String?,
        val initialState: String,
        val expandIconUrl: String?,
        val text: String?,
        val value: Int?,
        val items: ImmutableList<*>
    ): AccountUIComponentModel

    data class LinkableAccountItemUiModel(
        val logoUrl: String?,
        val logoAccessibility: String?,
        val buttonText: String?,
        val buttonIconUrl: String?,
        val actionURl: String?
    ): AccountUIComponentModel

    data class ImageRowItemUiModel(
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val imagePlacement: String?
    ): AccountUIComponentModel

    data class ImageAndButtonItemUiModel(
        val imageUrl: String?,
        val imageAccessibility: String?,
        val buttonText: String?,
        val buttonIconUrl: String?,
        val actionType: String?,
        val href: String?
    ): AccountUIComponentModel

    data class ButtonGroupItemUiModel(
        val text: String?,
        val buttons: ImmutableList<ButtonItemUiModel>,
    ): AccountUIComponentModel

    /**
     * The loading flag, the error model and the no-more-transactions model are separate optional
     * fields with defaults, and nothing here prevents more than one of them from being set.
     */
    data class TransactionsSubsetSectionUiModel(
        val title: String?,
        val items: ImmutableList<UIComponentModel>,
        val buttonType: String?,
        val buttonText: StringResource?,
        val buttonActionType: String?,
        val noMoreTransactionsUiModel: NoMoreTransactionsUiModel? = null,
        val errorUiModel: TransactionErrorUiModel? = null,
        val isLoading: Boolean = false
    ): AccountUIComponentModel

    data class TransactionItemUiModel(
        val title: String?,
        val subtitle: String?,
        val value: String?,
        val currency: String?,
        val accessibility: StringResource?
    ): AccountUIComponentModel

    data class BenefitsVoucherGroupItemUiModel(
        val title: String?,
        val subtitle: String?,
        val count: String?,
        val accessibilityDescription: String?,
    ): AccountUIComponentModel

    data class BenefitsMilestoneItemUiModel(
        val id: String?,
        val imageUrl: String?,
        val lockState: String?,
        val title: String?,
        val subtitle: String?,
        val description: String?
    ): AccountUIComponentModel {
        /**
         * A new string is resolved from the Context on each call.
         */
        fun contentDescription(context: Context): String =
            StringBuilder().apply {
                // The comparison is exact and case-sensitive: only "UNLOCKED" picks the unlocked
                // text, and any other value, null included, picks the locked text.
                if (lockState == "UNLOCKED") {
                    append(AndroidStringResource(R.string.text_accessibility_milestone_unlocked).getMessage(context))
                } else {
                    append(AndroidStringResource(R.string.text_accessibility_milestone_locked).getMessage(context))
                }
                // Null fields are interpolated as the text "null". For example, unlocked with
                // title "A", subtitle "B" and description "C" gives the unlocked text followed by
                // ", A, , B, , C".
                append(", ${title}, , ${subtitle}, , ${description}")
            }.toString()
    }

    data class BenefitsMilestoneBannerItemUiModel(
        val milestoneId: String?,
        val iconUrl: String?,
        val closeIconUrl: String?,
        val title: String?,
        val description: String?,
        val bannerExpired: Boolean
    ): AccountUIComponentModel {
        /**
         * Rebuilt on every call from the current title and description.
         */
        fun contentDescription(context: Context): String =
            StringBuilder().apply {
                // The unlocked text is used whatever the banner's state, and the result always
                // starts with ", ".
                val unlockedMessage = AndroidStringResource(R.string.text_accessibility_milestone_unlocked).getMessage(context)
                // A null or empty title drops its segment, but a null description is still
                // interpolated as "null".
                if (title.isNullOrEmpty()) {
                    append(", ${unlockedMessage}, , ${description}")
                } else {
                    append(", ${unlockedMessage}, , ${title}, , ${description}")
                }
            }.toString()
    }

    /**
     * Unlike the other string fields, actionType is non-nullable, and items again holds elements
     * of any type.
     */
    data class MilestoneSectionUiModel(
        val title: String?,
        val description: String?,
        val linkDescription: String?,
        val href: String?,
        val actionType: String,
        val items: ImmutableList<*>
    ): AccountUIComponentModel

    data class BenefitErrorItemUiModel(
        val description: String?,
        val buttonType: String?,
        val buttonText: String?,
        val buttonActionType: String?
    ): AccountUIComponentModel
}
