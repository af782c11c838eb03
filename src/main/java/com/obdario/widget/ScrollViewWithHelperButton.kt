/*
 * Frame layout that moves its single child into a NestedScrollView inflated from an overlay layout
 * and lays a helper overlay over the bottom, either a default button or a caller-supplied layout.
 * The overlay fades in while content remains below the viewport and the button is enabled, fades
 * out near the end, and scrolls to the bottom when tapped. XML attributes are read in the
 * constructor, but the views are built by setupUi on attach or on the first public call that needs
 * them, so public properties must be set before then.
 */
package com.obdario.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.obdario.R
import org.jetbrains.anko.textResource

class ScrollViewWithHelperButton(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    companion object

    private enum class OverlayStatus { ACTIVE, INACTIVE }
    private enum class OverlayVisibility { VISIBLE, INVISIBLE }

    /**
     * Lazy lookups run once and keep their result, so they must first be read after setupUi has
     * inflated the overlay layout into this view.
     */
    private val embeddedScrollView by lazy { findViewById<NestedScrollView>(R.id.embeddedScrollView) }
    private val scrollToBottomButton by lazy { findViewById<Button>(R.id.scrollToBottomButton) }
    /**
     * Height of the scroll content, measured on the first tap of the overlay and then cached, so
     * later changes in content size do not change the scroll target.
     */
    private val nestedScrollViewHeight by lazy {
        findViewById<NestedScrollView>(R.id.embeddedScrollView).getChildAt(0).height
    }

    /**
     * ACTIVE lets scrolling away from the end reveal the overlay, while INACTIVE only allows
     * hiding; helperOverlayVisibility records what was last animated so show and hide each run
     * once per change.
     */
    private var currentStatus = OverlayStatus.INACTIVE
    private var helperOverlayVisibility = OverlayVisibility.INVISIBLE
    private var creatingViewFromXml: Boolean = true

    /**
     * Set by structureLayout to either the default button container or the custom overlay;
     * showHelperOverlay checks that it is initialized, and hideHelperOverlay only reaches it after
     * a show has succeeded.
     */
    private lateinit var helperOverlay: View
    var scrollableContentLayout: ViewGroup? = null
    var helperOverlayText: CharSequence? = null
    var helperOverlayLayout: ViewGroup? = null
    var scrollableContentLayoutResource: Int = -1
    var helperOverlayLayoutResource: Int = -1
    var helperOverlayVisibilityThreshold: Int = 0

    init {
        loadXmlAttributes(attributeSet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The UI is built on attach (or on an earlier call that needs its views), not in init, so
        // the XML child exists and the public properties can be set first.
        setupUi()
    }

    fun enableScrollButton() {
        currentStatus = OverlayStatus.ACTIVE
        showHelperOverlay()
    }

    fun disableScrollButton() {
        currentStatus = OverlayStatus.INACTIVE
        hideHelperOverlay()
    }

    fun changeScrollStatus(isActive: Boolean) {
        // Called before attach, the layout is built first, so the lazy lookup finds its view
        // instead of keeping null.
        setupUi()
        if (isActive) {
            embeddedScrollView.setOnTouchListener(null)
        } else {
            // A touch listener that returns true consumes every touch, so the user cannot scroll;
            // clearing it restores normal scrolling.
            embeddedScrollView.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        }
    }

    fun updateDefaultButtonText(resource: Int) {
        setupUi()
        scrollToBottomButton.textResource = resource
    }

    private fun setupUi() {
        // A later attach keeps the layout built on the first one.
        if (findViewById<View>(R.id.embeddedScrollView) != null) return
        if (childCount > 1) {
            throw IllegalStateException("Only one child element is allowed! This view behaves just like a ScrollView.")
        }
        // From XML the existing single child becomes the scroll content; otherwise the content
        // comes from the public layout properties.
        if (creatingViewFromXml) {
            structureAndBuildUi(getChildAt(0) as ViewGroup)
        }
        else {
            buildUiProgrammatically()
        }
    }

    private fun buildUiProgrammatically() {
        if (!isScrollableContentDefined()) {
            throw IllegalStateException("Scrollable content missing (ViewGroup or layout resource must be defined)")
        }

        // An explicit ViewGroup wins over the resource; the resource is inflated with this as
        // parent only for its layout params, not attached.
        val scrollContentLayout = scrollableContentLayout ?:
        LayoutInflater.from(context).inflate(scrollableContentLayoutResource, this, false) as ViewGroup
        structureAndBuildUi(scrollContentLayout)
    }

    private fun structureAndBuildUi(scrollableLayout: ViewGroup) {
        structureLayout(scrollableLayout)
        invalidate()
        setupListeners()
    }

    private fun structureLayout(scrollableLayout: ViewGroup) {
        // The child must be detached from this view before it can be added to the inner
        // NestedScrollView, because a view can have only one parent.
        removeAllViews()
        // Assumes this view already has layout params, which holds once it is inflated into its
        // parent or attached.
        layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        scrollableLayout.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val inflatedLayout = View.inflate(context, R.layout.scroll_view_with_overlay, this) as FrameLayout
        val nestedScrollView = inflatedLayout.findViewById<NestedScrollView>(R.id.embeddedScrollView)
        nestedScrollView.addView(scrollableLayout)

        helperOverlayText?.let {
            inflatedLayout.findViewById<Button>(R.id.scrollToBottomButton).text = helperOverlayText
        }

        if (helperOverlayLayoutResource == -1 && helperOverlayLayout == null) {
            helperOverlay = inflatedLayout.findViewById(R.id.scrollToBottom)
        }
        else {
            replaceDefaultHelperOverlay(inflatedLayout)
        }
    }

    private fun replaceDefaultHelperOverlay(inflatedLayout: FrameLayout) {
        val defaultButton = inflatedLayout.findViewById<View>(R.id.scrollToBottom)
        inflatedLayout.removeView(defaultButton)

        // Inflated with no parent, so its own root layout params are dropped and bottom-aligned
        // params are supplied when it is added.
        val customHelperOverlayLayout = helperOverlayLayout ?:
        View.inflate(context, helperOverlayLayoutResource, null) as ViewGroup

        val customHelperOverlay = customHelperOverlayLayout as ViewGroup
        // Starts hidden until the first reveal. The container takes the click while its direct
        // children are made non-clickable, so a tap anywhere on the overlay reaches the scroll
        // handler set in setupListeners.
        customHelperOverlay.visibility = GONE
        customHelperOverlay.isClickable = true

        (0..customHelperOverlay.childCount).forEach {
            customHelperOverlay.getChildAt(it)?.isClickable = false
        }

        inflatedLayout.addView(customHelperOverlay, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ))

        helperOverlay = customHelperOverlay
    }

    private fun setupListeners() {
        embeddedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            view?.let {
                // Reaching the end always hides the overlay; leaving it shows the overlay only
                // while the button is enabled.
                if (isAtEndOfScrollView()) {
                    hideHelperOverlay()
                }
                else if (currentStatus == OverlayStatus.ACTIVE) {
                    showHelperOverlay()
                }
            }
        })

        embeddedScrollView.isSmoothScrollingEnabled = true
        helperOverlay.onClick {
            // Animates the scrollY property over 800 ms to the content height, moving the view to
            // its bottom.
            ObjectAnimator.ofInt(embeddedScrollView, "scrollY", nestedScrollViewHeight)
                .setDuration(800L)
                .start()
        }
    }

    private fun isAtEndOfScrollView(): Boolean {
        val nestedScrollView = embeddedScrollView.getChildAt(0)
        // Distance left below the visible area, with this view's height as the viewport. Example:
        // content bottom 2000, height 800 and scrollY 1150 give 50, which counts as the end with a
        // threshold of 60.
        val difference = nestedScrollView.bottom - (height + embeddedScrollView.scrollY)
        return difference <= helperOverlayVisibilityThreshold
    }

    private fun showHelperOverlay() {
        if (!::helperOverlay.isInitialized) return
        if (helperOverlayVisibility == OverlayVisibility.INVISIBLE && !isAtEndOfScrollView()) {
            helperOverlayVisibility = OverlayVisibility.VISIBLE
            animateOverlayReveal()
        }
    }

    fun hideHelperOverlay() {
        if (helperOverlayVisibility == OverlayVisibility.VISIBLE) {
            helperOverlayVisibility = OverlayVisibility.INVISIBLE
            animateOverlayDismiss()
        }
    }

    private fun animateOverlayReveal() {
        // The view animation plays on the overlay while its visibility changes at once; INVISIBLE
        // on dismiss keeps the overlay's space in the layout.
        val fadeInAnimator = AnimationUtils.loadAnimation(context, R.anim.scroll_to_bottom_widget_show)
        helperOverlay.startAnimation(fadeInAnimator)
        helperOverlay.visibility = View.VISIBLE
    }

    private fun animateOverlayDismiss() {
        val fadeInAnimator = AnimationUtils.loadAnimation(context, R.anim.scroll_to_bottom_widget_hide)
        helperOverlay.startAnimation(fadeInAnimator)
        helperOverlay.visibility = View.INVISIBLE
    }

    private fun loadXmlAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.ScrollViewWithHelperButton, 0, 0)
        try {
            // Styleable entries are read by index: 1 as a pixel size defaulting to 0, 2 as a
            // layout id defaulting to -1, and 0 as an optional string resource.
            helperOverlayVisibilityThreshold = typedArray.getDimensionPixelSize(1, 0)
            helperOverlayLayoutResource = typedArray.getResourceId(2, -1)
            typedArray.getResourceId(0, -1).takeIf { it != -1 }?.let {
                helperOverlayText = context.getString(it)
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun isScrollableContentDefined() = scrollableContentLayout != null || scrollableContentLayoutResource != -1

}
