/*
 * Composes the bottom sheet body under a right-to-left layout direction by building a
 * BottomSheetBody from its kind and content and invoking it inside a CompositionLocalProvider.
 */
package app.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

private class BottomSheetContent(
    private val kind: Int,
    private val content: () -> Unit
) {
    // Sheet body is laid out right-to-left
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Everything composed within this block reads Rtl from LocalLayoutDirection.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            BottomSheetBody(kind, content)()
        }
    }
}
