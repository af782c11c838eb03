package app.pow;

import logging.Logger2;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.SDKInitFailure;

import java.util.Observable;

class MotionSensorMonitor extends Observable implements SensorEventListener {

    // Threading & Device Sensor Manager
    private SensorManager sensorManager;
    private HandlerThread sensorThread;
    private Sensor accelerometer;
    private Sensor gyroscope;

    // Sensor notification state
    private long lastNotifyTime = 0;
    private boolean accelRegistered = false;
    private boolean gyroRegistered = false;
    private boolean gyroReady = false;
    private boolean accelReady = false;
    private boolean dataUnreliable = false;

    // Current sensor data
    private float accelX = -1, accelY = -1, accelZ = -1;
    private float linearX = -1, linearY = -1, linearZ = -1;
    private float gyroX = -1, gyroY = -1, gyroZ = -1;

    private float lastFilterTime = 0;
    private static final float cutoff_frequency = 0.18f;
    private final float[] gravity = {0, 0, 0};
    private int sampleCount = 0;
    private boolean firstSample = true;

    private final SensorFailureListener failureListener;

    public MotionSensorMonitor(Application context, SensorFailureListener failureListener) {

        this.failureListener = failureListener;

        // Retrieve a SensorManager instance from the system service
        try {
            sensorManager = (SensorManager) context.getApplicationContext().getSystemService(sensorServiceName);
        } catch (Exception e) {
            Logger2.e(logTag, serviceLookupErrorMessage, e);
            ExceptionReporter.logException(e);
        }

    }

    //
    // Low-pass filter for linear acceleration
    //
    private float[] filterLinearAcceleration(float[] accelerometerValues) {

        float newTime = System.nanoTime();
        float dt = (newTime - lastFilterTime) / 1e9f; // timestamp diff to sec
        float hz = ++sampleCount / dt; // accumulate accelerometer Hz
        hz = 1.0f / hz; // invert to sample period

        if ((Float.isNaN(hz) || Float.isInfinite(hz))) {
            hz = 0;
        }

        float alpha = cutoff_frequency / (hz + cutoff_frequency);

        gravity[0] = (alpha * gravity[0]) + ((1 - alpha) * accelerometerValues[0]);  // alpha is value between 0.0-1.0
        gravity[1] = (alpha * gravity[1]) + ((1 - alpha) * accelerometerValues[1]);
        gravity[2] = (alpha * gravity[2]) + ((1 - alpha) * accelerometerValues[2]);

        float[] linear_acceleration = {0, 0, 0};
        linear_acceleration[0] = accelerometerValues[0] - gravity[0];
        linear_acceleration[1] = accelerometerValues[1] - gravity[1];
        linear_acceleration[2] = accelerometerValues[2] - gravity[2];

        linear_acceleration[0] = Float.isNaN(linear_acceleration[0])
                ? 0 : linear_acceleration[0];
        linear_acceleration[0] = Float.isInfinite(linear_acceleration[0])
                ? 0 : linear_acceleration[0];
        linear_acceleration[1] = Float.isNaN(linear_acceleration[1])
                ? 0 : linear_acceleration[1];
        linear_acceleration[1] = Float.isInfinite(linear_acceleration[1])
                ? 0 : linear_acceleration[1];
        linear_acceleration[2] = Float.isNaN(linear_acceleration[2])
                ? 0 : linear_acceleration[2];
        linear_acceleration[2] = Float.isInfinite(linear_acceleration[2])
                ? 0 : linear_acceleration[2];

        return linear_acceleration;
    }

