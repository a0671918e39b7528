/*
 * Restart lambda for two composables that take a label, enabled and selected flags and a callback.
 * classId is fixed by which constructor is used, not passed in. invoke forwards the stored values
 * with a forced, normalised changed mask to either the login submit button or the pricing
 * personal-plan card.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.pricing.PricingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormSlot implements Function2 {

    // Selects which composable this shared lambda class recomposes.
    public final int classId;
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final String label;
    public final boolean selected;

    /**
     * Label-first order sets classId 1, the pricing card; for example new FormSlot("x", true,
     * false, c, 0) later renders personalPlanCard.
     */
    public FormSlot(String label, boolean enabled, boolean selected, Function0 content, int flags) {
        classId = 1;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Boolean-first order sets classId 0, the submit button; the two constructors differ only in
     * parameter order.
     */
    public FormSlot(boolean enabled, String label, boolean selected, Function0 content, int flags) {
        classId = 0;
        this.enabled = enabled;
        this.label = label;
        this.selected = selected;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0: {
                // getClass() here only null-checks the changed argument, while the other branch
                // unboxes it; the value itself is unused in both.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String label = this.label;
                boolean selected = this.selected;
                LoginBottomSheet.submitButton(updateChangedFlags, this.content, composer, label, this.enabled, selected);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String label = this.label;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                PricingScreenKt.personalPlanCard(updateChangedFlags, this.content, composer, label, enabled, selected);
                return Unit.INSTANCE;
            }
        }
    }
}
