/*
 * Holds every HomeScreenKt.InputSection argument except the Composer, so the input section can be
 * composed again from one object. invoke supplies the given Composer and passes the stored title,
 * callbacks and booleans in the same order InputSection takes them.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SearchBarComposable implements Function2 {
    public final String title;
    public final Function1 onQueryChange;
    public final boolean enabled;
    public final Function0 onSubmit;
    public final boolean webSearch;
    public final Function0 onClear;
    public final int flags;

    public SearchBarComposable(String title, Function1 onQueryChange, boolean enabled, Function0 onSubmit, boolean webSearch, Function0 onClear, int flags) {
        this.title = title;
        this.onQueryChange = onQueryChange;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.webSearch = webSearch;
        this.onClear = onClear;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The second invoke argument is only unboxed, and the stored flags are passed on with
        // their lowest bit set through updateChangedFlags.
        HomeScreenKt.InputSection(this.title, this.onQueryChange, this.enabled, this.onSubmit, this.webSearch, this.onClear, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
