package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main-thread scheduler the repositories observe on: tasks run on the handler's looper. */
@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {

    private final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    private final List<String> ran = new ArrayList<>();

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void tasksRunOnTheLooperAfterTheirDelayAndDisposedOnesNever() {
        scheduler.scheduleDirect(() -> ran.add("now"));
        scheduler.scheduleDirect(() -> ran.add("later"), 5, TimeUnit.SECONDS);
        scheduler.scheduleDirect(() -> ran.add("cancelled"), 1, TimeUnit.SECONDS).dispose();
        assertTrue(ran.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("now"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void aDisposedWorkerDropsWhatItPostedAndErrorsGoToThePlugins() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(() -> ran.add("pending"), 1, TimeUnit.SECONDS);
        worker.dispose();
        Disposable afterDispose = worker.schedule(() -> ran.add("after"));
        IllegalStateException failure = new IllegalStateException("gagal");
        scheduler.scheduleDirect(() -> { throw failure; });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ran.isEmpty());
        assertTrue(afterDispose.isDisposed());
        assertSame(failure, errors.get(0));
    }
}
