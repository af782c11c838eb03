/*
 * Shows an optional title above a member number split into groups of three, followed by an icon,
 * as one clickable block that passes copyValue to onCopyButtonClick. Nothing is drawn when
 * memberNumber is null. Screen readers are given only the description text for the whole block.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun RowAccountMemberNumberItem(
    title: String?,
    copyValue: String?,
    memberNumber: String?,
    description: String?,
    onCopyButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.copy,
    iconTint: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    textColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
) {
    val typography = ObdarioThemeV2.typography

    memberNumber?.let {
        // chunked(3) groups from the start, so "1234567" becomes "123 456 7". An empty string
        // gives an empty line.
        val formattedNumber = it.chunked(3).joinToString(" ")

        Column(
            modifier = modifier
                .fillMaxWidth()
                .clearAndSetSemantics {
                    description?.let {
                        contentDescription = it
                    }
                }
                .clickable(role = Role.Button) {
                    // The callback gets copyValue, not the formatted number shown. When copyValue
                    // is null the click is still enabled but does nothing.
                    copyValue?.let { value ->
                        onCopyButtonClick(value)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title skips only this Text, and the 16dp spacer below is still added.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    style = typography.body2Regular
                )
            }
            Spacer(
                modifier = Modifier.height(ComposeDimens.dp16)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = formattedNumber,
                    color = textColor,
                    style = typography.heading3
                )
                // The 4dp start padding keeps the icon just after the number instead of at the
                // row's end.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = description,
                    modifier = Modifier
                        .padding(start = ComposeDimens.dp4),
                    tint = iconTint
                )
            }
        }
    }
}
