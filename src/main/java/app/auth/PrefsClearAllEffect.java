package app.auth;

import java.util.Iterator;

public final class PrefsClearAllEffect extends v1.i_2 implements E1.e_2 {
    public Object editor;

    public PrefsClearAllEffect(int i, t1.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final t1.c_2 create(Object obj, t1.c_2 continuation) {
        // The arity passed to the constructor is ignored here, and copies always use 2.
        PrefsClearAllEffect prefsClearAllEffect = new PrefsClearAllEffect(2, continuation);
        prefsClearAllEffect.editor = obj;
        return prefsClearAllEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefsClearAllEffect prefsClearAllEffect = (PrefsClearAllEffect) create((N.b_2) obj, (t1.c_2) obj2);
        p1.p_2 unit = p1.p_2.a;
        // invokeSuspend never suspends, so its result is dropped and unit is returned.
        prefsClearAllEffect.invokeSuspend(unit);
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
