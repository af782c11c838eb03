/*
 * Base fragment for view-binding screens: onCreateView inflates the binding, onViewCreated hands
 * over a back-press callback, onResume logs a GA4 screen view, and onDestroyView drops the binding
 * and any loading overlay. Subclasses supply the inflate function and screen name, and may cover
 * the root view with a blocking spinner overlay.
 */
package com.obdario.base.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.obdario.analytics.AnalyticConstants.GA4
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.ktx.ui.fragment.initBackPressedListener
import com.obdario.ktx.ui.views.addLiftOnScrollListener

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Called with false for attach-to-parent, since the fragment adds the returned root to the
     * container itself.
     */
    protected abstract val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB

    // Abstract and replaceable class variable for tracking screen views
    protected abstract val screenNameForAnalytics: GA4.Screen?

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    val binding: VB
        get() = checkNotNull(_binding)

    /**
     * Starts enabled and forwards each back press to onBackPressedCallback, which does nothing
     * unless overridden.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@BaseFragment.onBackPressedCallback()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateViewBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackPressedListener(backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        screenNameForAnalytics?.let { logScreenViewEvent(it) }
    }

    protected open fun logScreenViewEvent(screen: GA4.Screen) {
        FirebaseGA4Analytics.trackScreen(screen = screen, classSimpleName = this::class.simpleName)
    }

    open fun onBackPressedCallback() {
        // to be overridden if needed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both refer to the destroyed view tree; clearing them lets a new view get a fresh binding
        // and overlay instead of holding old views.
        _binding = null
        loadingView = null
    }

    fun enableBackPressCallback() {
        backPressedCallback.isEnabled = true
    }

    protected fun initScrollView(scrollView: ScrollView, vararg targetViews: View) {
        scrollView.addLiftOnScrollListener(4, targetViews = *targetViews)
    }

    protected fun initScrollView(scrollView: NestedScrollView, vararg targetViews: View) {
        scrollView.addLiftOnScrollListener(4, targetViews = *targetViews)
    }

    private var loadingView: View?= null

    /**
     * Builds the overlay on first use only, so the color applies only then; without an added
     * fragment and view nothing is built and nothing shows.
     */
    fun showLoading(@ColorRes spinnerColor: Int) {
        if (loadingView == null) {
            createLoadingView(spinnerColor)
        }
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    private fun createLoadingView(@ColorRes spinnerColor: Int) {
        if (!isAdded || view == null) return
        val loadingParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        val loadingBar = ProgressBar(requireContext()).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, spinnerColor)
            )
            layoutParams = loadingParams
        }

        // The overlay fills its parent and is added as the root's last child, so the root must be
        // a ViewGroup and the overlay sits over its content.
        val container = FrameLayout(requireContext()).apply {
            val frameLayoutParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Half-transparent white dims the content behind the spinner.
            background = ColorDrawable(Color.parseColor("#80FFFFFF"))
            layoutParams = frameLayoutParam
            setPadding(20, 20, 20, 20)
            addView(loadingBar)
            // Clickable so the overlay consumes touches and the content beneath cannot be tapped
            // while loading.
            isClickable = true
        }

        (view as ViewGroup).addView(container)
        loadingView = container
    }
}
