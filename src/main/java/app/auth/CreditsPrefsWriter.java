/*
 * Suspend lambda that writes one Credits value into a preferences editor by handing it to
 * AuthRepository.writeCreditsPrefs. create makes a fresh copy per run that carries the same
 * repository and credits plus the editor. invoke runs that copy's body at once, and invokeSuspend
 * does the write without suspending.
 */
package app.auth;

import com.briteza.app.domain.model.Credits;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CreditsPrefsWriter extends SuspendLambda implements Function2 {
    public final Credits credits;
    /**
     * Null on the instance the constructor builds; only copies made by create hold an editor, so
     * invokeSuspend must run on such a copy.
     */
    public Object editor;
    public final AuthRepository repository;

    public CreditsPrefsWriter(AuthRepository authRepository, Credits credits, Continuation continuation) {
        super(2, continuation);
        this.repository = authRepository;
        this.credits = credits;
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        CreditsPrefsWriter creditsPrefsWriter = new CreditsPrefsWriter(this.repository, this.credits, continuation);
        // The editor comes from create's first argument, which invoke casts to MutablePreferences.
        creditsPrefsWriter.editor = editor;
        return creditsPrefsWriter;
    }

    @Override
    public final Object invoke(Object editor, Object completion) {
        CreditsPrefsWriter creditsPrefsWriter = (CreditsPrefsWriter) create((MutablePreferences) editor, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned, which works because
        // writeCreditsPrefs takes no continuation and so cannot suspend.
        creditsPrefsWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AuthRepository.writeCreditsPrefs(this.repository, (MutablePreferences) this.editor, this.credits);
        return Unit.INSTANCE;
    }
}
