package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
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
import kotlin.math.min

/**
 * Zero-argument callbacks. `kind` selects which body runs; `first` and
 * `second` hold the captured values.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Kinds 0 and else return their own result. Every other kind falls through and returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val sizeState = second as O0.k_2
                val density = sizeState.a
                val containerSize = sizeState.b.value
                val imageSize = sizeState.c.value
                // Placeholder size in sp: a 180 square until the container is measured,
                // then the image size fitted to the container width.
                val size = if (containerSize == Size.Unspecified) {
                    Size(180f, 180f)
                } else if (imageSize == Size.Unspecified) {
                    // Once the container is measured but the image size is not yet known, the
                    // placeholder spans the full container width and keeps a height of 180.
                    Size(with(density) { containerSize.width.toSp() }.value, 180f)
                } else {
                    val width = min(imageSize.width, containerSize.width)
                    // An image narrower than the container keeps its own size. A wider one is
                    // scaled down to the container width, keeping its aspect ratio. For example,
                    // an 800x600 image in a 400-wide container gives width 400 and height
                    // 400*600/800 = 300, both then converted to sp.
                    val height = if (imageSize.width < containerSize.width) {
                        imageSize.height
                    } else {
                        containerSize.width * imageSize.height / imageSize.width
                    }
                    Size(with(density) { width.toSp() }.value, with(density) { height.toSp() }.value)
                }
                return O0.o_2(size)
            }
            1 -> (first as (Any?) -> Any?).invoke(second as ActiveSessionDto)
            2 -> {
                (second as MutableIntState).intValue = 60
                val viewModel = first as LoginViewModel
                viewModel.requestOtp(viewModel.uiState.value.phone.trim())
            }
            3 -> (first as (Any?) -> Any?).invoke(second as String)
            4 -> (first as ClipboardManager).setText(AnnotatedString(second as String))
            5 -> (first as (Any?) -> Any?).invoke((second as ChatMessage).id)
            6 -> (first as ClipboardManager).setText(AnnotatedString((second as ChatMessage).content))
            7 -> run { val pageUrl = (first as EntityItem).pageLink
                       // Links starting with "http" are opened as they are. Any other link is
                       // treated as a path and prefixed with the service host.
                       val url = if (pageUrl.startsWith("http")) pageUrl else "https://service.example$pageUrl"
                       (second as UriHandler).openUri(url) }
            // The flag is set first, so the callback already sees it as true.
            8 -> {
                (second as MutableState<Boolean>).value = true
                (first as () -> Any?).invoke()
            }
            9 -> {
                (first as UriHandler).openUri("https://service.example/pricing/")
                (second as () -> Any?).invoke()
            }
            10 -> (first as (Any?) -> Any?).invoke(second as AiQuestion)
            11 -> {
                val viewModel = first as OnboardingViewModel
                val onDone = second as () -> Unit
                // The completion runs in viewModelScope, so it is cancelled if the view model is
                // cleared first.
                viewModel.viewModelScope.launch(block = OnboardingCompletion(viewModel, onDone))
            }
            12 -> {
                val viewModel = first as ProfileViewModel
                val onLoggedOut = second as () -> Unit
                viewModel.viewModelScope.launch(block = ProfileRefreshEffect(viewModel, onLoggedOut))
            }
            13 -> (first as (Any?) -> Any?).invoke((second as MutableState<String>).value)
            else -> return a.a_2.M(p1.h(first as v0.f_2, second as kotlin.jvm.internal.g_2))
        }
        return Unit
    }
}
