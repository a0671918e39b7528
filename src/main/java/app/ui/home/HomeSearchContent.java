/*
 * Composable body that feeds HomeScreenKt.InputSection. It passes the current text of query, a
 * remembered ChatInputUpdater over query as the change callback, and a remembered
 * ToggleStateAction over pendingQuery as the submit callback. It also passes the web search flag
 * from the FeatureFlags in userProfile, plus enabled and onClose as given. Each callback is cached
 * in its own replace group, so recomposition reuses it until the state object it wraps changes.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.chat.ChatInputUpdater;
import app.ui.chat.ToggleStateAction;

import com.briteza.app.domain.model.FeatureFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeSearchContent implements Function2 {
    public final MutableState query;
    public final boolean enabled;
    public final MutableState pendingQuery;
    public final Function0 onClose;
    public final State userProfile;

    public HomeSearchContent(MutableState mutableState, boolean enabled, MutableState pendingQuery, Function0 onClose, State userProfile) {
        this.query = mutableState;
        this.enabled = enabled;
        this.pendingQuery = pendingQuery;
        this.onClose = onClose;
        this.userProfile = userProfile;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Skips the body when the low two bits of the change flags equal 2 and the composer allows
        // skipping; any other pattern composes it.
        if (!((intValue & 3) == 2 && composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1008568385, intValue, -1, "com.briteza.app.ui.home.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:146)");
            }
            MutableState mutableState = this.query;
            // Reading the value here subscribes this body to query, so each edit recomposes it
            // with the new text.
            String queryText = (String) mutableState.getValue();
            composer.startReplaceGroup(1532556554);
            boolean changed = composer.changed(mutableState);
            Object rememberedQueryChange = composer.rememberedValue();
            // The callback is rebuilt only on first composition or when a different query state
            // object is passed, not on every text change.
            if (changed || rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new ChatInputUpdater(mutableState, 2);
                composer.updateRememberedValue(rememberedQueryChange);
            }
            Function1 onQueryChange = (Function1) rememberedQueryChange;
            composer.endReplaceGroup();
            // A second group with its own key keeps the submit callback's remembered slot apart
            // from the change callback's.
            composer.startReplaceGroup(1532560674);
            MutableState pendingQuery = this.pendingQuery;
            boolean changed2 = composer.changed(pendingQuery);
            Object rememberedSubmit = composer.rememberedValue();
            if (changed2 || rememberedSubmit == Composer.Companion.getEmpty()) {
                rememberedSubmit = new ToggleStateAction(pendingQuery, 5);
                composer.updateRememberedValue(rememberedSubmit);
            }
            Function0 onSubmit = (Function0) rememberedSubmit;
            composer.endReplaceGroup();
            // The cast requires userProfile to hold FeatureFlags, and reading it here recomposes
            // the body when the flags change.
            boolean webSearch = ((FeatureFlags) this.userProfile.getValue()).getWebSearch();
            int i = 0;
            HomeScreenKt.InputSection(queryText, onQueryChange, this.enabled, onSubmit, webSearch, this.onClose, composer, i);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
