package app.auth;

public final class SessionStatusLambda extends v1.i_2 implements E1.f_2 {
    public boolean isLoggedIn;
    public final FeatureFlagRepository service;
    public Integer statusCode;

    public SessionStatusLambda(FeatureFlagRepository featureFlagRepository, t1.c_2 continuation) {
        super(3, continuation);
        this.service = featureFlagRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Integer num = (Integer) obj2;
        SessionStatusLambda sessionStatusLambda = new SessionStatusLambda(this.service, (t1.c_2) obj3);
        sessionStatusLambda.isLoggedIn = booleanValue;
        sessionStatusLambda.statusCode = num;
        return sessionStatusLambda.invokeSuspend(p1.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u1.a_2 coroutineSingletons = u1.a_2.COROUTINE_SUSPENDED;
        A0.g_2.M(obj);
        boolean loggedIn = this.isLoggedIn;
        Integer num = this.statusCode;
        // A logged-out user gets "notlogin" whatever the code is.
        if (!loggedIn) {
            return "notlogin";
        }
        // only the codes 11, 12 and 13 are reported as they are
        if (num == null || num.intValue() != 11) {
            if (num == null || num.intValue() != 12) {
                if (num == null || num.intValue() != 13) {
                    // Null or any other code, such as 10 or 14, maps to "free".
                    return "free";
                }
            }
        }
        return num.toString();
    }
}
