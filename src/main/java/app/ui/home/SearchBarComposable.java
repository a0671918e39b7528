package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Action;
import functions.Callback;
import functions.ComposeContent;

import lang.KotlinUnit;

/**
 * Restart lambda that re-invokes InputSection with exactly the arguments captured at construction.
 */
public final class SearchBarComposable implements ComposeContent {
    public final String title;
    public final Callback onQueryChange;
    public final boolean enabled;
    public final Action onSubmit;
    public final boolean webSearch;
    public final Action onClear;
    public final int flags;

    public SearchBarComposable(String title, Callback onQueryChange, boolean enabled, Action onSubmit, boolean webSearch, Action onClear, int flags) {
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
        // The incoming changed mask is ignored. The stored flags, with the force bit set, are
        // passed instead, so the call reruns.
        HomeScreenKt.InputSection(this.title, this.onQueryChange, this.enabled, this.onSubmit, this.webSearch, this.onClear, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return KotlinUnit.INSTANCE;
    }
}
