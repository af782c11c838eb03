/*
 * Shows a modal dialog that lists debug users as radio-button rows and lets one be picked before
 * logging in. DebugUserDialog keeps its own pending selection, seeded from selectedIndex, and
 * passes it into UserList. UserList draws each entry through UserItem and reports taps by index
 * back into that pending state. The caller only learns of the choice when "Login now" is pressed,
 * in the order onSelectIndex, onLoginClick, onDismissRequest. Cancel or any other dismissal leaves
 * the caller's selection unchanged.
 */
package com.obdario.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

import kotlinx.collections.immutable.ImmutableList

@Composable
fun DebugUserDialog(
    onDismissRequest: () -> Unit,
    users: ImmutableList<DebugUserItem>,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit,
    onLoginClick: () -> Unit
) {
    // Turning off the platform default width lets the Surface's 0.92 width fraction decide the
    // dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.92f),
            shape = MaterialTheme.shapes.medium,
            elevation = 24.dp
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // Caps the content at 80% of the available height, for example 640dp when 800dp is
                // available. The user list has weight 1f, so it scrolls within whatever height the
                // title and buttons leave.
                val contentMaxHeight = maxHeight * 0.8f
                // Clamps the seed into the valid index range. With 3 users and selectedIndex 5 it
                // becomes 2; with an empty list the upper bound is coerced to 0, giving 0.
                // remember has no keys, so later changes to selectedIndex or users do not reset
                // the pending choice.
                val tempSelectedIndex = remember { mutableIntStateOf(selectedIndex.coerceIn(0, (users.size - 1).coerceAtLeast(0))) }

                // Content column with constrained height
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = contentMaxHeight)
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                ) {
                    Text("Debug View", style = ObdarioThemeV3.typography.title)
                    VerticalSpacer(ComposeDimens.small)
                    DebugDialogTitle()
                    VerticalSpacer(ComposeDimens.small)

                    // User list - scrollable content
                    UserList(
                        users = users,
                        selectedIndex = tempSelectedIndex.intValue,
                        onItemClick = { tempSelectedIndex.intValue = it },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(vertical = 2.dp)
                    )

                    // Action buttons row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(onClick = onDismissRequest) {
                            Text("Cancel")
                        }
                        Spacer(Modifier.width(ComposeDimens.small))
                        // The pending index is handed to onSelectIndex before onLoginClick, so the
                        // login action already sees the chosen user. The dialog closes only after
                        // both calls.
                        TextButton(
                            onClick = {
                                onSelectIndex(tempSelectedIndex.intValue)
                                onLoginClick()
                                onDismissRequest()
                            }
                        ) {
                            Text("Login now")
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DebugDialogTitle() {
    Text("Login prefill (test user):")
}

/**
 * Renders the entries in a scrolling column with 8dp gaps. The row whose position equals
 * selectedIndex is marked, and a tap reports the row's index rather than the item itself.
 */
@Composable
private fun UserList(
    users : ImmutableList<DebugUserItem>,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Item keys use the position for None entries and the hash of the name string for User
        // entries.
        itemsIndexed(users,
            key = { index, item ->
                when (item) {
                    DebugUserItem.None -> "none-$index"
                    is DebugUserItem.User -> "user-${item.value.name.hashCode()}"
                }
            }) { index, item ->
            val text = when (item) {
                // A None entry is shown with the label "None", and a User entry with its name.
                DebugUserItem.None -> "None"
                is DebugUserItem.User -> item.value.name
            }
            UserItem(
                text = text,
                selected = index == selectedIndex,
                onClick = { onItemClick(index) }
            )
        }
    }
}

/**
 * Draws one fixed-height 48dp row with a radio button and a single-line label. Tapping anywhere on
 * the row, or on the button itself, calls the same onClick.
 */
@Composable
internal fun UserItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(48.dp)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Given the same onClick as the row, so a tap on the button selects exactly as a tap on
        // the label does.
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular,
            maxLines = 1,
        )
    }
}
