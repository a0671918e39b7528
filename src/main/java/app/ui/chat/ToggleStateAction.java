/*
 * Click action that changes one MutableState according to switchCase. Cases 0, 1, 3 and 5 flip a
 * Boolean. Case 2 sets the state to null. Cases 4, 7, 8, 9 and 11 set false. Cases 6 and 10, and
 * any other value, set true. It always returns Unit.
 */
package app.ui.chat;


import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0<Unit> {

    /**
     * The flipping cases unbox the current value as Boolean, so they throw if this state holds
     * null or a non-Boolean.
     */
    public final MutableState state;
    public final int switchCase;

    public ToggleStateAction(MutableState mutableState, int switchCase) {
        this.switchCase = switchCase;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.switchCase) {
            case 0:
                // Flipping reads the value and then writes it, so two flips in a row return to the
                // start: false becomes true, then false again.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 1:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 2:
                // The only case that writes something other than a Boolean, so the state it holds
                // must accept null.
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
