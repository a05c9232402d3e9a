/*
 * Runs RxJava work on a Handler's thread by posting each task as a Message whose callback is a
 * ScheduledRunnable. Direct scheduling returns that runnable as its Disposable. A worker also tags
 * its messages with itself as token, so one dispose removes all of its pending tasks. Tasks pass
 * through RxJavaPlugins.onSchedule first, and the async flag marks messages asynchronous so looper
 * sync barriers do not hold them.
 */
package com.bralevex.library.log.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

final class MainThreadScheduler extends Scheduler {
  private final Handler handler;
  private final boolean async;

  MainThreadScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // A Message built with a Runnable makes the Handler call scheduled.run() on its looper thread
    // when the message is delivered.
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // The delay is converted to milliseconds, so 2 SECONDS posts 2000 ms ahead; a sub-millisecond
    // delay truncates to 0.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    return scheduled;
  }

  @Override public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;
    private final boolean async;

    /**
     * Volatile, so a dispose on another thread is seen by schedule without locking.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing new and returns an already-disposed handle.
      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        // dispose may have cleared the token's messages before this one was queued, so this
        // message is removed through its runnable.
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override public void dispose() {
      disposed = true;
      // A task that is already running is not interrupted; only queued messages are removed.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean disposed; // Tracked solely for isDisposed().

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public void dispose() {
      // This only cancels a post that is still pending; a run that has already started finishes.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Throwables from the task go to the global RxJava error handler instead of propagating
        // directly out of run.
        RxJavaPlugins.onError(t);
      }
    }
  }
}
