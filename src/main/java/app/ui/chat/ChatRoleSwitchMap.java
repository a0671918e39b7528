/*
 * Maps each MessageRole ordinal to a case number for switch statements. USER gives 1, ASSISTANT
 * gives 2, and any other role stays 0.
 */
package app.ui.chat;

import com.briteza.app.domain.model.MessageRole;

public abstract class ChatRoleSwitchMap {

    public static final int[] $SwitchMap$com$briteza$app$domain$model$MessageRole;

    static {
        int[] ordinals = new int[MessageRole.values().length];
        try {
            // Each lookup is guarded, so a role constant missing at run time leaves its slot at 0
            // instead of failing class initialization.
            ordinals[MessageRole.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MessageRole.ASSISTANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$briteza$app$domain$model$MessageRole = ordinals;
    }
}
