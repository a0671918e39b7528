package app.auth;

import java.util.Iterator;

public final class PrefsResetEffect extends v1.i_2 implements E1.e_2 {
    public Object editor;

    public PrefsResetEffect(int i, t1.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final t1.c_2 create(Object obj, t1.c_2 continuation) {
        // The arity passed to the constructor is ignored here, and copies always use 2.
        PrefsResetEffect prefsResetEffect = new PrefsResetEffect(2, continuation);
        prefsResetEffect.editor = obj;
        return prefsResetEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefsResetEffect prefsResetEffect = (PrefsResetEffect) create((N.b_2) obj, (t1.c_2) obj2);
        p1.p_2 unit = p1.p_2.a;
        // invokeSuspend never suspends, so its result is dropped and unit is returned.
        prefsResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u1.a_2 coroutineSingletons = u1.a_2.COROUTINE_SUSPENDED;
        A0.g_2.M(obj);
        N.b_2 prefs = (N.b_2) this.editor;
        // Removes every key in authKeys. An empty set leaves prefs untouched.
        Iterator it = AuthRepository.authKeys.iterator();
        while (it.hasNext()) {
            prefs.d((N.e_2) it.next());
        }
        return p1.p_2.a;
    }
}
