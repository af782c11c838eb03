/*
 * Empties or detaches view groups, and shows or hides a loading overlay made of a FrameLayout
 * holding a centered, tinted indeterminate spinner. The overlay is found again by a fixed tag, so
 * showing it twice adds only one, and hiding can locate it wherever it was placed.
 */
package com.obdario.ktx.ui.views

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

fun ViewGroup.clearViewsAndAdd(view: View) {
    removeAllViews()
    addView(view)
}

fun ViewGroup.clearViewsAndParent() {
    removeAllViews()
    removeFromParent()
}

fun ViewGroup.removeFromParent() {
    // A group with no parent is left untouched.
    parent?.let { group ->
        (group as ViewGroup).removeView(this)
    }
}

fun ViewGroup.hideLoadingOverlay() {
    // The tag search also covers descendants, so an overlay placed inside a scroll view's child is
    // found; it is hidden and then detached from its own parent.
    findViewWithTag<FrameLayout>(LOADING_OVERLAY_TAG)?.also {
        it.visibility = View.GONE
        (it.parent as? ViewGroup)?.removeView(it)
    }
}

fun ViewGroup.showLoadingOverlay(
    @DrawableRes bgResourceId: Int,
    @ColorRes spinnerColor: Int
) {
    if (findViewWithTag<View>(LOADING_OVERLAY_TAG) != null) return

    val overlay = FrameLayout(context).apply {
        tag = LOADING_OVERLAY_TAG
        // MATCH_CONSTRAINT sizes with all four sides pinned to the parent (0 is PARENT_ID) make
        // the overlay fill a ConstraintLayout.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            topToTop = 0
            startToStart = 0
            endToEnd = 0
            bottomToBottom = 0
        }
        setBackgroundResource(bgResourceId)
    }

    val progressBar = ProgressBar(overlay.context).apply {
        isIndeterminate = true
        // spinnerColor is a color resource id, so it is resolved to a color before tinting.
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, spinnerColor))
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    overlay.addView(progressBar)

    // Scroll views take a single child, so the overlay goes into that child instead
    when (this) {
        is ScrollView,
        is NestedScrollView -> (getChildAt(0) as? ViewGroup)?.addView(overlay)
        else -> addView(overlay)
    }
}

private const val LOADING_OVERLAY_TAG = "loadingOverlay"
