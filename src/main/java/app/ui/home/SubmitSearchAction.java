package app.ui.home;

import androidx.compose.runtime.MutableState;

import functions.Action;
import functions.ComposeContent;

import lang.KotlinUnit;

import util.StringUtils;

public final class SubmitSearchAction implements Action {
    public final ComposeContent onSubmit;
    public final boolean webSearch;
    public final MutableState query;

    public SubmitSearchAction(ComposeContent onSubmit, boolean webSearch, MutableState query) {
        this.onSubmit = onSubmit;
        this.webSearch = webSearch;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.query;
        // Blank queries are dropped with no callback. The query is cleared only after onSubmit
        // returns, so onSubmit still receives the text.
        if (!StringUtils.isBlank((String) mutableState.getValue())) {
            this.onSubmit.invoke((String) mutableState.getValue(), Boolean.valueOf(this.webSearch));
            mutableState.setValue("");
        }
        return KotlinUnit.INSTANCE;
    }
}
