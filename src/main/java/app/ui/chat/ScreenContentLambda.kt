/*
 * Builds the markdown components for assistant messages and the composable bodies of the profile
 * and chat routes. Each route body wraps its navigation callbacks in remember, keyed by the
 * controller or view model. The same action objects are then reused across recompositions until
 * that key changes.
 */
package app.ui.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.ui.AppViewModel
import navigation2.ChatRouteAction
import navigation2.NavigateAction
import navigation2.ViewModelAction
import app.profile.ProfileScreen
import com.mikepenz.markdown.compose.components.markdownComponents
import androidx.navigation.NavHostController as F_2
import com.mikepenz.markdown.compose.components.CurrentComponentsBridge

// Markdown components of an assistant message: a paragraph that contains entity markers
// is rendered together with the message's entities, any other one by the default component.
internal fun assistantMarkdownComponents(
    message: ChatMessage,
    onEntityClick: (String) -> Unit
) = markdownComponents(
    paragraph = { model ->
        val text = model.content.substring(model.node.startOffset, model.node.endOffset)
        if (entityPattern.containsMatchIn(text)) {
            // Slicing the full content by the node's start and end offsets gives this paragraph's
            // raw markdown source, which is tested for markers and passed on with the message's
            // entities.
            EntityMarkdownText(text, message.entities, onEntityClick)
        } else {
            // No marker was found, so the paragraph is drawn exactly as the library's current
            // paragraph component would draw it.
            CurrentComponentsBridge.paragraph(model)
        }
    }
)

internal fun profileRouteContent(
    navController: F_2,
    onNavigateUp: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProfileScreen(
        onNavigateToEditProfile = remember(navController) { NavigateAction(navController, 6) },
        onNavigateToSettings = remember(navController) { NavigateAction(navController, 7) },
        onNavigateUp = onNavigateUp,
        onNavigateToConversations = remember(navController) { NavigateAction(navController, 8) },
    )
}

/**
 * The fourth argument is passed by position, after the named ones.
 */
internal fun chatRouteContent(
    navController: F_2,
    viewModel: AppViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ChatScreen(
        onNavigateToConversations = remember(navController) { NavigateAction(navController, 10) },
        onNavigateToThread = remember(navController) { ChatRouteAction(navController, 0) },
        onOpenDrawer = remember(navController) { NavigateAction(navController, 11) },
        remember(viewModel) { ViewModelAction(viewModel, 2) },
    )
}
