package com.garralix.wifimaster.ui.main.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.result.listener.ListenerRegistry;
import app.result.listener.ResultStateListener;

import e.a.b0;
import e.a.c0;
import e.a.c1;
import e.a.i1;
import e.a.m0;
import e.a.q;
import e.a.q0;
import e.a.s1;
import e.a.v0;
import e.a.w;
import e.a.x0;

import f.k;
import f.m.d;
import f.m.f_2;
import f.m.j.a.e_2;
import f.m.j.a.h_2;
import f.o.b.p;

import java.util.Iterator;
import java.util.concurrent.locks.LockSupport;

/**
 * On each broadcast, builds and runs a coroutine to completion on the receiving thread, then tells
 * every listener in ListenerRegistry whether the intent's "resultsUpdated" extra was true.
 */
public final class WifiScanReceiver extends BroadcastReceiver {
    public static final int scanStatus = 0;

    public WifiScanReceiver() {

    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        try {
            Log.d("WifiScanReceiver", "onReceive");
            @e_2(c = "com.garralix.wifimaster.ui.main.wifi.WifiScanReceiver$onReceive$1", f = "WifiScanReceiver.kt", l = {}, m = "invokeSuspend")
            final class ScanCoroutine extends h_2 implements p<b0, d<? super c1>, Object> {
                public b0 scope;

                public ScanCoroutine(d completion) {
                    super(2, completion);
                }

                // Each run gets a new instance holding the passed value as its scope; invoke then
                // runs the body once.
                @Override
                public final d<k> create(Object value, d<?> completion) {
                    ScanCoroutine coroutine = new ScanCoroutine(completion);
                    coroutine.scope = (b0) value;
                    return (d<k>) (d) coroutine;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    b.b.a.c0.d.A0(result);
                    @e_2(c = "com.garralix.wifimaster.ui.main.wifi.WifiScanReceiver$onReceive$1$1", f = "WifiScanReceiver.kt", l = {}, m = "invokeSuspend")
                    final class ScanNotifier extends h_2 implements p<b0, d<? super k>, Object> {
                        public b0 scope;

                        public ScanNotifier(d completion) {
                            super(2, completion);
                        }

                        @Override
                        public final d<k> create(Object value, d<?> completion) {
                            ScanNotifier notifier = new ScanNotifier(completion);
                            notifier.scope = (b0) value;
                            return (d<k>) (d) notifier;
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            b.b.a.c0.d.A0(result);
                            // Below API 23 the notifier throws instead of notifying anyone.
                            if (Build.VERSION.SDK_INT < 23) {
                                throw new f.d("An operation is not implemented: " + "VERSION.SDK_INT < M");
                            }
                            // A missing extra counts as false, so listeners get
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
                            return k.a;
                        }

                        @Override
                        public final Object invoke(Object receiver, Object completion) {
                            ScanNotifier notifier = (ScanNotifier) (Object) create(receiver, (d) completion);
                            k unit = k.a;
                            // The body's own return value is dropped; invoke always returns the
                            // unit.
                            notifier.invokeSuspend(unit);
                            return unit;
                        }
                    }
                    return b.b.a.c0.d.T(scope, m0.a, null, new ScanNotifier(null), 2, null);
                }

                @Override
                public final Object invoke(Object receiver, Object completion) {
                    return ((ScanCoroutine) (Object) create(receiver, (d) completion)).invokeSuspend(k.a);
                }
            }
            ScanCoroutine block = new ScanCoroutine(null);
            Thread thread = Thread.currentThread();
            q0 eventLoop = s1.a();
            f_2 newContext = w.a(v0.a, eventLoop);
            e.a.d coroutine = new e.a.d<>(newContext, thread, eventLoop);
            // The block runs in a context built on this thread's event loop, so its completion
            // depends on the wait below.
            coroutine.V(c0.DEFAULT, coroutine, block);
            // Runs the event loop on this thread until the coroutine completes
            q0 startLoop = coroutine.e;
            // q(false) here is paired with d(false) in the finally block, which runs even when the
            // wait throws.
            if (startLoop != null) {
                startLoop.q(false);
            }
            try {
                while (true) {
                    // Thread.interrupted() clears the flag; the coroutine receives the exception
                    // through p before it is rethrown.
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.p(interrupted);
                        throw interrupted;
                    }
                    q0 loop = coroutine.e;
                    // Without a loop the park has no timeout and ends only on unpark, interrupt or
                    // a spurious wakeup, so the state is rechecked on every pass.
                    long parkNanos = loop != null ? loop.s() : Long.MAX_VALUE;
                    // The wait ends once the state is no longer an x0.
                    if (!(coroutine.x() instanceof x0)) {
                        break;
                    }
                    // The coroutine is passed as the blocker, so it shows in thread dumps of the
                    // parked thread.
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            } finally {
                q0 loop = coroutine.e;
                if (loop != null) {
                    loop.d(false);
                }
            }
            Object state = i1.a(coroutine.x());
            q failure = (q) (state instanceof q ? state : null);
            // A final state of type q makes its field a the exception thrown here.
            if (failure != null) {
                throw failure.a;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves onReceive unwrapped even though it
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
