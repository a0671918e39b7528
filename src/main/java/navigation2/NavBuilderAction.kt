/*
 * Holds navigation option blocks as one function object over Any?. The branch fixed at
 * construction picks a block. That block casts its argument to a NavOptionsBuilder or
 * PopUpToBuilder and sets back-stack popping or single-top options on it.
 */
package navigation2

import androidx.compose.ui.layout.Placeable

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder


// Navigation option blocks; the branch selects which one runs.
class NavBuilderAction(private val branch: Int) : (Any?) -> Any? {
    /**
     * The argument's type must match the chosen branch, or the cast throws ClassCastException
     * before any option is set.
     */
    override fun invoke(value: Any?): Any? {
        return when (branch) {
            // Pops the back stack up to and including home, so Back cannot return there; popUpTo
            // returns Unit, which becomes the result.
            0 -> { val builder = value as NavOptionsBuilder; builder.popUpTo("home") { inclusive = true } }
            // Blocks 1, 4, 7 and 14 are inner popUpTo forms, so the named destination itself is
            // popped too.
            1 -> { val builder = value as PopUpToBuilder; builder.inclusive = true; Unit }
            // Single top reuses a copy already on top instead of stacking another.
            2 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            3 -> { val builder = value as NavOptionsBuilder; builder.popUpTo("onboarding") { inclusive = true } }
            4 -> { val builder = value as PopUpToBuilder; builder.inclusive = true; Unit }
            5 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            // Matching the chat pattern rather than a filled-in route removes any chat entry, so
            // with single top only one remains.
            6 -> { val builder = value as NavOptionsBuilder; builder.popUpTo("chat/{initialQuery}/{webSearchEnabled}?threadId={threadId}") { inclusive = true }; builder.launchSingleTop = true; Unit }
            7 -> { val builder = value as PopUpToBuilder; builder.inclusive = true; Unit }
            8 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            9 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            10 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            11 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            12 -> { val builder = value as NavOptionsBuilder; builder.launchSingleTop = true; Unit }
            13 -> { val builder = value as NavOptionsBuilder; builder.popUpTo("pricing") { inclusive = true } }
            14 -> { val builder = value as PopUpToBuilder; builder.inclusive = true; Unit }
            // Returns the same value.
            15 -> { value }
            else -> { val scope = value as Placeable.PlacementScope; Unit }
        }
    }
}
