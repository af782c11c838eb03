/*
 * Shows a PDF as a vertical pager with one full-size AttachmentViewport per page, each built from
 * a page reference for that page index. The page count is read from the file. When the count is
 * null or zero, nothing is drawn. Paging is switched off while a page reports any value other than
 * 1f and switched back on at 1f. Every value is also passed on to onScroll.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.pdfPageCount
import java.io.File

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onScroll: (Float) -> Unit = { },
    onTap: () -> Unit = { },
    title: String? = null,
) {
    var userScrollEnabled: Boolean by remember {
        mutableStateOf(true)
    }
    // A null count, meaning the file gave none, is treated as zero pages.
    val pageCount = file.pdfPageCount ?: 0
    if (pageCount > 0) {
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Shadows the parameter so that the white background applies only to the pager.
        val modifier = modifier.background(color = Color.White)
        VerticalPager(state = pagerState, modifier = modifier, userScrollEnabled = userScrollEnabled) { index ->
            PdfPage(file, index, remember(onScroll) { {
                // This is an exact comparison: 1.5f turns paging off, 0.999f also keeps it off,
                // and only 1f turns it back on.
                userScrollEnabled = it == 1f
                onScroll(it)
            } }, onTap, title?.let { "$title - $index" })
        }
    }
}

@Composable
private fun PdfPage(
    file: File,
    pageIndex: Int,
    onScroll: (Float) -> Unit,
    onTap: () -> Unit,
    title: String? = null,
) {
    // The page reference is built from the current Context, the file and a zero-based page index,
    // so the first page of a titled PDF is labelled "Title - 0".
    AttachmentViewport(Modifier.fillMaxSize(), LocalContext.current.asPdfPageReference(file, pageIndex), onScroll, onTap, title)
}
