/*
 * Android service that records audio for one order. Callers go through
 * Companion.startRecordingService, which passes the order id as an intent extra. onStartCommand
 * then registers observers on the order tracker and the voice recorder, starts tracking that order
 * and begins recording, and onDestroy stops tracking it. Each method with a PatchProxy call first
 * asks whether a replacement is registered through changeQuickRedirect and returns that result
 * when isSupported is true. The recording and orderFinished flags are static, so all instances
 * share them, and they are read or written through Companion.
 */
package com.dorrenor;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.VoiceRecorder;
import app.core.observer.RecordObserver;
import app.core.order.OrderRecordTracker;

import com.bralevex.library.recoder.uploader.CompleteUploader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 录音服务
 */
public final class RecordingService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new RecordingService.Companion();
    /**
     * Static, so its value outlives any single service instance; onStartCommand resets it to false
     * on every start that carries an intent.
     */
    public static boolean recording = false;

    /**
     * Process-wide flag: the recorded trip's order is over, so the recording may be uploaded.
     */
    public static boolean orderFinished = false;

    /**
     * 日志对象
     */
    public static Logger LOG = LoggerFactory.getLogger("RecordingService");

    /**
     * 订单id
     */
    public String orderId;

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 35, new Class[]{Intent.class}, IBinder.class);
        if (proxyResult.isSupported) {
            return (IBinder) proxyResult.result;
        }
        // No binder is returned, so the service can only be started and stopped, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent, Integer.valueOf(flags), Integer.valueOf(startId)}, this, changeQuickRedirect, false, 37, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null intent is skipped; because of the sticky return below, Android may restart the
        // service with a null intent, and in that case no tracking or recording is started again.
        if (intent != null) {
            recording = false;
            orderId = intent.getStringExtra("orderId");

            //观察者注册
            OrderRecordTracker.INSTANCE.addObserver(RecordObserver.INSTANCE);

            // The tracker observer is added before start so it sees the start, and the recorder
            // observers likewise go in before doRecord; registration repeats on every start
            // command that carries an intent.
            OrderRecordTracker.INSTANCE.start(orderId);
            LOG.info("onStartCommand orderid:{},voiceFile:{}", orderId);
            VoiceRecorder.INSTANCE.addObserver(RecordObserver.INSTANCE);
            // 录音结束后上传该订单的录音
            VoiceRecorder.INSTANCE.addObserver(CompleteUploader.INSTANCE);
            VoiceRecorder.INSTANCE.doRecord();
        }

        // 1 is Service.START_STICKY: if the system kills the service it recreates it later,
        // without redelivering the last intent.
        return 1;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onDestroy");
        // Uses the order id saved by the last onStartCommand; it stays null if no intent was ever
        // received.
        OrderRecordTracker.INSTANCE.stop(orderId);
        super.onDestroy();
    }

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public final Logger getLogger() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39, new Class[0], Logger.class);
            if (proxyResult.isSupported) {
                return (Logger) proxyResult.result;
            }
            return LOG;
        }

        public final void startRecordingService(String orderId, Activity activity) {
            if (PatchProxy.proxy(new Object[]{orderId, activity}, this, changeQuickRedirect, false, 41, new Class[]{String.class, Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(activity, RecordingService.class);
            // The "orderId" key must match the one onStartCommand reads back.
            intent.putExtra("orderId", orderId);
            activity.startService(intent);
            this.getLogger().info("startRecordingService orderid:{}", orderId);
        }

        public final void stopRecordingService(String orderId, Activity activity) {
            if (PatchProxy.proxy(new Object[]{orderId, activity}, this, changeQuickRedirect, false, 42, new Class[]{String.class, Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent stopIntent = new Intent(activity, RecordingService.class);
            activity.stopService(stopIntent);
            this.getLogger().info("stopService orderid:{}");
        }

        public final boolean isRecording() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            return recording;
        }

        public final void setRecording(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            recording = value;
        }

        public final boolean isOrderFinished() {
            return orderFinished;
        }

        public final void setOrderFinished(boolean finished) {
            orderFinished = finished;
        }
    }
}
