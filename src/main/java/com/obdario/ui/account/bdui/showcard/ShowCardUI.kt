/*
 * Shows a loyalty-style card full screen and connects it to an add-to-wallet flow. On first
 * composition ShowCardScreen starts two collectors. One turns snackbar events into showing or
 * dismissing a snackbar. The other mirrors the add-button state into a local flag and opens a
 * returned URL in a Custom Tab. The layout puts a shadowed card above GoogleWalletBox, which shows
 * the terms text and then either a spinner or the wallet button, depending on that flag.
 */
package com.obdario.ui.account.bdui.showcard

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import android.content.Context
import android.net.Uri
import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.base.ui.compose.stylelib.NordicBlue900
import com.obdario.ui.account.fpluscard.model.AddCardToWallet
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel
import com.obdario.ui.common.snackbar.SnackbarEvent
import kotlinx.coroutines.launch

@Composable
fun ShowCardScreen(
    model: FPlusCardUiModel?,
    cardDesignUiModel: CardDesignUiModel,
    addCardToWallet: AddCardToWallet,
    onBackClick: () -> Unit = {}
) {
    // Remembered so it survives recomposition; the snackbar collector and the SnackbarHost below
    // share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val activity: Context = LocalContext.current
    // Despite its name, this is true only while the add button state is Loading; it picks the
    // spinner or the button in GoogleWalletBox.
    val addCardToWalletSuccess = remember { mutableStateOf(false) }

    // With Unit as key this runs once when the screen enters composition and is cancelled when it
    // leaves, so it keeps collecting from the addCardToWallet instance present at that time.
    LaunchedEffect(key1 = Unit) {
        // Each flow gets its own child coroutine because collect suspends for as long as the flow
        // is active, so collecting both in sequence would never reach the second.
        launch {
            // message and actionLabel are string resource IDs resolved through the context; a null
            // actionLabel gives a snackbar without an action.
            addCardToWallet.snackbarEvent.collect {
                when (it) {
                    is SnackbarEvent.Show -> {
                        // showSnackbar suspends until the snackbar goes away, so launching it
                        // separately keeps the collector free to receive a later Hide event.
                        scope.launch {
                            snackbarHostState.showSnackbar(
                                message = activity.getString(it.message),
                                actionLabel = it.actionLabel?.let { s -> activity.getString(s) }
                            )
                        }
                    }

                    SnackbarEvent.Hide -> {
                        scope.launch {
                            // If no snackbar is on screen, currentSnackbarData is null and the
                            // Hide event does nothing.
                            snackbarHostState.currentSnackbarData?.dismiss()
                        }
                    }
                }

            }
        }
        launch {
            addCardToWallet.addButtonState.collect {


                // Every emitted state rewrites the flag, so moving from Loading to a Result or any
                // other state brings the button back.
                addCardToWalletSuccess.value = it is UiViewState.Loading
                if (it is UiViewState.Result) {
                    // The cast requires Result data to be a String; any other type throws inside
                    // this collector and ends it.
                    val _url = (it.data as String)
                    // opens the url on custom tabs
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(activity, Uri.parse(_url))
                }
            }
        }
    }

    Scaffold(
        topBar = { CardTopBar(onBackClick) },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }

    ) {
        // The fixed padding is applied first and the Scaffold's inner padding is added inside it,
        // so the two add up.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = ComposeDimens.dp16, top = ComposeDimens.dp26, end = ComposeDimens.dp16
                    , bottom = ComposeDimens.dp96
                )
                .padding(it),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the card all height left after the wallet box; clip = false lets
            // the shadow draw outside the card bounds.
            Box(
                modifier = Modifier
                    .shadow(elevation = ComposeDimens.dp8
                        , shape = RectangleShape
                        , clip = false
                        , spotColor = NordicBlue900
                        , ambientColor = NordicBlue900)
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the background to the box size whatever its aspect ratio.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = cardDesignUiModel.cardBackgroundRes),
                    contentDescription = "Card Background",
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weights 0.6 and 0.4 share the card height between the QR area and the
                    // information area, for example 60 and 40 units of a 100-unit card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.6f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CardQRCodeAndPagerIndicator(cardDesignUiModel, model)
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.4f),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The expiry information sits above the user information with a fixed 44
                        // dp gap, and the whole group is pushed to the bottom of its 40 percent
                        // area.
                        CardExpiryInformation(cardDesignUiModel, model)
                        Spacer(modifier = Modifier.height(ComposeDimens.dp44))
                        CardUserInformation(cardDesignUiModel, model)
                    }

                }
            }
            // When hidden, the wallet area is left out entirely and the weighted card grows to
            // fill the freed height.
            if (!addCardToWallet.hideAddCardToWalletButton) {
                GoogleWalletBox(addCardToWalletSuccess.value, addCardToWallet.onGoogleButtonClick)
            }
        }
    }
}

@Composable
private fun GoogleWalletBox(
    addCardToWalletSuccess: Boolean,
    onGoogleButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The terms text is always shown, above either the spinner or the button.
        Text(
            modifier = Modifier.padding(
                start = ComposeDimens.dp8
                , top = ComposeDimens.dp24
                , end = ComposeDimens.dp8
                , bottom = ComposeDimens.dp16
            ),
            text = stringResource(id = R.string.google_wallet_terms),
            color = ObdarioThemeV3.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV3.typography.descriptionMedium
        )
        // The spinner replaces the button while loading, so it cannot be tapped again until the
        // state leaves Loading.
        if (addCardToWalletSuccess) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = ComposeDimens.dp24)
            )
        } else {
            IconButton(onClick = {
                onGoogleButtonClick()
            }) {
                Image(
                    painter = painterResource(id = R.drawable.ic_google_pay),
                    contentDescription = null // decorative
                )
            }
        }
    }
}
