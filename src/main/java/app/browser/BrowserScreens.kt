/*
 * Draws the in-app browser: a header row with a title between two round buttons, and below it an
 * embedded WebView taking the remaining height. BrowserScreen owns two states, the current URL and
 * the page title, and both start as the initial URL. The title feeds the header. Both states go,
 * untyped, to the callback that builds the WebView, and the URL also goes to the share action.
 * CircularChromeButton draws both header buttons, each with a 20dp icon from
 * ConversationsDrawerEffect.
 */
package app.browser

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.callbacks.ActionLambda
import app.ui.pricing.PricingCallback
import app.ui.theme.ThemeVariables

/**
 * Holds no state of its own; the state lives in BrowserScreen's remembered values.
 */
object BrowserScreens {

    /**
     * Places the share button, the title and the back button in one row, and passes the clicks on
     * unchanged to the given callbacks.
     */
    @Composable
    fun BrowserHeader(title: String, onBackClick: () -> Unit, onSubscribeClick: () -> Unit) {
        val fontSize = ThemeVariables.fontSize14
        val fontFamily = FontFamily(Font(com.briteza.app.R.font.sahel_black))
        val lineHeight = 26.6.sp
        val textColor = ThemeVariables.surfaceOnSurface

        val sab1Txt = TextStyle(
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            textAlign = TextAlign.Center,
            color = textColor
        )

        val headerBackground = ThemeVariables.surfaceContainerLowest

        // The background comes before statusBarsPadding, so the header colour also fills the
        // status-bar area. The 16dp top padding is added below that inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerBackground)
                .statusBarsPadding()
                .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // icon is a drawable resource id passed straight to painterResource. This button calls
            // onSubscribeClick, which BrowserScreen builds from the title callback and the current
            // URL state.
            CircularChromeButton(
                icon = 2131165344,
                onClick = onSubscribeClick,
                contentDescription = "اشتراک\u200cگذاری"
            )

            // weight(1f) gives the title all the width left after the two 40dp buttons and the
            // 12dp gaps. A longer title is cut to one line and ends with an ellipsis.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    style = sab1Txt,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            CircularChromeButton(
                icon = 2131165294,
                onClick = onBackClick,
                contentDescription = "بازگشت"
            )
        }
    }

    // The icon of a round header button, drawn at a fixed 20dp.
    private fun ConversationsDrawerEffect(contentDescription: String, icon: Int): @Composable () -> Unit = {
        Icon(painterResource(icon), contentDescription, Modifier.size(20.dp))
    }

    /**
     * Draws a 40dp button on a circle in the theme's surfaceContainer colour. The white
     * contentColor becomes the icon's default tint, because Icon takes its tint from the content
     * colour that IconButton provides.
     */
    @Composable
    fun CircularChromeButton(icon: Int, onClick: () -> Unit, contentDescription: String) {
        val buttonBackground = MaterialTheme.colorScheme.surfaceContainer
        val iconContent = ConversationsDrawerEffect(contentDescription = contentDescription, icon = icon)

        IconButton(
            onClick = onClick,
            modifier = Modifier.size(40.dp).background(buttonBackground, CircleShape),
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = Color.White
            ),
            content = iconContent
        )
    }

    /**
     * Main browser screen with header and WebView
     */
    @Composable
    fun BrowserScreen(
        initialUrl: String,
        backPressedAction: () -> Unit,
        titleChanged: (String) -> Unit,
        webViewCreated: (WebView) -> Unit
    ) {
        // State for URL and title
        val currentUrl = remember { mutableStateOf(initialUrl) }
        // Starts as the URL, so the header shows the address until a title is written into this
        // state. Apart from the header, only the WebView factory below receives it.
        val pageTitle = remember { mutableStateOf(initialUrl) }

        // Main screen layout
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header with share and back buttons
            BrowserHeader(
                pageTitle.value,
                backPressedAction,
                remember(titleChanged) { ActionLambda(13, titleChanged, currentUrl) }
            )

            // WebView filling the remaining height
            AndroidView(
                factory = remember(initialUrl, webViewCreated) {
                    // Both states are passed as MutableState<Any?> through an unchecked cast, so
                    // PricingCallback can write to them while this screen reads them as String.
                    // The factory is remembered on initialUrl and webViewCreated, so
                    // recompositions reuse the same instance. Each call casts the result to
                    // WebView.
                    val create = PricingCallback(webViewCreated, initialUrl, currentUrl as MutableState<Any?>, pageTitle as MutableState<Any?>)
                    ({ context: Context -> create(context) as WebView })
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }
}
