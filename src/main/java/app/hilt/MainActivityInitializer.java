/*
 * Kotlin zero-argument function that, when invoked, starts a coroutine on MainActivity's lifecycle
 * scope. The coroutine runs an AppDataStoreWriter built from the activity and the debug flag.
 */
package app.hilt;

import androidx.lifecycle.LifecycleOwnerKt;

import com.briteza.app.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityInitializer implements Function0<Unit> {
    public final MainActivity mainActivity;
    /**
     * Forwarded unchanged to AppDataStoreWriter.
     */
    public final boolean debugMode;

    public MainActivityInitializer(MainActivity mainActivity, boolean debugMode) {
        this.mainActivity = mainActivity;
        this.debugMode = debugMode;
    }

    @Override
    public Unit invoke() {
        MainActivity mainActivity = this.mainActivity;
        // Launches the initialization block in the activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppDataStoreWriter(mainActivity, debugMode));
        // Returns Unit at once. The launched coroutine runs on its own and is cancelled together
        // with the activity's lifecycle scope.
        return Unit.INSTANCE;
    }
}
