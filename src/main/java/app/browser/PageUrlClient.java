/*
 * Writes the URL of each finished page load into a Compose state holder that other code can
 * observe.
 */
package app.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class PageUrlClient extends WebViewClient {

    public final MutableState<String> pageUrl;

    public PageUrlClient(MutableState<String> pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null URL leaves the previously stored value in place.
        if (url != null) {
            this.pageUrl.setValue(url);
        }
    }
}
