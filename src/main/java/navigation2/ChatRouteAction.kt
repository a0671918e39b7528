package navigation2

import android.net.Uri

import androidx.navigation.NavHostController

// Opens the chat screen for an existing thread.
class ChatRouteAction(private val navigator: NavHostController, private val branch: Int) : (String) -> Unit {
    override fun invoke(threadId: String) {
        when (branch) {
            // A blank query (a path segment cannot be empty) and webSearchEnabled=false open an
            // existing thread; the blank query is not sent. Popping the chat
            // pattern keeps only one chat entry.
            0 -> { val route = "chat/" + Uri.encode(" ") + "/false?threadId=" + Uri.encode(threadId); navigator.navigate(route) { popUpTo("chat/{initialQuery}/{webSearchEnabled}?threadId={threadId}") { inclusive = true }; launchSingleTop = true } }
            else -> { val route = "chat/" + Uri.encode(" ") + "/false?threadId=" + Uri.encode(threadId); navigator.navigate(route) { launchSingleTop = true } }
        }
    }
}
