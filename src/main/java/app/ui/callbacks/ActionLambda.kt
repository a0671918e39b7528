/*
 * Bundles many no-argument UI callbacks into one class. The creator picks a body with `kind`, and
 * invoke casts the two captured values to the types that body expects. The bodies forward a value
 * to a captured one-argument function, copy text to the clipboard, open a URI, update a state
 * before running an action, or start a coroutine in a view model's scope. If a captured value has
 * the wrong type for its kind, the cast throws ClassCastException when invoke runs, not when the
 * callback is built.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.onboarding.OnboardingCompletion
import app.profile.ProfileRefreshEffect
import com.briteza.app.data.remote.api.dto.ActiveSessionDto
import com.briteza.app.domain.model.AiQuestion
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.ui.auth.LoginViewModel
import com.briteza.app.ui.onboarding.OnboardingViewModel
import com.briteza.app.ui.profile.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * Zero-argument callbacks. `kind` selects which body runs; `first` and
 * `second` hold the captured values.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    /**
     * Every kind returns Unit.
     */
    override fun invoke() {
        // The `when` has no else branch, so any kind outside 1 to 13 does nothing.
        when (kind) {
            // The cast to ActiveSessionDto happens before the forward call, so a mismatched value
            // fails here and never reaches the function.
            1 -> (first as (Any?) -> Any?).invoke(second as ActiveSessionDto)
            2 -> {
                (second as MutableIntState).intValue = 60
                // The int state is set to 60 before the request. The phone is read from the
                // current UI state at click time and trimmed, so " 0123 " is sent as "0123".
                val viewModel = first as LoginViewModel
                viewModel.requestOtp(viewModel.uiState.value.phone.trim())
            }
            3 -> (first as (Any?) -> Any?).invoke(second as String)
            4 -> (first as ClipboardManager).setText(AnnotatedString(second as String))
            5 -> (first as (Any?) -> Any?).invoke((second as ChatMessage).id)
            6 -> (first as ClipboardManager).setText(AnnotatedString((second as ChatMessage).content))
            7 -> run { val pageUrl = (first as EntityItem).pageLink
                       // A link that starts with "http" (which covers "https") opens unchanged.
                       // Any other link is treated as a path and gets the fixed site root
                       // prepended, so "/a/b" opens as that root followed by "/a/b".
                       val url = if (pageUrl.startsWith("http")) pageUrl else "https://service.example$pageUrl"
                       (second as UriHandler).openUri(url) }
            // The flag is set to true before the action runs, so the action already sees the new
            // value.
            8 -> {
                (second as MutableState<Boolean>).value = true
                (first as () -> Any?).invoke()
            }
            // The pricing page is opened first, and then the captured callback runs.
            9 -> {
                (first as UriHandler).openUri("https://service.example/pricing/")
                (second as () -> Any?).invoke()
            }
            10 -> (first as (Any?) -> Any?).invoke(second as AiQuestion)
            11 -> {
                val viewModel = first as OnboardingViewModel
                val onDone = second as () -> Unit
                // OnboardingCompletion is the coroutine body and receives onDone. The coroutine is
                // tied to viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = OnboardingCompletion(viewModel, onDone))
            }
            12 -> {
                val viewModel = first as ProfileViewModel
                val onLoggedOut = second as () -> Unit
                // This follows the same pattern as kind 11, with ProfileRefreshEffect as the body
                // and onLoggedOut passed through.
                viewModel.viewModelScope.launch(block = ProfileRefreshEffect(viewModel, onLoggedOut))
            }
            // The state is read at invocation, so the function gets the text current at that
            // moment.
            13 -> (first as (Any?) -> Any?).invoke((second as MutableState<String>).value)
        }
    }
}
