/*
 * Builds BaseViewModel, LoginViewModel or MainViewModel for a ViewModelProvider, passing each the
 * same BookingDao and Application held by this factory. Branches are tried in order with
 * isAssignableFrom, and the result is cast unchecked to T.
 */
package com.obdario

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.db.BookingDao
import com.obdario.loginui.LoginViewModel

class BaseViewModelFactory constructor(private val dataSource: BookingDao, private val application: Application)
    : ViewModelProvider.Factory {
    override fun<T: ViewModel?> create(modelClass : Class<T>) : T {
        return when {
            modelClass.isAssignableFrom(BaseViewModel::class.java) -> {
                BaseViewModel(dataSource, application) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(dataSource, application) as T
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) ->  {
                MainViewModel(dataSource, application) as T
            }
            else -> {
                // Any other requested class fails here rather than returning null.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
