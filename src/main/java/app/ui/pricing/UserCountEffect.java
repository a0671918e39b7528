/*
 * Suspend block that reads the current user count and asks the package repository to run a
 * callback, after packages load, built from that count and an updater for the selected-code state.
 * The block never suspends and returns Unit on its first pass.
 */
package app.ui.pricing;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.ui.chat.ChatInputUpdater;

import app.purchase.PackageRepository;
import app.purchase.PackageSkuCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class UserCountEffect extends SuspendLambda implements Function2 {
    public final MutableState selectedCode;
    public final MutableIntState userCount;
    public final PackageRepository repository;

    public UserCountEffect(PackageRepository packageRepository, MutableIntState userCount, MutableState selectedCode, Continuation continuation) {
        super(2, continuation);
        this.repository = packageRepository;
        this.userCount = userCount;
        this.selectedCode = selectedCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The repository and both state holders are shared by reference with the new instance, and
        // the value argument is not used.
        return new UserCountEffect(this.repository, this.userCount, this.selectedCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates the instance for this coroutine scope and runs its body straight away with Unit
        // as the resume value.
        return ((UserCountEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is thrown here, before the count is read.
        ResultKt.throwOnFailure(result);
        // The count is copied once as a plain int, so a change to userCount after this point does
        // not reach the registered callback. A count of 3 now stays 3 inside PackageSkuCallback.
        int intValue = this.userCount.getIntValue();
        ChatInputUpdater chatInputUpdater = new ChatInputUpdater(this.selectedCode, 4);
        PackageRepository packageRepository = this.repository;
        // The repository is handed to its own callback along with the copied count and the updater
        // built for selectedCode.
        packageRepository.whenPackagesLoaded(new PackageSkuCallback(packageRepository, intValue, chatInputUpdater));
        return Unit.INSTANCE;
    }
}
