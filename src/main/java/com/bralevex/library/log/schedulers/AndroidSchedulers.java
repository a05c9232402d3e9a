package com.bralevex.library.log.schedulers;

import android.os.Handler;
import android.os.Looper;

import com.bralevex.library.log.plugins.RxPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Android 中获取主线程的Scheduler
 */
public final class AndroidSchedulers {
  /**
   * This is resolved once, when the class initialises. The callable defers reading SchedulerHolder
   * until RxPlugins calls it.
   */
  private static final Scheduler mainThreadScheduler =
      RxPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
          return SchedulerHolder.instance;
        }
      });

  public static Scheduler mainThread() {
    return RxPlugins.onMainThreadScheduler(mainThreadScheduler);
  }

  private static final class SchedulerHolder {
    /**
     * async is false, so these messages are ordinary synchronous messages and wait behind sync
     * barriers.
     */
    static final Scheduler instance = new MainThreadScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
