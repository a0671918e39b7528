package app.ui.home;

import androidx.lifecycle.ViewModelKt;

import async.CoroutineBuildersKt;
import async.CoroutineScope;

import app.domain.repository.AuthRepository;

import com.briteza.app.ui.home.HomeViewModel;

import coroutines.Continuation;

import functions.ComposeContent;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import lang.KotlinUnit;

import media.Results;

import state.AnnotatedStringItem;

/**
 * Coroutine body with arity 2 (scope, continuation) that starts a home refresh only if the user is
 * logged in.
 */
public final class HomeViewModelEffect extends SuspendLambda implements ComposeContent {
    public final HomeViewModel model;

    public HomeViewModelEffect(HomeViewModel homeViewModel, Continuation completion) {
        super(2, completion);
        this.model = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HomeViewModelEffect(this.model, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((HomeViewModelEffect) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure result is rethrown here, before any state is read.
        Results.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.model;
        // Refresh only while the user is logged in
        if ((Boolean) ((AnnotatedStringItem) ((AuthRepository) homeViewModel.authRepository).loginState.flow).getValue()) {
            Continuation continuation = null;
            // The refresh is launched in the view model scope, not this coroutine, so this body
            // returns without waiting and the refresh lives as long as the view model. Mask 3
            // selects the default context and start.
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeRefreshBlock(homeViewModel, continuation), 3);
        }
        return KotlinUnit.INSTANCE;
    }
}
