/*
 * View model built by Hilt with an injected AppDataStore. Its one action wraps the caller's
 * callback in an ActionLambda together with this model and runs it straight away.
 */
package com.briteza.app.ui.onboarding;

import app.store.AppDataStore;
import app.ui.callbacks.ActionLambda;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class OnboardingViewModel extends ViewModel {

    public final AppDataStore store;

    @Inject
    public OnboardingViewModel(AppDataStore store) {
        super();
        this.store = store;
    }

    /**
     * Stores that onboarding was finished, then calls onFinish.
     */
    public final void onFinish(Function0<Unit> onFinish) {
        // The lambda is invoked at once, not stored, so when the callback runs depends entirely on
        // ActionLambda's invoke.
        new ActionLambda(11, this, onFinish).invoke();
    }
}
