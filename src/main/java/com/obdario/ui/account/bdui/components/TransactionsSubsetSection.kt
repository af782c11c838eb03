/*
 * Renders an account transactions section as a rounded card: an optional title, the transaction
 * rows as server-driven components, and one footer. TransactionsSubsetSection reads every field
 * from its model and passes the footer inputs straight to TransactionFooter. The footer shows
 * exactly one state: a spinner, an end-of-list note, an error with optional retry, or a show-more
 * button. Retry and show-more clicks go out through the caller's onRetryClick and
 * navigationHandler. Each footer text sets its own content description, so screen readers read one
 * fixed string per element.
 */
package com.obdario.ui.account.bdui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.components.DefaultTitleSection
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import com.obdario.ui.account.bdui.components.model.NoMoreTransactionsUiModel
import com.obdario.ui.account.bdui.components.model.TransactionErrorUiModel
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Stacks each row as a BduiComponent with 16dp padding on every side. The action callback is a
 * no-op, so actions raised inside a row are not forwarded anywhere.
 */
@Composable
private fun TransactionItems(list: ImmutableList<UIComponentModel>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            BduiComponent(
                it, actionTypeCallback = { _, _, _ -> }, modifier = Modifier.padding(
                    horizontal = ComposeDimens.dp16,
                    vertical = ComposeDimens.dp16
                )
            )
        }
    }
}

@Composable
fun TransactionsSubsetSection(
    transactionSubsetSectionUiModel: AccountUIComponentModel.TransactionsSubsetSectionUiModel,
    onRetryClick: () -> Unit,
    navigationHandler: (actionType: ActionType, screenIds: AccountScreenIds) -> Unit,
    modifier : Modifier = Modifier
) {
    // The with scope brings title, items, isLoading, the footer models and the button fields into
    // scope, so the reads below are model properties rather than local values.
    with(transactionSubsetSectionUiModel) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(ObdarioThemeV2.shapes.roundedCornerSmall)
                .background(ObdarioThemeV2.colors.primarySecondWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title renders no header. The header gets null as its second argument and a
            // no-op edit callback.
            title?.let {
                DefaultTitleSection(
                    it,
                    null,
                    onEditButtonClick = {},
                    modifier = Modifier.padding(
                        start = ComposeDimens.dp16,
                        top = ComposeDimens.dp24,
                        end = ComposeDimens.dp16
                    )
                )
            }

            // emptyList is computed once and used twice. It skips the rows column here, and it
            // tells the footer's error branch whether a divider is needed above the error.
            val emptyList = items.isEmpty()
            if (!emptyList) {
                TransactionItems(items)
            }

            // The footer is always called, even with no rows, so an empty list can still show a
            // spinner, an error or a button.
            TransactionFooter(
                noMoreTransactionsUiModel,
                errorUiModel,
                emptyList,
                buttonText,
                buttonActionType,
                onRetryClick,
                navigationHandler,
                isLoading
            )
        }
    }
}

/**
 * Shows a horizontally centred progress spinner with 16dp of space above and below.
 */
@Composable
fun LoadingIndicator(){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeDimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ObdarioCircularProgressIndicator()
    }
}

/**
 * Checks the branches in a fixed priority: loading, then no-more, then error, then the show-more
 * button. For example, isLoading = true with a non-null errorModel shows only the spinner. The
 * error branch is the only one that reads emptyList.
 */
