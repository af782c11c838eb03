/*
 * Runs one session that collects two kinds of JavaScript-derived signals, BMP and CPR, for
 * CYFMonitor. When the app is visible it starts CYFWebViewService and arms a 10-second check. When
 * the flow finishes, it posts a SignalFetchTask on the main thread. The task's callback stores
 * each platform's signal, or writes a failure status, and then tests whether every configured
 * platform has been handled. Atomic flags hold per-platform progress and one-time finish and close
 * state, and the four service flags gate completion reported by the service. Public getters return
 * the stored signals; the CPR token, CFI info and TWV payload fall back to SensorDataStore.
 */
package app.pow;

import logging.Logger2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.CYFMonitor;
import com.cyberfend.cyfsecurity.CYFWebViewService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Most mutable state sits in volatile fields or atomics, so a read sees the latest write. The
 * exceptions are application, timeoutTask and currentFetchTask, and the last of these is only
 * touched under fetchLock.
 */
public class SignalSessionManager {
    /**
     * These are static, so every instance shares them. They start at 8362 and 5869, and the guard
     * branches in isSameConfig, stringsEqual, hasBmpConfig and canCompleteFlow read them.
     */
    public static int switchSeedA;
    public static int switchSeedB;
    private volatile String appId;
    private volatile String bmpMerchantId;
    private volatile String cprMerchantId;
    private volatile String cprSecret;
    private volatile String bmpJsSignal;
    private volatile String bmpServerSignal;
    private volatile String cprJsSignal;
    private volatile String cprJsToken;
    /**
     * Defaults to true. When false, getBmpJsSignal returns null even though a signal is stored, so
     * isBmpSignalAvailable also reports false.
     */
    private volatile boolean bmpDscEnabled = true;
    private volatile String cprCfiCache;
    private volatile String twvPayload;
    /**
     * Falls back to 0 when a fetch result carries no interval, and is reset to 0 by
     * setBmpJsFetchFailed.
     */
    private volatile int bmpRefreshInterval = 0;
    private volatile String[] bmpOrder;
    /**
     * Set to true once a BMP result has been handled: success, error, timeout or an exception
     * path. canCompleteFlow reads it, and startFetchTask clears it before each new fetch.
     */
    private final AtomicBoolean bmpFlowStarted = new AtomicBoolean(false);
    private final AtomicBoolean cprFlowStarted = new AtomicBoolean(false);
    /**
     * Set by notifyServiceStarted. Once it is true, the timeout check does nothing and
     * stopServiceAndFinish leaves the service running.
     */
    private final AtomicBoolean serviceStarted = new AtomicBoolean(false);
    /**
     * The compareAndSet in stopServiceAndFinish lets the finish path run once, until configure or
     * cprCleanup clears this flag.
     */
    private final AtomicBoolean flowFinished = new AtomicBoolean(false);
    private final AtomicBoolean flowClosed = new AtomicBoolean(false);
    /**
     * Each of these four flags flips at most once per configuration through compareAndSet, so
     * evaluateServiceCompletion runs once per distinct event.
     */
    private final AtomicBoolean bmpServiceSucceeded = new AtomicBoolean(false);
    private final AtomicBoolean bmpServiceFailed = new AtomicBoolean(false);
    private final AtomicBoolean cprServiceSucceeded = new AtomicBoolean(false);
    private final AtomicBoolean cprServiceFailed = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the posted fetch runnable and the timeout check both run on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the fetch runnable that has been posted but maybe not yet run. The compareAndSet from
     * null keeps at most one queued, and cancelPendingFetch empties the slot and unposts it.
     */
    private final AtomicReference<Runnable> pendingFetchTask = new AtomicReference<>(null);
    private Runnable timeoutTask;
    private static final String logTag = SignalSessionManager.class.toString();
    private Application application = null;
    /**
     * Only read or written under fetchLock, so publishing a task and releasing it cannot
     * interleave.
     */
    private SignalFetchTask currentFetchTask = null;
    private final Object fetchLock = new Object();
    /**
     * Last values passed to initialize or configure. isSameConfig compares new arguments against
     * these to skip a restart when nothing changed.
     */
    private volatile String appIdSnapshot;
    private volatile String bmpKeySnapshot;
    private volatile String cprKeySnapshot;
    private volatile String cprSecretSnapshot;

    /**
     * A null application makes initialize return early, leaving every field unset and no service
     * started.
     */
    public SignalSessionManager(Application application, String appId, String bmpMerchantId, String cprMerchantId, String cprSecret) {
        this.initialize(application, appId, bmpMerchantId, cprMerchantId, cprSecret);
    }

    /**
     * The fields must be assigned before startWebViewService, because buildServiceIntent and the
     * config checks read them. Any exception is logged and sent to CrashReporter, not rethrown.
     */
    private void initialize(Application application, String appId, String bmpMerchantId, String cprMerchantId, String cprSecret) {
        try {
            if (application == null) {
                Logger2.e(logTag, StringDecoder.decode(""));
                return;
            }
            this.application = application;
            this.appId = appId;
            this.bmpMerchantId = bmpMerchantId;
            this.cprMerchantId = cprMerchantId;
            this.cprSecret = cprSecret;
            appIdSnapshot = appId;
            bmpKeySnapshot = bmpMerchantId;
            cprKeySnapshot = cprMerchantId;
            cprSecretSnapshot = cprSecret;
            resetBmpFlags();
            resetServiceFlags();
            startWebViewService();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            CrashReporter.logException(e);
        }
    }

