/*
 * Provides a base activity that inflates a subclass-supplied view binding in onCreate and sets its
 * root as the content view. It also registers a back-press callback that starts disabled. A
 * subclass override of onBackPressedCallback runs only after enableBackPressCallback is called.
 * Until then, normal back handling applies. The binding is released in onDestroy.
 */
package com.obdario.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    private var _binding: VB? = null
    /**
     * Throws IllegalStateException if read before onCreate or after onDestroy.
     */
    protected val binding: VB
        get() = checkNotNull(_binding)


    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedCallback()
        }
    }

    abstract val inflateViewBinding: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        initBackPressedCallback()
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initBackPressedCallback() {
        // Registered disabled, so the dispatcher skips it until a subclass opts in.
        backPressedCallback.isEnabled = false
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    fun enableBackPressCallback() {
        backPressedCallback.isEnabled = true
    }

    /**
     * Please call enableBackPressCallback() before override onBackPressedCallback.
     */
    open fun onBackPressedCallback() {}

}
