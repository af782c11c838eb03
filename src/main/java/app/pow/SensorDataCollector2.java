/*
 * Buffers motion sensor samples as an observer and turns them into encoded strings. start
 * registers MotionSensorMonitor and subscribes to it. update appends each sample until 128 are
 * held, then stops listening and submits an encoding task to a single-thread executor.
 * encodeEvents copies the buffer and splits the samples into nine motion channels plus time
 * deltas. It encodes each with SignalEncoder and returns the joined strings with the summed cost
 * and the sample count. getSensorData prefers the task's result, falls back to encoding inline,
 * and otherwise returns EMPTY_RESULT, while the collecting flag keeps two encodings from running
 * at once.
 */
package app.pow;

import app.common.Logger2;
import app.common.ResultTriple;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.CYFMonitor;

import app.signal.encoding.Quantizer;
import app.signal.encoding.SignalEncoder;

import java.util.ArrayList;
import java.util.Iterator;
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

public class SensorDataCollector2 implements Observer {
    /**
     * Returned when there is too little data or nothing else is available: empty strings with zero
     * cost and zero samples.
     */
    private static final ResultTriple EMPTY_RESULT;
    public static int loopState = 0x110A;
    public static int iterationBudget = 0x69E;

    /**
     * True only while encodeEvents builds a result; start also declines to register while it is
     * set.
     */
    private final AtomicBoolean collecting = new AtomicBoolean(false);
    /**
     * Its own monitor guards the add in update and the copy in encodeEvents; size reads and the
     * clear in reset take no lock.
     */
    private final ArrayList events = new ArrayList<>();
    /**
     * Pairs of array index and raw gap for background samples, rebuilt on each encoding; insertion
     * order keeps getBackgroundEvent's output in index order.
     */
    private final Set backgroundEvents = new LinkedHashSet<>();
    /**
     * A single thread, so submitted encoding tasks run one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MotionSensorMonitor sensorListener;
    private final SensorFailureListener failureListener;
    /**
     * Set true on the first successful registration; reset and stop leave it unchanged.
     */
    private boolean dataAvailable;
    /**
     * Latched once 16 samples are held so onInitSuccess fires once; reset does not clear it.
     */
    private boolean minEventCaptured;
    /**
     * Baseline for the first sample's time delta; reset moves it to the current uptime.
     */
    private long startTime;
    /**
     * Latest encoding task; null before any submission and after reset.
     */
    private Future pendingTask;

    public SensorDataCollector2(Application app, SensorFailureListener failureListener) {
        Logger2.i(StringDecoder.rva(""), StringDecoder.rva(""));
        startTime = SystemClock.uptimeMillis();
        sensorListener = new MotionSensorMonitor(app, failureListener);
        this.failureListener = failureListener;
    }

