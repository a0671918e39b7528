package actions

import android.net.Uri
import androidx.navigation.NavHostController

// Opens a new chat that starts with the given question.
class NavigateWithArgumentsAction(private val navigator: NavHostController, private val branch: Int) : (String, Boolean) -> Unit {
    override fun invoke(query: String, webSearchEnabled: Boolean) {
        navigator.navigate("chat/${Uri.encode(query)}/$webSearchEnabled") { launchSingleTop = true }
    }
}
