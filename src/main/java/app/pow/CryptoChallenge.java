/*
 * Gets a server-issued token by solving a proof-of-work challenge and reporting progress and
 * results to a CCADialogCallback. The caller starts a run with computeChallengeAction, which
 * stores the callback and challenge input and asks PowSolver for parameters; buildURL adds the
 * challenge values to that request. When PowSolver calls powFinished, submitSolution posts the
 * solution on a background thread and stores the token together with an expiry. The integer state
 * in PowSolver coordinates all of this: stopCryptoChallenge moves it, and submitSolution checks it
 * before acting on a response.
 */
package app.pow;

import logging.Logger2;

import android.app.Application;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoChallenge extends PowSolver {

    private static final String TAG = "";
    /**
     * Single shared instance; the constructor is private, so getInstance is the only way to reach
     * it.
     */
    private static final CryptoChallenge INSTANCE = new CryptoChallenge();

    /**
     * Replaced on every computeChallengeAction call, even when that call then returns early, so
     * later events go to the most recent caller.
     */
    private CCADialogCallback callback;

    interface CCADialogCallback {
        void onCCAFailure(String err);

        void onCCASuccess();

        void onCCACancel();

        void onCCAProgress(float value);

        void onFinish();
    }

    private String responseMessage;
    private String challengeInput;
    /**
     * Starts at construction time and stays there until a successful submit, so getToken returns
     * "" until then.
     */
    private long tokenExpiry = System.currentTimeMillis();
    private String token;
    /**
     * Filled only from a failed submit response that carries a new challenge, and cleared by
     * buildURL once it has been appended, so it is sent at most once.
     */
    private String pendingChallenge = "";

    private CryptoChallenge() {
    }

    /**
     * Blocking HTTP submit of the solved key with the challenge input; it must run off the
     * caller's thread, as powFinished does.
     */
    private boolean submitSolution(String key){
        boolean success = false;

        //we started the validation of the key so, we're in the CHECKING state
        setState(3);

        try {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(getBaseUrl() + StringDecoder.rva(""));
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Read timeout 10 s, connect timeout 15 s.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod(StringDecoder.rva(""));
                connection.setUseCaches(false);
                connection.setRequestProperty(StringDecoder.rva(""), StringDecoder.rva(""));
                connection.setRequestProperty(StringDecoder.rva(""), UserAgentProvider.getUserAgent());

                JSONObject requestBody = new JSONObject();
                requestBody.put(StringDecoder.rva(""), key);
                requestBody.put(StringDecoder.rva(""), challengeInput);
                //send request
                DataOutputStream wr1 = new DataOutputStream(
                        connection.getOutputStream());
                wr1.write(requestBody.toString().getBytes(StringDecoder.rva("")));
                wr1.flush();
                wr1.close();
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    //converting response to JSON
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();
                    JSONObject jsonObj = new JSONObject(response.toString());
                    success = jsonObj.getBoolean(StringDecoder.rva(""));

                    // If stopCryptoChallenge moved the state out of CHECKING while the request was
                    // in flight, the result is dropped and only onFinish is sent.
                    if (getState() != 3) {
                        Logger2.w(TAG, StringDecoder.rva(""));
                        callback.onFinish();
                        return false;
                    }

                    if (success) {
                        token = jsonObj.getString(StringDecoder.rva(""));
                        // For example, getTtl() of 300 gives an expiry 300000 ms from now.
                        tokenExpiry = System.currentTimeMillis() + getTtl() * 1000L;
                    } else {
                        // The server rejected the key but gave a new challenge, so the run
                        // restarts: progress resets, the state goes to 0 and parameters are
                        // fetched again. This path returns without calling onCCAFailure or
                        // onFinish.
                        if (jsonObj.has(StringDecoder.rva(""))) {
                            pendingChallenge = jsonObj.getString(StringDecoder.rva(""));
                            callback.onCCAProgress(0.0f);
                            setState(0);
                            getParamsDelayed(100, 1);
                            return false;
                        }
                    }

                    //show the success of failure message
                    Logger2.d(TAG, StringDecoder.rva("") + success + StringDecoder.rva("") + token + StringDecoder.rva("") + responseMessage + StringDecoder.rva("") + pendingChallenge);
                } else {
                    // A non-200 response leaves success false, so the caller gets onCCAFailure
                    // with this HTTP message.
                    responseMessage = connection.getResponseMessage();
                }
            } catch (MalformedURLException e) {
                Logger2.e(TAG, e.toString());
                responseMessage = StringDecoder.rva("");
                e.printStackTrace();
            } catch (ProtocolException e) {
                Logger2.e(TAG, e.toString());
                responseMessage = StringDecoder.rva("");
                e.printStackTrace();
            } catch (IOException e) {
                Logger2.e(TAG, e.toString());
                responseMessage = StringDecoder.rva("");
                e.printStackTrace();
            } catch (JSONException e) {
                Logger2.e(TAG, e.toString());
                responseMessage = StringDecoder.rva("");
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Only a run still in CHECKING reports its outcome; that guard keeps a stopped run
            // from reporting success or failure.
            if (getState() == 3) {
                if (success) {
                    callback.onCCASuccess();
                } else {
                    callback.onCCAFailure(responseMessage);
                }
                //reset state to 0 so that we can start
                //a new key search at any moment
                setState(0);
            }
            // Sent on every path that reaches here, including when the state check above skipped
            // the outcome callbacks.
            callback.onFinish();
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return success;
    }

    public static CryptoChallenge getInstance() {
        return INSTANCE;
    }

    @Override
    String buildURL() {
        StringBuilder sb = new StringBuilder(getBaseUrl() +
                StringDecoder.rva(""));

        try {
            if (challengeInput != null && !challengeInput.equals("")) {
                sb.append(StringDecoder.rva(""));
                sb.append(URLEncoder.encode(challengeInput,
                        StringDecoder.rva("")));
            }
            if (pendingChallenge != null && !pendingChallenge.equals("")) {
                sb.append(StringDecoder.rva(""));
                sb.append(URLEncoder.encode(pendingChallenge,
                        StringDecoder.rva("")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cleared on every build, so a retry challenge is never sent with a later request.
        pendingChallenge = "";
        return sb.toString();
    }

    /**
     * Does nothing when the state is 1 or 3, so a run already in progress is never restarted.
     */
    void computeChallengeAction(CCADialogCallback callback, String challengeInput) {
        try {
            this.callback = callback;
            // a challenge is already being solved or checked
            if (getState() == 1 || getState() == 3) {
                return;
            }
            this.challengeInput = challengeInput;
            getParamsDelayed(100, 1);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    /**
     * Returns "" when no token has been stored or it has expired; a token is still valid at
     * exactly tokenExpiry.
     */
    public synchronized String getToken() {
        return token != null && System.currentTimeMillis() <= tokenExpiry ? token : "";
    }

    @Override
    protected void powFinished() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        submitSolution(getPowData());
                    } catch (Exception e) {
                        ErrorReporter.logException(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    void stopCryptoChallenge() {
        try {
            // State 1 becomes 2, and 3 becomes 0; any other state is left as it is. Moving 3 to 0
            // makes an in-flight submitSolution discard its result.
            if (getState() == 1) setState(2);
            else if (getState() == 3) setState(0);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    @Override
    protected void onError(String error) {
        Logger2.e(TAG, StringDecoder.rva("") + error);
        callback.onFinish();
        callback.onCCAFailure(error);
    }

    @Override
    protected void powCancel() {
        try {
            // The base class is cancelled first; then the callbacks are sent and the state returns
            // to 0 so a new run can start.
            super.powCancel();
            callback.onFinish();
            callback.onCCACancel();
            setState(0);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    @Override
    protected void powMiniSolved(int numMiniSolved) {
        try {
            // Progress counts ten mini-solutions as complete; for example, 4 gives 0.4.
            callback.onCCAProgress((float) numMiniSolved / 10f);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    @Override
    public void initialize(Application application, String baseUrl, JSONObject adapters) {
        configurePoW(application, baseUrl);
    }

}
