/*
 * Collects orientation events pushed by an OrientationSensor observable and turns them into
 * encoded azimuth, pitch, roll and timing signals. update() appends each event to a shared list.
 * At 16 stored events it notifies the listener once. At 128 it stops listening and submits
 * collectSensorData to a single-thread executor. getSensorData() prefers that background result,
 * falls back to converting synchronously, and returns an empty result when neither yields data.
 * The computing flag keeps the background and synchronous paths from converting at the same time,
 * and reset() clears the events and cancels any pending task.
 */
package app.pow;

import util.Logger2;
import util.ResultTriple;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.CYFMonitor;

import app.signal.encoding.Quantizer;
import app.signal.encoding.SignalEncoder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class aggregating listener and observer for sensor data
 */
public class SensorDataCollector implements Observer {

    /** The Empty result representing no data collected */
    private final static ResultTriple emptyResult = new ResultTriple(new Pair("", ""), 0L, 0L);
    public static int dispatchToken = 5545;
    /**
     * Ordered set of (slot index, raw time gap) pairs for background events found by the last
     * conversion. It is cleared at the start of each conversion and by reset, and
     * getBackgroundEvent reads it.
     */
    private final Set backgroundEvents = new LinkedHashSet<>();

    /**
     * Raw OrientationEvents appended by update while holding this list's own lock. update and
     * start both cap it at 128 entries.
     */
    private final ArrayList events = new ArrayList<>();
    /**
     * The Executor.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The Computing.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * The Registry.
     */
    private final OrientationSensor registry;
    /**
     * The Listener.
     */
    private final SensorFailureListener listener;
    /**
     * The Start time.
     */
    private long startTime;
    /**
     * whether data can be safely provided
     */
    private boolean dataAvailable;
    /**
     * whether minimal amount of events has been reached
     */
    private boolean minEventReached;
    /**
     * The task computing the sensor data in different thread
     */
    private Future pendingTask;

    /**
     * Instantiates a new Sensor data collector.
     *
     * @param application the application
     */
    public SensorDataCollector(Application application, SensorFailureListener listener) {
        Logger2.i(StringDecoder.rva(""), StringDecoder.rva(""));
        // startTime serves as the previous timestamp for the first event, so the first motion
        // value is the gap from construction (or the last reset) to that event.
        this.startTime = SystemClock.uptimeMillis();
        this.registry = new OrientationSensor(application, listener);
        this.listener = listener;
    }

