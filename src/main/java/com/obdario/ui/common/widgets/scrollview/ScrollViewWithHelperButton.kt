/*
 * Wraps one piece of content in a NestedScrollView inflated from view_scroll_with_button and lays
 * a helper overlay (the default button or a custom layout) across its bottom edge. XML attributes
 * are read at construction, and the view hierarchy is rebuilt on the first attach, from the XML
 * child or from the content properties. The scroll listener hides the overlay when the content's
 * bottom comes within helperOverlayVisibilityThreshold of view, and shows it again only while the
 * status is ACTIVE. Clicking the overlay animates scrollY to the content height over 800 ms.
 */
package com.obdario.ui.common.widgets.scrollview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.obdario.R
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.setDebounceClickListener

/**
 * The constructor takes a non-null AttributeSet, and its attributes are read before any property
 * can be set from code.
 */
class ScrollViewWithHelperButton(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Layout resource of the scrollable content, used when [scrollableContentLayout] is not set.
     */
    var scrollableContentLayoutResource: Int = XmlResourceIndex.UNDEFINED.value
    /**
     * Takes precedence over scrollableContentLayoutResource when both are set, because the
     * resource is only inflated when this is null.
     */
    var scrollableContentLayout: ViewGroup? = null

    /**
     * Layout resource of the Overlay View that is displayed over the content when Scroll Button is active.
     */
    var helperOverlayLayoutResource: Int = XmlResourceIndex.UNDEFINED.value
    /**
     * If this or helperOverlayLayoutResource is set before the layout is built, the default
     * overlay is replaced, and this one wins over the resource.
     */
    var helperOverlayLayout: ViewGroup? = null
    /**
     * Copied onto the default button only while structureLayout runs, so later changes have no
     * effect until the layout is rebuilt.
     */
    var helperOverlayText: CharSequence? = null
    /**
     * A pixel distance; the content counts as scrolled to the end when its bottom is this far or
     * less below the visible area.
     */
    var helperOverlayVisibilityThreshold: Int = 0
    /**
     * Mirrors the last animation started, so repeated scroll events do not restart the reveal or
     * dismiss animation.
     */
    private var helperOverlayVisibility = OverlayVisibility.INVISIBLE
    /**
     * Assigned in structureLayout, either to the default scrollToBottom view or to the custom
     * overlay.
     */
    private lateinit var helperOverlay: View
    /**
     * Only ACTIVE lets the scroll listener reveal the overlay again after it was hidden at the
     * end.
     */
    private var currentStatus: OverlayStatus = OverlayStatus.INACTIVE
    private var creatingViewFromXml = true

    init {
        loadXmlAttributes(attributeSet)
    }

    fun getEmbeddedScrollView(): NestedScrollView? = findViewById(R.id.embeddedScrollView)
    private fun getScrollToBottomButton(): Button? = findViewById(R.id.scrollToBottomButton)
    /**
     * The content's full height is used as the scroll target; this throws if the layout has not
     * been built yet.
     */
    private fun getNestedScrollViewHeight() = findViewById<NestedScrollView>(R.id.embeddedScrollView)!!.getChildAt(0).height

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupUi()
    }

    /**
     * Shows the overlay at once unless the content is already within the threshold of its end.
     */
    fun enableScrollButton(){
        getScrollToBottomButton()?.visibility = View.VISIBLE
        currentStatus = OverlayStatus.ACTIVE
        showHelperOverlay()
    }

    /**
     * The button's visibility is left as is; only the status and the overlay change.
     */
    fun disableScrollButton(){
        currentStatus = OverlayStatus.INACTIVE
        hideHelperOverlay()
    }

    /**
     * Enabling removes the listener, so any other touch listener set on the scroll view is lost
     * too.
     */
    fun changeScrollStatus(enabled: Boolean){
        getEmbeddedScrollView()?.let { scrollContainer ->
            if(enabled){
                scrollContainer.setOnTouchListener(null)
            }else{
                // Consume all touch events so the content cannot be scrolled
                scrollContainer.setOnTouchListener(OnTouchListener { _, _ ->
                    true
                })
            }
        }
    }

    fun updateDefaultButtonText(textResource: Int){
        getScrollToBottomButton()?.setText(textResource)
    }

    fun updateDefaultButtonText(buttonText: StringResource?){
        getScrollToBottomButton()?.text = buttonText?.getMessage(context)
    }

    fun hideDefaultButton(){
        getScrollToBottomButton()?.visibility = View.GONE
    }

    private fun setupUi() {
        // Runs on every attach; once the layout is built, a later attach keeps it. More than one
        // child would leave content without a place in the single scroll view.
        if (getEmbeddedScrollView() != null) return
        if (childCount > 1) throw IllegalStateException("Only one child element is allowed! This view behaves just like a ScrollView.")

        if (creatingViewFromXml) {
            // The single child declared in XML becomes the scrollable content.
            val scrollable = getChildAt(0) as ViewGroup
            structureAndBuildUi(scrollable)
        } else {
            buildUiProgrammatically()
        }
    }

    private fun buildUiProgrammatically() {
        // Both the ViewGroup and the resource are unset, so there is nothing to place in the
        // scroll view.
        if (!isScrollableContentDefined()) throw IllegalStateException("Scrollable content missing (ViewGroup or layout resource must be defined)")

        val scrollableContent = scrollableContentLayout
            ?: LayoutInflater.from(context).inflate(scrollableContentLayoutResource, this, false) as ViewGroup
        structureAndBuildUi(scrollableContent)
    }

    private fun structureAndBuildUi(scrollableContent: ViewGroup) {
        structureLayout(scrollableContent)
        invalidate()
        setupListeners()
    }

    private fun structureLayout(scrollableContent: ViewGroup) {
        // Detaches the XML child from this view first, since a view can only be added to the
        // scroll view once it has no parent.
        removeAllViews()
        layoutParams.apply {
            height = LayoutParams.MATCH_PARENT
            width = LayoutParams.MATCH_PARENT
        }
        // WRAP_CONTENT lets the content grow taller than the scroll view so it can scroll.
        scrollableContent.layoutParams?.apply {
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.MATCH_PARENT
        }
        (View.inflate(context, R.layout.view_scroll_with_button, this) as FrameLayout).also { rootLayout ->
            rootLayout.findViewById<NestedScrollView>(R.id.embeddedScrollView)!!.addView(scrollableContent)
            helperOverlayText?.let { rootLayout.findViewById<Button>(R.id.scrollToBottomButton)!!.text = it }
            if (helperOverlayLayoutResource != XmlResourceIndex.UNDEFINED.value || helperOverlayLayout != null) {
                // A set overlay layout or resource replaces the default overlay.
                replaceDefaultHelperOverlay(rootLayout)
            } else {
                helperOverlay = rootLayout.findViewById<View>(R.id.scrollToBottom)!!
            }
        }
    }

    private fun replaceDefaultHelperOverlay(rootLayout: FrameLayout) {
        // Drops the default overlay so only the custom one sits over the content.
        rootLayout.removeView(rootLayout.findViewById<View>(R.id.scrollToBottom))
        (helperOverlayLayout ?: View.inflate(context, helperOverlayLayoutResource, null) as ViewGroup).also {
            // Starts GONE; the first reveal makes it VISIBLE, and later dismissals leave it
            // INVISIBLE.
            it.visibility = View.GONE
            it.isClickable = true
            // Only the overlay itself handles clicks
            for (i in 0..it.childCount) {
                it.getChildAt(i)?.isClickable = false
            }
            // Pinned to the bottom across the full width, over the scroll view.
            rootLayout.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            helperOverlay = it
        }
    }

    private fun setupListeners() {
        // Reaching the end always hides the overlay, while leaving it shows the overlay only when
        // the status is ACTIVE.
        getEmbeddedScrollView()?.setOnScrollChangeListener { v: NestedScrollView?, _, _, _, _ ->
            v?.run {
                if (isAtEndOfScrollView()) {
                    hideHelperOverlay()
                } else if (currentStatus == OverlayStatus.ACTIVE) {
                    showHelperOverlay()
                }
            }
        }
        getEmbeddedScrollView()?.isSmoothScrollingEnabled = true
        // The animation sets scrollY to the content height, so it scrolls from the current
        // position down to the bottom.
        helperOverlay setDebounceClickListener {
            ObjectAnimator.ofInt(getEmbeddedScrollView(), "scrollY", getNestedScrollViewHeight())
                .setDuration(800)
                .also { it.start() }
        }
    }

    private fun isAtEndOfScrollView(): Boolean =
        if (getEmbeddedScrollView() != null) {
            // Offset of the scroll child's bottom below the visible area, measured with this
            // view's height; the child is the scroll view's only child.
            val distanceToBottom = getEmbeddedScrollView()?.getChildAt(
                0
            )!!.bottom - (height + getEmbeddedScrollView()!!.scrollY)
            // Example: child bottom 2000, height 800 and scrollY 1150 give a distance of 50, so a
            // threshold of 64 counts as the end.
            distanceToBottom <= helperOverlayVisibilityThreshold
        } else false


    private fun showHelperOverlay() {
        // Before the layout is built there is no overlay to animate, so enableScrollButton only
        // records the status.
        if (!::helperOverlay.isInitialized) return
        if (helperOverlayVisibility == OverlayVisibility.INVISIBLE) {
            // Keeps the state INVISIBLE at the end, so a later scroll away can still trigger the
            // reveal.
            if(!isAtEndOfScrollView()) {
                helperOverlayVisibility = OverlayVisibility.VISIBLE
                animateOverlayReveal()
            }
        }
    }

    fun hideHelperOverlay() {
        if (helperOverlayVisibility == OverlayVisibility.VISIBLE) {
            helperOverlayVisibility = OverlayVisibility.INVISIBLE
            animateOverlayDismiss()
        }
    }

    private fun animateOverlayReveal() {
        AnimationUtils.loadAnimation(context, R.anim.scroll_to_bottom_widget_show).also(helperOverlay::startAnimation)
        // Visibility is changed right after the animation starts, so the view stays in its final
        // state when the animation finishes.
        helperOverlay.visibility = View.VISIBLE
    }

    private fun animateOverlayDismiss() {
        AnimationUtils.loadAnimation(context, R.anim.scroll_to_bottom_widget_hide).also(helperOverlay::startAnimation)
        // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
        helperOverlay.visibility = View.INVISIBLE
    }

    private fun loadXmlAttributes(attributeSet: AttributeSet) {
        // Runs from init, so these values are in place before any property is set from code.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ScrollViewWithHelperButton,
            0,
            0
        ).apply {
            try {
                // With no attribute the threshold is 0, so only a fully scrolled end hides the
                // overlay.
                helperOverlayVisibilityThreshold =
                    getDimensionPixelSize(
                        R.styleable.ScrollViewWithHelperButton_overlayAppearanceThreshold,
                        0
                    )
                helperOverlayLayoutResource =
                    getResourceId(
                        R.styleable.ScrollViewWithHelperButton_overlayLayout,
                        XmlResourceIndex.UNDEFINED.value
                    )
                // The string is resolved once here and then applied to the default button when the
                // layout is built.
                getResourceId(
                    R.styleable.ScrollViewWithHelperButton_defaultOverlayText,
                    XmlResourceIndex.UNDEFINED.value
                ).let { stringResource ->
                    if (stringResource != XmlResourceIndex.UNDEFINED.value) {
                        helperOverlayText = context.getString(stringResource)
                    }
                }
            } finally {
                // Runs even if reading an attribute throws, so the TypedArray is always returned.
                recycle()
            }
        }
    }

    private fun isScrollableContentDefined(): Boolean =
        scrollableContentLayout != null || scrollableContentLayoutResource != XmlResourceIndex.UNDEFINED.value

    companion object {
        enum class OverlayVisibility {
            VISIBLE,
            INVISIBLE
        }

        enum class OverlayStatus{
            ACTIVE,
            INACTIVE
        }

        /**
         * Used as the marker for an unset resource; getResourceId returns it when an attribute is
         * absent.
         */
        private enum class XmlResourceIndex(val value: Int) {
            UNDEFINED(-1)
        }
    }
}
