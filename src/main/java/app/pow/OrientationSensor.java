/*
 * Pairs the latest motion reading (gravity sensor when it registers, accelerometer otherwise) with
 * the latest magnetometer reading and passes both to Observable observers as an OrientationEvent,
 * at most once per 100 ms unless SensorState.pendingState is 1. register starts a HandlerThread
 * and attaches the listeners so callbacks run there, records the motion source in
 * SensorState.orientationMode, and on failure reports ORIENTATION_SENSOR_FAILURE to the failure
 * listener. register and unregister are synchronized, but onSensorChanged runs on the handler
 * thread and shares the reading arrays, timestamps and flags with them.
 */
package app.pow;

import logging.Logger2;

import android.app.Application;
import android.content.Context;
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

class OrientationSensor extends Observable implements SensorEventListener {

    private final SensorFailureListener failureListener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Sensor gravitySensor;

    private boolean accelerometerRegistered = false;
    private boolean magnetometerRegistered = false;
    private boolean gravityRegistered = false;

    /**
     * Set when a reading arrives and cleared after each notification, so every event needs a fresh
     * reading from both the motion source and the magnetometer.
     */
    private boolean hasAccelData = false;
    private boolean hasMagnetData = false;
    /**
     * Latched true on the first low-accuracy event and reset only by unregister.
     */
    private boolean dataUnreliable = false;

    /**
     * Uptime in milliseconds of the last notification, or of the last register; the base for
     * throttling and for deltaTime.
     */
    private long lastEventTime = 0;
    private HandlerThread handlerThread;
    private float[] accelValues = new float[3];
    private float[] magnetValues = new float[3];
    /**
     * True only for the first notification after each register.
     */
    private boolean firstEvent = true;

    // Encoded strings, decoded by initStrings when the class loads
    static String accelerometerFailMsg;
    static String magnetometerFailMsg;
    static String gravityFailMsg;
    static String noSensorsMsg;
    static String alreadyRegisteredMsg;
    static String alreadyRunningMsg;
    static String sensorsFailMsg;
    static String serviceErrorMsg;
    static String looperErrorMsg;
    static String exceptionWarnMsg;
    static String logTag;
    static String handlerThreadName;
    static String threadLogPrefix;
    static String sensorServiceName;
    static String unreliableDataMsg;
    static String failureReason;
    static String unregisterLogMsg;

    static {
        initStrings(false);
    }

    /**
     * A NullPointerException while getting the context or service is logged and reported, and
     * sensorManager is left null.
     */
    OrientationSensor(Application application, SensorFailureListener failureListener) {
        this.failureListener = failureListener;
        try {
            Context context = application.getApplicationContext();
            this.sensorManager = (SensorManager) context.getSystemService(sensorServiceName);
        } catch (NullPointerException e) {
            Logger2.e(logTag, serviceErrorMsg, e);
            ExceptionLogger.logException(e);
        }
    }

