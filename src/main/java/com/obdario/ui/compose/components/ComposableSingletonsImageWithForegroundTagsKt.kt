/*
 * Holds two stored composable lambdas that each render ImageWithForegroundTags with a sample URL
 * and a top-right tag. Because they are properties of an object, each lambda is created once and
 * reused. The two differ only in the placeholder drawable they pass.
 */
package com.obdario.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdario.resources.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsImageWithForegroundTagsKt {
    val lambda1: @Composable () -> Unit =
        @Composable {
            // The fixed 200 by 150 dp box gives the fillMaxSize image a bounded area, so the
            // top-right tag has a known corner to sit in.
            Box(
                modifier = Modifier.size(200.dp, 150.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                ImageWithForegroundTags(
                    imageUrl = "https://example.com/image.jpg",
                    placeholder = R.drawable.image_milestone_fallback,
                    contentDescription = "Sample Image",
                    modifier = Modifier.fillMaxSize(),
                    topRightTag = "Top Right Tag",
                )
            }
        }

    val lambda2: @Composable () -> Unit =
        @Composable {
            Box(
                modifier = Modifier.size(200.dp, 150.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                ImageWithForegroundTags(
                    imageUrl = "https://example.com/image.jpg",
                    placeholder = com.obdario.R.drawable.im_hero_priority,
                    contentDescription = "Sample Image",
                    modifier = Modifier.fillMaxSize(),
                    topRightTag = "Top Right Tag",
                )
            }
        }
}
