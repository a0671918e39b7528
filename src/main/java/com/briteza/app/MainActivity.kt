/*
 * Android activity that receives injected repository, API and data-store instances and lazily
 * obtains an AppViewModel. onCreate sets the theme, forces the view model into existence and then
 * installs Compose content. onResume rewrites the view model's network connection state from a
 * live check.
 */
package com.briteza.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.domain.repository.AuthRepository
import app.hilt.HiltMainActivity
import app.hilt.ThemeFeedbackLambda
import app.store.AppDataStore
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.ui.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity hosting the app's Compose content.
 */
@AndroidEntryPoint
class MainActivity : HiltMainActivity() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var appDataStore: AppDataStore

    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_MurshidDarije)
        super.onCreate(savedInstanceState)
        // Creates the view model before the UI is composed.
        viewModel
        enableEdgeToEdge()
        // remember keeps one lambda instance across recompositions, and it is invoked with the
        // current composer.
        setContent { remember { ThemeFeedbackLambda(this, 0) }(currentComposer, 0) }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refresh network snapshot when returning to the foreground.
        val networkMonitor = viewModel.networkMonitor
        networkMonitor.connectionState.value = networkMonitor.isConnectedNow()
    }
}
