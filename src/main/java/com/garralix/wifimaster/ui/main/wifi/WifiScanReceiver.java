/*
 * Turns each Wi-Fi scan broadcast into calls on every listener in ListenerRegistry.listeners.
 * Listeners get onResultsUpdated when the "resultsUpdated" extra is true, and onResultsNotUpdated
 * otherwise. The outer coroutine, run by runBlocking, launches a nested notifier on the main
 * immediate dispatcher as a child of the runBlocking scope, and the notifier does the calls.
 * Anything thrown along the way is rethrown unchecked from onReceive.
 */
package com.garralix.wifimaster.ui.main.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.result.listener.ListenerRegistry;
import app.result.listener.ResultStateListener;

import java.util.Iterator;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class WifiScanReceiver extends BroadcastReceiver {
    public static final int scanStatus = 0;

    /**
     * A public no-argument constructor is what the system needs to create a manifest-declared
     * receiver.
     */
    public WifiScanReceiver() {

    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        try {
            Log.d("WifiScanReceiver", "onReceive");
            @DebugMetadata(c = "com.garralix.wifimaster.ui.main.wifi.WifiScanReceiver$onReceive$1", f = "WifiScanReceiver.kt", l = {}, m = "invokeSuspend")
            final class ScanCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Job>, Object> {
                public CoroutineScope scope;

                public ScanCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // runBlocking calls create to get a fresh instance bound to its own scope and
                    // completion, so the instance built below is only a template.
                    ScanCoroutine coroutine = new ScanCoroutine(completion);
                    coroutine.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) coroutine;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // If the coroutine is resumed with a failure result, this rethrows it before
                    // any work runs.
                    ResultKt.throwOnFailure(result);
                    @DebugMetadata(c = "com.garralix.wifimaster.ui.main.wifi.WifiScanReceiver$onReceive$1$1", f = "WifiScanReceiver.kt", l = {}, m = "invokeSuspend")
                    final class ScanNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                        public CoroutineScope scope;

                        public ScanNotifier(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            ScanNotifier notifier = new ScanNotifier(completion);
                            notifier.scope = (CoroutineScope) value;
                            return (Continuation<Unit>) (Continuation) notifier;
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            // Below API 23 this exception fails the launched child, which makes
                            // runBlocking throw, and the catch below rethrows it out of onReceive.
                            if (Build.VERSION.SDK_INT < 23) {
                                throw new NotImplementedError("An operation is not implemented: " + "VERSION.SDK_INT < M");
                            }
                            // A missing extra counts as false, so such broadcasts reach
                            // onResultsNotUpdated.
                            if (intent.getBooleanExtra("resultsUpdated", false)) {
                                Iterator<ResultStateListener> iterator = ListenerRegistry.listeners.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onResultsUpdated();
                                }
                            } else {
                                Iterator<ResultStateListener> iterator = ListenerRegistry.listeners.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onResultsNotUpdated();
                                }
                            }
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
                            // Runs the body directly on a fresh instance and always returns Unit;
                            // no suspension happens in this notifier.
                            ScanNotifier notifier = (ScanNotifier) (Object) create(receiver, completion);
                            Unit unit = Unit.INSTANCE;
                            notifier.invokeSuspend(unit);
                            return unit;
                        }
                    }
                    // The listeners touch views, so they are told on the main thread.
                    return BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ScanNotifier(null));
                }

                @Override
                public final Object invoke(CoroutineScope receiver, Continuation<? super Job> completion) {
                    // Returns the Job launched in invokeSuspend, which becomes the result of the
                    // runBlocking call.
                    return ((ScanCoroutine) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            ScanCoroutine block = new ScanCoroutine(null);
            // Runs the block to completion on this thread; the notifier started on the main
            // dispatcher runs at once when this is the main thread, so nothing waits on it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; its return type only lets
            // the compiler see that the catch block ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves with its original type even
        // when it is checked.
        throw (T) thrown;
    }
}
