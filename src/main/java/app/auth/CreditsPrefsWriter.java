package app.auth;

import com.briteza.app.domain.model.Credits;

/**
 * Writes credits alone through writeCreditsPrefs, the helper SessionPrefsWriter also calls during
 * a full session write.
 */
public final class CreditsPrefsWriter extends v1.i_2 implements E1.e_2 {
    public final Credits credits;
    public Object editor;
    public final AuthRepository repository;

    public CreditsPrefsWriter(AuthRepository authRepository, Credits credits, t1.c_2 continuation) {
        super(2, continuation);
        this.repository = authRepository;
        this.credits = credits;
    }

    @Override
    public final t1.c_2 create(Object obj, t1.c_2 continuation) {
        CreditsPrefsWriter creditsPrefsWriter = new CreditsPrefsWriter(this.repository, this.credits, continuation);
        // The editor comes from create's first argument, which invoke casts to N.b_2.
        creditsPrefsWriter.editor = obj;
        return creditsPrefsWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreditsPrefsWriter creditsPrefsWriter = (CreditsPrefsWriter) create((N.b_2) obj, (t1.c_2) obj2);
        p1.p_2 unit = p1.p_2.a;
        // invokeSuspend never suspends and always returns unit, so its result is dropped.
        creditsPrefsWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u1.a_2 coroutineSingletons = u1.a_2.COROUTINE_SUSPENDED;
        A0.g_2.M(obj);
        AuthRepository.writeCreditsPrefs(this.repository, (N.b_2) this.editor, this.credits);
        return p1.p_2.a;
    }
}
