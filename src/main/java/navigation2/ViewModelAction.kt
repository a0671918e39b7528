package navigation2

import com.briteza.app.ui.AppViewModel

// An action on the app-wide view model; the branch selects it. Branch 2 checks the network again,
// so a screen can leave the offline state as soon as the connection is back.
class ViewModelAction(private val viewModel: AppViewModel, private val branch: Int) : () -> Unit {
    override fun invoke() {
        val monitor = viewModel.networkMonitor
        monitor.connectionState.value = monitor.isConnectedNow()
    }
}
