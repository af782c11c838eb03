package com.obdario.ui.common.widgets.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.base.ui.coroutines.viewScope
import com.obdario.databinding.BottomSheetViewBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Creates a custom view for a Material Styled Bottom Sheet, using a builder to simplify its creation
 * A header and body are required received via a ViewGroup and a BottomSheetBody respectively
 * Positive and Negative actions are supported, can be disabled on creation
 * (via builder) and also switched dynamically across views update.
 * The body can also define a desired height.
 * And lastly, you can also control whether or not the bottom sheet will perform entry/exit animations.
 *
 * @param headerLayout a view group added on top as the header
 * @param body a custom view added under the header, using its desired height if defined
 * @param positiveButtonText Sets the text for the positive button
 * @param positiveButtonStatus indicates whether the positive button is active for click or not
 * @param negativeButtonText Sets the text for the negative button, if not defined the negative button is hidden
 * @param negativeButtonStatus indicates whether the negative button is active for click or not
 * @param animateEntry if the bottom sheet is set to animate (default true)
 */
@SuppressLint("ViewConstructor", "CheckResult")
class BottomSheetView private constructor(
    context: Context,
    val headerLayout: ViewGroup,
    var body: BottomSheetBody,
    positiveButtonText: String?,
    positiveButtonStatus: Boolean,
    negativeButtonText: String?,
    negativeButtonStatus: Boolean,
    animateEntry: Boolean,
    animateExit: Boolean,
    actionContainerColor: Int,
    actionTextColorRes: Int,
    closeButtonText: String?,
) : FrameLayout(context) {

    /**
     * Animate if the bottom sheet is displayed with a slide up transition.
     */
    private var animateEntry: Boolean = animateEntry

    /**
     * Animate if the bottom sheet is dismissed with a slide down transition.
     */
    private var animateExit: Boolean = animateExit

    /**
     * Must be declared above the init block. Kotlin runs property initializers and init blocks in
     * source order, and every init step uses the binding.
     */
    val binding: BottomSheetViewBinding =
        BottomSheetViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stores the animating bottom sheet status.
     */
    private val visibilityStatusFlow =
        MutableStateFlow(VisibilityStatus.RESTING)
    /**
     * Holds the collector started in initDismissArea so it can be cancelled when the view is
     * detached.
     */
    private var visibilityStatusJob: Job? = null

    /**
     * Resolved here, before the init block runs, because init calls setPositiveButtonEnabled and
     * changeNegativeBtnStatus, which read this value. Moving it below init would leave it unset
     * during construction.
     */
    private val actionTextColor = context.getColor(actionTextColorRes)

    /**
     * The order matters here. The negative button step rewrites the positive button's layout
     * params, so it must run after the positive button step. The close button step replaces
     * bodyContainer's layout params, so it must run after the body is added.
     */
    init {
        // required for animations
        visibility = INVISIBLE

        /**
         * If any view of a coordinated layout, wants to be displayed above any other view
         * then it must have a elevation above them which by default is zero
         */
        elevation = 10f

        initDismissArea()
        initHeader()
        addBodyView(body)
        initPositiveButton(positiveButtonText, positiveButtonStatus)
        initNegativeButton(negativeButtonText, negativeButtonStatus)
        initActionContainer(actionContainerColor)
        initCloseButton(closeButtonText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the collector that toggles dismissArea clickability. Without this, the collection
        // is tied only to whatever scope getViewScope returns.
        visibilityStatusJob?.cancel()
        visibilityStatusJob = null
    }

    private fun initDismissArea() {
        binding.dismissArea.setDebounceClickListener {
            // A backdrop tap is routed through the body's negative action, so the body decides
            // whether tapping outside closes the sheet.
            body.negativeBtnClicked()
        }

        // Makes dismissArea unclickable while a slide animation runs. This stops a backdrop tap
        // from starting a second dismiss mid-animation. The flow starts at RESTING, so the area is
        // clickable once collection begins.
        visibilityStatusJob =
            visibilityStatusFlow
                .onEach { visibilityStatus ->
                    when (visibilityStatus) {
                        VisibilityStatus.HIDING,
                        VisibilityStatus.SHOWING,
                            ->
                            binding.dismissArea.isClickable = false
                        VisibilityStatus.RESTING ->
                            binding.dismissArea.isClickable = true
                    }
                }
                .launchIn(viewScope)
    }

    private fun initHeader() {
        binding.headerContainer.addView(
            headerLayout,
            -1, /* child just fills width of it's parent*/
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun addBodyView(body: BottomSheetBody) {
        // This is the only link from the body back to this view. All default body actions end up
        // in animateViewDismiss.
        body.dismissBottomSheet = { animateViewDismiss() }

        // wraps its content if no desired height is defined
        binding.bodyContainer.addView(
            body,
            -1, /* child just fills width of it's parent*/
            body.desiredHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun initPositiveButton(
        positiveButtonText: String?,
        positiveButtonStatus: Boolean,
    ) {
        binding.positiveBtn.apply {
            text = positiveButtonText
            setDebounceClickListener {
                body.positiveBtnClicked()
            }

            // Applies both the enabled flag and the text colour. Enabled buttons use
            // actionTextColor and disabled ones use grayscale600.
            setPositiveButtonEnabled(positiveButtonStatus)
        }
    }

    private fun initNegativeButton(
        negativeButtonText: String?,
        negativeButtonStatus: Boolean,
    ) {
        // if negative btn text not defined, the negative button and its divider are hidden
        if (negativeButtonText != null) {
            binding.negativeBtn.apply {
                text = negativeButtonText
                setDebounceClickListener {
                    body.negativeBtnClicked()
                }

                changeNegativeBtnStatus(negativeButtonStatus)
            }
        } else {
            binding.negativeBtn.visibility = View.GONE
            binding.bottomSheetButtonDivider.visibility = View.GONE

            // change positive btn to fill action container
            binding.positiveBtn.layoutParams.apply {
                // The cast assumes positiveBtn sits inside a LinearLayout in the inflated layout.
                // A different parent type throws ClassCastException here.
                this as LinearLayout.LayoutParams
                // With the negative button and divider gone, the positive button is the only
                // weighted child left, so it takes all of the row's width.
                weight = 10f
            }
        }
    }

    private fun initCloseButton(closeButtonText: String?) {
        if (closeButtonText != null) {
            // show a single close action instead of the positive/negative actions
            binding.actionContainer.visibility = View.GONE
            binding.singleActionContainer.visibility = View.VISIBLE

            // These params replace bodyContainer's layout params rather than editing them. Any
            // rules the layout file gave bodyContainer are dropped.
            val relativeLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Anchors the body above the single close action so the two do not overlap.
            relativeLayoutParams.addRule(RelativeLayout.ABOVE, binding.singleActionContainer.id)
            binding.bodyContainer.layoutParams = relativeLayoutParams

            binding.btnSingleActionClose.apply {
                text = closeButtonText
                setDebounceClickListener {
                    // Closing goes through the body, whose default implementation dismisses the
                    // sheet.
                    body.closeBtnClicked()
                }
            }
        }
    }

    private fun initActionContainer(actionContainerColor: Int) {
        // actionContainerColor is a colour resource id, not a colour value. It is resolved here.
        binding.actionContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                actionContainerColor,
            ),
        )
    }

    /**
     * The view starts INVISIBLE, so nothing is on screen until show is called.
     */
    fun show() {
        animateViewReveal()
    }

    fun setPositiveButtonEnabled(enabled: Boolean) {
        // The disabled colour is fixed. Only the enabled colour can be configured through the
        // builder.
        val neutral = context.getColor(R.color.grayscale600)
        binding.positiveBtn.isEnabled = enabled
        binding.positiveBtn.setTextColor(if (enabled) actionTextColor else neutral)
    }

    fun changePositiveBtnText(
        @StringRes textResource: Int,
    ) {
        // Changes only the text. The enabled state and colour stay as they were.
        binding.positiveBtn.setText(textResource)
    }

    fun changeNegativeBtnStatus(enabled: Boolean) {
        val neutral = context.getColor(R.color.grayscale600)
        binding.negativeBtn.isEnabled = enabled
        binding.negativeBtn.setTextColor(if (enabled) actionTextColor else neutral)
    }

    /**
     * Hides the view immediately, with no animation and no status change.
     */
    fun forceHide() {
        visibility = INVISIBLE
    }

    private fun animateViewReveal() {
        if (animateEntry) {
            /**
             * Show bottom sheet status view & custom animation.
             */
            // fade in backdrop
            binding.dismissArea.animate()
                .alpha(1f)
                .setDuration(100)

            // slide up view
            val slideUp = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_show)
            // The status is driven by the animation callbacks, so dismissArea stays unclickable
            // for exactly the length of the slide-up.
            slideUp.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        visibilityStatusFlow.value = VisibilityStatus.SHOWING
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        visibilityStatusFlow.value = VisibilityStatus.RESTING
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                },
            )

            binding.bottomSheetContainer.startAnimation(slideUp)
        } else {
            binding.dismissArea.alpha = 1f
            // Without the animation there is no end callback, so the status is set to RESTING
            // directly.
            visibilityStatusFlow.value = VisibilityStatus.RESTING
        }

        // Set after starting the animation but in the same frame, so the slide begins from the
        // off-screen position defined by the animation rather than flashing in place.
        visibility = VISIBLE
    }

    private fun animateViewDismiss() {
        // When animateExit is false this method does nothing, so the sheet is not hidden.
        if (animateExit) {
            /**
             * dismiss bottom sheet status view & custom animation.
             */
            // fade out backdrop
            binding.dismissArea.animate()
                .alpha(0f)
                .setDuration(100)

            // slide down view & hide after
            val slideDown = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_hide)
            slideDown.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        visibilityStatusFlow.value = VisibilityStatus.HIDING
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        visibilityStatusFlow.value = VisibilityStatus.RESTING
                        // The view is hidden only when the slide-down finishes, so the exit
                        // animation stays visible.
                        visibility = INVISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                },
            )

            binding.bottomSheetContainer.startAnimation(slideDown)
        }
    }

    /**
     * Logical helper class to help us the user optional initial property declaration, guaranteed
     * the built of a valid bottom sheet view, with any state of mind
     */
    private class BottomSheetParameters {
        // at least one of these must be set
        private var headerLayoutResource = -1
        /**
         * Used only when headerLayoutResource is -1. A resource id takes precedence over this
         * view.
         */
        lateinit var headerLayout: ViewGroup

        lateinit var body: BottomSheetBody

        // positive button is always available by default
        var positiveButtonText: String? = null
        /**
         * The positive button is enabled unless the builder says otherwise.
         */
        var positiveButtonStatus = true

        var negativeButtonText: String? = null
        var negativeButtonStatus = true

        var closeButtonText: String? = null
            private set

        // if the entry gets triggered instantly or with animation. By default set to be with animation
        var animateEntry = true
        var animateExit = true
            private set

        var actionContainerColor = R.color.white
        var actionTextColorRes = R.color.nordicBlue900

        /**
         * Returns a header view defined either by resource id or layout stack being added
         */
        fun getHeaderView(context: Context): ViewGroup {
            // A value of -1 means no resource was set.
            return if (headerLayoutResource != -1) {
                // required for layout resources to define their parent & have access to other layout
                // params, using a dummy stack
                View.inflate(
                    context,
                    headerLayoutResource,
                    LinearLayout(context),
                ) as ViewGroup
            } else if (::headerLayout.isInitialized) {
                headerLayout
            } else {
                error("A header layout must be defined!")
            }
        }

        /**
         * Will verify that the default parameters are defined correctly.
         */
        fun verifyRequiredParameters() {
            // Checked before getHeaderView and before body is read, so a missing part fails with a
            // clear message instead of an UninitializedPropertyAccessException.
            if (headerLayoutResource == -1 && !::headerLayout.isInitialized) {
                error("Header resource or layout must be defined!")
            }

            if (!::body.isInitialized) {
                error("BottomSheet body must be defined!")
            }
        }
    }

    class Builder(
        private val context: Context,
    ) {
        /**
         * Simply store temporary properties & just pass them all in a final call on BottomSheetView()
         */
        private val parameters: BottomSheetParameters = BottomSheetParameters()

        /**
         * Calling this again replaces the earlier header.
         */
        fun setHeader(headerLayout: ViewGroup) = apply { parameters.headerLayout = headerLayout }

        fun setBodyContent(body: BottomSheetBody) = apply { parameters.body = body }

        fun setPositiveButton(
            @StringRes textId: Int,
            enabled: Boolean,
        ) = apply {
            // The string is resolved at build time with the builder's context.
            parameters.positiveButtonText = context.getString(textId)
            parameters.positiveButtonStatus = enabled
        }

        fun setNegativeButton(
            @StringRes textId: Int,
            enabled: Boolean = true,
        ) = apply {
            parameters.negativeButtonText = context.getString(textId)
            parameters.negativeButtonStatus = enabled
        }

        fun setAnimateEntry(animateEntry: Boolean) = apply { parameters.animateEntry = animateEntry }

        fun setActionContainerColor(@ColorRes color: Int) = apply { parameters.actionContainerColor = color }

        fun setActionTextColor(@ColorRes color: Int) = apply { parameters.actionTextColorRes = color }

        fun create(): BottomSheetView {
            // Throws IllegalStateException if no header or body was given.
            parameters.verifyRequiredParameters()
            return BottomSheetView(
                context,
                parameters.getHeaderView(context),
                parameters.body,
                parameters.positiveButtonText,
                parameters.positiveButtonStatus,
                parameters.negativeButtonText,
                parameters.negativeButtonStatus,
                parameters.animateEntry,
                parameters.animateExit,
                parameters.actionContainerColor,
                parameters.actionTextColorRes,
                parameters.closeButtonText,
            )
        }
    }

    /**
     * Defines the changing status of the view.
     */
    private enum class VisibilityStatus {
        /**
         * Unmounting view.
         * Animating dismiss view.
         */
        HIDING,

        /**
         * Showing view.
         * Animating reveal view.
         */
        SHOWING,

        /**
         * Idle state.
         */
        RESTING,
    }
}