    public boolean isDataUnreliable() {
        return this.dataUnreliable;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            int sensorType;
            long currentTime = SystemClock.uptimeMillis();
            // Accuracy 0 is SensorManager.SENSOR_STATUS_UNRELIABLE; the warning is logged once,
            // because the flag stays set until unregister.
            if (!this.dataUnreliable && event.accuracy == 0) {
                Logger2.w(logTag, unreliableDataMsg);
                this.dataUnreliable = true;
            }
            sensorType = event.sensor.getType();

            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                // The values are cloned so a later event cannot change the stored readings.
                this.accelValues = (float[]) event.values.clone();
                this.hasAccelData = true;
            } else if (sensorType == Sensor.TYPE_GRAVITY) {
                // Gravity readings fill the same slot as accelerometer readings, so observers
                // cannot tell which source sent them except through SensorState.orientationMode.
                this.accelValues = (float[]) event.values.clone();
                this.hasAccelData = true;
            } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                this.magnetValues = (float[]) event.values.clone();
                this.hasMagnetData = true;
            }

            if (this.hasAccelData && this.hasMagnetData) {
                // Throttle sensor events to 100ms minimum, unless an event is pending
                if (currentTime - this.lastEventTime >= 100L || SensorState.pendingState == 1) {
                    long deltaTime = currentTime - this.lastEventTime;
                    this.lastEventTime = currentTime;

                    // Any nonzero pending state gives type 2, but only the value 1 bypasses the
                    // throttle.
                    int orientationType = (SensorState.pendingState != 0) ? 2 : 1;
                    // Reset pending state after it's been used
                    SensorState.pendingState = 0;

                    setChanged();
                    notifyObservers(new OrientationEvent(this.accelValues, this.magnetValues, this.lastEventTime, orientationType, this.firstEvent, deltaTime));
                    // Both flags are cleared so the next event needs two new readings; the arrays
                    // themselves keep the old values until they are replaced.
                    this.hasAccelData = false;
                    this.hasMagnetData = false;
                    this.firstEvent = false;
                }
            }
        } catch (OutOfMemoryError e) {
            // Only the message is logged for OutOfMemoryError, with no stack trace and no report.
            Logger2.e(logTag, e.getMessage());
        } catch (Exception e) {
            Logger2.w(logTag, exceptionWarnMsg, e);
            ExceptionLogger.logException(e);
        }
    }

    public synchronized boolean register() {
        // Setup runs only when no live handler thread exists; otherwise the sensors count as
        // already running and true is returned.
        if (this.handlerThread == null || !this.handlerThread.isAlive()) {
            // A registration flag left set without a live thread returns true without starting
            // anything.
            if (this.accelerometerRegistered || this.magnetometerRegistered || this.gravityRegistered) {
                Logger2.w(logTag, alreadyRegisteredMsg);
                return true;
            }

            this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            // Setup continues if either sensor exists; the success check later needs both a motion
            // source and the magnetometer.
            if (this.accelerometer == null && this.magnetometer == null) {
                Logger2.e(logTag, noSensorsMsg);
                return false;
            }

            this.handlerThread = new HandlerThread(handlerThreadName);
            this.handlerThread.start();

            // getLooper waits until the started thread has prepared its looper, and returns null
            // if the thread is not alive.
            Looper looper = this.handlerThread.getLooper();
            if (looper == null) {
                Logger2.e(logTag, looperErrorMsg);
                return false;
            }

            // Passing this handler to registerListener delivers onSensorChanged on the background
            // thread rather than on the calling thread.
            Handler handler = new Handler(looper);
            String threadLog = threadLogPrefix + Thread.currentThread();
            Logger2.e(logTag, threadLog);

            if (this.accelerometer != null) {
                this.accelerometerRegistered = this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
            }

            if (this.magnetometer != null) {
                this.magnetometerRegistered = this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME, handler);
            }

            this.gravitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (this.gravitySensor != null) {
                this.gravityRegistered = this.sensorManager.registerListener(this, this.gravitySensor, SensorManager.SENSOR_DELAY_GAME, handler);
            }

            // Gravity sensor replaces the accelerometer when available
            if (this.gravityRegistered) {
                this.sensorManager.unregisterListener(this, this.accelerometer);
                this.accelerometerRegistered = false;
                SensorState.orientationMode = 1;
            } else {
                SensorState.orientationMode = 0;
            }

            this.firstEvent = true;
            // Starting the clock now makes the first event wait 100 ms unless an event is pending.
            this.lastEventTime = SystemClock.uptimeMillis();

            // Success needs the magnetometer plus either the accelerometer or gravity.
            if ((this.accelerometerRegistered || this.gravityRegistered) && this.magnetometerRegistered) {
                return true;
            }

            Logger2.e(logTag, sensorsFailMsg);
            if (!this.accelerometerRegistered) {
                Logger2.e(logTag, accelerometerFailMsg);
            } else if (!this.gravityRegistered) {
                Logger2.e(logTag, gravityFailMsg);
            }
            if (!this.magnetometerRegistered) {
                Logger2.e(logTag, magnetometerFailMsg);
            }
            if (this.failureListener != null) {
                this.failureListener.onInitFailure(failureReason, SDKInitFailure.ORIENTATION_SENSOR_FAILURE);
            }
            // Releases any partial registrations and quits the thread, so a later register starts
            // over.
            unregister();
            return false;
        } else {
            Logger2.w(logTag, alreadyRunningMsg);
            return true;
        }
    }

    /**
     * Each sensor is detached only if it is both flagged and present, and its reference is cleared
     * so register looks it up again; quitSafely lets messages already queued run before the looper
     * stops.
     */
    public synchronized void unregister() {
        String unregisterLog = unregisterLogMsg + Thread.currentThread();
        Logger2.e(logTag, unregisterLog);

        if (this.magnetometerRegistered && this.magnetometer != null) {
            this.sensorManager.unregisterListener(this, this.magnetometer);
            this.magnetometerRegistered = false;
            this.magnetometer = null;
        }

        if (this.gravityRegistered && this.gravitySensor != null) {
            this.sensorManager.unregisterListener(this, this.gravitySensor);
            this.gravityRegistered = false;
            this.gravitySensor = null;
        }

        if (this.accelerometerRegistered && this.accelerometer != null) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelerometerRegistered = false;
            this.accelerometer = null;
        }

        this.dataUnreliable = false;

        if (this.handlerThread != null && this.handlerThread.isAlive()) {
            this.handlerThread.quitSafely();
            this.handlerThread = null;
        }
    }

    /**
     * Assigns every static string from StringDecoder.rva; with reinitialize true the assignments
     * run twice, with the same inputs.
     */
    public static void initStrings(boolean reinitialize) {
        if (reinitialize) {
            initStrings(false);
        }

        logTag = StringDecoder.rva("");
        unregisterLogMsg = StringDecoder.rva("");
        accelerometerFailMsg = StringDecoder.rva("");
        gravityFailMsg = StringDecoder.rva("");
        magnetometerFailMsg = StringDecoder.rva("");
        serviceErrorMsg = StringDecoder.rva("");
        looperErrorMsg = StringDecoder.rva("");
        sensorsFailMsg = StringDecoder.rva("");
        exceptionWarnMsg = StringDecoder.rva("");
        alreadyRunningMsg = StringDecoder.rva("");
        alreadyRegisteredMsg = StringDecoder.rva("");
        sensorServiceName = StringDecoder.rva("");
        failureReason = StringDecoder.rva("");
        handlerThreadName = StringDecoder.rva("");
        noSensorsMsg = StringDecoder.rva("");
        threadLogPrefix = StringDecoder.rva("");
        unreliableDataMsg = StringDecoder.rva("");
    }
}
