/*
 * Callback that reads enabledState each time it runs. If the value is true, it calls onConfirm.
 * Otherwise it sets pendingState to true and does not call onConfirm.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalDismissAction implements Function0<Unit> {
    public final Function0<Unit> onConfirm;
    public final State enabledState;
    public final MutableState pendingState;

    public ConditionalDismissAction(Function0<Unit> onConfirm, State enabledState, MutableState pendingState) {
        this.onConfirm = onConfirm;
        this.enabledState = enabledState;
        this.pendingState = pendingState;
    }

    @Override
    public final Unit invoke() {
        // The cast requires enabledState to hold a Boolean, and the value current at invocation
        // decides the branch, not the value at construction.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.onConfirm.invoke();
        } else {
            this.pendingState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
