package app.ui.callbacks

import androidx.compose.runtime.Composable

/**
 * Content that a class holds together with its arguments, composed when it is invoked.
 */
interface ComposeContent {
    @Composable
    operator fun invoke()
}
