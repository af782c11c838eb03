/*
 * A base activity that, on every resume, resets app-rating state, refreshes bookings and profile,
 * logs a screen view and renews the session header. All of this goes through a view model built by
 * a custom factory.
 */
package com.obdario.ui.base

import android.os.Bundle
import androidx.activity.viewModels

open class BaseActivity : LocalizedBaseActivity() {
    private lateinit var viewModelFactory: BaseActivityViewModelFactory

    /**
     * The `viewModels` delegate is lazy, so the factory is read only on first access. It must be
     * assigned in onCreate before onResume touches the view model.
     */
    private val viewModel: BaseActivityViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelFactory()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        viewModel.run {
            resetAppRatingSettings()
            updateBookingsAndProfileOnResume()
            logScreenViewEvent()
            updateXSessionId()
        }
    }

    private fun initViewModelFactory() {
        viewModelFactory = BaseActivityViewModelFactory(application)
    }

    /**
     * Does nothing here. Subclasses override it to log their screen view on each resume.
     */
    protected open fun logScreenViewEvent() { }
}
