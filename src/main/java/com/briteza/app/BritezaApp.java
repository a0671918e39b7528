/*
 * Application class marked for Hilt, which sets up the app-wide dependency container; any
 * behaviour comes from HiltBritezaApp.
 */
package com.briteza.app;

import app.hilt.HiltBritezaApp;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.HiltAndroidApp;

@StabilityInferred(parameters = 1)
@HiltAndroidApp
public final class BritezaApp extends HiltBritezaApp {
    public static final int $stable = 0;
}
