/*
 * Handles a failed message send as a flow error callback. When invoked with a collector, a cause
 * and a continuation, it builds a fresh copy of itself that holds the cause, then runs that copy's
 * body at once. The body first calls markPending on the view model with the chat id, text and
 * retry flag. It then writes the cause's message, or a fixed fallback text, into the view model's
 * uiState.
 */
package app.ui.chat;

import com.briteza.app.ui.chat.ChatViewModel;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SendErrorHandler extends SuspendLambda implements Function3 {

    public final ChatViewModel viewModel;
    public final long chatId;
    public final String text;
    public final boolean isRetry;
    /**
     * Set only on the copy built in invoke, just before its body runs.
     */
    public Throwable error;

    public SendErrorHandler(long chatId, ChatViewModel chatViewModel, String text, Continuation continuation, boolean isRetry) {
        super(3, continuation);
        this.viewModel = chatViewModel;
        this.chatId = chatId;
        this.text = text;
        this.isRetry = isRetry;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        Throwable throwable = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        long chatId = this.chatId;
        ChatViewModel chatViewModel = this.viewModel;
        String text = this.text;
        boolean isRetry = this.isRetry;
        SendErrorHandler sendErrorHandler = new SendErrorHandler(chatId, chatViewModel, text, continuation, isRetry);
        sendErrorHandler.error = throwable;
        Unit unit = Unit.INSTANCE;
        sendErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the body is resumed with a failure result, it rethrows that failure before any state
        // changes.
        ResultKt.throwOnFailure(result);
        Throwable throwable = this.error;
        Set upgradeIds = ChatViewModel.upgradePackageIds;
        // markPending runs before the error text is published, so the pending entry is recorded
        // before the UI state shows the failure.
        this.viewModel.markPending(this.chatId, this.text, this.isRetry);
        MutableStateFlow uiState = this.viewModel.uiState;
        ChatUiState chatUiState;
        String message;
        ChatUiState chatUiState2;
        // Retry until the error message is stored atomically in the UI state.
        do {
            // Each pass reads the current state again. If another update lands between getValue
            // and compareAndSet, the loop runs once more on the newer state instead of overwriting
            // it.
            chatUiState = (ChatUiState) uiState.getValue();
            message = throwable.getMessage();
            // A throwable with no message uses a fixed user-facing string instead.
            if (message == null) {
                message = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u0633\u062e";
            }
            chatUiState2 = chatUiState;
        } while (!uiState.compareAndSet(chatUiState2, ChatUiState.copy$default(chatUiState, null, false, null, message, 5)));

        return Unit.INSTANCE;
    }
}
