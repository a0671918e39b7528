/*
 * In-app browser screen. Callers build an Intent with createIntent, which carries the url under
 * extra_url. onCreate reads the url back and passes it, together with the activity, to
 * BrowserLambda.setContent. Hilt is wired in through a lazily created ActivityComponentManager and
 * a MemberInjector registered in the constructor. When webView is set, back presses walk its page
 * history first, and onDestroy stops and destroys it before the saved-state holder is cleared.
 */
package com.briteza.app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelProvider;

import app.browser.BrowserLambda;


import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.store.AppDataStore;

import app.hilt.MemberInjector;

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
public final class InAppBrowserActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
	public static final int $stable;

	static {
		$stable = 0;
	}

	/**
	 * The monitor for creating componentManager. It is final, so every thread locks the same
	 * object.
	 */
	public final Object componentLock;
	/**
	 * Volatile, so the double-checked creation in componentManager publishes a fully built manager
	 * to other threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public boolean injected;
	public SavedStateHandleHolder savedStateHandleHolder;
	/**
	 * Read by onBackPressed and onDestroy. This class itself only ever sets it to null.
	 */
	public WebView webView;
	public AppDataStore appDataStore;

	/**
	 * Opens url in this activity; from a context that is not an activity, in a new task.
	 */
	public static Intent createIntent(Context context, String url) {
		// The extra key must match the one that onCreate reads, or the page opens with an empty
		// url.
		Intent intent = new Intent(context, InAppBrowserActivity.class).putExtra("extra_url", url);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	public InAppBrowserActivity() {
		componentLock = new Object();
		injected = false;
		// Registering in the constructor puts the listener in place before the activity's context
		// becomes available.
		addOnContextAvailableListener(new MemberInjector(this, 1));
	}

	@Override
	public final ActivityComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// The second null check inside the lock stops two threads that both saw null from
				// creating two managers.
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager;
	}

	public final void initializeAndCreate(Bundle bundle) {
		// super.onCreate runs first. The saved-state holder is fetched only when the application
		// is a GeneratedComponentManager.
		super.onCreate(bundle);
		if (getApplication() instanceof GeneratedComponentManager) {
			this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
			// An invalid holder is given the default view-model creation extras, so view models
			// that take a SavedStateHandle can still be created.
			if (this.savedStateHandleHolder.isInvalid()) {
				this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public final void releaseSavedState() {
		// The holder is cleared after super.onDestroy. This is skipped when onCreate never set it,
		// for example when the application is not a GeneratedComponentManager.
		super.onDestroy();
		SavedStateHandleHolder holder = this.savedStateHandleHolder;
		if (holder != null) {
			holder.clear();
		}
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory: classes Hilt knows come from Hilt, and all others fall back
		// to the default factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onBackPressed() {
		WebView view = this.webView;
		// While the WebView can go back, a back press moves to the previous page. Only when there
		// is no WebView, or no history, is the press passed to the superclass.
		if (view != null && view.canGoBack()) {
			view.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		initializeAndCreate(bundle);
		Intent intent = getIntent();
		String extraUrl;
		if (intent != null) {
			extraUrl = intent.getStringExtra("extra_url");
		} else {
			extraUrl = null;
		}
		// A missing intent or a missing extra becomes an empty string, so setContent never
		// receives null.
		String url = extraUrl == null ? "" : extraUrl;
		BrowserLambda.setContent(this, url);
	}

	@Override
	public final void onDestroy() {
		WebView view = this.webView;
		// The view is stopped and destroyed before the reference is dropped and before
		// releaseSavedState runs the superclass teardown.
		if (view != null) {
			view.stopLoading();
			view.destroy();
		}
		this.webView = null;
		releaseSavedState();
	}
}
