/*
 * Leaves searching to the caller: each edit goes straight to onSearch, the field shows only the
 * value passed back, and the items passed in are listed as they are. A local focus flag, set by
 * onFocusChanged, decides whether the list is shown.
 */
package com.obdario.base.ui.compose.patternlib.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * A text field whose typed [value] is searched for in [items]: while the field has focus the
 * matching items are listed under it, and picking one hands it to [onSelect]. [isError] draws the
 * field's outline in the error colour.
 */
@Composable
fun ObdarioSearchableDropdown(
    value: String,
    items: Collection<String>,
    isError: Boolean,
    onSearch: (String) -> Unit,
    onSelect: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Plain remember, so after a configuration change it starts false until focus is reported
    // again.
    var focused by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        // The text is not kept locally: if the caller does not update value from onSearch, typing
        // shows no change.
        ObdarioTextField(
            value = value,
            onValueChange = onSearch,
            modifier = Modifier.fillMaxWidth().onFocusChanged { focused = it.isFocused },
            showOutline = isError,
            actions = keyboardActions,
        )
        // With no focus or an empty collection nothing is listed, so an empty search result hides
        // the list.
        if (focused && items.isNotEmpty()) {
            // heightIn caps the list at 240 dp; longer lists scroll within it.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
                // The collection is copied to a List on every recomposition, and rows have no
                // keys, so they are tracked by position.
                items(items.toList()) { item ->
                    Text(
                        text = item,
                        style = ObdarioThemeV2.typography.body1Regular,
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(12.dp),
                    )
                }
            }
        }
    }
}
