/*
 * An RxJava 2 Scheduler that runs tasks on an Android Handler's thread by posting messages whose
 * callback is a ScheduledRunnable. scheduleDirect posts straight to the handler. createWorker
 * returns a HandlerWorker that tags each of its messages with itself, so one dispose removes
 * everything it still has pending. ScheduledRunnable sends task errors to RxJavaPlugins.onError
 * and can cancel its own pending post. When async is set, messages are marked asynchronous so
 * synchronization barriers do not hold them.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
    private final boolean async;
    private final Handler handler;

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        /**
         * Volatile so an isDisposed call on another thread sees a dispose made on this one.
         */
        private volatile boolean disposed;
        private final Runnable runnable;

        ScheduledRunnable(Handler handler,Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes the pending post only; a run that has already started is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }


        @Override
        public void run() {
            // Catching here stops a throwing task from unwinding the Handler's Looper thread; the
            // error goes to the global RxJava handler instead.
            try {
                runnable.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    private static final class HandlerWorker extends Worker {
        private final boolean async;
        private volatile boolean disposed;
        private final Handler handler;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // A disposed worker posts nothing and returns Disposables.disposed().
            if (disposed) {
                return Disposables.disposed();
            }

            // Plugins may wrap the task here, and the wrapped task is the one that gets posted.
            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // A message carrying a callback is run by the Handler directly, not passed to
            // handleMessage.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            // toMillis truncates, so a delay under one millisecond, such as 999 microseconds,
            // posts with a delay of 0.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }


        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending callback and message whose token is this worker, meaning all
            // its scheduled tasks that have not run.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // No token is set, so a direct task can only be cancelled through its own
        // ScheduledRunnable.
        Message message = Message.obtain(handler, scheduled);

        if (async) {
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }
}
