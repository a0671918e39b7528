/*
 * Runs HomeViewModelEffect for the view model each time the owner's lifecycle reaches STARTED, and
 * cancels it whenever the lifecycle drops below STARTED.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

@Composable
fun HomeLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    viewModel: HomeViewModel
) {
    // Keyed on the lifecycle, so a new owner restarts the collection.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        // A destroyed lifecycle never starts again, so collection is not set up.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return@LaunchedEffect
        }
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomeViewModelEffect(viewModel)
        }
    }
}
