/*
 * Runs a plain, non-suspending check through the suspend-lambda interface with arity 2. Each call
 * to invoke builds a fresh instance through create, which holds the argument. It then runs
 * invokeSuspend on that instance at once with Unit, so calls never share state.
 */
package app.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend lambda that tells whether the given string is neither null nor blank
public final class NonBlankCheck extends SuspendLambda implements Function2 {
    public Object text;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NonBlankCheck check = new NonBlankCheck(2, continuation);
        check.text = value;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-String argument fails here with a ClassCastException before any check runs.
        return ((NonBlankCheck) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String value = (String) this.text;
        // For example, "" and "   " give false and "a " gives true. The result is boxed to Boolean
        // on return.
        return !(value == null || StringsKt.isBlank(value));
    }

    public NonBlankCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
