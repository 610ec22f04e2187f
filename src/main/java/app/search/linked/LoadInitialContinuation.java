/*
 * Coroutine body launched when the data source has no document id. Once started, it posts
 * InitialIdleState to the source's loadState and completes without suspending. create and invoke
 * follow the suspend-lambda pattern: each run builds a new instance bound to the same data source
 * and calls invokeSuspend with Unit.
 */
package app.search.linked;

import app.navigation.LoadStates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torlerex.ui.home.search.linked.LinkedDocumentDataSource$loadInitial$1", f = "LinkedDocumentDataSource.kt", l = {}, m = "invokeSuspend")
public final class LoadInitialContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedDocumentDataSource this$0;

    public LoadInitialContinuation(LinkedDocumentDataSource linkedDocumentDataSource, Continuation<? super LoadInitialContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = linkedDocumentDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInitialContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoadInitialContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is posted.
        ResultKt.throwOnFailure(obj);
        // InitialIdleState makes isLoading false and errorMessage "" in the view model.
        this.this$0.postLoadState(LoadStates.InitialIdleState.instance);
        return Unit.INSTANCE;
    }
}
