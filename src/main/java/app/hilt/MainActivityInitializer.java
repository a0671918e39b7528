package app.hilt;

import O1.A_2;

import androidx.lifecycle.X_2;

import com.briteza.app.MainActivity;

import E1.a_2;
import p1.p_2;

/**
 * Captures the activity and debug flag so the launch happens only when invoke is called. Each call
 * to invoke launches a new block.
 */
public final class MainActivityInitializer implements a_2 {
    public final MainActivity mainActivity;
    public final boolean debugMode;

    public MainActivityInitializer(MainActivity mainActivity, boolean debugMode) {
        this.mainActivity = mainActivity;
        this.debugMode = debugMode;
    }

    @Override
    public Object invoke() {
        MainActivity mainActivity = this.mainActivity;
        // Launches the initialization block in the activity's lifecycle scope.
        A_2.u(X_2.h(mainActivity), null, null, new MainActivityInitBlock(mainActivity, debugMode, null), 3);
        return p_2.a;
    }
}
