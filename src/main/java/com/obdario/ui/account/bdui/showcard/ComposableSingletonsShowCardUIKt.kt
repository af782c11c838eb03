/*
 * Keeps one composable lambda in an object-level var that draws the Google Wallet image with an
 * accessibility label. Every reader of lambda1450898438 gets the same instance until the var is
 * reassigned.
 */
package com.obdario.ui.account.bdui.showcard

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.obdario.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsShowCardUIKt {
    // Google Wallet button content
    internal var lambda1450898438: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(
                    id = R.drawable.google_wallet,
                ),
                contentDescription = stringResource(
                    id = R.string.google_wallet_button,
                ),
            )
        }

}
