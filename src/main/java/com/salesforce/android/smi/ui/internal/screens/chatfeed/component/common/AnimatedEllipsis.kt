/*
 * Draws a three-dot typing indicator whose dots pulse between full and faded opacity, each
 * starting later so the pulse travels along the row. AnimatedEllipsis lays out the dots and
 * derives every start offset from one duration, while AnimatedDot holds its own alpha state and
 * animation.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun AnimatedEllipsis(
  dotSize: Dp = SMIDimens.Icon.dp20,
  color: Color = MaterialTheme.branding.chatFeed.typingIndicatorText,
  duration: Int = 500,
) {
  Row(
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
  ) {
    AnimatedDot(color = color, size = dotSize, duration = duration, delay = StartOffset(0))
    // With the default 500 ms duration, this dot starts 250 ms late and the next 500 ms late.
    AnimatedDot(
      color = color,
      size = dotSize,
      duration = duration,
      delay = StartOffset(duration / 2)
    )
    AnimatedDot(
      color = color,
      size = dotSize,
      duration = duration,
      delay = StartOffset(duration)
    )
  }
}

@Composable
private fun AnimatedDot(
  modifier: Modifier = Modifier,
  color: Color,
  size: Dp,
  duration: Int,
  startAlpha: Float = 1f,
  endAlpha: Float = 0.4f,
  delay: StartOffset = StartOffset(0),
) {
  // Starts at startAlpha so the first frame shows an opaque dot.
  val targetAlpha = remember { mutableFloatStateOf(startAlpha) }
  // A single target change turns into an endless back-and-forth between startAlpha and endAlpha,
  // each leg lasting duration ms, because the spec repeats in reverse.
  val alpha by animateFloatAsState(
    targetValue = targetAlpha.floatValue,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = duration),
      repeatMode = RepeatMode.Reverse,
      initialStartOffset = delay
    ),
    label = "TypingIndicatorAnimation"
  )
  // Keyed on Unit, so it runs once when the dot enters composition; moving the target after the
  // first frame is what starts the animation.
  LaunchedEffect(Unit) {
    targetAlpha.floatValue = endAlpha
  }
  Canvas(
    modifier = modifier
      .size(size)
      .padding(SMIDimens.Padding.dp4),
  ) {
    // The circle fills the canvas inside the 4 dp padding, so its diameter is size minus 8 dp, and
    // the animated alpha replaces the alpha of color.
    drawCircle(color = color.copy(alpha = alpha))
  }
}