    private ResultTriple collectSensorData() {

        // With zero or one event nothing is converted and the shared empty result is returned.
        if (this.events == null || this.events.size() <= 1) {
            return emptyResult;
        }

        ArrayList tempSensorEvents;
        synchronized (this.events) {
            // The snapshot is taken under the same lock that update uses, so the loop walks a
            // stable copy while new events keep arriving.
            tempSensorEvents = new ArrayList<>(this.events);
        }

        // If another call is already converting, this returns null. getSensorData treats null as a
        // cue to wait on the pending task.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            backgroundEvents.clear();
            long processingStartTime = SystemClock.uptimeMillis();

            // The array length comes from Quantizer.prevPowerOfTwo of the snapshot size. The loop
            // stops once that many slots are filled, so any events beyond that count are left out
            // of this result.
            int size = (int) Quantizer.prevPowerOfTwo(tempSensorEvents.size());

            float[] azimuthEvents = new float[size];
            float[] pitchEvents = new float[size];
            float[] rollEvents = new float[size];
            float[] motionEvents = new float[size];

            float[] R = new float[9];
            float[] I = new float[9];
            float[] A = new float[3];
            long previousEventsTimeStamp = this.startTime;

            int currentIndex = 0;

            for (OrientationEvent currentEvent : (ArrayList<OrientationEvent>) tempSensorEvents) {

                // getRotationMatrix returns false when the gravity and geomagnetic vectors cannot
                // yield a matrix, and that slot then gets zeros.
                if (SensorManager.getRotationMatrix(R, I, currentEvent.getgData(), currentEvent.getmData())) {

                    // Extract the yaw, pitch and roll data
                    SensorManager.getOrientation(R, A);

                    // Worked example: an azimuth of 30 degrees is negated to -30 and wrapped to
                    // 330. An azimuth of -45 becomes 45 and is left as is, so yaw ends in the
                    // range 0 to 360.
                    float yaw = (float) Math.toDegrees(A[0]);
                    float pitch = (float) Math.toDegrees(A[1]);
                    float roll = (float) Math.toDegrees(A[2]);


                    // Reverse the yaw
                    yaw = yaw * -1;

                    // make sure
                    // 0<=azimuth<=360
                    if (yaw < 0)
                        yaw += 360.0f;

                    // Reverse pitch
                    pitch = pitch * -1;

                    azimuthEvents[currentIndex] = yaw;
                    pitchEvents[currentIndex] = pitch;
                    rollEvents[currentIndex] = roll;

                    // The motion value is the gap in milliseconds since the previous event,
                    // clamped at zero for out-of-order timestamps. Events at 1000 and 1016 give
                    // 16.
                    long motionDiff = Math.max(0L, currentEvent.getTime() - previousEventsTimeStamp);

                    // For a background event that is not in the first slot, the event's own
                    // time_diff replaces the gap. The raw gap is also recorded with its slot
                    // index, for example (5, 2300).
                    if (currentEvent.isBackground_event() && currentIndex != 0) {
                        motionDiff = Math.max(0L, currentEvent.getTime_diff());
                        this.backgroundEvents.add(new Pair(currentIndex, currentEvent.getTime() - previousEventsTimeStamp));
                    }

                    motionEvents[currentIndex] = motionDiff;

                } else {
                    //in case of errors store zeros
                    azimuthEvents[currentIndex] = 0.0f;
                    pitchEvents[currentIndex] = 0.0f;
                    rollEvents[currentIndex] = 0.0f;
                    motionEvents[currentIndex] = 0.0f;
                }

                // The previous timestamp advances even for slots that failed the rotation check,
                // so the next gap is measured from this event.
                previousEventsTimeStamp = currentEvent.getTime();

                if (++currentIndex >= size)
                    break;
            }

            // Each encode returns a pair. The first element is text that is joined into the
            // result, and the second is a number used in the checksum. Motion is encoded with an
            // extra 0f argument.
            Pair azimuthRes = SignalEncoder.encode(azimuthEvents);
            Pair pitchRes = SignalEncoder.encode(pitchEvents);
            Pair rollRes = SignalEncoder.encode(rollEvents);
            Pair motionRes = SignalEncoder.encode(motionEvents, 0f);

            String sensors = new StringBuilder()
                    .append((String) azimuthRes.first)
                    .append("")
                    .append((String) pitchRes.first)
                    .append("")
                    .append((String) rollRes.first)
                    .toString();

            Pair sensorchecksumSize = new Pair(sensors, motionRes.first);

            // The checksum sums only the three angle encodings. The motion encoding's second value
            // is left out.
            long sensorChecksum = (long) azimuthRes.second
                    + (long) pitchRes.second
                    + (long) rollRes.second;

            long processingTime = SystemClock.uptimeMillis() - processingStartTime;

            Logger2.i(StringDecoder.rva(""),
                            StringDecoder.rva("") + size + "" + tempSensorEvents.size());
            Logger2.i(StringDecoder.rva(""),
                            StringDecoder.rva("") + processingTime + StringDecoder.rva(""));

            // The third element is the number of slots, a power-of-two count, not the raw number
            // of events.
            return new ResultTriple(sensorchecksumSize, sensorChecksum, (long) size);

        } catch (Exception e) {
            Logger2.w(StringDecoder.rva(""),
                            StringDecoder.rva(""), e);
            ErrorReporter.logException(e);
        } finally {
            // Clearing the flag here runs on the success, return and exception paths alike, so a
            // later call can convert again.
            computing.set(false);
        }

