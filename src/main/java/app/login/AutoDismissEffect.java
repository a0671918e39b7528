/*
 * Coroutine body for a one-shot effect that closes the login UI once authentication succeeds. When
 * run, it reads the current LoginUiState from the captured State and calls the dismiss callback
 * only if that state reports authentication. create copies the two captured values into a new
 * instance bound to a continuation, and invoke runs that copy once.
 */
package app.login;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AutoDismissEffect extends SuspendLambda implements Function2 {
    public final Function0 $onDismiss;
    public final State $uiState;

    public AutoDismissEffect(Function0 onDismiss, State uiState, Continuation continuation) {
        super(2, continuation);
        this.$onDismiss = onDismiss;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoDismissEffect(this.$onDismiss, this.$uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each launch gets a fresh instance that keeps the captured callback and state but binds
        // the new continuation; the body never suspends, so invoke returns Unit itself.
        AutoDismissEffect effect = (AutoDismissEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume value; invoke always passes Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(result);
        if (((LoginUiState) this.$uiState.getValue()).isAuthenticated()) {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
