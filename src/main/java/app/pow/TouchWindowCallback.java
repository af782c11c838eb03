/*
 * Wraps a window's Window.Callback and forwards every callback to it unchanged, while copies of
 * touch events are published to Observable observers as TouchEventNotice objects. Every published
 * touch also raises the shared TouchState flags; MotionSensorMonitor reads touchPending to emit a
 * sample at once, marked as a touch sample, and clears it. Observers run either on the dispatching
 * thread or on one static HandlerThread shared by all instances. That thread starts only if
 * enableBackgroundTouchEvent was called before an instance was constructed.
 */
package app.pow;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public class TouchWindowCallback extends Observable implements Window.Callback {

    public static int touchSeqA = 7577;
    public static int touchSeqB = 8509;

    /**
     * The window's original callback; every override calls it, so it must be non-null.
     */
    private final Window.Callback delegate;

    // Background process thread
    private static final HandlerThread sensorThread = new HandlerThread(StringDecoder.decrypt(""));
    /**
     * Static, so one call to enableBackgroundTouchEvent affects every instance; the code here only
     * ever sets it to true.
     */
    private static boolean backgroundEnabled = false; // Set in enableBackgroundTouchEvent()

    TouchWindowCallback(Window.Callback delegate) {

        this.delegate = delegate;

        // A Thread can be started only once, so the isAlive check keeps later instances from
        // starting the shared thread again.
        if (backgroundEnabled && !sensorThread.isAlive()) {
            sensorThread.start();
        }
    }

    /**
     * Notifies observers of touch events.
     * Calls setChanged() and notifyObservers() to alert registered Observers.
     *
     * @param event  MotionEvent containing touch event information
     * @param status Touch event status (1=MOVE, 2=DOWN, 3=UP)
     */

    private void notifyTouch(MotionEvent event, int status) {

        // flag stays 1 only for MOVE (status 1); DOWN and UP report 0 in the notice.
        int flag = 1;

        // touchPending makes MotionSensorMonitor's next sensor callback notify without waiting for
        // its 100 ms interval; touchActive is raised here and never cleared in this class.
        TouchState.touchPending = 1;
        TouchState.touchActive = 1;
        // Observable notifies observers only after setChanged, so without this the notifyObservers
        // call at the end would do nothing.
        setChanged();

        if (status == 1) {

            // Only runs once touchSeqB differs from its initial value
            if ((touchSeqB ^ 0x213d) != 0) {
                if (touchSeqA <= 7576) {
                    int seqA;
                    do {
                        seqA = touchSeqA;
                    } while (seqA + 39 != 30);
                    touchSeqA = (seqA + seqA) % 97 * 83;
                }
                int seqB;
                while (true) {
                    seqB = touchSeqB;
                    int shiftedB = seqB + 26;
                    if (shiftedB != 39) {
                        if (shiftedB != 175) {
                            if (shiftedB != 245) {
                                continue;
                            }
                            break;
                        }
                        touchSeqB = (seqB + seqB) * 80;
                        if ((touchSeqA ^ 0x1d99) != 0) {
                            while (true) {
                                int currentA = touchSeqA;
                                int shiftedA = currentA + 52;
                                if (shiftedA != 6) {
                                    if (shiftedA != 49) {
                                        if (shiftedA != 68) {
                                            if (shiftedA != 187) {
                                                continue;
                                            }
                                            touchSeqA = currentA * 19 % 56;
                                        }
                                        touchSeqA = touchSeqA * 75 >> 5 ^ 0x67b;
                                        continue;
                                    }
                                    while (true) {
                                        touchSeqA = touchSeqA % 46 % 63 * 4;
                                    }
                                }
                                while (true) {
                                    touchSeqA = touchSeqA + currentA ^ 0x1973;
                                }
                            }
                        }
                    }
                    touchSeqB = touchSeqB % 26 + seqB;
                    break;
                }
                while (true) {
                    touchSeqB = (touchSeqB + seqB) % 91;
                    touchSeqB = touchSeqB % 26 + seqB;
                }
            }

        } else {

            flag = 0;

        }

        // Observers run synchronously on whichever thread called notifyTouch, either the
        // dispatching thread or the background looper.
        notifyObservers(new TouchEventNotice(event, flag, status));
    }

    /**
     * Posts touch events to the background thread for processing.
     * Used when background touch processing is enabled to offload event processing
     * from the calling thread. Falls back to direct processing if background thread
     * is not active.
     *
     * @param event  MotionEvent containing touch event information
     * @param status Touch event status (1=MOVE, 2=DOWN, 3=UP)
     */

    private void postTouch(MotionEvent event, int status) {

        try {

            // If the flag is set but the thread was never started, events are handled directly
            // instead of being dropped.
            if (backgroundEnabled && sensorThread.isAlive()) {

                // A new Handler is built per event, but all of them post to one looper, which runs
                // the Runnables in the order they were posted.
                Handler sensorHandler = new Handler(sensorThread.getLooper());

                sensorHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyTouch(event, status);
                    }
                });

            } else {

                notifyTouch(event, status);

            }
        } catch (Exception e) {

            // Exceptions are reported and swallowed, so dispatchTouchEvent still reaches the
            // delegate.
            ExceptionReporter.logException(e);
        }
    }

    /**
     * Must be called before an instance is constructed, because only the constructor starts the
     * background thread.
     */
    public static void enableBackgroundTouchEvent() {

        TouchWindowCallback.backgroundEnabled = true;

    }

    public static boolean isBackgroundProcess() {

        return TouchWindowCallback.backgroundEnabled;
    }

    /**
     * Non-touch callbacks pass straight to the delegate, so the window behaves as if it were not
     * wrapped.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * Dispatches touch events to the application after forwarding copies to observers.
     * Intercepts touch events (DOWN, MOVE, UP, POINTER_DOWN, POINTER_UP) at the Window.Callback level,
     * converts them to internal status codes, and forwards copies to observers.
     * Original events are always forwarded to the application callback.
     *
     * @param event MotionEvent containing touch event information from the system
     * @return boolean indicating whether the touch event was handled
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // ACTION_MASK removes the pointer index bits, so a second finger's down, action 0x105,
        // becomes 5 (ACTION_POINTER_DOWN) and matches its case.
        int e = event.getAction() & MotionEvent.ACTION_MASK;

        // A copy is passed on because observers, possibly on the background thread, may read it
        // after this dispatch returns; this class never recycles the copy.
        MotionEvent eo = MotionEvent.obtain(event);

        // Other actions, such as CANCEL or OUTSIDE, send no notice, though the copy is still made.
        switch (e) {
            // The first finger and extra fingers share the same codes: down is 2, move is 1 and up
            // is 3, so observers cannot tell them apart by status.
            case MotionEvent.ACTION_DOWN:
                postTouch(eo, 2);
                break;
            case MotionEvent.ACTION_MOVE:
                postTouch(eo, 1);
                break;
            case MotionEvent.ACTION_UP:
                postTouch(eo, 3);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                postTouch(eo, 2);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                postTouch(eo, 3);
                break;
        }

        // Always forward to original Window.Callback
        return delegate.dispatchTouchEvent(event);
    }


    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return delegate.onPreparePanel(featureId, v, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }

}
