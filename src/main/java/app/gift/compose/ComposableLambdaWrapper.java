/*
 * Adapts one of four composables to a two-argument (Composer, changed) function, so a call can be
 * repeated with the arguments captured at construction. classId picks the target: 0 is
 * baleLinkBox, 1 is ProfileMenuItem, 2 is CircularChromeButton, and any other value is
 * SuggestedQuestionItem. The incoming changed value is only checked for null; the flags always
 * come from the stored changed field.
 */
package app.gift.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.browser.BrowserScreens;
import com.briteza.app.domain.model.AiQuestion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.home.HomeScreenKt;
import app.profile.ProfileScreenKt;

public final class ComposableLambdaWrapper implements Function2 {
    public final int changed;
    public final Function0 content;
    public final int i;
    public final Object item;
    /**
     * Must agree with the item type: 0 to 2 cast item to String and any other value casts it to
     * AiQuestion, so a mismatch throws ClassCastException inside invoke.
     */
    public final int classId;

    /**
     * The (int, String) order selects this overload for the text-item targets; the other
     * constructor takes the item first.
     */
    public ComposableLambdaWrapper(int i, String text, Function0 content, int changed, int classId) {
        this.classId = classId;
        this.i = i;
        this.item = text;
        this.content = content;
        this.changed = changed;
    }

    public ComposableLambdaWrapper(Object item, int i, Function0 content, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.i = i;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int id = this.classId;
        Composer composer = (Composer) composerObject;
        Integer changedValue = (Integer) changedObject;
        switch (id) {
            case 0: {
                // getClass() throws NullPointerException when the changed argument is null; its
                // value is otherwise unused.
                changedValue.getClass();
                // Flags are recomputed on every call from the stored value; for example changed 6
                // gives 6 | 1 = 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.item;
                GiftSubscriptionBottomSheetKt.baleLinkBox(this.i, updateChangedFlags, this.content, composer, text);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.item;
                Function0 action = this.content;
                ProfileScreenKt.ProfileMenuItem(this.i, updateChangedFlags, action, composer, text);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.item;
                Function0 action = this.content;
                BrowserScreens.CircularChromeButton(this.i, updateChangedFlags, action, composer, text);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the String cases: item and i come first and the
                // flags come last.
                HomeScreenKt.SuggestedQuestionItem((AiQuestion) this.item, this.i, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