        // Reached only after an exception, which was logged and reported above.
        return emptyResult;

    }

    private void submitTask() {
        try {
            // A new task is submitted only when none is live, so repeated triggers at the cap do
            // not queue duplicates.
            if (this.pendingTask == null || this.pendingTask.isCancelled() || this.pendingTask.isDone()) {
                this.pendingTask = executor.submit(new SensorDataTask());
            }
        } catch (Exception e) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), e);
        }
    }

    private void cancelTask() {
        if (this.pendingTask != null) {
            if (!this.pendingTask.isCancelled() && !this.pendingTask.isDone()) {
                // cancel(true) interrupts a running conversion. Nulling the field makes
                // getSensorData compute synchronously next time.
                this.pendingTask.cancel(true);
            }
            this.pendingTask = null;
        }
    }

    public String getBackgroundEvent() {

        try {
            StringBuilder stringBuffer = new StringBuilder();
            // The LinkedHashSet keeps insertion order, so the pairs come out in ascending slot
            // order as the conversion added them.
            for (Pair currentPair : (Set<Pair>) backgroundEvents) {

                stringBuffer.
                        append(currentPair.first).append("").
                        append(currentPair.second).append("");
            }

            // remove last generated seperator if it's available
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }

            return stringBuffer.toString();
        } catch (Exception e) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), e);
            ErrorReporter.logException(e);
        }

        return "";
    }

    /**
     * Gets sensor data.
     *
     * @return the sensor data
     */
    public ResultTriple getSensorData() {
        ResultTriple res = null;

        try {
            if (pendingTask != null) {
                // async: try to use cached result
                try {
                    // get() blocks until the background conversion finishes. A cancelled task
                    // throws CancellationException, which lands in the outer catch and leaves res
                    // null.
                    res = (ResultTriple) pendingTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.w(StringDecoder.rva(""),
                                    StringDecoder.rva("") + e.getMessage());
                }
            }

            if (res == null) {
                // sync: compute data immediately without waiting for async task
                res = collectSensorData();

                if (res == null && pendingTask != null) {
                    // backup recheck of async result
                    try {
                        res = (ResultTriple) pendingTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        Logger2.w(StringDecoder.rva(""),
                                        StringDecoder.rva("") + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), e);
            ErrorReporter.logException(e);
        }

        if (res == null) {
            Logger2.w(StringDecoder.rva(""),
                            StringDecoder.rva(""));
            res = emptyResult;
        }

        return res;
    }

    public long getTotalEventsCount() {
        return this.events.size();
    }

    /**
     * indicates whether data can be safely provided to getSensorData()
     *
     * @return boolean
     */
    public boolean isDataAvailable() {
        return dataAvailable;
    }

    /**
     * indicate whether registry data is unreliable
     *
     * @return
     */
    public boolean isDataUnreliable() {
        return registry.isDataUnreliable();
    }

    /**
     * Reset.
     */
    public void reset() {
        this.startTime = SystemClock.uptimeMillis();
        this.events.clear();
        cancelTask();
        this.backgroundEvents.clear();
    }

    /**
     * start sensor data listening
     */
    public void start() {
        if (this.events.size() >= 128 || this.computing.get()) {
            // already full or still computing
            return;
        }

        try {
            // dataAvailable is set and the observer is attached only after a successful register.
            // A failed registration leaves both untouched.
            if (!this.registry.register()) {
                // Can't register any sensor...
                Logger2.e(StringDecoder.rva(""),
                                StringDecoder.rva(""));
                return;
            }
            dataAvailable = true;
            this.registry.addObserver(this);
        } catch (Exception e) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), e);
            ErrorReporter.logException(e);
        }
    }

    public void stop() {
        try {
            this.registry.unregister();
        } catch (Exception e) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), e);
        }
        // deleteObservers detaches this collector and every other observer from the registry.
        this.registry.deleteObservers();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        try {
            //set min/ max events limit for sensors
            if (this.events.size() >= 128) {
                CYFMonitor.getManager().updateSensorDataCache();
                stop();
                submitTask();
                return;
            } else if (this.events.size() >= 16 && !minEventReached) {
                minEventReached = true;
                listener.onInitSuccess();
            }

            // An argument that is not an OrientationEvent throws ClassCastException, which is
            // logged and reported below.
            OrientationEvent event = (OrientationEvent) arg;
            synchronized (this.events) {
                this.events.add(event);
            }
        } catch (Exception e) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), e);
            ErrorReporter.logException(e);
        }
    }

    public boolean updateHasMinEventCaptured() {
        return minEventReached;
    }

    /**
     * The type Sensor data task.
     */
    class SensorDataTask implements Callable<ResultTriple> {
        @Override
        public ResultTriple call() {
            return collectSensorData();
        }
    }
}
