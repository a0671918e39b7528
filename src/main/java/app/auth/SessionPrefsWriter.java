/*
 * Suspend lambda that copies an AuthSession into a preferences editor. create makes a copy holding
 * the editor, and invoke runs it at once. invokeSuspend writes the access token, then each
 * optional field, then the credits through AuthRepository.writeCreditsPrefs. A null optional field
 * deletes its key instead of leaving an old value, so the stored preferences end up matching this
 * session.
 */
package app.auth;

import com.briteza.app.domain.model.AuthSession;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SessionPrefsWriter extends SuspendLambda implements Function2 {
    public Object editor;
    public final AuthSession session;
    public final AuthRepository repository;

    public SessionPrefsWriter(AuthSession authSession, AuthRepository authRepository, Continuation continuation) {
        super(2, continuation);
        this.session = authSession;
        this.repository = authRepository;
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        SessionPrefsWriter sessionPrefsWriter = new SessionPrefsWriter(this.session, this.repository, continuation);
        sessionPrefsWriter.editor = editor;
        return sessionPrefsWriter;
    }

    @Override
    public final Object invoke(Object editor, Object completion) {
        SessionPrefsWriter sessionPrefsWriter = (SessionPrefsWriter) create((MutablePreferences) editor, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sessionPrefsWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.editor;
        // The access token is written without a branch; each of the next fields either sets or
        // removes its key.
        prefs.set(AuthRepository.accessTokenKey, this.session.getAccessToken());
        String refreshToken = this.session.getRefreshToken();
        // Removing on null stops a value from an earlier session from surviving this save; for
        // example, saving a session with no refresh token clears a stored one.
        if (refreshToken != null) {
            prefs.set(AuthRepository.refreshTokenKey, refreshToken);
        } else {
            prefs.remove(AuthRepository.refreshTokenKey);
        }
        String userId = this.session.getUserId();
        if (userId != null) {
            prefs.set(AuthRepository.userIdKey, userId);
        } else {
            prefs.remove(AuthRepository.userIdKey);
        }
        String userNameOnSite = this.session.getUserNameOnSite();
        if (userNameOnSite != null) {
            prefs.set(AuthRepository.userNameKey, userNameOnSite);
        } else {
            prefs.remove(AuthRepository.userNameKey);
        }
        String phone = this.session.getPhone();
        // a blank phone is removed like a missing one
        if (phone == null) {
            prefs.remove(AuthRepository.phoneKey);
        } else if (StringsKt.isBlank(phone)) {
            prefs.remove(AuthRepository.phoneKey);
        } else {
            prefs.set(AuthRepository.phoneKey, phone);
        }
        // Credits are written last through the repository, so they land in the same edit as the
        // session fields.
        AuthRepository.writeCreditsPrefs(this.repository, prefs, this.session.getCredits());
        return Unit.INSTANCE;
    }
}
