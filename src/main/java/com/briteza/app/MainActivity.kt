package com.briteza.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import auth.AuthRepository
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.ui.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import storage.AppDataStore

/**
 * Activity hosting the app's Compose content.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window uses this theme from the start.
        setTheme(R.style.Theme_MurshidDarije)
        super.onCreate(savedInstanceState)
        // Creates the view model before the UI is composed.
        viewModel
        // Called before setContent so the content draws behind the system bars.
        enableEdgeToEdge()
        setContent { BritezaApp(viewModel = viewModel) }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refresh network snapshot when returning to the foreground.
        val networkMonitor = viewModel.networkMonitor
        // Replaces whatever state was last recorded with a direct check on resume.
        networkMonitor.connectionState.value = networkMonitor.isConnectedNow()
    }
}
