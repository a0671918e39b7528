/*
 * Restart lambda shared by five composables that each take a title string and a callback. Compose
 * calls invoke with a Composer and a changed mask, and classId picks which composable is
 * re-entered with the stored title, content and flags. Cases 0 to 3 map to fixed targets, and any
 * other classId falls to the default target, so an unknown id renders a primary button instead of
 * failing.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.onboarding.OnboardingScreenKt;
import app.ui.chat.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {

    // Selects which composable this shared lambda class recomposes.
    public final int classId;
    public final Function0 content;

    /**
     * Changed-flags mask from the original call, replayed on every restart.
     */
    public final int flags;
    public final String title;

    public ComposableSlot(String title, Function0 content, int flags, int classId) {
        this.classId = classId;
        this.title = title;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0: {
                String title = this.title;
                Function0 content = this.content;
                // The incoming changed value is unboxed but not used, because the stored flags are
                // replayed instead; a null or non-Integer argument throws before anything renders.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the low bit of the mask, which Compose reads as a forced call
                // so the target does not skip itself; updateChangedFlags then normalises the mask
                // before it is passed on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginBottomSheet.phoneSummaryRow(title, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String title = this.title;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.dataLimitedCard(title, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                String title = this.title;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.errorCard(title, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                String title = this.title;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.errorSearchPill(title, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Covers classId 4 and every other value not listed above, including negatives.
            default: {
                String title = this.title;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingScreenKt.PrimaryButton(title, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
