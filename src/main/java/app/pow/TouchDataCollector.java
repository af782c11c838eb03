/*
 * Records touch events delivered by a TouchWindowCallback installed on a window, and serializes
 * them into one text record plus a numeric checksum. listen() wraps the window's existing callback
 * and subscribes to it. update() turns each notice into TouchEvent entries, keeps at most 50 of
 * type 1 and 50 of other types, and times each entry from the previous notice. Once both quotas
 * are full it runs serializeEvents on a one-off background thread, and getSensorData() uses that
 * result or serializes synchronously. The computing flag makes update() drop notices while
 * serialization walks the list.
 */
package app.pow;

import util.Logger2;

import android.os.SystemClock;
import android.util.Pair;
import android.view.Window;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collector for touch data.
 */
public class TouchDataCollector implements Observer {

    /**
     * The constant usLocale.
     */
    private final static Locale usLocale = Locale.US;
    /**
     * The Start time.
     */
    private long startTime = 0L;
    /**
     * Count of recorded events of type 1.
     */
    private int primaryEventCount;
    /**
     * Count of recorded events of other types.
     */
    private int secondaryEventCount;
    /**
     * The Total touch events.
     */
    private long totalTouchEvents = 0L;
    /**
     * The Events.
     */
    private ArrayList events = new ArrayList<>();
    /**
     * The Computing.
     */
    private AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * The Number format.
     */
    private DecimalFormat numberFormat;
    /**
     * The task computing the touch data in different thread
     */
    private Future pendingTask;

    /**
     * Instantiates a new Touch data collector.
     */
    public TouchDataCollector() {
        // The US locale fixes the decimal separator whatever the device locale is. The cast gives
        // access to applyPattern.
        this.numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(usLocale);
        this.numberFormat.applyPattern("");
    }

