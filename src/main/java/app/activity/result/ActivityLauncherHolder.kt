package app.activity.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

/**
 * Holds a contract together with its callback.
 */
class ActivityLauncherHolder(
    val contract: ActivityResultContract<*, *>,
    val callback: ActivityResultCallback<*>
)
