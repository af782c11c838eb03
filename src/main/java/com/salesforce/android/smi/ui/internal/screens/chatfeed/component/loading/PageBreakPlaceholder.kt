/*
 * Stands in for a page break while the feed loads: PageBreak supplies the same dividers as a
 * loaded break, and a shimmering bar fills the slot where the date would be.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Composed to emulate a page break: its dividers around a shimmering chip in place of the date.
 */
@Composable
internal fun PageBreakPlaceholder() {
    PageBreak {
        // The bar is 96 dp by 12 dp. Its 16 dp radius is more than half the height, so its ends
        // are fully round.
        Spacer(
            modifier = Modifier.size(height = SMIDimens.Size.dp12, width = SMIDimens.Size.dp96)
                .shimmerBackground(MaterialTheme.branding.loading.textPlaceholder, RoundedCornerShape(SMIDimens.Radius.dp16)),
        )
    }
}
