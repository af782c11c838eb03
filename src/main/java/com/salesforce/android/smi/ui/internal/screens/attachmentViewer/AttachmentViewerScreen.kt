/*
 * Shows a full-screen, swipeable viewer for a conversation's file attachments.
 * AttachmentViewerRoute builds a view model from the "attachmentId" navigation argument and the
 * attachments held by the shared object. It collects the starting index and list from that model
 * and draws the screen only once the list is non-empty. AttachmentViewerScreen wraps a horizontal
 * pager in an immersive screen; its close action or any vertical drag returns to the chat feed
 * with null input text. AttachmentPager picks a renderer for each asset type and turns off swiping
 * while a PDF or image is zoomed.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.paneTitle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreen
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * The factory captures startAttachmentId and sharedViewModel.attachments only when the view model
 * is first created; viewModel() then returns that same instance from the current
 * ViewModelStoreOwner, so later argument values do not rebuild it.
 */
@Composable
internal fun AttachmentViewerRoute(
    navigateToChatFeed: (inputText: String?) -> Unit,
    backStackEntry: NavBackStackEntry,
    sharedViewModel: AttachmentViewerRouteShared,
    startAttachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    model: AttachmentViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory returns an AttachmentViewerViewModel
            // whatever class is requested, so this call site must ask only for that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AttachmentViewerViewModel(
                    startAttachmentId = startAttachmentId,
                    attachmentList = sharedViewModel.attachments
                ) as T
        }
    ),
) {
    // Despite the name, this is the starting page index, which is passed to the pager as
    // initialPage.
    val initialAttachmentId by model.initialIndex.collectAsStateWithLifecycle()
    val attachmentList by model.attachmentsList.collectAsStateWithLifecycle()

    // Nothing is drawn while the list is empty, so the pager is never built with zero pages.
    attachmentList.takeIf { it.isNotEmpty() }?.let {
        AttachmentViewerScreen(
            initialPage = initialAttachmentId,
            attachmentList = it,
            navigateToChatFeed = navigateToChatFeed
        )
    }
}

/**
 * Expects a non-empty list, which the route guarantees before calling.
 */
@Composable
fun AttachmentViewerScreen(
    initialPage: Int,
    attachmentList: List<FileAsset>,
    navigateToChatFeed: (inputText: String?) -> Unit,
) {
    // rememberPagerState keeps its state, so initialPage only matters the first time; for example,
    // initialPage 2 with five attachments opens on the third. pageCount is a lambda, so it reads
    // the list size again whenever the pager asks.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        initialPageOffsetFraction = 0f,
        pageCount = {
            attachmentList.size
        }
    )

    // The string is resolved here because stringResource is composable and the semantics lambda
    // below is not.
    val paneTitle = stringResource(R.string.smi_image_preview_accessibility)
    ImmersibleScreen(
        modifier = Modifier.semantics {
            this.paneTitle = paneTitle
        },
        titleRes = R.string.smi_chat_feed_title,
        onClose = {
            navigateToChatFeed(null)
        },
        content = {
        Column(
            modifier = Modifier
                .pointerInput(Unit) {
                    // Any vertical drag returns to the chat feed.
                    detectVerticalDragGestures { _, _ ->
                        navigateToChatFeed(null)
                    }
                }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping a PDF or image page toggles immersive mode, which shows or hides the action
            // bar below.
            AttachmentPager(
                state = pagerState,
                list = attachmentList,
                onToggleMode = { this@ImmersibleScreen.toggleMode() }
            )
            if (!this@ImmersibleScreen.isInImmersiveMode) {
                // getOrNull passes null instead of throwing if currentPage is past the end of the
                // list.
                AttachmentBottomActionBar(
                    asset = attachmentList.getOrNull(pagerState.currentPage),
                    showSnackBar = this@ImmersibleScreen.showSnackBar,
                    navigateToChatFeed = navigateToChatFeed,
                )
            }
        }
    })
}

/**
 * Declared on ColumnScope so that weight(1f) can give the pager all the height the action bar
 * leaves free.
 */
@Composable
private fun ColumnScope.AttachmentPager(
    state: PagerState,
    list: List<FileAsset>,
    onToggleMode: () -> Unit,
) {
    // One flag serves every page, so zooming any page blocks swiping for the whole pager until its
    // scale returns to exactly 1f.
    var userScrollEnabled by remember {
        mutableStateOf(true)
    }

    // reverseLayout mirrors the page order, so reaching page 1 from page 0 takes a swipe in the
    // opposite direction from a default pager.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        userScrollEnabled = userScrollEnabled,
        reverseLayout = true
    ) { page ->
        list[page].file?.let { file ->
            when (val asset = list[page]) {
                is FileAsset.PdfAsset -> {
                    // A page whose file is null draws nothing; PDF titles use the asset id, while
                    // image titles use the page index.
                    PdfPager(
                        file = file,
                        // Paging is only allowed while the content is not zoomed.
                        onScroll = { scale ->
                            userScrollEnabled = (scale == 1f)
                        },
                        onTap = onToggleMode,
                        title = "${asset.fileMimeType} ${asset.id}"
                    )
                }
                is FileAsset.ImageAsset -> {
                    // Scale is compared exactly, so a zoom that settles at 1.01f still keeps
                    // paging disabled.
                    AttachmentViewport(
                        file = file,
                        onZoomChanged = { scale ->
                            userScrollEnabled = (scale == 1f)
                        },
                        onClick = onToggleMode,
                        title = "${asset.fileMimeType} $page"
                    )
                }
                else -> {
                    // Other file types show only an icon for their MIME type and never change
                    // userScrollEnabled.
                    FileIcon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(SMIDimens.Padding.dp32),
                        mimeType = asset.fileMimeType,
                        contentDescription = "${asset.fileMimeType} ${asset.id}"
                    )
                }
            }
        }
    }
}
