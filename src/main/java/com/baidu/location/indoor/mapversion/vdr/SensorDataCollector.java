/*
 * Records one timed session of motion and pressure sensor readings, GPS fixes, Wi-Fi and cell
 * scans and, in mode 2, GNSS measurement data. Each reading is added to a shared string buffer as
 * one "*"-terminated parameter record. The buffer is sent through Jni.encodeTp4 and
 * LocationUploader once it grows large, and again when the session ends. start checks its
 * preconditions, creates a HandlerThread and posts message 1. Sensor callbacks and messages 1 to 5
 * then all run in order on that thread. Messages 3 and 5 carry a Location and a string in msg.obj,
 * and message 2 tears the session down.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import com.baidu.location.AppContextProvider;
import com.baidu.location.Jni;
import com.baidu.location.core.LocationUploader;
import com.baidu.location.core.PrefsStore;
import com.baidu.location.scan.CellInfo;
import com.baidu.location.scan.CellInfoManager;
import com.baidu.location.scan.GnssDataHolder;
import com.baidu.location.scan.LocationScanner;
import com.baidu.location.scan.WifiScanResult;
import com.baidu.location.util.CryptoUtil;

import java.util.Locale;

public class SensorDataCollector implements SensorEventListener {


    /**
     * Fetched anew on each start; the sensor wrappers read it when they are built.
     */
    private SensorManager sensorManager;
    private SensorWrapper rotationVectorSensor;
    private SensorWrapper gameRotationSensor;

    private SensorWrapper gravitySensor;
    private SensorWrapper accelerometerSensor;
    private SensorWrapper gyroscopeSensor;
    private SensorWrapper pressureSensor;

    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * The sampling rate used for every sensor registration.
     */
    private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

    // 采集时长，毫秒
    private long collectInterval = 120000L;

    /**
     * Appended to every buffered upload as "&mode=". Value 2 also starts GNSS measurements.
     */
    private int mode = 0;

    /**
     * Null between sessions and after each flush; appendData creates it on demand.
     */
    private StringBuffer buffer = null;

    /**
     * Wall-clock millis of the last session start. It is persisted in PrefsStore, and 0 means no
     * session has run yet.
     */
    private long lastCollectTime = 0;

    /**
     * Session parameters from start, appended to each buffered upload just before the mode.
     */
    private String extraParams = null;

    // 是否写入tag的标识，只写入一次
    private boolean tagWritten = false;

    /**
     * The configured seconds become milliseconds, e.g. 120 becomes 120000, and this replaces the
     * field's default. The last collect time is restored so the one-week gap holds across
     * restarts.
     */
    private SensorDataCollector() {
        collectInterval = VdrConfig.getInstance().collectSeconds * 1000;
        lastCollectTime = PrefsStore.getInstance().getLong("CollectSensorData_lastCollectTime", 0L);
    }

    private static class SensorDataCollectorHolder {
        public static final SensorDataCollector instance = new SensorDataCollector();
    }

    public static SensorDataCollector getInstance() {
        return SensorDataCollectorHolder.instance;
    }

    /**
     * One wrapper per sensor type. sensor is null when the device lacks that type, which makes
     * register do nothing.
     */
    class SensorWrapper {
        Sensor sensor;
        public boolean enabled = false;
        StringBuffer lastBuffer = null;
        int sampleCount = 0;
        long lastTimestamp = 0;

        public SensorWrapper(int sensorType) {
            try {
                // A missing sensor type and a thrown exception both leave sensor null.
                sensor = sensorManager.getDefaultSensor(sensorType);
            } catch (Exception e) {
                sensor = null;
            }
        }

        boolean hasSensor() {
            return sensor != null;
        }

        /**
         * Passing handler makes callbacks arrive on the collection thread. enabled stops a second
         * registration of the same wrapper.
         */
        public void register() {
            if (sensorManager == null || sensor == null) {
                return;
            }

            if (!enabled) {
                try {
                    sensorManager.registerListener(SensorDataCollector.this, sensor, sensorDelay, handler);
                    enabled = true;
                    sampleCount = 0;
                    lastTimestamp = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * unregisterListener with only the listener removes the collector from all sensors at
         * once. Each other wrapper still clears its own flag when its own unregister runs.
         */
        public void unregister() {
            if (enabled) {
                try {
                    sensorManager.unregisterListener(SensorDataCollector.this);
                    enabled = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records are joined by "*". Once the buffer passes 30000 chars it is uploaded and reset, so a
     * long session may give several uploads.
     */
    private void appendData(String data) {
        if (buffer == null) {
            buffer = new StringBuffer();
        }

        buffer.append(data);
        buffer.append("*");

        if (buffer.length() > 30000) {
            flush();
        }
    }

    /**
     * Encodes and uploads one record at once, skipping the buffer, extraParams and mode.
     */
    private void sendData(String data) {
        if (data != null) {
            String tp4Data = Jni.encodeTp4(data);
            Bundle bundle = new Bundle();
            bundle.putLong("time", System.currentTimeMillis());
            bundle.putString("data", tp4Data);
            LocationUploader.getInstance().upload(bundle);
        }
    }

    /**
     * A buffer of 10 chars or fewer is kept and not sent. Otherwise the upload ends like
     * "...*&naviid=a&linkinfo=b&area=c&mode=2".
     */
    private void flush() {
        if (buffer == null || buffer.length() <= 10) {
            return;
        }
        buffer.append(extraParams);
        buffer.append("&mode=");
        buffer.append(mode);
        String tp4Data = Jni.encodeTp4(buffer.toString());
        Bundle bundle = new Bundle();
        bundle.putLong("time", System.currentTimeMillis());
        bundle.putString("data", tp4Data);
        LocationUploader.getInstance().upload(bundle);
        buffer = null;
    }

    /**
     * Set by start and cleared only by the END message.
     */
    private boolean running = false;

    /**
     * naviId, linkInfo and area are joined into extraParams; mode picks GNSS measurement handling.
     */
    public void start(String naviId, String linkInfo, String area, int mode) {

        if (running) {
            return;
        }

        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        if (collectInterval < 1) {
            return;
        }

        // 距上次采集不足一周则不采集
        long currentTime = System.currentTimeMillis();
        // 604800000 ms is seven days. With the last session at day 0 and now at day 3, start
        // returns. A stored value of 0 skips this check.
        if (currentTime - lastCollectTime < 604800000L && lastCollectTime != 0) {
            return;
        }
        running = true;
        // Updated in memory here, before the remaining checks, but persisted only once all
        // required sensors are found.
        lastCollectTime = System.currentTimeMillis();

        if (!LocationScanner.getInstance().isEnabled()) {

            return;
        }

        this.mode = mode;

        try {
            sensorManager =
                    (SensorManager) AppContextProvider.getServiceContext().getSystemService(Context.SENSOR_SERVICE);

            rotationVectorSensor = new SensorWrapper(Sensor.TYPE_ROTATION_VECTOR);
            gameRotationSensor = new SensorWrapper(Sensor.TYPE_GAME_ROTATION_VECTOR);
            gravitySensor = new SensorWrapper(Sensor.TYPE_GRAVITY);
            accelerometerSensor = new SensorWrapper(Sensor.TYPE_ACCELEROMETER);
            gyroscopeSensor = new SensorWrapper(Sensor.TYPE_GYROSCOPE);
            pressureSensor = new SensorWrapper(Sensor.TYPE_PRESSURE);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Rotation vector, gravity, accelerometer, gyroscope and game rotation are all required.
        // Pressure is not checked, because its register call simply returns when the sensor is
        // absent.
        if (rotationVectorSensor == null || gravitySensor == null || !rotationVectorSensor.hasSensor() || !gravitySensor.hasSensor()) {
            return;
        }

        if (accelerometerSensor == null || gyroscopeSensor == null || !accelerometerSensor.hasSensor() || !gyroscopeSensor.hasSensor()) {
            return;
        }

        if (gameRotationSensor == null || !gameRotationSensor.hasSensor()) {
            return;
        }

        PrefsStore.getInstance().putLong("CollectSensorData_lastCollectTime", System.currentTimeMillis());

        extraParams = "&naviid=" + naviId + "&linkinfo=" + linkInfo
                + "&area=" + area;

        // Reused if still present. END nulls both the thread and the handler, so the next session
        // builds new ones.
        if (handlerThread == null) {
            handlerThread =
                    new HandlerThread("CollectSensorData");
            handlerThread.start();
        }

        if (handler == null) {

            // Bound to the collection thread's looper, so every case below and every sensor
            // callback runs in order on that one thread.
            handler = new Handler(handlerThread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    Location location = null;

                    switch (msg.what) {
                        case 1:  // BEGIN
                            // Drops anything left over before the new session records.
                            buffer = null;
                            rotationVectorSensor.register();
                            gameRotationSensor.register();
                            gravitySensor.register();
                            accelerometerSensor.register();
                            gyroscopeSensor.register();
                            pressureSensor.register();

                            //wifi列表收集
                            handler.sendEmptyMessageDelayed(4, 5000L);

                            // For tag 0 the tag becomes 1 and measurements start. For tag 2
                            // measurements start and the tag stays. For tag 1, meaning
                            // measurements began once but no data was ever recorded, they are
                            // skipped.
                            if (mode == 2) {
                                int tag = PrefsStore.getInstance().getInt("CollectSensorData_tag", 0);
                                if (tag != 1) {
                                    if (tag == 0) {
                                        PrefsStore.getInstance().putInt("CollectSensorData_tag", 1);
                                    }
                                    GnssDataHolder.getInstance().startMeasurements();
                                }
                            }

                            // 定时结束采集
                            handler.sendEmptyMessageDelayed(2, collectInterval);
                            break;

                        case 2: // END
                            // Guarded by running, so a second END, from both stop and the timer,
                            // does nothing.
                            if (running) {
                                running = false;
                                // 注销传感器
                                rotationVectorSensor.unregister();
                                gameRotationSensor.unregister();
                                gravitySensor.unregister();
                                accelerometerSensor.unregister();
                                gyroscopeSensor.unregister();
                                pressureSensor.unregister();
                                GnssDataHolder.getInstance().stopMeasurements();

                                try {
                                    // 移除与此Handler有关的所有消息
                                    if (handler != null) {
                                        // Removes the pending END and the repeating scan message,
                                        // which ends the 5-second loop.
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                } catch (Exception e) {
                                }
                                handler = null;

                                try {
                                    // 退出HandlerThread的消息循环
                                    if (handlerThread != null) {
                                        // Ends the looper once this message returns, and no
                                        // further messages or callbacks run on it.
                                        handlerThread.quit();
                                        handlerThread.interrupt();
                                    }
                                } catch (Exception e) {
                                }
                                handlerThread = null;

                                // Runs after teardown but still inside this message, so the final
                                // upload happens on the closing thread.
                                flush();
                                buffer = null;
                            }
                            break;

                        case 3:
                            try {
                                // The record holds longitude|latitude to 5 decimals, speed,
                                // bearing, accuracy, altitude, fix time in seconds, satellite
                                // count and current millis.
                                location = (Location) msg.obj;
                                if (location != null) {
                                    int satellites = GnssDataHolder.satelliteCount;
                                    String position = String.format(Locale.US,
                                            "&typ=gps&ll=%.5f|%.5f&s=%.1f&d=%.1f&ll_r=%.1f&ll_h=%.2f&ll_t=%d&ll_n=%d&t=%d",
                                            location.getLongitude(),
                                            location.getLatitude(),
                                            location.getSpeed(),
                                            location.getBearing(),
                                            location.getAccuracy(),
                                            location.getAltitude(),
                                            location.getTime() / 1000,
                                            satellites,
                                            System.currentTimeMillis());
                                    // GNSS卫星数据排除数据空情况
                                    if (GnssDataHolder.gnssDetail != null && GnssDataHolder.gnssDetail.length() > 1) {
                                        position += "&gnssdetail=" + GnssDataHolder.gnssDetail;
                                    }
                                    appendData(position);

                                }
                            } catch (Exception e) {
                            }
                            break;

                        case 4:
                            // Starts a new Wi-Fi scan, then records the scan result currently
                            // available, if any.
                            LocationScanner.getInstance().startScan();
                            //wifi, wifi数据
                            WifiScanResult wifiData = LocationScanner.getInstance().getScanResult();
                            if (wifiData != null) {
                                String wifi_data = "&typ=wifi" + wifiData.toParamString() + "&t="
                                        + System.currentTimeMillis();
                                appendData(wifi_data);
                            }

                            //cell, cell数据
                            CellInfo cellData = CellInfoManager.getInstance().getCellInfo();
                            String cellStr = null;
                            if (cellData != null) {
                                cellStr = "&typ=cell" + CellInfoManager.getInstance().toCellParams(cellData) + System.currentTimeMillis();
                            }
                            cellStr += CellInfoManager.getInstance().toExtraParams(cellData);
                            appendData(cellStr);

                            // Reschedules itself every 5 seconds until END clears the queue.
                            handler.sendEmptyMessageDelayed(4, 5000L);
                            break;

                        case 5:
                            try {
                                String data = (String) msg.obj;
                                if (data != null) {

                                    // Tag 2 is written once per process and marks that measurement
                                    // data arrived, so later mode-2 sessions keep starting
                                    // measurements.
                                    if (!tagWritten) {
                                        tagWritten = true;
                                        PrefsStore.getInstance().putInt("CollectSensorData_tag", 2);
                                    }

                                    byte[] bytes = null;
                                    // The UTF-8 bytes are encrypted by CryptoUtil and then
                                    // Base64-encoded. Base64.DEFAULT inserts line breaks in long
                                    // output.
                                    bytes = data.getBytes("UTF-8");
                                    bytes = CryptoUtil.encrypt(bytes);
                                    String decodeData = Base64.encodeToString(bytes, Base64.DEFAULT);

                                    String gnssDataString = "&typ=gnssmeasurement&gnss=" + decodeData + "&t=" + System.currentTimeMillis();
                                    // Sent at once instead of buffered, so it carries no session
                                    // parameters or mode.
                                    sendData(gnssDataString);
                                }
                            } catch (Exception e) {
                            }
                            break;

                        default:
                            break;
                    }
                }
            };
        }

        if (handler != null) {
            handler.sendEmptyMessage(1);
        }

    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Does nothing if no session is running or no handler exists; otherwise the END message ends
     * the session on the collection thread.
     */
    public void stop() {
        if (!running) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * Each record is "&typ=sensor&t=<wall millis>&data=<type> <event nanos> <values>". Game
     * rotation writes 4 values and rotation vector 5, each only when the array is long enough.
     * Accelerometer, gravity and gyroscope write 3, and pressure writes 1. Any other type adds
     * nothing.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int sType = event.sensor.getType();
        String data = null;
        if (sType == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            if (event.values != null && event.values.length > 3) {
                data =
                        String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f %f %f %f",
                                System.currentTimeMillis(),
                                sType,
                                event.timestamp,
                                event.values[0],
                                event.values[1],
                                event.values[2],
                                event.values[3]);
            }
        } else if (sType == Sensor.TYPE_ACCELEROMETER) {
            // 加速度传感器数据
            float[] values = event.values.clone();
            data =
                    String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f %f %f",
                            System.currentTimeMillis(),
                            sType,
                            event.timestamp,
                            values[0],
                            values[1],
                            values[2]);
        } else if (sType == Sensor.TYPE_ROTATION_VECTOR) {
            // 旋转向量传感器数据
            if (event.values != null && event.values.length > 4) {
                data =
                        String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f %f %f %f %f",
                                System.currentTimeMillis(),
                                sType,
                                event.timestamp,
                                event.values[0],
                                event.values[1],
                                event.values[2],
                                event.values[3],
                                event.values[4]);
            }
        } else if (sType == Sensor.TYPE_GRAVITY) {
            float[] values = event.values.clone();
            data =
                    String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f %f %f",
                            System.currentTimeMillis(),
                            sType,
                            event.timestamp,
                            values[0],
                            values[1],
                            values[2]);
        } else if (sType == Sensor.TYPE_GYROSCOPE) {
            float[] values = event.values.clone();
            data =
                    String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f %f %f",
                            System.currentTimeMillis(),
                            sType,
                            event.timestamp,
                            values[0],
                            values[1],
                            values[2]);

        } else if (sType == Sensor.TYPE_PRESSURE) {
            if (event.values != null && event.values.length >= 1) {
                data =
                        String.format(Locale.US, "&typ=sensor&t=%d&data=%d %d %f",
                                System.currentTimeMillis(),
                                sType,
                                event.timestamp,
                                event.values[0]);
            }
        }

        if (data != null) {
            appendData(data);
        }

    }

}
