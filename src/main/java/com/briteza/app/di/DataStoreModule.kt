package com.briteza.app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The one preferences store of the app: session, onboarding and theme. A file may have only one
 * active store per process, so it is made once.
 */
object DataStoreModule {
    @Volatile
    private var dataStore: DataStore<Preferences>? = null

    fun provideDataStore(context: Context): DataStore<Preferences> = dataStore ?: synchronized(this) {
        dataStore ?: PreferenceDataStoreFactory.create {
            context.applicationContext.preferencesDataStoreFile("briteza_prefs")
        }.also { dataStore = it }
    }
}
