/*
 * Watches the gyroscope, pressure and accelerometer sensors and turns their readings into flags
 * and values on DebugLog. init attaches the callback through the superclass and then calls
 * registerSensors. That method records whether the device lists any sensors, builds one listener
 * and registers it for each of the three sensors that exists. A reading that counts as movement
 * while DebugLog.showNetwork is false sets that flag and schedules a delayed runnable on the main
 * thread. subscribe separately enqueues one config request, and release cancels pending
 * main-thread work and unregisters the listener.
 */
package com.walletconnect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.simple.mvp.BasePresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class MotionSensorTracker extends BasePresenter<TrackerCallback> {

    /**
     * Holds the magnitude of the latest accelerometer reading; the listener moves it into
     * previousAcceleration on every accelerometer event.
     */
    public Float currentAcceleration;
    /**
     * Stays null until the first accelerometer event, which seeds it with that event's own
     * magnitude.
     */
    public Float previousAcceleration;
    public final TrackerApiService subscriptions;
    /**
     * Set by the first subscribe call and never cleared here, so at most one config request is
     * enqueued per instance.
     */
    public boolean subscribed;
    /**
     * Bound to the main looper; the delayed runnable from updateMovingState runs here, and release
     * removes it.
     */
    public final Handler mainHandler;
    /**
     * One listener object serves all three sensors, so onSensorChanged has to tell readings apart
     * by sensor type.
     */
    public SensorEventListener listener;
    public SensorManager sensorManager;

    public MotionSensorTracker() {
        this.subscriptions = new TrackerApiService();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Acts only on a true reading while DebugLog.showNetwork is false, and then sets the flag, so
     * later movement posts nothing until the flag is cleared elsewhere. It logs once and posts
     * IndexedRunnable with index 1 to run 3000 ms later.
     */
    public static final void updateMovingState(MotionSensorTracker motionSensor, boolean isMoving) {
        if (isMoving && !DebugLog.showNetwork) {
            DebugLog.appendLog("isMoving", "true");
            DebugLog.showNetwork = true;
            motionSensor.mainHandler.postDelayed(new IndexedRunnable(motionSensor, 1), 3000L);
        }
    }

    public final void registerSensors(Context context) {
        // "sensor" is the SENSOR_SERVICE name. When the manager is null, every sensor below stays
        // null and nothing is registered.
        SensorManager systemService = (SensorManager) context.getSystemService("sensor");
        this.sensorManager = systemService;
        Sensor gyroscopeSensor = null;
        if (systemService != null) {
            // Type 4 is Sensor.TYPE_GYROSCOPE.
            gyroscopeSensor = systemService.getDefaultSensor(4);
        }
        SensorManager systemService2 = this.sensorManager;
        Sensor sensor2 = null;
        if (systemService2 != null) {
            // Type 6 is Sensor.TYPE_PRESSURE.
            sensor2 = systemService2.getDefaultSensor(6);
        }
        SensorManager systemService3 = this.sensorManager;
        boolean empty = true;
        Sensor sensor3 = null;
        if (systemService3 != null) {
            // Type 1 is Sensor.TYPE_ACCELEROMETER.
            sensor3 = systemService3.getDefaultSensor(1);
        }
        SensorManager systemService4 = this.sensorManager;
        List<Sensor> sensorList = null;
        if (systemService4 != null) {
            // Type -1 is Sensor.TYPE_ALL, which asks for the whole sensor list.
            sensorList = systemService4.getSensorList(-1);
        }
        // empty keeps its initial true when there is no manager or no list, so such a device is
        // reported as having no sensors.
        if (sensorList != null) {
            empty = sensorList.isEmpty();
        }
        // The flag is written before any listener is registered, and it is logged as the text
        // "true" or "false".
        DebugLog.showLayout = empty;
        String value = String.valueOf(empty);
        Intrinsics.checkNotNullParameter(value, "value");
        DebugLog.appendLog("P_S_E", value);

        this.listener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Gyroscope values are rotation rates about three axes; any axis above 0.1 counts
                // as moving. For example, (0.05, 0.2, 0) counts as moving.
                if (sensorEvent != null && sensorEvent.sensor.getType() == 4) {
                    float[] values = sensorEvent.values;
                    if (values != null && values.length >= 3) {
                        float floatValue = values[0];
                        float floatValue2 = values[1];
                        float floatValue3 = values[2];
                        boolean isShakeDetected = false;
                        if (Math.abs(floatValue) > 0.1d || Math.abs(floatValue2) > 0.1d || Math.abs(floatValue3) > 0.1d) {
                            isShakeDetected = true;
                        }
                        updateMovingState(MotionSensorTracker.this, isShakeDetected);
                    }
                }
                if (sensorEvent != null && sensorEvent.sensor.getType() == 6) {
                    float[] values2 = sensorEvent.values;
                    // The XOR expression is true only for a non-empty array; only the first
                    // pressure value is kept.
                    if (values2 != null && ((values2.length == 0 ? 1 : 0) ^ 1) != 0) {
                        DebugLog.scale = values2[0];
                    }
                }
                if (sensorEvent != null && sensorEvent.sensor.getType() == 1) {
                    float[] values3 = sensorEvent.values;
                    if (values3 != null && values3.length >= 3) {
                        float x = values3[0];
                        float y = values3[1];
                        float z = values3[2];
                        MotionSensorTracker tracker = MotionSensorTracker.this;
                        boolean isShakeDetected2 = false;
                        // magnitude of the acceleration vector
                        x = (float) Math.sqrt(z * z + (y * y + x * x));
                        tracker.currentAcceleration = Float.valueOf(x);
                        // Seeding the previous value with the first reading makes its delta 0, so
                        // the first accelerometer event never counts as movement.
                        if (MotionSensorTracker.this.previousAcceleration == null) {
                            MotionSensorTracker.this.previousAcceleration = Float.valueOf(x);
                        }
                        float aValue = x - MotionSensorTracker.this.previousAcceleration.floatValue();
                        MotionSensorTracker tracker2 = MotionSensorTracker.this;
                        // The previous value is replaced before the threshold test, so each event
                        // is compared only with the one just before it. For example, 9.8 followed
                        // by 10.1 gives a delta of 0.3, which is above 0.2 and counts as moving.
                        tracker2.previousAcceleration = tracker2.currentAcceleration;
                        if (Math.abs(aValue) > 0.2d) {
                            isShakeDetected2 = true;
                        }
                        updateMovingState(MotionSensorTracker.this, isShakeDetected2);
                    }
                }
            }
        };

        // Each sensor is registered only when the device has it, all at SENSOR_DELAY_NORMAL.
        if (this.sensorManager != null) {
            if (gyroscopeSensor != null) {
                this.sensorManager.registerListener(this.listener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (sensor2 != null) {
                this.sensorManager.registerListener(this.listener, sensor2, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (sensor3 != null) {
                this.sensorManager.registerListener(this.listener, sensor3, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public final void subscribe() {
        if (this.subscribed) {
            return;
        }
        this.subscribed = true;
        TrackerConfigCallback listener = new TrackerConfigCallback(this);
        TrackerApiService subs = this.subscriptions;
        subs.getClass();
        MintApi2 service = subs.getService();
        // When there is no service, nothing is sent but subscribed stays true, so later calls do
        // not retry.
        if (service != null) {
            Call<ResponseBody> call = service.getConfig();
            if (call != null) {
                // A successful response goes to TrackerConfigCallback bound to this tracker;
                // failures go to TrackerConfigErrorCallback.
                call.enqueue(new CallbackAdapter<>(listener, new TrackerConfigErrorCallback()));
            }
        }
    }

    @Override
    public final void release() {
        super.release();
        // A null token removes every pending callback and message, including the delayed runnable
        // from updateMovingState.
        this.mainHandler.removeCallbacksAndMessages(null);
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            // Unregistering the one listener detaches it from all sensors. The manager is null
            // when registerSensors never ran.
            sensorManager.unregisterListener(this.listener);
        }
    }

    public interface MotionCallback extends TrackerCallback {
    }

    @Override
    public final void attach(Context context, TrackerCallback callback) {
        throw null;
    }

    /**
     * Attaches through the superclass directly, then registers sensors. A null context only
     * attaches, and any failure during registration is printed and swallowed, so init does not
     * throw.
     */
    public final void init(Context context, MotionCallback callback) {
        super.attach(context, callback);
        if (context != null) {
            try {
                registerSensors(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
