/*
 * Supplies the RxJava scheduler for the Android main looper. It is created lazily and passed
 * through the RxAndroidPlugins hooks, which may substitute another scheduler.
 */
package com.bralevex.library.log.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Android 中获取主线程的Scheduler
 */
public final class AndroidSchedulers {
  /**
   * The init hook gets a Callable rather than an instance, so a registered handler can replace the
   * default before SchedulerHolder is ever loaded.
   */
  private static final Scheduler mainThreadScheduler =
      RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
          return SchedulerHolder.instance;
        }
      });

  /**
   * The hook is applied on every call, so a handler set later still takes effect.
   */
  public static Scheduler mainThread() {
    return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
  }

  private static final class SchedulerHolder {
    /**
     * The holder class loads only on first access; that is when the main-looper scheduler is
     * created, with asynchronous messages off.
     */
    static final Scheduler instance = new MainThreadScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
