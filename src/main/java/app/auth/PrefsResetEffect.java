/*
 * Suspend lambda that strips the keys listed in AuthRepository.authKeys from the editor it is
 * given; its body matches PrefsClearAllEffect. create returns a new instance holding the editor,
 * and invoke runs its body at once. No step suspends, so the Unit from invoke is the final result.
 */
package app.auth;

import java.util.Iterator;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefsResetEffect extends SuspendLambda implements Function2 {
    public Object editor;

    /**
     * The given arity reaches SuspendLambda unchanged; copies made by create use 2.
     */
    public PrefsResetEffect(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        PrefsResetEffect prefsResetEffect = new PrefsResetEffect(2, continuation);
        prefsResetEffect.editor = editor;
        return prefsResetEffect;
    }

    @Override
    public final Object invoke(Object editor, Object completion) {
        PrefsResetEffect prefsResetEffect = (PrefsResetEffect) create((MutablePreferences) editor, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        prefsResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.editor;
        // The loop reads the shared static key collection, so a key added there is removed by this
        // effect as well.
        Iterator it = AuthRepository.authKeys.iterator();
        while (it.hasNext()) {
            prefs.remove((Preferences.Key) it.next());
        }
        return Unit.INSTANCE;
    }
}
