/*
 * Zero-argument action that hands one of two fixed codes to the stored onSelect callback, chosen
 * by the kind given at construction.
 */
package app.ui.pricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCodeAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public SelectCodeAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends "11", and every other kind sends "12". For example, kind 1 or kind 5 both
        // send "12".
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("11");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("12");
                return Unit.INSTANCE;
        }
    }
}
