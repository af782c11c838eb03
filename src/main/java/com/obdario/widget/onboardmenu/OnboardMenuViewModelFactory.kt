/*
 * Builds OnboardMenuViewModel with the DAO and Application, because the view model needs both in
 * its constructor. Any other requested class throws IllegalArgumentException.
 */
package com.obdario.widget.onboardmenu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.db.OnboardMenuDao

class OnboardMenuViewModelFactory(
    private val dataSource: OnboardMenuDao,
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class also yields an
        // OnboardMenuViewModel.
        if (modelClass.isAssignableFrom(OnboardMenuViewModel::class.java)) {
            return OnboardMenuViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
