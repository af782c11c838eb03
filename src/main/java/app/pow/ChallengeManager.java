/*
 * Runs a crypto challenge through one shared instance and relays its progress and outcome. Setting
 * a presenter callback stores it and immediately starts a challenge. Starting marks the state as
 * active and hands a dialog callback to CryptoChallenge. That callback forwards progress to the
 * presenter, and success, cancel and failure to the action callback. On finish the presenter is
 * told, and state and progress go back to zero, so a later finish signal with no active challenge
 * is ignored. Each callback body catches its own exceptions and reports them instead of letting
 * them reach the caller.
 */
package app.pow;

import com.akamai.botman.CYFMonitor;

public class ChallengeManager {
    /**
     * Eagerly created; getInstance returns this same object on every call.
     */
    private static final ChallengeManager INSTANCE = new ChallengeManager();
    private final Object lock = new Object();
    private CCAPresenterCallback presenterCallback;
    private CYFMonitor.ChallengeActionCallback actionCallback;
    /**
     * 0 when idle, 1 after startChallenge; writes take the lock, but onFinish reads it without the
     * lock.
     */
    private int challengeState;
    /**
     * Last progress value from the challenge, set back to 0 by onFinish.
     */
    private float progress;
    private String challengeData = "";

    private void startChallenge() {
        CryptoChallenge.CCADialogCallback dialogCallback = new CryptoChallenge.CCADialogCallback() {
            @Override
            public void onCCAProgress(float progress) {
                try {
                    // Stored on the manager so the updateCountdown call at the end of
                    // startChallenge can also see the latest value.
                    ChallengeManager.this.progress = progress;

                    if (presenterCallback != null) {
                        presenterCallback.updateCountdown(ChallengeManager.this.progress);
                    }
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
            }

            @Override
            public void onCCASuccess() {
                try {
                    actionCallback.onChallengeActionSuccess();
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
            }

            @Override
            public void onCCACancel() {
                try {
                    actionCallback.onChallengeActionCancel();
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
            }

            @Override
            public void onCCAFailure(String error) {
                try {
                    actionCallback.onChallengeActionFailure(error);
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
            }

            @Override
            public void onFinish() {
                try {
                    // A finish with no active challenge is ignored, so onFinished fires at most
                    // once per start.
                    if (challengeState == 0) {
                        return;
                    }

                    if (presenterCallback != null) {
                        presenterCallback.onFinished();
                    }

                    synchronized (lock) {
                        challengeState = 0;
                        progress = 0;
                    }
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
            }
        };

        try {
            synchronized (lock) {
                // Marked active before the computation starts, so a finish delivered during or
                // right after computeChallengeAction is not skipped.
                challengeState = 1;
            }
            CryptoChallenge.getInstance().computeChallengeAction(dialogCallback, challengeData);

            // Pushes the current progress to the presenter at once: 0 after a finished challenge,
            // otherwise the last stored value.
            if (presenterCallback != null) {
                presenterCallback.updateCountdown(progress);
            }
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
    }

    public static ChallengeManager getInstance() {
        return INSTANCE;
    }

    public void ccaCancel() {
        try {
            CryptoChallenge.getInstance().stopCryptoChallenge();
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
    }

    public void clearCallback() {
        // Later progress and finish events still run but no longer reach a presenter.
        presenterCallback = null;
    }

    /**
     * Each call starts a new challenge, so setting the callback twice starts two.
     */
    public void setCCAPresenterCallback(CCAPresenterCallback callback) {
        presenterCallback = callback;
        startChallenge();
    }

    public interface CCAPresenterCallback {
        void updateCountdown(float progress);

        void onFinished();
    }
}
