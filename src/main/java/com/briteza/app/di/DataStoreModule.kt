package com.briteza.app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The one preferences store of the app: session, onboarding and theme. A file may have only one
 * active store per process, so each file's store is made once.
 */
object DataStoreModule {
    private val stores = mutableMapOf<String, DataStore<Preferences>>()

    fun provideDataStore(context: Context): DataStore<Preferences> = synchronized(this) {
        val file = context.applicationContext.preferencesDataStoreFile("briteza_prefs")
        stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }
}
