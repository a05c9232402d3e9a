/*
 * Runs a four-step self test on one background thread and mirrors each step's state on the
 * activity. startChecks builds the network, location, account and work-status tasks as check types
 * 0 to 3. startSelfTest then queues them on a single-thread executor, so they run one after
 * another in that order, followed by a final task that shows the animation and retry button. Check
 * logic runs on the executor thread, while activity updates are posted to the handler. The
 * activity is held weakly and tested with canContinue before each posted update.
 */
package com.bralevex.library.log.withdraw;

import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.dorrenor.demo.personmodule.SelfTestActivity;
import com.dorrenor.module.basecommon.SkioApi;
import com.dorrenor.module.basecommon.tcp.TcpUtil;
import com.dorrenor.module.basecommon.entity.UserEntity;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.location.common.entity.VenusLocation;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.session.DriverSession;
import com.bralevex.library.permission.utils.LocationPermissionUtil;
import com.bralevex.library.util.app.AppHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class SelfTestPresenter {


    private SkioApi api;

    /**
     * The thread behind this handler runs the activity updates and the account request, while the
     * checks themselves run on the executor.
     */
    Handler handler;

    /**
     * Held weakly so that queued checks do not keep a closed activity reachable, which means get()
     * can return null once the activity is gone.
     */
    WeakReference<SelfTestActivity> activityRef;
    Runnable networkCheckTask;
    Runnable locationCheckTask;
    Runnable accountCheckTask;
    Runnable workStatusCheckTask;
    /**
     * The executor has a single thread, so each queued check starts only after the previous one
     * has finished, including its pause.
     */
    ExecutorService executor;

    public SelfTestPresenter(SkioApi api, Handler handler, SelfTestActivity activity) {
        this.api = api;
        this.handler = handler;
        activityRef = new WeakReference<>(activity);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * The account task is built only while the activity can continue. Otherwise accountCheckTask
     * keeps its earlier value, which is null on a first call.
     */
    private void checkAccount() {
        if (activityRef.get() != null && activityRef.get().canContinue()) {
            accountCheckTask = new CheckTask(2, handler, activityRef.get()) {
                boolean accountOk = false;
                // The count is one: whichever callback of the posted request fires first releases
                // the executor thread waiting below.
                final CountDownLatch latch = new CountDownLatch(1);

                @Override
                boolean runCheck() {
                    LogUtil.i("SelfTestPresenter","检测账户");
                    // The request is issued on the handler's thread while the executor thread
                    // blocks on the latch, so the result is known before runCheck returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            LxHttpUtil.exec(api.getDriverInfo(),activityRef.get(), new Function1<UserEntity, Unit>() {
                                @Override
                                public Unit invoke(UserEntity userEntity) {
                                    // The fetched user is saved to the session before its status
                                    // is tested, whatever that status is.
                                    DriverSession.getInstance().saveUser(userEntity,false);
                                    // Only the NORMAL driver status passes. Any other status, or
                                    // either error callback, leaves accountOk false.
                                    if (userEntity.getDriverStatus()== UserEntity.DriverStatus.NORMAL.getState()) {
                                        accountOk = true;
                                    }
                                    LogUtil.i("SelfTestPresenter","检测账户-userStatus:"+userEntity.getDriverStatus()+"("+userEntity.getDriverStatusShow()+")");
                                    latch.countDown();
                                    return null;
                                }
                            }, new Function1<VenusHttpError, Unit>() {
                                @Override
                                public Unit invoke(VenusHttpError venusHttpError) {
                                    LogUtil.i("SelfTestPresenter","检测账户-httpError");
                                    latch.countDown();
                                    return null;
                                }
                            }, new Function1<VenusApiException, Unit>() {
                                @Override
                                public Unit invoke(VenusApiException venusApiException) {
                                    LogUtil.i("SelfTestPresenter","检测账户-ApiError");
                                    latch.countDown();
                                    return null;
                                }
                            });
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        // If the wait is interrupted, it ends early and accountOk is returned with
                        // whatever value it holds at that moment.
                        LogUtil.e(e);
                    }
                    return accountOk;
                }
            };
        }

    }

    private void checkLocation() {

        // Unlike the other builders, this one always creates its task and tests the activity
        // inside runCheck instead.
        locationCheckTask = new CheckTask(1, handler, activityRef.get()) {

            // The permission list is read once, when the task is created.
            String[] permissions = LocationPermissionUtil.INSTANCE.getPermissions();

            @Override
            boolean runCheck() {
                if (activityRef.get() != null && activityRef.get().canContinue()) {
                    // Every listed permission must be granted, and the first one missing fails the
                    // check.
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(activityRef.get(),permission)!= PackageManager.PERMISSION_GRANTED) {
                            LogUtil.i("SelfTestPresenter","检测定位-权限未开");
                            return false;
                        }
                    }
                    boolean gpsOpen = AppHelper.getGpsState(activityRef.get());
                    boolean netOpen = AppHelper.getNetLocationState(activityRef.get());
                    // Either location switch being on is enough to move on to the freshness test.
                    if (gpsOpen || netOpen) {
                        VenusLocation venusLocation = DriverSession.getInstance().getLocation();
                        // A session location counts only if its device time is within 60000 ms of
                        // now in either direction. One stamped 30000 ms ago passes, while one
                        // stamped 90000 ms ago fails, as does no location at all.
                        if (venusLocation!=null && Math.abs(venusLocation.getDeviceTime() - System.currentTimeMillis()) < 60000L) {
                            LogUtil.i("SelfTestPresenter","检测定位-ok");
                            return true;
                        } else {
                            LogUtil.i("SelfTestPresenter","检测定位-waiting");
                            // The session location is read a second time and tested by the same
                            // 60-second rule before the check is reported as failed.
                            VenusLocation venusLocation1 = DriverSession.getInstance().getLocation();
                            if (venusLocation1 !=null && Math.abs(venusLocation1.getDeviceTime() - System.currentTimeMillis()) < 60000L) {
                                LogUtil.i("SelfTestPresenter","检测定位-ok");
                                return true;
                            }
                            LogUtil.i("SelfTestPresenter","检测定位-error");
                            return false;
                        }
                    } else {
                        LogUtil.i("SelfTestPresenter","检测定位-定位开关，gps:"+gpsOpen+",net:"+netOpen);
                        return false;
                    }
                } else {
                    return false;
                }
            }
        };

    }

    private void checkNetwork() {
        if (activityRef.get() != null && activityRef.get().canContinue()) {
            networkCheckTask = new CheckTask(0, handler, activityRef.get()) {
                @Override
                boolean runCheck() {
                    // The check passes when TcpUtil's instance reports isConnected at the moment
                    // the task runs.
                    LogUtil.i("SelfTestPresenter","检测网络:",TcpUtil.Companion.getInstance().isConnected());
                    return TcpUtil.Companion.getInstance().isConnected();
                }
            };
        }
    }

    private void checkWorkStatus() {
        if (activityRef.get() != null && activityRef.get().canContinue()) {
            workStatusCheckTask = new CheckTask(3, handler, activityRef.get()) {
                @Override
                boolean runCheck() {
                    LogUtil.i("SelfTestPresenter","检测出车状态:",DriverSession.getInstance().getWorkStatus());
                    // Any work status other than OFFLINE passes.
                    return DriverSession.getInstance().getWorkStatus() != UserEntity.WorkStatus.OFFLINE;
                }
            };
        }
    }


    /**
     * startChecks must have run first, because all four task fields are passed to execute, which
     * rejects null. hideRetryButton runs on the caller's thread before anything is queued.
     */
    public void startSelfTest() {
        activityRef.get().hideRetryButton();
        executor.execute(networkCheckTask);
        executor.execute(locationCheckTask);
        executor.execute(accountCheckTask);
        executor.execute(workStatusCheckTask);
        // Queued last, so on the single thread it runs only after all four checks, pauses
        // included, have finished.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activityRef.get() != null && activityRef.get().canContinue()) {

                            activityRef.get().playAnimation();
                            activityRef.get().showRetryButton();
                        }
                    }
                });

            }
        });
    }

    /**
     * Builds the tasks in the order they will run. Each CheckTask constructor shows its pending
     * state at once, so this call also sets up the initial display.
     */
    public void startChecks() {
        checkNetwork();
        checkLocation();
        checkAccount();
        checkWorkStatus();
    }

    /**
     * Template for one check: run() posts the checking state, calls runCheck on the executor
     * thread, pads short checks, and then posts pass or error for checkType.
     */
    abstract class CheckTask implements Runnable {

        private int checkType;
        private Handler handler;
        private WeakReference<SelfTestActivity> activityRef;

        public CheckTask(int checkType, Handler handler, SelfTestActivity activity) {
            this.checkType = checkType;
            this.handler = handler;
            this.activityRef = new WeakReference<>(activity);
            // The pending state is shown on the constructing thread, at build time rather than at
            // run time.
            if (activityRef.get() != null && activityRef.get().canContinue()) {
                activityRef.get().showPending(checkType);
            }
        }


        abstract boolean runCheck();

        @Override
        public void run() {
            long beginTime = System.currentTimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (activityRef.get() != null && activityRef.get().canContinue()) {
                        activityRef.get().showChecking(checkType);
                    }
                }
            });
            boolean passed = runCheck();
            // a quick check still pauses so its state stays visible
            if (System.currentTimeMillis() - beginTime < 2000) {
                try {
                    // Sleeps the full 2000 ms rather than the remainder. A check that took 500 ms
                    // finishes about 2500 ms after it began, while one that took 2000 ms or more
                    // does not sleep at all.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupted pause is only logged, and the result is still posted.
                    LogUtil.e(e);
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (activityRef.get() != null && activityRef.get().canContinue()) {
                        // The result captured from runCheck is applied on the handler's thread,
                        // and only if the activity can still continue.
                        if (passed) {
                            activityRef.get().showPassed(checkType);
                        } else {
                            activityRef.get().showError(checkType);
                        }
                    }
                }
            });
        }
    }

}
