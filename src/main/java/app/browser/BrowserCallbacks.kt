/*
 * Adapts an in-app browser activity to a one-argument callback. The constructor's kind fixes which
 * branch every invoke takes, and the argument is cast to the type that branch expects.
 */
package app.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import com.briteza.app.ui.util.InAppBrowserActivity

// Kind 0 copies a link to the clipboard, any other kind keeps the created WebView on the activity.
class BrowserCallbacks(
    private val activity: InAppBrowserActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A non-String argument makes this cast throw. BrowserLambda passes this kind as
                // BrowserScreen's titleChanged.
                val link = arg as String
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("link", link)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "لینک کپی شد", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Overwrites any WebView the activity held before.
                val ref = arg as WebView
                activity.webView = ref
            }
        }
    }
}
