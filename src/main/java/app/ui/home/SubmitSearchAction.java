/*
 * Submit handler for a text query. A non-blank query goes to onSubmit together with the webSearch
 * flag and is then cleared, while a blank query is left unchanged and nothing is sent.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class SubmitSearchAction implements Function0 {
    public final Function2 onSubmit;
    public final boolean webSearch;
    public final MutableState query;

    public SubmitSearchAction(Function2 onSubmit, boolean webSearch, MutableState query) {
        this.onSubmit = onSubmit;
        this.webSearch = webSearch;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.query;
        // isBlank also rejects whitespace-only text, so a query of three spaces sends nothing.
        if (!StringsKt.isBlank((String) mutableState.getValue())) {
            this.onSubmit.invoke((String) mutableState.getValue(), Boolean.valueOf(this.webSearch));
            // Clearing after the call ensures onSubmit still receives the full text.
            mutableState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