@Composable
fun TransactionFooter(
    noMoreTransactionsModel: NoMoreTransactionsUiModel?,
    errorModel: TransactionErrorUiModel?,
    emptyList: Boolean,
    buttonText: StringResource?,
    buttonActionType: String?,
    onRetryClick: () -> Unit,
    navigationHandler: (actionType: ActionType, screenIds: AccountScreenIds) -> Unit,
    isLoading: Boolean,
) {
    if (isLoading){
        LoadingIndicator()
    }else if (noMoreTransactionsModel != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The end-of-list note always has a divider above it, because it is reached only after
            // the list has been shown.
            SectionDivider()

            val talkBackText = noMoreTransactionsModel.message

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ComposeDimens.dp16,
                        vertical = ComposeDimens.dp16
                    )
                    .semantics(mergeDescendants = true) {
                        // clear semantics to avoid duplication
                    }
                    .clearAndSetSemantics {
                        // The note's own text semantics are dropped and replaced by this
                        // description, so the message is announced once.
                        contentDescription = talkBackText
                    },
                text = noMoreTransactionsModel.message,
                style = ObdarioThemeV2.typography.body2Regular,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                textAlign = TextAlign.End,
            )
        }
    } else if (errorModel != null) {
        // With emptyList = true nothing sits above the error, so the divider is left out and the
        // card goes straight from the title to the error.
        if (!emptyList) {
            SectionDivider()
        }
        TransactionsError(
            errorMessage = errorModel.errorMessage,
            showRetryButton = errorModel.showRetryButton,
            onRetryClick = onRetryClick
        )
    } else {
        // Both fields must be non-null; if either is null this last branch draws nothing and the
        // footer is empty. The click always passes ActionType.SHOW_MORE with
        // AccountScreenIds.None.
        if (buttonText != null && buttonActionType != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionDivider()
                // The label is resolved via getMessage(), as on the error path, so TalkBack
                // reads the same text that is shown on the button.
                val talkBackText = "${buttonText.getMessage().text} ${stringResource(id = R.string.text_accessibility_button)}"
                // The button is aligned to the end edge of the column. Its onClick calls
                // navigationHandler instead of navigating directly.
                ObdarioTextButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .semantics(mergeDescendants = true) {
                            //clear semantics to avoid duplication
                        }
                        .clearAndSetSemantics {
                            // The announced text is the button label, a space, and the
                            // text_accessibility_button string, so the control is read as a
                            // button.
                            contentDescription = talkBackText
                        },
                    text = buttonText,
                    onClick = { navigationHandler(ActionType.SHOW_MORE, AccountScreenIds.None) }
                )
            }
        }
    }
}

/**
 * Shows a centred error message and, when showRetryButton is set, an outlined retry button below
 * it that calls onRetryClick.
 */
@Composable
fun TransactionsError(
    errorMessage: StringResource,
    showRetryButton: Boolean,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // getMessage() is resolved once for the description's plain text, and again below as the
        // value the Text displays.
        val talkBackText = errorMessage.getMessage().text
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ComposeDimens.dp16)
                .semantics(mergeDescendants = true) {
                    //clear semantics to avoid duplication
                }
                .clearAndSetSemantics {
                    // Only the plain text is announced, and the Text's own semantics are replaced.
                    contentDescription = talkBackText
                },
            text = errorMessage.getMessage(),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            textAlign = TextAlign.Center,
        )
        // With showRetryButton false the section ends at the message and onRetryClick is never
        // reachable.
        if (showRetryButton) {
            // The retry label comes from the app module's R, not com.obdario.resources.R imported
            // above.
            val resourceLocal = AndroidStringResource(com.obdario.R.string.btn_retry)
            val talkBackButtonTxt = resourceLocal.getMessage().text
            // The 240×48 size comes after the padding in the chain, so the padding adds space
            // around that fixed box. A white background with a blue label and blue border gives
            // the outlined look.
            ObdarioButton(
                resourceLocal,
                false,
                onRetryClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = ComposeDimens.xLarge,
                        end = ComposeDimens.xLarge,
                        bottom = ComposeDimens.xMedium
                    )
                    .size(width = ComposeDimens.dp240, height = ComposeDimens.dp48)
                    .semantics(mergeDescendants = true) {
                        //clear semantics to avoid duplication
                    }
                    .clearAndSetSemantics {
                        // The retry button announces only its resolved label text, the same label
                        // that the button shows.
                        contentDescription = talkBackButtonTxt
                    },
                backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
                contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                borderColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            )
        }
    }
}