    private ResultTriple encodeEvents() {
        // Zero or one sample returns the empty result without touching the collecting flag.
        if (events == null || events.size() <= 1) {
            return EMPTY_RESULT;
        }

        ArrayList samples;
        synchronized (events) {
            // Copied under the lock so samples added during encoding do not disturb the iteration.
            samples = new ArrayList(events);
        }
        // If another encoding is running this returns null, which getSensorData answers by waiting
        // for the task's result.
        if (!collecting.compareAndSet(false, true)) {
            return null;
        }

        try {
            backgroundEvents.clear();
            long encodingStartTime = SystemClock.uptimeMillis();
            // The arrays hold exactly sampleCount entries and the loop below stops once they are
            // full, so any samples beyond that count are left out.
            int sampleCount = (int) Quantizer.prevPowerOfTwo(samples.size());
            float[] agx = new float[sampleCount];
            float[] agy = new float[sampleCount];
            float[] agz = new float[sampleCount];
            float[] accelX = new float[sampleCount];
            float[] accelY = new float[sampleCount];
            float[] accelZ = new float[sampleCount];
            float[] gyroX = new float[sampleCount];
            float[] gyroY = new float[sampleCount];
            float[] gyroZ = new float[sampleCount];
            float[] times = new float[sampleCount];
            // The first delta is measured from startTime, each later one from the previous
            // sample's time.
            long lastTime = startTime;
            int index = 0;

            for (Iterator iterator = samples.iterator(); iterator.hasNext(); ) {
                MotionSample sample = (MotionSample) iterator.next();
                agx[index] = sample.getAgx();
                agy[index] = sample.getAgy();
                agz[index] = sample.getAgz();
                accelX[index] = sample.getAx();
                accelY[index] = sample.getAy();
                accelZ[index] = sample.getAz();
                gyroX[index] = sample.getGx();
                gyroY[index] = sample.getGy();
                gyroZ[index] = sample.getGz();
                // Clamped at zero so an out-of-order timestamp never gives a negative delta; for
                // example, times 1000 then 990 give 0.
                long timeDiff = Math.max(0L, sample.getTime() - lastTime);
                // For a background sample other than the first, its own time_diff (also clamped at
                // zero) replaces the gap, and the unclamped gap is recorded with its index.
                if (sample.isBackground_event() && index != 0) {
                    timeDiff = Math.max(0, sample.getTime_diff());
                    backgroundEvents.add(new Pair<>(index, sample.getTime() - lastTime));
                }

                times[index] = timeDiff;
                SystemClock.uptimeMillis();
                sample.getTime();
                lastTime = sample.getTime();
                index++;
                // Stops at sampleCount so the fixed-size arrays are never overrun.
                if (index >= sampleCount) {
                    break;
                }
            }

            Pair encodedAgx = SignalEncoder.encode(agx);
            Pair encodedAgy = SignalEncoder.encode(agy);
            Pair encodedAgz = SignalEncoder.encode(agz);
            Pair encodedAx = SignalEncoder.encode(accelX);
            Pair encodedAy = SignalEncoder.encode(accelY);
            Pair encodedAz = SignalEncoder.encode(accelZ);
            Pair encodedGx = SignalEncoder.encode(gyroX);
            Pair encodedGy = SignalEncoder.encode(gyroY);
            Pair encodedGz = SignalEncoder.encode(gyroZ);
            // Time deltas use the two-argument encode with 0.0F; the motion channels use the
            // one-argument form.
            Pair encodedTimes = SignalEncoder.encode(times, 0.0F);
            // Channels are joined in the fixed order agx, agy, agz, ax, ay, az, gx, gy, gz, so
            // reordering these lines changes the output.
            String combinedMotion = (String) encodedAgx.first + "" + (String) encodedAgy.first + ""
                    + (String) encodedAgz.first + "" + (String) encodedAx.first + ""
                    + (String) encodedAy.first + "" + (String) encodedAz.first + ""
                    + (String) encodedGx.first + "" + (String) encodedGy.first + ""
                    + (String) encodedGz.first;
            Pair result = new Pair<>(combinedMotion, (String) encodedTimes.first);
            // The cost sums only the nine motion channels; the times encoding's cost is not added.
            long totalCost = (Long) encodedAgx.second + (Long) encodedAgy.second + (Long) encodedAgz.second
                    + (Long) encodedAx.second + (Long) encodedAy.second + (Long) encodedAz.second
                    + (Long) encodedGx.second + (Long) encodedGy.second + (Long) encodedGz.second;
            long encodingDuration = SystemClock.uptimeMillis() - encodingStartTime;
            Logger2.i(StringDecoder.rva(""), StringDecoder.rva("") + sampleCount + "" + samples.size());
            Logger2.i(StringDecoder.rva(""), StringDecoder.rva("") + encodingDuration + StringDecoder.rva(""));
            // The reported count is sampleCount, not the size of the copied buffer.
            return new ResultTriple(result, totalCost, (long) sampleCount);
        } catch (Exception ex) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), ex);
            ErrorReporter.logException(ex);
        } finally {
            // Cleared on every path so a failed encoding does not block later ones.
            collecting.set(false);
        }
        // Mixes the static state fields; skipped while loopState keeps its initial value.
        if ((loopState ^ 0x110a) != 0) {
            int state;
            while (true) {
                state = loopState;
                int probe = state + 117;
                if (probe == 77) {
                    break;
                }
                if (probe != 244) {
                    continue;
                }
                loopState = (state >> 36) * 63;
                if (iterationBudget <= 1693) {
                    int budget;
                    while (true) {
                        budget = iterationBudget;
                        int budgetProbe = budget + 143;
                        if (budgetProbe == 40) {
                            break;
                        }
                        if (budgetProbe != 126) {
                            continue;
                        }
                        iterationBudget = budget + budget + budget >> 45;
                    }
                    while (true) {
                        iterationBudget = iterationBudget * 107 + budget;
                    }
                }
                break;
            }
            loopState = loopState + state ^ 0x8db;
            if (iterationBudget <= 1693) {
                while (true) {
                    int budget = iterationBudget;
                    int probe = budget + 117;
                    if (probe != 34) {
                        if (probe != 143) {
                            if (probe != 278) {
                                continue;
                            }
                            iterationBudget = (budget ^ 0xf05) + budget + budget;
                            continue;
                        }
                    } else {
                        iterationBudget = (budget >> 120 ^ 0x1561) * 77;
                    }
                    while (true) {
                        iterationBudget = iterationBudget * 3 % 103 + budget;
                    }
                }
            }
        }
        return EMPTY_RESULT;
    }

    private void submitSensorTask() {
        try {
            // Keeps at most one live task; a new one is submitted only when none exists or the
            // previous one has finished or been cancelled.
            if (pendingTask == null || pendingTask.isCancelled() || pendingTask.isDone()) {
                pendingTask = executor.submit(new SensorDataTask());
            }
        } catch (Exception ex) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), ex);
        }
    }

    private void cancelSensorTask() {
        if (pendingTask != null) {
            if (!pendingTask.isCancelled() && !pendingTask.isDone()) {
                // Passing true interrupts the task if it is already running.
                pendingTask.cancel(true);
            }
            pendingTask = null;
        }
    }

    public String getBackgroundEvent() {
        try {
            StringBuilder sb = new StringBuilder();
            // Each pair is appended as index and gap with separators, and the final character is
            // then removed as the trailing separator; an exception during iteration, such as a
            // concurrent rebuild by encodeEvents, yields an empty string.
            for (Object obj : backgroundEvents) {
                Pair pair = (Pair) obj;
                sb.append(pair.first).append("").append(pair.second).append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception ex) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), ex);
            ErrorReporter.logException(ex);
            return "";
        }
    }

    public ResultTriple getSensorData() {
        ResultTriple result = null;
        try {
            // Blocks until the background task finishes.
            if (pendingTask != null) {
                try {
                    result = (ResultTriple) pendingTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.w(StringDecoder.rva(""), StringDecoder.rva("") + e.getMessage());
                }
            }
            // If the task gave nothing, encode inline; if that returns null because the task is
            // still encoding, wait for the task again.
            if (result == null && (result = encodeEvents()) == null && pendingTask != null) {
                try {
                    result = (ResultTriple) pendingTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.w(StringDecoder.rva(""), StringDecoder.rva("") + e.getMessage());
                }
            }
        } catch (Exception ex) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), ex);
            ErrorReporter.logException(ex);
        }
        // Callers never receive null.
        if (result == null) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""));
            result = EMPTY_RESULT;
        }
        return result;
    }

    /**
     * Capped at 128, since update stores no sample once 128 are held.
     */
    public long getTotalEventsCount() {
        return events.size();
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public boolean isDataUnreliable() {
        return sensorListener.isDataUnreliable();
    }

    /**
     * Does not unregister the sensor or clear minEventCaptured and dataAvailable; call stop to end
     * sampling.
     */
    public void reset() {
        startTime = SystemClock.uptimeMillis();
        events.clear();
        cancelSensorTask();
        backgroundEvents.clear();
    }

    public void start() {
        // A full buffer or a running encoding skips registration.
        if (events.size() >= 128 || collecting.get()) {
            return;
        }
        try {
            // Subscribes only after a successful register; a failed register is only logged.
            if (sensorListener.register()) {
                dataAvailable = true;
                sensorListener.addObserver(this);
            } else {
                Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""));
            }
        } catch (Exception ex) {
            Logger2.e(StringDecoder.rva(""), StringDecoder.rva(""), ex);
            ErrorReporter.logException(ex);
        }
    }

    public void stop() {
        try {
            // Unregister failures are logged, but observers are still removed, so this collector
            // gets no further notifications.
            sensorListener.unregister();
        } catch (Exception ex) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), ex);
        }
        sensorListener.deleteObservers();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        try {
            // With 128 samples held, the next notification refreshes the monitor manager's sensor
            // cache, stops listening and queues encoding; that sample itself is not stored.
            if (events.size() >= 128) {
                CYFMonitor.getManager().updateSensorDataCache();
                stop();
                submitSensorTask();
                return;
            }
            // Checked before the add, so onInitSuccess fires on the notification that arrives with
            // 16 samples already held, the 17th.
            if (events.size() >= 16 && !minEventCaptured) {
                minEventCaptured = true;
                failureListener.onInitSuccess();
            }
            MotionSample sample = (MotionSample) data;
            synchronized (events) {
                events.add(sample);
            }
        } catch (Exception ex) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), ex);
            ErrorReporter.logException(ex);
        }
    }

    public boolean updateHasMinEventCaptured() {
        return minEventCaptured;
    }

    /**
     * Runs encodeEvents on the executor thread; a null result from a busy collecting flag becomes
     * the Future's value.
     */
    class SensorDataTask implements Callable {
        @Override
        public ResultTriple call() {
            return encodeEvents();
        }
    }

    static {
        EMPTY_RESULT = new ResultTriple(new Pair("", ""), 0L, 0L);
    }
}
