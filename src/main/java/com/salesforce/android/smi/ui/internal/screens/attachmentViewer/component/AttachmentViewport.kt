/*
 * Renders an attachment full-size and centered, from either a File or any other model passed
 * straight through to AttachmentRendering. Both overloads read the box's maximum constraints as
 * the container size, turn zoom and pan on and rotation off, and report only the zoom part of each
 * transform. The private container supplies the constraints scope both overloads read.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import java.io.File

/** A content viewport that renders a file attachment. */
@Composable
fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    title: String? = null,
) = AttachmentPreviewContainer(modifier) {
    // With fillMaxSize these max constraints match the visible area, so a 1080×1920 px box yields
    // IntSize(1080, 1920).
    val viewportSize = IntSize(constraints.maxWidth, constraints.maxHeight)
    // Remembering on onZoomChanged keeps one lambda instance across recompositions until the
    // caller's callback changes; offset and rotation are dropped.
    AttachmentRendering(
        data = file,
        placeholder = null,
        contentDescription = title,
        enableZoom = true,
        enableRotate = false,
        enablePan = true,
        containerSize = viewportSize,
        onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
        onClick = onClick,
    )
}

/** A content viewport that renders an attachment given as any supported model. */
@Composable
fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    title: String? = null,
) = AttachmentPreviewContainer(modifier) {
    // Same sizing as the File overload; a null attachment is passed unchanged as data.
    val viewportSize = IntSize(constraints.maxWidth, constraints.maxHeight)
    AttachmentRendering(
        data = attachment,
        placeholder = null,
        contentDescription = title,
        enableZoom = true,
        enableRotate = false,
        enablePan = true,
        containerSize = viewportSize,
        onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
        onClick = onClick,
    )
}

// A shared full-size, centered container for attachment viewports
@Composable
private fun AttachmentPreviewContainer(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // fillMaxSize is chained after the caller's modifier, so modifiers like padding apply first
    // and the box fills what remains.
    BoxWithConstraints(
        modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
