package app.auth;

import com.briteza.app.domain.model.AuthSession;

/**
 * Writes a session into prefs. Each optional field is either stored or removed, so no value from
 * an earlier session survives.
 */
public final class SessionPrefsWriter extends v1.i_2 implements E1.e_2 {
    public Object editor;
    public final AuthSession session;
    public final AuthRepository repository;

    public SessionPrefsWriter(AuthSession authSession, AuthRepository authRepository, t1.c_2 continuation) {
        super(2, continuation);
        this.session = authSession;
        this.repository = authRepository;
    }

    @Override
    public final t1.c_2 create(Object obj, t1.c_2 continuation) {
        // Each copy gets its own editor from create's first argument.
        SessionPrefsWriter sessionPrefsWriter = new SessionPrefsWriter(this.session, this.repository, continuation);
        sessionPrefsWriter.editor = obj;
        return sessionPrefsWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionPrefsWriter sessionPrefsWriter = (SessionPrefsWriter) create((N.b_2) obj, (t1.c_2) obj2);
        p1.p_2 unit = p1.p_2.a;
        sessionPrefsWriter.invokeSuspend(unit);
        // invokeSuspend never suspends, so its result is dropped and unit is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u1.a_2 coroutineSingletons = u1.a_2.COROUTINE_SUSPENDED;
        A0.g_2.M(obj);
        N.b_2 prefs = (N.b_2) this.editor;
        // The access token is always written and never removed here.
        prefs.e(AuthRepository.accessTokenKey, this.session.getAccessToken());
        String refreshToken = this.session.getRefreshToken();
        if (refreshToken != null) {
            prefs.e(AuthRepository.refreshTokenKey, refreshToken);
        } else {
            prefs.d(AuthRepository.refreshTokenKey);
        }
        String userId = this.session.getUserId();
        if (userId != null) {
            prefs.e(AuthRepository.userIdKey, userId);
        } else {
            prefs.d(AuthRepository.userIdKey);
        }
        String userNameOnSite = this.session.getUserNameOnSite();
        if (userNameOnSite != null) {
            prefs.e(AuthRepository.userNameKey, userNameOnSite);
        } else {
            prefs.d(AuthRepository.userNameKey);
        }
        String phone = this.session.getPhone();
        // a blank phone is removed like a missing one
        if (phone == null) {
            prefs.d(AuthRepository.phoneKey);
        } else if (M1.n.v0(phone)) {
            prefs.d(AuthRepository.phoneKey);
        } else {
            prefs.e(AuthRepository.phoneKey, phone);
        }
        // Credits go through the same editor, so they land in the same edit as the tokens.
        AuthRepository.writeCreditsPrefs(this.repository, prefs, this.session.getCredits());
        return p1.p_2.a;
    }
}