    private Pair serializeEvents() {

        // With no events there is nothing to convert, so an empty text with a zero checksum is
        // returned without touching the computing flag.
        if (this.events.isEmpty()) {
            return new Pair("", 0L);
        }

        // Returns null while another serialization runs. getSensorData then waits on the pending
        // task instead.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {

            StringBuilder stringBuilder = new StringBuilder();

            long checkSum = 0L;
            long processingStartTime = SystemClock.uptimeMillis();

            // Each event contributes its fields in a fixed order: type, time gap, x, y, pointer
            // count, tool type, device id, source and size.
            for (TouchEvent touchEvent : (ArrayList<TouchEvent>) this.events) {

                stringBuilder.append(touchEvent.getEventType() + "")
                        .append(touchEvent.getDifferenceTime() + "")
                        .append(numberFormat.format(touchEvent.getEventX()) + "")
                        .append(numberFormat.format(touchEvent.getEventY()) + "")
                        .append(touchEvent.getPointerCount() + StringDecoder.rva(""))
                        .append(touchEvent.getToolType() + StringDecoder.rva(""))
                        .append(touchEvent.getTouchDeviceId() + "")
                        .append(touchEvent.getTouchSource() + "")
                        .append(touchEvent.getTouchSize() + "");

                // The coordinates are hashed from the same formatted text written to the record.
                // Worked example: a gap of 120 with type 1 adds 121, plus the two coordinate
                // numbers.
                checkSum = checkSum + touchEvent.getDifferenceTime()
                        + touchEvent.getEventType()
                        + HashEncoder.toNumber(numberFormat.format(touchEvent.getEventX())) +
                        HashEncoder.toNumber(numberFormat.format(touchEvent.getEventY()));

            }

            long processingTime = SystemClock.uptimeMillis() - processingStartTime;


            Logger2.i(StringDecoder.rva(""),
                            StringDecoder.rva("") + this.events.size()
                                    + StringDecoder.rva("") + primaryEventCount + StringDecoder.rva("") + secondaryEventCount + "");

            Logger2.i(StringDecoder.rva(""),
                            StringDecoder.rva("") + processingTime + StringDecoder.rva(""));

            return new Pair<>(stringBuilder.toString(), checkSum);

        } catch (Exception e) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), e);

            ErrorReporter.logException(e);

        } finally {
            // Clearing the flag here runs on every path, which lets update accept notices again
            // after serialization.
            computing.set(false);
        }

        return new Pair<>("", 0L);
    }

    private void submitTask() {
        try {
            if (this.pendingTask == null || this.pendingTask.isCancelled() || this.pendingTask.isDone()) {
                // A fresh one-thread pool is made for each submission. shutdown lets the submitted
                // task finish, then the thread ends.
                ExecutorService executor = Executors.newFixedThreadPool(1);
                this.pendingTask = executor.submit(new SensorDataTask());
                executor.shutdown();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    private void cancelTask() {
        if (this.pendingTask != null) {
            if (!this.pendingTask.isCancelled() && !this.pendingTask.isDone()) {
                // cancel(true) interrupts an in-progress task, and nulling the field forces the
                // next read to serialize synchronously.
                this.pendingTask.cancel(true);
            }
            this.pendingTask = null;
        }
    }

    /**
     * Gets sensor data.
     *
     * @return the sensor data
     */
    public synchronized Pair getSensorData() {
        Pair res = null;

        // get() blocks until the background serialization completes and then returns its cached
        // pair.
        if (this.pendingTask != null) {
            // try to use cached result
            try {
                res = (Pair) this.pendingTask.get();
            } catch (InterruptedException e) {
                Logger2.w(StringDecoder.rva(""),
                                StringDecoder.rva("") + e.getMessage());
            } catch (ExecutionException e) {
                Logger2.w(StringDecoder.rva(""),
                                StringDecoder.rva("") + e.getMessage());
            }
        }

        if (res == null) {
            // compute data immediately without waiting for async task
            res = serializeEvents();
            if (res == null && this.pendingTask != null) {
                try {
                    res = (Pair) this.pendingTask.get();
                } catch (InterruptedException e) {
                    Logger2.w(StringDecoder.rva(""),
                                    StringDecoder.rva("") + e.getMessage());
                } catch (ExecutionException e) {
                    Logger2.w(StringDecoder.rva(""),
                                    StringDecoder.rva("") + e.getMessage());
                }
            }
        }

        // The result is null when serializeEvents reports a conversion in progress and no pending
        // task exists.
        return res;
    }

    /**
     * Gets total touch events count.
     *
     * @return the total touch events count
     */
    public long getTotalTouchEventsCount() {
        return this.totalTouchEvents;
    }

    /**
     * Listen.
     *
     * @param window the window
     */
    public void listen(Window window) {
        Logger2.i(StringDecoder.rva(""), StringDecoder.rva(""));
        this.startTime = SystemClock.uptimeMillis();
        // The window's existing callback is handed to the wrapper, which is installed in its
        // place. This collector then observes the wrapper.
        Window.Callback callback = window.getCallback();
        TouchWindowCallback touchWinCallback = new TouchWindowCallback(callback);
        window.setCallback(touchWinCallback);
        touchWinCallback.addObserver(this);
    }

    /**
     * Reset.
     */
    public void reset() {
        this.primaryEventCount = 0;
        this.secondaryEventCount = 0;
        this.totalTouchEvents = 0;
        // Restarting the clock means the first notice after a reset is timed from this moment.
        this.startTime = SystemClock.uptimeMillis();
        this.events.clear();
        cancelTask();
    }

    /**
     * Stop listening.
     *
     * @param window the window
     */
    public void stopListening(Window window) {
        Window.Callback callback = window.getCallback();
        // Observers are removed only when the current callback is the wrapper. The wrapper itself
        // stays installed on the window.
        if (callback instanceof TouchWindowCallback) {
            TouchWindowCallback touchWinCallback = (TouchWindowCallback) callback;
            touchWinCallback.deleteObservers();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

        try {

            // Notices that arrive during serialization are dropped outright and are not counted in
            // the total.
            if (arg == null || computing.get()) {
                return;
            }

            if (!(arg instanceof TouchEventNotice)) {
                return;
            }

            // The total is counted before the quota check, so it includes notices rejected for
            // being over quota.
            this.totalTouchEvents++;

            TouchEventNotice ten = (TouchEventNotice) arg;
            int pointerCount = ten.getEvent().getPointerCount();

            // at most 50 events are recorded per type
            if (ten.getType() == 1 && primaryEventCount >= 50
                    || ten.getType() != 1 && secondaryEventCount >= 50) {
                return;
            }

            // Type 1 adds one entry per pointer. For example, a three-pointer notice with 49
            // stored adds one entry and skips the other two.
            if (ten.getType() == 1) {
                for (int index = 0; index < pointerCount; index++) {
                    if (primaryEventCount >= 50) {
                        continue;
                    }
                    TouchEvent touchEvent = new TouchEvent(ten.getEventType(), (ten.getEvent().getEventTime() - this.startTime),
                            ten.getType(), pointerCount, ten.getEvent().getY(index), ten.getEvent().getX(index),
                            ten.getEvent().getToolType(index), ten.getEvent().getDeviceId(),
                            ten.getEvent().getSource(), ten.getEvent().getSize(
                    ));

                    this.events.add(touchEvent);
                    primaryEventCount++;
                }
            }

            // Other types add a single entry using the default pointer's coordinates and the tool
            // type at the action index.
            if (ten.getType() != 1) {
                TouchEvent touchEvent = new TouchEvent(ten.getEventType(), (ten.getEvent().getEventTime() - this.startTime), ten.getType(),
                        pointerCount, ten.getEvent().getY(), ten.getEvent().getX(),
                        ten.getEvent().getToolType(ten.getEvent().getActionIndex()), ten.getEvent().getDeviceId(),
                        ten.getEvent().getSource(), ten.getEvent().getSize()
                );

                this.events.add(touchEvent);
                secondaryEventCount++;
            }

            // Both quotas fill only on the notice that completes the second one. Later notices
            // return at the quota check, so this submits at most once per fill.
            if (primaryEventCount >= 50 && secondaryEventCount >= 50) {
                submitTask();
            }

            // startTime moves to this notice's time, so each stored gap measures the time between
            // consecutive accepted notices.
            this.startTime = ten.getEvent().getEventTime();

        } catch (Exception e) {
            Logger2.w(StringDecoder.rva(""), StringDecoder.rva(""), e);

            ErrorReporter.logException(e);
        }
    }

    /**
     * The type Sensor data task.
     */
    class SensorDataTask implements Callable<Pair> {
        @Override
        public Pair call() {
            return serializeEvents();
        }
    }
}
