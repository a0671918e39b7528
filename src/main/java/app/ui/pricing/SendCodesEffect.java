/*
 * Suspend block that, when run, offers the two codes "11" and "12" to the package repository. It
 * registers a callback to run once packages are loaded, and that callback wraps the shared states
 * for available and selected codes. The block finishes on its first pass without suspending, so
 * any later work happens through the repository callback.
 */
package app.ui.pricing;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.purchase.PackageRepository;
import app.purchase.RouteCallback;

import app.ui.callbacks.ValueCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class SendCodesEffect extends SuspendLambda implements Function2 {
    public final MutableState availableCodes;
    public final MutableState selectedCode;
    public final PackageRepository repository;

    public SendCodesEffect(PackageRepository packageRepository, MutableState availableCodes, MutableState selectedCode, Continuation continuation) {
        super(2, continuation);
        this.repository = packageRepository;
        this.availableCodes = availableCodes;
        this.selectedCode = selectedCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation, sharing the same
        // repository and state objects. The value argument is not kept.
        return new SendCodesEffect(this.repository, this.availableCodes, this.selectedCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds the instance for this scope and runs its body once at once, starting it with
        // Unit.
        return ((SendCodesEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block is resumed with a failure, before any callback is registered.
        ResultKt.throwOnFailure(result);
        List list = CollectionsKt.listOf(new String[]{"11", "12"});
        ValueCallback valueCallback = new ValueCallback(3, this.availableCodes, this.selectedCode);
        PackageRepository packageRepository = this.repository;
        // The repository is passed both as the receiver and into the callback, so the callback can
        // reach it once loading ends.
        packageRepository.whenPackagesLoaded(new RouteCallback(list, packageRepository, valueCallback, 0));
        return Unit.INSTANCE;
    }
}
