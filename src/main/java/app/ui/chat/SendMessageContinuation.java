/*
 * A suspension frame for ChatViewModel.requestReply. Its fields hold values that must survive a
 * suspension. On resumption it stores the result and calls requestReply again with null, false and
 * 0 as the other arguments and itself as the continuation.
 */
package app.ui.chat;

import com.briteza.app.ui.chat.ChatViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {

    public final ChatViewModel chatViewModel;
    public ChatViewModel viewModel;
    public String text;
    public long chatId;
    public boolean isRetry;
    public Object result;
    public int labelBits;
    public ChatViewModel sourceViewModel;

    public SendMessageContinuation(ChatViewModel chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed when requestReply receives it again.
        this.labelBits |= Integer.MIN_VALUE;

        return ChatViewModel.requestReply(this.chatViewModel, null, false, 0L, this);
    }
}
