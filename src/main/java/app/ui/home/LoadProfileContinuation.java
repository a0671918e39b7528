/*
 * Suspension frame for HomeViewModel.refreshSession. Its fields can keep a view model, two
 * AuthSessions and a GetProfileResponse between resumptions, while model fixes the view model used
 * for re-entry.
 */
package app.ui.home;

import com.briteza.app.data.remote.api.dto.GetProfileResponse;
import com.briteza.app.domain.model.AuthSession;
import com.briteza.app.ui.home.HomeViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProfileContinuation extends ContinuationImpl {
    public HomeViewModel viewModel;
    public AuthSession session;
    public GetProfileResponse profile;
    public AuthSession resultSession;
    public Object result;
    public int state;
    public final HomeViewModel model;

    public LoadProfileContinuation(HomeViewModel homeViewModel, ContinuationImpl completion) {
        super(completion);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null for both arguments and this frame as the continuation; whatever
        // refreshSession returns is handed straight back to the caller.
        return HomeViewModel.refreshSession(this.model, null, null, this);
    }
}
