package app.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.UriHandler
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleCoroutineScope
import app.domain.repository.AuthRepository
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.ui.util.InAppBrowserActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

/**
 * Custom [UriHandler] that routes links by destination:
 * - links to the app's own site: generate a short token (when authenticated) and open `/auth-page`
 *   to preserve the session.
 * - all other links open in [InAppBrowserActivity], falling back to an ACTION_VIEW Intent.
 */
class AppUriHandler(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val apiService: ApiService,
    private val lifecycleScope: LifecycleCoroutineScope
) : UriHandler {

    private fun buildPathWithQuery(uri: Uri): String {
        val path = uri.path ?: "/"
        val query = uri.query
        return buildString {
            append(path)
            if (!query.isNullOrEmpty()) {
                append('?')
                append(uri.query)
            }
            if (!uri.fragment.isNullOrEmpty()) {
                append('#')
                append(uri.fragment)
            }
        }
    }

    /** Opens a URI in [InAppBrowserActivity], falling back to ACTION_VIEW Intent. */
    private fun launchUri(uri: String) {
        // If the in-app browser can't be started, this falls back to the system viewer. If that
        // also fails, the error is swallowed and the tap does nothing.
        runCatching {
            context.startActivity(
                InAppBrowserActivity.createIntent(context, uri)
            )
        }.getOrElse {
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, uri.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    override fun openUri(uri: String) {
        Log.d("InAppUriHandler", "openUri: link tapped → $uri")

        // Unparseable input yields null and skips straight to a direct open.
        val parsedUri = runCatching { uri.toUri() }.getOrNull()

        // If already on /auth-page, don't wrap again
        val isAuthPage = parsedUri?.path?.startsWith("/auth-page") == true

        // Wrapping an /auth-page link again would nest one auth redirect inside another.
        if (parsedUri != null && !isAuthPage) {
            val targetHost = parsedUri.host
            // Exact host or a true subdomain. The leading dot keeps a host like "xwebapp.example"
            // from matching.
            if (targetHost == "webapp.example" ||
                (targetHost != null && targetHost.endsWith(".webapp.example"))
            ) {
                lifecycleScope.launch {
                    // Wait for a non-blank access token,
                    // timeout after 3s so we never hang
                    val accessToken = withTimeoutOrNull(3000L) {
                        authRepository.accessToken.first { !it.isNullOrBlank() }
                    }

                    // A timeout or a blank token opens the original link without a token.
                    if (accessToken.isNullOrBlank()) {
                        Log.d("InAppUriHandler", "openUri: no access token, opening directly → $uri")
                        launchUri(uri)
                        return@launch
                    }

                    // A thrown error, an unsuccessful response or a blank token all end as null,
                    // which falls back to the original uri.
                    val resolvedUri = runCatching {
                        val shortTokenResponse = apiService.getShortToken()
                        val shortTokenValue = shortTokenResponse.value?.shortToken

                        if (shortTokenResponse.isSuccess && !shortTokenValue.isNullOrBlank()) {
                            // Uri.encode escapes "/", "?", "&" and "#", so the whole path stays
                            // one parameter value. For example, "/a?x=1" becomes "%2Fa%3Fx%3D1".
                            val redirectPath = buildPathWithQuery(parsedUri)
                            "https://webapp.example/auth-page?token=$shortTokenValue&redirectUrl=${Uri.encode(redirectPath)}"
                        } else {
                            // Only the first 8 characters of the token reach the log.
                            Log.w("InAppUriHandler", "openUri: getShortToken returned isSuccess=${shortTokenResponse.isSuccess}, shortToken=${shortTokenValue?.take(8)}")
                            null
                        }
                    }.onFailure { error ->
                        Log.e("InAppUriHandler", "openUri: getShortToken failed, falling back to direct open", error)
                    }.getOrNull() ?: uri

                    // Keep the short token out of the log
                    Log.d("InAppUriHandler", "openUri: opening → ${resolvedUri.substringBefore("?token=")}")
                    launchUri(resolvedUri)
                }
                // Returns before the coroutine runs, so navigation happens later. If
                // lifecycleScope is cancelled first, nothing opens.
                return // async path taken
            }
        }

        launchUri(uri)
    }
}
