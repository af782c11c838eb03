/*
 * Provides the Encryptor implementation, a new CryptoManager on each call, and a Preferences
 * DataStore kept in the datastore_preferences file.
 */
package com.obdario.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.obdario.data.common.local.prefs.CryptoManager
import com.obdario.data.common.local.prefs.Encryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun provideEncryptor(): Encryptor = CryptoManager()

fun provideDataStore(context: Context): DataStore<Preferences> {
    val appScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // Each call opens a new store on the same file, and two live stores on one file fail, so
    // register this as a single instance.
    return PreferenceDataStoreFactory.create(
        scope = appScope,
        produceFile = { context.preferencesDataStoreFile("datastore_preferences") }
    )
}
