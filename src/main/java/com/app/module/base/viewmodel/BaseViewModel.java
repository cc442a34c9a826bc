/*
 * Holds one main-thread coroutine scope per model; launch starts work in it, and clearing the
 * model cancels the scope along with every running child.
 */
package com.app.module.base.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Base of the image module's view models: runs their coroutines in a scope that ends when the model is cleared. */
public class BaseViewModel extends ViewModel {
    /**
     * SupervisorJob keeps one child's failure from cancelling its siblings or the scope, and the
     * main dispatcher is the default for launched blocks.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public final Job launch(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // The given context is added to the scope's own, so passing a dispatcher moves the block
        // off the main thread.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    @Override
    protected void onCleared() {
        // After this, launch returns a job that is already cancelled.
        CoroutineScopeKt.cancel(scope, null);
    }
}
