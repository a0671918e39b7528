package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import functions.Action;

import lang.KotlinUnit;

public final class ConditionalDismissAction implements Action {
    public final Action onConfirm;
    public final State enabledState;
    public final MutableState pendingState;

    public ConditionalDismissAction(Action onConfirm, State enabledState, MutableState pendingState) {
        this.onConfirm = onConfirm;
        this.enabledState = enabledState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // enabledState must hold a non-null Boolean. When it is false, onConfirm is not called and
        // pendingState is set to true instead.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.onConfirm.invoke();
        } else {
            Boolean value = true;
            this.pendingState.setValue(value);
        }
        return KotlinUnit.INSTANCE;
    }
}
