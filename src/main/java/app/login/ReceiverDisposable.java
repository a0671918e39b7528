/*
 * Cleanup that runs when a Compose DisposableEffect leaves composition, with two unrelated jobs
 * chosen by classId. Case 0 unregisters the SMS consent receiver and may reset the login view
 * model, and any other classId detaches a navigation back-stack entry. The three fields are
 * untyped Objects cast per branch, so callers must pass values matching the classId or dispose
 * throws ClassCastException.
 */
package app.login;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.briteza.app.ui.auth.LoginViewModel;

import navigation.P_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

public final class ReceiverDisposable implements DisposableEffectResult {

    // Selects which cleanup this shared disposable class performs.
    public final int classId;
    public final Object $context;

    public final Object receiver;
    public final Object viewModel;

    public ReceiverDisposable(Object context, Object receiver, Object viewModel, int classId) {
        this.classId = classId;
        this.$context = context;
        this.receiver = receiver;
        this.viewModel = viewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.classId) {
            // The receiver is unregistered first, so it gets no further broadcasts before the view
            // model is touched.
            case 0:
                ((Context) this.$context).unregisterReceiver((SmsConsentReceiver) this.receiver);
                LoginViewModel viewModel = (LoginViewModel) this.viewModel;
                // Leaving before authentication resets the login flow to its initial state.
                if (!((LoginUiState) viewModel.uiStateFlow.getValue()).isAuthenticated()) {
                    viewModel.mutableUiState.setValue(new LoginUiState());
                }
                break;
            default:
                // In this branch $context holds the navigator and viewModel holds a list of
                // entries; the entry is passed to the result of the navigator's b() and then
                // removed from that list.
                P_2 navigator = (DialogNavigator) this.$context;
                NavBackStackEntry entry = (NavBackStackEntry) this.receiver;
                navigator.b().b(entry);
                ((SnapshotStateList) this.viewModel).remove(entry);
                break;
        }
    }
}
