/*
 * Forwards page titles from a WebView into a Compose state holder, so anything reading that state
 * sees each new title.
 */
package app.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

public final class PageTitleClient extends WebChromeClient {

    public final MutableState<String> pageTitle;

    public PageTitleClient(MutableState<String> pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Null, empty or whitespace-only titles are ignored, leaving the last usable title in the
        // state.
        if (title != null && !StringsKt.isBlank(title)) {
            this.pageTitle.setValue(title);
        }
    }
}
