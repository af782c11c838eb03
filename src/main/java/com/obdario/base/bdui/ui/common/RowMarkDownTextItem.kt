/*
 * Shows a markdown text item as a single styled Text in a full-width column. The model's text is
 * first converted through MarkDownTextItemDataModel.from, and the column's accessibility semantics
 * are replaced by one content description.
 */
package com.obdario.base.bdui.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.obdario.base.bdui.data.model.MarkDownTextItemDataModel
import com.obdario.base.bdui.ui.model.MarkDownTextItemUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
internal fun RowMarkDownTextItem(
    model: MarkDownTextItemUiModel,
    modifier: Modifier = Modifier
) {
    // A null model text skips parsing, so data is null and the column stays empty.
    val data = model.text?.let { MarkDownTextItemDataModel.from(it) }
    // The modifier chain merges the children's semantics and then clears them, so accessibility
    // services read only the one contentDescription set below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                contentDescription = data?.text.toString()
            }
    ) {
        data?.let {
            Text(
                text = it.text,
                style = ObdarioThemeV2.typography.body2Regular,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )
        }
    }
}
