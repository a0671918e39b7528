package com.briteza.app.ui.onboarding;

import app.data.AppDataStore;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Exposes the app data store directly; the field is final, so it is fixed at construction.
 */
@StabilityInferred(parameters = 0)
@HiltViewModel
public final class OnboardingViewModel extends ViewModel {

    public final AppDataStore store;

    public OnboardingViewModel(AppDataStore store) {
        super();
        this.store = store;
    }
}
