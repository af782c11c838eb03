package com.obdario.base.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the app's screens, holding the application context they read resources from.
 */
abstract class BaseViewModel(val appContext: Application) : AndroidViewModel(appContext)