    static String unregisterLogPrefix;
    static String registerLogPrefix;
    static String sensorChangedErrorMessage;
    static String unreliableDataMessage;
    static String outOfMemoryTag;
    static String serviceLookupErrorMessage;
    static String threadAliveMessage;
    static String sensorThreadName;
    static String nullLooperMessage;
    static String registrationPrefix;
    static String registrationStatusLabel;
    static String sensorRegisterFailedMessage;
    static String alreadyRegisteredMessage;
    static String logTag;
    static String sensorServiceName;
    static String motionInitFailureKey;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean fresh) {
        if (fresh) {
            initStrings(false);
        }
        registrationPrefix = StringDecoder.decrypt("");
        motionInitFailureKey = StringDecoder.decrypt("");
        unregisterLogPrefix = StringDecoder.decrypt("");
        logTag = StringDecoder.decrypt("");
        sensorServiceName = StringDecoder.decrypt("");
        registerLogPrefix = StringDecoder.decrypt("");
        outOfMemoryTag = StringDecoder.decrypt("");
        sensorChangedErrorMessage = StringDecoder.decrypt("");
        serviceLookupErrorMessage = StringDecoder.decrypt("");
        threadAliveMessage = StringDecoder.decrypt("");
        sensorThreadName = StringDecoder.decrypt("");
        nullLooperMessage = StringDecoder.decrypt("");
        registrationStatusLabel = StringDecoder.decrypt("");
        unreliableDataMessage = StringDecoder.decrypt("");
        sensorRegisterFailedMessage = StringDecoder.decrypt("");
        alreadyRegisteredMessage = StringDecoder.decrypt("");
    }

    /**
     * Indicates whether a sensor event with unreliable accuracy has been received since registration.
     * Sensor confidence scale is 0 (unreliable) to 3 (high accuracy).
     *
     * @return true if a sensor event reported unreliable accuracy, false otherwise
     */
    public boolean isDataUnreliable() {
        return dataUnreliable;
    }

    //
    // SensorEventListener interface - Accuracy callback
    //
    @Override
    public void onAccuracyChanged(Sensor accuracySensor, int accuracy) {
        // Accuracy check handled in onSensorChanged via SensorEvent.accuracy
    }

    //
    // SensorEventListener interface - Sensor data callback
    //
    @Override
    public void onSensorChanged(SensorEvent eventData) {

        try {
            long now = SystemClock.uptimeMillis();

            // Check sensor confidence level (3=high, 0=unreliable)
            if (!dataUnreliable && eventData.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                Logger2.w(logTag, unreliableDataMessage);
                dataUnreliable = true;
            }

            // Only check for specific sensor type
            int sensorType = eventData.sensor.getType();
            float[] values = eventData.values;

            if (sensorType == Sensor.TYPE_GYROSCOPE) {
                if (gyroRegistered) {
                    gyroX = values[0];
                    gyroY = values[1];
                    gyroZ = values[2];
                    gyroReady = true;
                }
            } else if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                if (accelRegistered) {
                    accelX = values[0];
                    accelY = values[1];
                    accelZ = values[2];
                    float[] linear = filterLinearAcceleration(values);
                    linearX = linear[0];
                    linearY = linear[1];
                    linearZ = linear[2];
                    // Invert sensor coordinates
                    accelX *= -1;
                    accelY *= -1;
                    accelZ *= -1;
                    linearX *= -1;
                    linearY *= -1;
                    linearZ *= -1;
                    accelReady = true;
                }
            }

            // Notify observers every 100 ms or by touch event flag
            if (gyroReady && accelReady && ((now - lastNotifyTime >= 100L) || TouchState.touchPending == 1)) {

                long interval = (now - lastNotifyTime);

                // Update time
                lastNotifyTime = now;

                // Format event type
                boolean isTouchEvent = TouchState.touchPending != 0;
                TouchState.touchPending = 0;

                setChanged();
                notifyObservers(new MotionSample(accelX, accelY, accelZ, linearX, linearY, linearZ, gyroX, gyroY, gyroZ, lastNotifyTime, isTouchEvent ? 2 : 1, firstSample, interval));

                // Reset sensor ready flags when both sensors are enabled
                // Only reset enabled sensors to avoid blocking MotionSample when one sensor is disabled
                gyroReady = !gyroRegistered;
                accelReady = !accelRegistered;
                firstSample = false;
            }

        } catch (OutOfMemoryError e) {

            Logger2.e(outOfMemoryTag, e.getMessage());

        } catch (Exception e) {

            // Log and report any other exception
            Logger2.w(logTag, sensorChangedErrorMessage, e);
            ExceptionReporter.logException(e);
        }
    }

    /**
     * Registers for sensor events.
     * Creates a HandlerThread for sensor callbacks and uses SystemClock.uptimeMillis() for timing
     *
     * @return true if successfully registered or already registered, false if failed
     */
    synchronized boolean register() {

        // Check if already registered (including thread state)
        if (sensorThread != null && sensorThread.isAlive()) {
            Logger2.w(logTag, threadAliveMessage);
            return true; // Already registered
        }

        if (!accelRegistered && !gyroRegistered) {

            Logger2.e(logTag, registerLogPrefix + Thread.currentThread()); // LOG

            // Register sensors if available
            accelerometer  = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            sensorThread = new HandlerThread(sensorThreadName);
            sensorThread.start();
            // Set the looper to the worker thread, which will receive
            // the sensor callbacks
            Looper looper = sensorThread.getLooper();
            if (looper == null) {
                Logger2.e(logTag, nullLooperMessage);
                return false; // Registration failed
            }
            Handler handler = new Handler(looper);

            // Register sensor listeners
            accelRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
            gyroRegistered = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, handler);
            Logger2.i(logTag, registrationPrefix + gyroRegistered + registrationStatusLabel + accelRegistered);

            // Check if at least one sensor registered successfully
            if (!accelRegistered && !gyroRegistered) {
                Logger2.e(logTag, sensorRegisterFailedMessage);

                // Notify failure listener, then clean up resources
                if (failureListener != null) {
                    failureListener.onInitFailure(motionInitFailureKey, SDKInitFailure.MOTION_SENSOR_FAILURE);
                }
                unregister();
                return false; // Registration failed
            }

            // Initialize sensor ready flags based on registration status
            // Disabled sensors are marked as ready to avoid blocking MotionSample
            accelReady = !accelRegistered;
            gyroReady = !gyroRegistered;
            lastNotifyTime = SystemClock.uptimeMillis();

            // Reset filter calculation state
            lastFilterTime = System.nanoTime();
            sampleCount = 0;
            firstSample = true;

            return true; // Registration successful
        } else {

            Logger2.w(logTag, alreadyRegisteredMessage);
            return true; // Already registered
        }
    }

    public synchronized void unregister() {

        Logger2.e(logTag, unregisterLogPrefix + Thread.currentThread()); // LOG

        // Unregister gyroscope listener
        if (gyroRegistered && gyroscope != null) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
            this.gyroscope = null;
        }

        // Unregister accelerometer listener
        if (accelRegistered && accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
            this.accelerometer = null;
        }

        // Reset sensor confidence state for next registration
        dataUnreliable = false;

        if(sensorThread != null && sensorThread.isAlive()) {
            sensorThread.quitSafely();
            sensorThread = null;
        }
    }

}
