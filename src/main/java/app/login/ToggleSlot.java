/*
 * Restart lambda shared by six composables that take an enabled flag and a callback, spanning
 * login, chat, home and profile screens. Compose calls invoke with a Composer and a changed mask.
 * classId selects the target, and each branch replays the stored enabled, content and flags
 * instead of the incoming mask. Ids 0 to 4 name fixed targets and every other value reaches the
 * theme toggle row, so a mistyped id renders that row instead of failing.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.profile.ProfileScreenKt;
import app.ui.chat.ChatScreenKt;
import app.ui.home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSlot implements Function2 {

    // Selects which composable this shared lambda class recomposes.
    public final int classId;
    /**
     * Callback handed unchanged to whichever composable is chosen.
     */
    public final Function0 content;
    public final boolean enabled;

    /**
     * Changed mask from the first call, kept so restarts can replay it.
     */
    public final int flags;

    public ToggleSlot(boolean enabled, Function0 content, int flags, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                // The incoming changed argument is unboxed only for its type check; a null or
                // non-Integer value throws before anything renders.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the low bit, marking this replay as forced; for flags 4, the
                // value passed to updateChangedFlags is 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginBottomSheet.deleteAllButton(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.ChatWebSearchToggle(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.ChatSendButton(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeScreenKt.WebSearchToggle(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // For classId 4, ThemeToggleButton gets the same enabled flag and callback as the row
            // variant in the default branch below.
            case 4: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileScreenKt.ThemeToggleButton(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for classId 5 and for any id outside 0 to 4, including negatives.
            default: {
                boolean enabled = this.enabled;
                Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileScreenKt.ThemeToggleRow(enabled, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
