/*
 * Three-argument suspend lambda that maps a logged-in flag and a nullable status code to a status
 * label string. invoke builds a fresh copy holding both values and runs its body at once, and the
 * body never suspends. The service field is carried into each copy but is not read.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SessionStatusLambda extends SuspendLambda implements Function3 {
    public boolean isLoggedIn;
    public final FeatureFlagRepository service;
    public Integer statusCode;

    public SessionStatusLambda(FeatureFlagRepository featureFlagRepository, Continuation continuation) {
        super(3, continuation);
        this.service = featureFlagRepository;
    }

    @Override
    public final Object invoke(Object loggedIn, Object statusCode, Object completion) {
        boolean booleanValue = ((Boolean) loggedIn).booleanValue();
        Integer num = (Integer) statusCode;
        SessionStatusLambda sessionStatusLambda = new SessionStatusLambda(this.service, (Continuation) completion);
        sessionStatusLambda.isLoggedIn = booleanValue;
        sessionStatusLambda.statusCode = num;
        return sessionStatusLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean loggedIn = this.isLoggedIn;
        Integer num = this.statusCode;
        // Being logged out wins over any code: false with code 12 still returns notlogin.
        if (!loggedIn) {
            return "notlogin";
        }
        // only the codes 11, 12 and 13 are reported as they are
        if (num == null || num.intValue() != 11) {
            if (num == null || num.intValue() != 12) {
                if (num == null || num.intValue() != 13) {
                    return "free";
                }
            }
        }
        return num.toString();
    }
}
