/*
 * Builds a typed DataStore that persists LandingScreenStorageData in a file under the app's
 * datastore directory, encoded by LandingScreenStorageSerializer.
 */
package com.obdario.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.obdario.data.landing_screen.model.LandingScreenStorageData
import com.obdario.data.landing_screen.model.LandingScreenStorageSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun provideLandingScreenDataStore(context: Context): DataStore<LandingScreenStorageData> {
    // Each call creates a new store over the same file, and two active stores on one file fail, so
    // this must be bound once; the IO scope with SupervisorJob runs the store's work off the main
    // thread.
    return DataStoreFactory.create(
        serializer = LandingScreenStorageSerializer,
        produceFile = { context.dataStoreFile("landing_screen_data.json") },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
}
