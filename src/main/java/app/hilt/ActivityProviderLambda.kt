/*
 * Returns one of the activity's view-model values on each call: lambdaKind 0 gives the factory, 1
 * the store, any other value the creation extras.
 */
package app.hilt

import com.briteza.app.MainActivity

class ActivityProviderLambda(
    val activity: MainActivity,
    val lambdaKind: Int,
) : () -> Any {
    override fun invoke(): Any = when (lambdaKind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
