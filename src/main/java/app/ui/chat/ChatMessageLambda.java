/*
 * Holds the arguments of a chat message composable call and runs it again when the Compose runtime
 * invokes it with a composer. switchCase picks the target: 0 runs ChatScreenKt.assistantMessage,
 * and any other value runs ChatScreenKt.MessageItem. Both targets receive the same message, text,
 * callbacks and index.
 */
package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.briteza.app.domain.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMessageLambda implements Function2 {

    public final ChatMessage message;
    public final String text;
    public final Function1 onAction;
    public final Function1 onLink;
    public final Function0 onRetry;
    public final Function2 onCopy;
    public final Function0 onOpen;
    public final Integer index;
    public final int changedFlags;
    /**
     * Fixed at construction. Every value other than 0 falls into default, so a third target would
     * need its own case before default.
     */
    public final int switchCase;

    public ChatMessageLambda(ChatMessage message, String text, Function1 onAction, Function1 onLink, Function0 onRetry, Function2 onCopy, Function0 onOpen, Integer index, int changedFlags, int switchCase) {
        this.switchCase = switchCase;
        this.message = message;
        this.text = text;
        this.onAction = onAction;
        this.onLink = onLink;
        this.onRetry = onRetry;
        this.onCopy = onCopy;
        this.onOpen = onOpen;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.switchCase) {
            case 0:
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // The flags captured at construction, with bit 0 set, go through
                // updateChangedFlags. The changed value from the caller is unboxed and then
                // dropped.
                ChatScreenKt.assistantMessage(this.message, this.text, this.onAction, this.onLink, this.onRetry, this.onCopy, this.onOpen, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // This branch passes the same argument list as case 0 in the same order, so a
                // change to one composable's parameters must be mirrored here.
                ChatScreenKt.MessageItem(this.message, this.text, this.onAction, this.onLink, this.onRetry, this.onCopy, this.onOpen, this.index, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
