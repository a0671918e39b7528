/*
 * Suspend block taking a CoroutineScope. When the auth repository's login state is currently true,
 * it starts a HomeRefreshBlock on the view model's scope and returns without waiting for it.
 */
package app.ui.home;

import androidx.lifecycle.ViewModelKt;

import async.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.domain.repository.AuthRepository;

import com.briteza.app.ui.home.HomeViewModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.StateFlow;

public final class HomeViewModelEffect extends SuspendLambda implements Function2 {
    public final HomeViewModel model;

    public HomeViewModelEffect(HomeViewModel homeViewModel, Continuation completion) {
        super(2, completion);
        this.model = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to its own completion, so nothing carries over
        // between invocations.
        return new HomeViewModelEffect(this.model, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The scope argument is only cast; the body launches on viewModelScope instead of using
        // it.
        return ((HomeViewModelEffect) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any work if the incoming result holds a failure.
        ResultKt.throwOnFailure(result);
        // The login flag is read once, so a later login does not start a refresh from this run.
        HomeViewModel homeViewModel = this.model;
        // Refresh only while the user is logged in
        if ((Boolean) ((StateFlow) ((AuthRepository) homeViewModel.authRepository).loginState.flow).getValue()) {
            Continuation continuation = null;
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeRefreshBlock(homeViewModel, continuation), 3);
        }
        // Nothing is awaited, so invokeSuspend completes in a single step.
        return Unit.INSTANCE;
    }
}