    /**
     * Has three gates before starting the service. A null application finishes with error. If the
     * app is not visible, it returns without starting or scheduling anything. If the service
     * already counts as running, it returns without a second start or a timeout.
     */
    private void startWebViewService() {
        try {
            if (this.application == null) {
                Logger2.e(logTag, StringDecoder.decode(""));
                this.finishWithError();
                return;
            }
            if (!this.isAppInForeground()) return;
            // isWebViewServiceRunning returns true when its lookup throws, so a failed lookup also
            // skips the start here.
            if (this.isWebViewServiceRunning()) return;
            application.startService(this.buildServiceIntent());
            // Scheduled after startService so that the delayed check judges this start attempt.
            this.scheduleTimeoutCheck();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            CrashReporter.logException(e);
            this.finishWithError();
        }
    }

    private void finishWithError() {
        // Finishes with status reporting on, so configured platforms that have not reached 15 or
        // 16 are marked 16.
        this.stopServiceAndFinish(true);
    }

    private void stopServiceAndFinish(boolean reportStatus) {
        // Only the first caller after flowFinished was cleared gets past here; any later caller
        // returns at once.
        if (!this.flowFinished.compareAndSet(false, true)) return;
        this.cancelTimeoutTask();
        this.flowClosed.compareAndSet(false, true);
        try {
            // Stops the service only when it never reported start yet shows as running; a service
            // that called notifyServiceStarted keeps running.
            if (!this.serviceStarted.get() && this.isWebViewServiceRunning() && this.application != null) {
                this.application.stopService(this.buildServiceIntent());
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
        if (reportStatus) {
            try {
                if (this.hasBmpConfig()) {
                    int currentStatus = CYFMonitor.getManager().getDscStatus();
                    // Statuses 15 and 16 are left as they are. For example, a DSC status of 14
                    // (set when a fetch starts) becomes 16, but a 15 written by
                    // setWebViewInitFailed stays 15.
                    if (currentStatus != 15 && currentStatus != 16) {
                        CYFMonitor.getManager().setDscStatus(16);
                    }
                }
                if (this.hasCprConfig()) {
                    int currentStatus = CYFMonitor.getManager().getCprStatus();
                    if (currentStatus != 15 && currentStatus != 16) {
                        CYFMonitor.getManager().setCprStatus(16);
                    }
                }
            } catch (Exception e) {
                Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            }
        }
        // The JS fetch is started whether or not status was reported, so both the error path and
        // the service-init-failure path still try to fetch signals.
        this.startFetchTask();
    }

    /**
     * Clears any timeout and queued fetch first. It then requires an application and a non-blank
     * appId, resets both per-platform flags, drops the previous task, and posts a new fetch
     * runnable on the main thread.
     */
    private void startFetchTask() {
        try {
            this.cancelTimeoutTask();
            this.cancelPendingFetch();
            if (this.application == null || this.appId == null || this.appId.trim().isEmpty()) {
                Logger2.e(logTag, StringDecoder.decode(""));
                return;
            }
            // Cleared so that the callback accepts one fresh result per platform from the new
            // task.
            this.bmpFlowStarted.set(false);
            this.cprFlowStarted.set(false);
            this.releaseFetchTask();
            Runnable fetchRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The anonymous runnable reads appId, the merchant ids and cprSecret when
                        // it runs, not when it was posted, so a configure in between changes what
                        // is fetched.
                        SignalFetchTask task = new SignalFetchTask(application, appId, bmpMerchantId, cprMerchantId, cprSecret, Long.toString(SensorState.sessionId), new SignalFetchTask.Callback() {
                            @Override
                            public void onResult(SignalFetchTask.Result result) {
                                // A null result is dropped before the completion check, so it
                                // cannot close the flow.
                                if (result == null) return;
                                try {
                                    // Arrow-form cases do not fall through, so exactly one branch
                                    // runs and control then reaches the completion check below.
                                    switch (result.stage) {
                                        case COMPLETE -> {
                                            // Only the first COMPLETE per platform is applied.
                                            // Each setter has its own try so that one failure does
                                            // not skip the rest.
                                            if (result.platform == SignalFetchTask.Result.Platform.BMP && !bmpFlowStarted.get()) {
                                                bmpFlowStarted.set(true);
                                                try {
                                                    // A missing refreshInterval becomes 0, and a missing
                                                    // dscEnabled becomes true.
                                                    setBmpRefreshInterval(result.refreshInterval != null ? result.refreshInterval : 0);
                                                } catch (Exception e) {
                                                    Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                                                }
                                                try {
                                                    setBmpOrder(result.order);
                                                } catch (Exception e) {
                                                    Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                                                }
                                                try {
                                                    setBmpDscEnabled(result.dscEnabled != null ? result.dscEnabled : true);
                                                } catch (Exception e) {
                                                    Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                                                }
                                                try {
                                                    // Applied last on purpose. A rejected signal goes
                                                    // through setBmpJsFetchFailed, which clears the
                                                    // order and interval just stored, so no half-set
                                                    // state remains.
                                                    setBmpJsSignal(result.signal);
                                                } catch (Exception e) {
                                                    Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                                                }
                                            } else if (result.platform == SignalFetchTask.Result.Platform.CPR && !cprFlowStarted.get()) {
                                                cprFlowStarted.set(true);
                                                try {
                                                    setCprJsSignalWithToken(result.signal, result.token);
                                                } catch (Exception e) {
                                                    Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                                                }
                                            }
                                        }
                                        // Unlike TIMEOUT, the error branch reports failure without
                                        // checking whether the platform is configured.
                                        case ERROR -> {
                                            if (result.platform == SignalFetchTask.Result.Platform.BMP && !bmpFlowStarted.get()) {
                                                bmpFlowStarted.set(true);
                                                reportBmpDscStatus();
                                            } else if (result.platform == SignalFetchTask.Result.Platform.CPR && !cprFlowStarted.get()) {
                                                cprFlowStarted.set(true);
                                                markCprFailed();
                                            }
                                        }
                                        // On a timeout, failure is reported only for a configured
                                        // platform. The other platform is also marked handled when
                                        // it has no config of its own.
                                        case TIMEOUT -> {
                                            if (result.platform == SignalFetchTask.Result.Platform.BMP && bmpFlowStarted.compareAndSet(false, true)) {
                                                if (hasBmpConfig()) reportBmpDscStatus();
                                                if (!hasCprConfig()) cprFlowStarted.set(true);
                                            } else if (result.platform == SignalFetchTask.Result.Platform.CPR && cprFlowStarted.compareAndSet(false, true)) {
                                                if (hasCprConfig()) markCprFailed();
                                                if (!hasBmpConfig()) bmpFlowStarted.set(true);
                                            }
                                        }
                                    }
                                    // Runs after every non-null result. For example, with BMP
                                    // configured and CPR not, a single BMP COMPLETE sets
                                    // bmpFlowStarted, cprDone is already true, and the flow
                                    // completes.
                                    if (canCompleteFlow()) {
                                        flowClosed.set(true);
                                        releaseFetchTask();
                                        CYFMonitor.completeTransparentWebView(true);
                                    }
                                } catch (Exception e) {
                                    // If handling throws, it treats both platforms as handled and
                                    // writes failure status for each configured one. It then
                                    // releases the task and reports failure code 5.
                                    Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
                                    bmpFlowStarted.set(true);
                                    cprFlowStarted.set(true);
                                    if (hasBmpConfig()) reportBmpDscStatus();
                                    if (hasCprConfig()) markCprFailed();
                                    releaseFetchTask();
                                    CYFMonitor.failTransparentWebView(5);
                                }
                            }
                        });
                        // Published under the lock so that releaseFetchTask, called from
                        // completion or cleanup, can clean up this task.
                        synchronized (fetchLock) {
                            currentFetchTask = task;
                        }
                        // Writes status 14 before the task runs. stopServiceAndFinish treats any
                        // status other than 15 or 16 as still open.
                        if (hasBmpConfig()) {
                            try {
                                setBmpJsFetchStarted();
                            } catch (Exception e) {
                                Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                            }
                        }
                        if (hasCprConfig()) {
                            try {
                                setCprJsFetchStarted();
                            } catch (Exception e) {
                                Logger2.w(logTag, StringDecoder.decode("") + e.getMessage());
                            }
                        }
                        // Runs inside this main-thread runnable; results arrive through the
                        // callback above.
                        task.run();
                    } catch (Exception e) {
                        // If building or starting the task fails, it takes the same failure steps
                        // as the callback, but with code 6.
                        Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
                        CrashReporter.logException(e);
                        bmpFlowStarted.set(true);
                        cprFlowStarted.set(true);
                        if (hasBmpConfig()) reportBmpDscStatus();
                        if (hasCprConfig()) markCprFailed();
                        releaseFetchTask();
                        CYFMonitor.failTransparentWebView(6);
                    }
                }
            };
            // cancelPendingFetch has just emptied the slot, so this normally succeeds; if another
            // runnable took the slot first, this one is never posted.
            if (pendingFetchTask.compareAndSet(null, fetchRunnable)) {
                mainHandler.post(fetchRunnable);
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    private void cancelPendingFetch() {
        try {
            // getAndSet clears the slot in one step, so two concurrent cancels cannot both see and
            // remove the same runnable. Removing a runnable that already ran does nothing.
            Runnable pendingTask = pendingFetchTask.getAndSet(null);
            if (pendingTask != null) {
                mainHandler.removeCallbacks(pendingTask);
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Calls cleanUp on the current task and forgets it, all under fetchLock; later calls find null
     * and do nothing.
     */
    private void releaseFetchTask() {
        try {
            synchronized (this.fetchLock) {
                if (this.currentFetchTask != null) {
                    this.currentFetchTask.cleanUp();
                    this.currentFetchTask = null;
                }
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Matches the process whose name equals the package name, so only the main process counts.
     * importance at or below IMPORTANCE_VISIBLE (foreground or visible) counts as in view. A null
     * service, a null list or no match gives false. An exception gives true, so a failed check
     * does not block the start.
     */
    private boolean isAppInForeground() {
        try {
            if (this.application == null) return false;
            ActivityManager am = (ActivityManager) this.application.getSystemService(StringDecoder.decode(""));
            if (am == null) return false;
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) return false;
            String packageName = this.application.getPackageName();
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(packageName)) {
                    return p.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
            return false;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return true;
        }
    }

    private boolean isWebViewServiceRunning() {
        try {
            if (this.application == null) return false;
            ActivityManager am = (ActivityManager) this.application.getSystemService(StringDecoder.decode(""));
            if (am == null) return false;
            // The loop has no null check on the list. A null list throws, and the catch turns that
            // into true.
            List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : services) {
                if (CYFWebViewService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            // Callers read true as "already running": startWebViewService skips starting, and the
            // timeout check calls notifyServiceStarted.
            return true;
        }
    }

    private Intent buildServiceIntent() {
        // Carries the current config and the session id, as a decimal string, as extras. It must
        // be built after the fields are assigned.
        Intent intent = new Intent(this.application, CYFWebViewService.class);
        intent.putExtra(StringDecoder.decode(""), this.appId);
        intent.putExtra(StringDecoder.decode(""), this.bmpMerchantId);
        intent.putExtra(StringDecoder.decode(""), this.cprMerchantId);
        intent.putExtra(StringDecoder.decode(""), this.cprSecret);
        intent.putExtra(StringDecoder.decode(""), Long.toString(SensorState.sessionId));
        return intent;
    }

    private void scheduleTimeoutCheck() {
        // Cancels the previous timeout first, so only one check is ever pending.
        this.cancelTimeoutTask();
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // If the service reported start in the meantime, the check ends quietly.
                    if (serviceStarted.get()) return;
                    if (isWebViewServiceRunning()) {
                        notifyServiceStarted();
                        return;
                    }
                    Logger2.w(logTag, StringDecoder.decode(""));
                    finishWithError();
                } catch (Exception e) {
                    Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
                }
            }
        };
        // After 10,000 ms, if the service has neither reported nor shown up as running, the flow
        // finishes with error.
        this.mainHandler.postDelayed(this.timeoutTask, 10000);
        // The service may already be up right after startService, in which case
        // notifyServiceStarted cancels the check just posted.
        if (this.isWebViewServiceRunning()) {
            this.notifyServiceStarted();
        }
    }

    private void cancelTimeoutTask() {
        try {
            // removeCallbacks on a runnable that already ran has no effect; nulling the field
            // marks that nothing is pending.
            if (this.timeoutTask != null) {
                this.mainHandler.removeCallbacks(this.timeoutTask);
                this.timeoutTask = null;
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    private boolean isSameConfig(String appId, String bmpMerchantId, String cprMerchantId, String cprSecret) {
        // All four values must match their snapshots. With switchSeedB at 5869, which equals
        // 0x16ED, the XOR below is 0, so a full match returns true.
        if (this.stringsEqual(this.appIdSnapshot, appId) && this.stringsEqual(this.bmpKeySnapshot, bmpMerchantId) && this.stringsEqual(this.cprKeySnapshot, cprMerchantId) && this.stringsEqual(this.cprSecretSnapshot, cprSecret)) {
            // Seed mixing; inert while the seeds keep their initial values
            if ((switchSeedB ^ 0x16ed) != 0) {
                if (switchSeedA <= 8361) {
                    while (true) {
                        int seedA = switchSeedA;
                        int stateA = seedA + 39;
                        if (stateA != 68) {
                            if (stateA == 96) {
                                while (true) {
                                    switchSeedA = switchSeedA + seedA ^ 0x6ba;
                                }
                            }
                            if (stateA != 149) {
                                continue;
                            }
                            switchSeedA = (seedA >> 124) % 48 >> 63;
                        }
                        switchSeedA = switchSeedA % 2 + seedA + seedA;
                    }
                }
                while (true) {
                    int seed = switchSeedB;
                    int state = seed + 26;
                    if (state != 22) {
                        if (state == 199) {
                            switchSeedB = (seed + seed) * 126;
                            return true;
                        }
                        if (state != 348) {
                            continue;
                        }
                        switchSeedB = seed ^ 0x10bf;
                    }
                    switchSeedB ^= 0x352;
                }
            }
            return true;
        }
        return false;
    }

    private boolean stringsEqual(String a, String b) {
        // switchSeedA starts at 8362, which is 0x20AA, so gate is 0. Then two nulls compare equal,
        // and a null a with a non-null b is unequal. A non-null a with a null b gives false
        // through equals.
        if (a == null) {
            // Seed mixing; inert while the seeds keep their initial values
            int gate = switchSeedA ^ 0x20aa;
            if (b == null) {
                if (gate == 0) {
                    return true;
                }
            } else if (gate == 0) {
                return false;
            }
            while (true) {
                int seedA = switchSeedA;
                int stateA = seedA + 39;
                int next;
                if (stateA != 78) {
                    if (stateA != 94) {
                        if (stateA != 140) {
                            if (stateA != 189) {
                                continue;
                            }
                            while (true) {
                                switchSeedA = (switchSeedA >> 79) * 68;
                            }
                        }
                        next = (seedA + seedA) % 39 * 71;
                    } else {
                        next = switchSeedA % 46 ^ 0x147c;
                    }
                } else {
                    switchSeedA = seedA % 98 >> 52;
                    next = switchSeedA % 46 ^ 0x147c;
                }
                switchSeedA = next;
            }
        }
        return a.equals(b);
    }

    /**
     * Clears only the two BMP service flags.
     */
    private void resetBmpFlags() {
        this.bmpServiceSucceeded.set(false);
        this.bmpServiceFailed.set(false);
    }

    /**
     * Despite its name, this clears only the two CPR service flags.
     */
    private void resetServiceFlags() {
        this.cprServiceSucceeded.set(false);
        this.cprServiceFailed.set(false);
    }

    private boolean hasBmpConfig() {
        // Both appId and bmpMerchantId must be non-null and not blank after trimming, so a value
        // of only spaces counts as missing.
        if (this.appId != null && !this.appId.trim().isEmpty() && this.bmpMerchantId != null && !this.bmpMerchantId.trim().isEmpty()) {
            // Seed mixing; inert while the seeds keep their initial values
            if ((switchSeedB ^ 0x16ed) != 0) {
                while (true) {
                    int seed = switchSeedB;
                    int state = seed + 26;
                    int next;
                    if (state != 93) {
                        if (state != 257) {
                            if (state != 321) {
                                continue;
                            }
                        } else {
                            if (switchSeedA <= 8361) {
                                while (true) {
                                    int seedA = switchSeedA;
                                    int stateA = seedA + 91;
                                    if (stateA != 89) {
                                        if (stateA == 166) {
                                            break;
                                        }
                                        if (stateA != 315) {
                                            if (stateA != 415) {
                                                continue;
                                            }
                                            switchSeedA = (seedA + seedA ^ 0x1217) * 91;
                                        }
                                        switchSeedA = (switchSeedA + seedA) % 22 * 103;
                                    }
                                    switchSeedA = (switchSeedA % 102 ^ 0x509) >> 4;
                                    break;
                                }
                                while (true) {
                                    switchSeedA = (switchSeedA ^ 0x1341) >> 111;
                                }
                            }
                            switchSeedB = seed * 2604 ^ 0xf71;
                        }
                        next = switchSeedB + seed ^ 0x12da;
                    } else {
                        next = seed % 22 ^ 0x1149;
                    }
                    switchSeedB = next;
                }
            }
            return true;
        }
        return false;
    }

    private boolean hasCprConfig() {
        // Needs cprMerchantId and cprSecret but not appId. cprCleanup nulls cprSecret, so after
        // cleanup CPR counts as unconfigured.
        return this.cprMerchantId != null && !this.cprMerchantId.trim().isEmpty() && this.cprSecret != null && !this.cprSecret.trim().isEmpty();
    }

    private boolean canCompleteFlow() {
        // A platform is done once it has been handled, or at once when it has no config. With
        // neither platform configured, this method returns true.
        boolean bmpDone = this.bmpFlowStarted.get() || !this.hasBmpConfig();
        // Seed mixing; inert while the seeds keep their initial values
        if (bmpDone && (switchSeedA ^ 0x20aa) != 0) {
            while (true) {
                int seedA = switchSeedA;
                int stateA = seedA + 39;
                if (stateA == 4) {
                    while (true) {
                        switchSeedA = (switchSeedA + seedA) % 55;
                    }
                }
                if (stateA != 154) {
                    if (stateA != 257) {
                        continue;
                    }
                    switchSeedA = (seedA >> 97) + seedA + seedA;
                    break;
                }
                switchSeedA = seedA + seedA + seedA;
            }
        }
        boolean cprDone = this.cprFlowStarted.get() || !this.hasCprConfig();
        return bmpDone && cprDone;
    }

    private boolean isInvalidSignal(String signal) {
        // Null is not counted as invalid. Callers must check for null themselves;
        // setCprJsSignalWithToken does so, while setBmpJsSignal stores it.
        if (signal == null) return false;
        try {
            // A signal is rejected if it contains any of the four decoded markers or is longer
            // than 10,000 characters; an exception also counts as rejected.
            return signal.contains(StringDecoder.decode("")) || signal.contains(StringDecoder.decode("")) || signal.contains(StringDecoder.decode("")) || signal.contains(StringDecoder.decode("")) || signal.length() > 10000;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return true;
        }
    }

    private void onBmpSignalReady() {
        // It records success, then sets bmpServerSignal and the saved hash through
        // updateSensorHash.
        this.bmpFlowStarted.set(true);
        try {
            IntegrityChecker.getInstance().checkJsFetchIntegrity(true);
        } catch (Exception ignored) {
        }
        this.updateSensorHash();
        try {
            // Current DSC status 3 becomes 11, 2 becomes 10, and a null merchant id gives 9;
            // otherwise the status is 1. Only the status-1 path goes on to refresh the sensor data
            // cache.
            int bmpJsStatus = CYFMonitor.getManager().getDscStatus();
            if (bmpJsStatus == 3) {
                CYFMonitor.getManager().setDscStatus(11);
                return;
            }
            if (bmpJsStatus == 2) {
                CYFMonitor.getManager().setDscStatus(10);
                return;
            }
            if (this.bmpMerchantId == null) {
                CYFMonitor.getManager().setDscStatus(9);
                return;
            }
            CYFMonitor.getManager().setDscStatus(1);
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return;
        }
        try {
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception ignored) {
        }
    }

    private String truncateSignal(String signal) {
        // Splits on a decoded separator. With four or more parts, it rejoins only the first three;
        // for example, five parts keep parts 0 to 2. Fewer parts, null or empty input, or an
        // exception return the input unchanged.
        try {
            if (signal == null || signal.isEmpty() || "".equals(signal)) return signal;
            String[] parts = signal.split(StringDecoder.decode(""));
            if (parts.length >= 4) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 3 && i < parts.length; ++i) {
                    if (i > 0) sb.append("");
                    sb.append(parts[i]);
                }
                return sb.toString();
            }
            return signal;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return signal;
        }
    }

    private String extractTwvPayload(String fullToken) {
        // Returns the trimmed fourth split part, or null when there are fewer than four parts, the
        // part is blank, or splitting throws.
        try {
            if (fullToken == null || fullToken.isEmpty() || "".equals(fullToken)) return null;
            String[] parts = fullToken.split(StringDecoder.decode(""));
            if (parts.length >= 4) {
                String payload = parts[3].trim();
                if (!payload.isEmpty()) return payload;
            }
            return null;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    private void markCprFailed() {
        // Marks CPR handled and records an integrity failure, then writes status 8 when online or
        // 6 when offline.
        this.cprFlowStarted.set(true);
        try {
            IntegrityChecker.getInstance().checkCprJsFetchIntegrity(false);
        } catch (Exception ignored) {
        }
        try {
            if (NetworkUtils.isConnectedToInternet()) {
                CYFMonitor.getManager().setCprStatus(8);
            } else {
                CYFMonitor.getManager().setCprStatus(6);
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    private void markCprReady() {
        // Records integrity success and sets CPR status 1. The cache refresh shares a try with the
        // status write, so if setCprStatus throws, the cache is not refreshed.
        this.cprFlowStarted.set(true);
        try {
            IntegrityChecker.getInstance().checkCprJsFetchIntegrity(true);
        } catch (Exception ignored) {
        }
        try {
            CYFMonitor.getManager().setCprStatus(1);
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    private void reportBmpDscStatus() {
        // Marks BMP handled and still runs updateSensorHash, so a failed fetch keeps the
        // server-side signal. When online, current status 2 becomes 5, 4 becomes 7 and any other
        // becomes 8; when offline, it becomes 6.
        this.bmpFlowStarted.set(true);
        try {
            IntegrityChecker.getInstance().checkJsFetchIntegrity(false);
        } catch (Exception ignored) {
        }
        this.updateSensorHash();
        try {
            if (NetworkUtils.isConnectedToInternet()) {
                int currentStatus = CYFMonitor.getManager().getDscStatus();
                if (currentStatus == 2) {
                    CYFMonitor.getManager().setDscStatus(5);
                    return;
                }
                if (currentStatus == 4) {
                    CYFMonitor.getManager().setDscStatus(7);
                    return;
                }
                CYFMonitor.getManager().setDscStatus(8);
                return;
            }
            CYFMonitor.getManager().setDscStatus(6);
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    private void updateSensorHash() {
        // Copies bmpMerchantId into bmpServerSignal and saves the hash from
        // HashEncoder.hashStringSHA256. A null merchant id leaves bmpServerSignal null and saves
        // nothing.
        try {
            this.bmpServerSignal = this.bmpMerchantId;
            if (this.bmpMerchantId != null) {
                String sensHash = HashEncoder.hashStringSHA256(this.bmpMerchantId);
                if (sensHash != null) SensorDataStore.getInstance().saveSSHash(sensHash);
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public boolean isFlowClosed() {
        return this.flowClosed.get();
    }

    /**
     * flowFinished is cleared even when the config is unchanged, so a later finish can run again.
     * A changed config clears the progress flags, stores and snapshots the new values, and
     * restarts the service path.
     */
    public void configure(Application application, String appId, String bmpMerchantId, String cprMerchantId, String cprSecret) {
        try {
            if (application == null) {
                Logger2.e(logTag, StringDecoder.decode(""));
                return;
            }
            this.flowFinished.set(false);
            if (this.isSameConfig(appId, bmpMerchantId, cprMerchantId, cprSecret)) return;
            this.bmpFlowStarted.set(false);
            this.cprFlowStarted.set(false);
            this.serviceStarted.set(false);
            this.application = application;
            this.appId = appId;
            this.bmpMerchantId = bmpMerchantId;
            this.cprMerchantId = cprMerchantId;
            this.cprSecret = cprSecret;
            this.appIdSnapshot = appId;
            this.bmpKeySnapshot = bmpMerchantId;
            this.cprKeySnapshot = cprMerchantId;
            this.cprSecretSnapshot = cprSecret;
            this.resetBmpFlags();
            this.resetServiceFlags();
            this.startWebViewService();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            CrashReporter.logException(e);
        }
    }

    /**
     * Cancels the timeout, any queued fetch and the current task, then removes every callback and
     * message on mainHandler. It clears CPR signal, token and secret and the CPR flags. BMP fields
     * are left untouched.
     */
    public void cprCleanup() {
        try {
            this.flowFinished.set(false);
            this.cancelTimeoutTask();
            this.cancelPendingFetch();
            this.releaseFetchTask();
            this.mainHandler.removeCallbacksAndMessages(null);
            this.cprJsSignal = null;
            this.cprJsToken = null;
            this.cprSecret = null;
            this.cprFlowStarted.set(false);
            this.serviceStarted.set(false);
            this.resetServiceFlags();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public String getBmpJsSignal() {
        // Gated by bmpDscEnabled rather than by whether a signal exists.
        return this.bmpDscEnabled ? this.bmpJsSignal : null;
    }

    /**
     * Public, and also called by the timeout check and scheduleTimeoutCheck once the service is
     * seen running; it cancels any pending timeout.
     */
    public void notifyServiceStarted() {
        try {
            this.serviceStarted.set(true);
            this.cancelTimeoutTask();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public String getCprJsSignal() {
        // An empty stored signal is reported as null.
        return this.cprJsSignal != null && !this.cprJsSignal.isEmpty() ? this.cprJsSignal : null;
    }

    public String getCprJsToken() {
        // Prefers the in-memory token, then the one in SensorDataStore; returns an empty string
        // rather than null when neither is set.
        if (this.cprJsToken != null && !this.cprJsToken.isEmpty() && !"".equals(this.cprJsToken)) {
            return this.cprJsToken;
        }
        String dataStoreToken = SensorDataStore.getInstance().getCprToken();
        if (dataStoreToken == null || dataStoreToken.isEmpty() || "".equals(dataStoreToken)) return "";
        return dataStoreToken;
    }

    public String getCprCfiInfo() {
        // Same fallback order as the token: the in-memory truncated CFI, then SensorDataStore,
        // else an empty string.
        if (this.cprCfiCache != null && !this.cprCfiCache.isEmpty() && !"".equals(this.cprCfiCache)) {
            return this.cprCfiCache;
        }
        String dataStoreCfi = SensorDataStore.getInstance().getCprCfiInfo();
        if (dataStoreCfi == null || dataStoreCfi.isEmpty() || "".equals(dataStoreCfi)) return "";
        return dataStoreCfi;
    }

    public String getBmpServerSideSignal() {
        return this.bmpServerSignal;
    }

    public void setBmpJsFetchStarted() {
        try {
            // Status 14 marks a BMP fetch in progress; failures to write it are ignored.
            CYFMonitor.getManager().setDscStatus(14);
        } catch (Exception ignored) {
        }
    }

    public void setBmpJsSignal(String signal) {
        try {
            // A rejected signal goes to the failure path and is not stored; a null signal is
            // stored and treated as ready.
            if (this.isInvalidSignal(signal)) {
                this.setBmpJsFetchFailed();
                return;
            }
            this.bmpJsSignal = signal;
            this.onBmpSignalReady();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setBmpJsFetchFailed() {
        // Reports failure first, then clears the signal, order and interval, so getters return
        // null or 0 afterward.
        try {
            this.reportBmpDscStatus();
            this.bmpJsSignal = null;
            this.bmpOrder = null;
            this.bmpRefreshInterval = 0;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setCprJsFetchStarted() {
        try {
            // Status 14 marks a CPR fetch in progress; failures to write it are ignored.
            CYFMonitor.getManager().setCprStatus(14);
        } catch (Exception ignored) {
        }
    }

    public void setCprJsSignalWithToken(String signal, String token) {
        // Checks run in this order: rejected signal, then blank token, then null or blank signal.
        // Each logs a warning and falls through to setCprJsFetchFailed; only a passing pair
        // reaches markCprReady.
        try {
            if (this.isInvalidSignal(signal)) {
                Logger2.w(logTag, StringDecoder.decode(""));
            } else if (token == null || token.trim().isEmpty()) {
                Logger2.w(logTag, StringDecoder.decode(""));
            } else if (signal != null && !signal.trim().isEmpty()) {
                // While a TWV run is in progress, the fourth part of the signal is kept as the TWV
                // payload, in memory and in SensorDataStore.
                if (CYFMonitor.isTwvInProgress()) {
                    String twvExtractedPayload = this.extractTwvPayload(signal);
                    if (twvExtractedPayload != null && !twvExtractedPayload.isEmpty()) {
                        this.twvPayload = twvExtractedPayload;
                        SensorDataStore.getInstance().updateTwvEncryptedPayload(twvExtractedPayload);
                    }
                }
                String truncatedCfi = this.truncateSignal(signal);
                this.cprJsSignal = signal;
                this.cprCfiCache = truncatedCfi;
                this.cprJsToken = token;
                // Persists the token with the truncated CFI, while cprJsSignal keeps the full
                // signal.
                SensorDataStore.getInstance().updateCprPair(token, truncatedCfi);
                this.markCprReady();
                return;
            } else {
                Logger2.w(logTag, StringDecoder.decode(""));
            }
            this.setCprJsFetchFailed();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setCprJsFetchFailed() {
        // Marks failure first, then clears the signal and token; getCprJsToken will then fall back
        // to SensorDataStore.
        try {
            this.markCprFailed();
            this.cprJsSignal = null;
            this.cprJsToken = null;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setBmpOrder(String[] order) {
        // Stores the array as given; getBmpOrder returns that same reference.
        this.bmpOrder = order;
    }

    public void setBmpRefreshInterval(int seconds) {
        this.bmpRefreshInterval = seconds;
    }

    public void setBmpDscEnabled(boolean enabled) {
        this.bmpDscEnabled = enabled;
    }

    public String[] getBmpOrder() {
        return this.bmpOrder;
    }

    public int getBmpRefreshInterval() {
        return this.bmpRefreshInterval;
    }

    public Boolean isBmpSignalAvailable() {
        // True only when updateSensorHash has set a server-side signal and an enabled JS signal is
        // stored.
        try {
            return this.bmpServerSignal != null && this.getBmpJsSignal() != null;
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    public String getTwvPayload() {
        // Uses the in-memory payload first, then SensorDataStore; returns an empty string when
        // neither has one.
        if (this.twvPayload != null && !this.twvPayload.isEmpty()) {
            return this.twvPayload;
        }
        String dataStorePayload = SensorDataStore.getInstance().getTwvEncryptedPayload();
        if (dataStorePayload != null && !dataStorePayload.isEmpty()) {
            return dataStorePayload;
        }
        return "";
    }

    public void setWebViewInitFailed() {
        // Writes status 15 for each configured platform and marks both handled. It then finishes
        // without reporting, so 15 is not replaced by 16. That finish starts a new fetch, which
        // clears both handled flags again.
        try {
            this.updateSensorHash();
            if (this.hasBmpConfig()) {
                CYFMonitor.getManager().setDscStatus(15);
            }
            if (this.hasCprConfig()) {
                CYFMonitor.getManager().setCprStatus(15);
            }
            this.bmpFlowStarted.set(true);
            this.cprFlowStarted.set(true);
            this.releaseFetchTask();
            this.onServiceInitFailed();
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    public void onServiceInitFailed() {
        // Finishes without overwriting statuses. The JS fetch still starts unless an earlier
        // finish already ran.
        this.stopServiceAndFinish(false);
    }

    public void onBmpServiceSuccess() {
        // The compareAndSet makes a repeated success report for the same configuration do nothing.
        if (this.bmpServiceSucceeded.compareAndSet(false, true)) {
            this.evaluateServiceCompletion();
        }
    }

    public void onBmpServiceFailed() {
        if (this.bmpServiceFailed.compareAndSet(false, true)) {
            this.evaluateServiceCompletion();
        }
    }

    public void onCprServiceSuccess() {
        if (this.cprServiceSucceeded.compareAndSet(false, true)) {
            this.evaluateServiceCompletion();
        }
    }

    public void onCprServiceFailed() {
        if (this.cprServiceFailed.compareAndSet(false, true)) {
            this.evaluateServiceCompletion();
        }
    }

    /**
     * Waits until each configured platform has reported success or failure; an unconfigured one
     * counts as ready. A failure on a configured platform finishes the flow once, without status
     * reporting. Otherwise the transparent WebView is marked complete. For example, with only BMP
     * configured, one onBmpServiceSuccess completes it.
     */
    private void evaluateServiceCompletion() {
        try {
            boolean bmpReady = this.bmpServiceSucceeded.get() || this.bmpServiceFailed.get() || !this.hasBmpConfig();
            boolean cprReady = this.cprServiceSucceeded.get() || this.cprServiceFailed.get() || !this.hasCprConfig();
            if (!bmpReady || !cprReady) {
                return;
            }
            boolean hasFailures = this.hasBmpConfig() && this.bmpServiceFailed.get() || this.hasCprConfig() && this.cprServiceFailed.get();
            if (hasFailures) {
                if (!this.flowFinished.get()) {
                    this.stopServiceAndFinish(false);
                }
            } else {
                CYFMonitor.completeTransparentWebView(true);
            }
        } catch (Exception e) {
            Logger2.e(logTag, StringDecoder.decode("") + e.getMessage());
        }
    }

    static {
        // Starting values; 8362 is 0x20AA and 5869 is 0x16ED, the constants the guards XOR
        // against.
        SignalSessionManager.switchSeedA = 8362;
        SignalSessionManager.switchSeedB = 5869;
    }
}
