/*
 * Turns HTML into a Spanned with one of two converters, picked by a flag fixed at construction.
 */
package com.obdario.ktx.ui.resources

import android.os.Parcelable
import android.text.Spanned
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import kotlinx.parcelize.Parcelize

@Parcelize
public class HtmlStringHandler(
    private val removePredefinedHtmlTags: Boolean = false,
    private val ignoreStrongTag: Boolean = false
) : Parcelable {
    public fun handle(html: String): Spanned =
        if (removePredefinedHtmlTags) {
            // ignoreStrongTag only matters on this branch; fromHtml never sees it.
            html.removePredefinedHtmlTags(ignoreStrongTag)
        } else {
            html.fromHtml()
        }
}
