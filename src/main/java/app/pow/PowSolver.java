/*
 * Fetches proof-of-work challenge parameters over HTTP, solves ten hash rounds in the background,
 * and serves the assembled result as sensor data. fetchParams or initialize hands a JSON object to
 * parseParams, which stores the challenge and schedules solve. solve then reschedules itself
 * through SolveTask until ten rounds are found, after which buildPowData joins the results and
 * powFinished stores them. Timers drive each delayed step, and ParamsTask and SolveTask each start
 * their own thread, so fetches and solves run off the caller's thread. The state field gates work:
 * fetchParams proceeds only from state 0, a successful challenge keeps state at 1 until its rounds
 * finish, and state 2 makes fetch and solve cancel.
 */
package app.pow;

import logging.Logger2;

import android.app.Application;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance returns one eagerly created instance. The package-private constructor and the
 * protected hooks (onError, powMiniSolved, powCancel, powFinished) are where same-package
 * subclasses can react to progress.
 */
public class PowSolver {
    public static int stateSeed = 7879;
    public static int stateCounter = 1272;
    private static final Locale numberLocale = Locale.US;

    private static final PowSolver instance = new PowSolver();

    private String seed;
    private String extra;
    /**
     * Stays -1 until the first parse. A server value of 0 means no challenge, and getSensorData
     * then returns an empty string.
     */
    private int resultCode = -1;
    /**
     * Held in seconds and multiplied by 1000 wherever it sets a timer or checks the challenge's
     * age.
     */
    private long ttl;
    /**
     * Round r uses baseNonce + r both as text inside the hashed input and as the modulus the
     * digest must divide evenly.
     */
    private long baseNonce;
    private long baseDelay;
    /**
     * Counts getSensorData reads of one result; reaching 90% of it triggers a refetch. Only parses
     * from source 0 update it.
     */
    private long refreshThreshold;
    /**
     * Time budget for a single solve call, checked once every 1000 failed attempts.
     */
    private long maxBatchMillis;
    private String challengePrefix;
    private String androidId;
    private long startTime;
    /**
     * These three lists stay index-aligned because solve adds one entry to each per solved round.
     */
    private ArrayList solutionList = new ArrayList();
    private ArrayList timingList = new ArrayList();
    private ArrayList attemptList = new ArrayList();
    /**
     * headerData describes the active challenge, while powData holds the finished result and stays
     * empty until a first set of ten rounds completes.
     */
    private String headerData = "";
    private String powData = "";
    /**
     * Reads of the current powData; it is reset together with powData under the lock.
     */
    private int readCount = 0;
    /**
     * Marks the end of the previous round or the challenge start, so each recorded timing spans
     * the scheduling delay plus the search.
     */
    private long lastSolveTime;
    private int solvedRounds;
    /**
     * Failed hashes in the current round, kept across batch pauses so the stored count covers the
     * whole round.
     */
    private int attemptCount;
    private String statusMessage = "";
    /*
     * state:
     * 0: waiting
     * 1: reading params
     * 2: cancelling
     */
    private int state = 0;
    private String baseUrl;

    PowSolver(){
    }

    /**
     * Each call creates its own Timer; a delay of zero or less schedules nothing.
     */
    private void scheduleDelayedSolve(long delay, int source) {
        if (delay <= 0)
            return;
        try {
            new Timer().schedule(new SolveTask(this, source), delay);
        } catch (IllegalArgumentException e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * A missing or mistyped key throws, which is logged and reported as false, with fields read
     * before it already overwritten. A nonzero resultCode starts a fresh challenge whose prefix
     * and header embed the device id, startTime and seed, restarts round progress, and runs the
     * first solve 100 ms later unless cancelling. Source 0 also schedules the next fetch after ttl
     * seconds, e.g. ttl 300 gives 300000 ms.
     */
    private Boolean parseParams(JSONObject json, int source) {
        try {
            resultCode = json.getInt(StringDecoder.decode(""));
            seed = json.getString(StringDecoder.decode(""));
            ttl = json.getLong(StringDecoder.decode(""));
            baseNonce = json.getLong(StringDecoder.decode(""));
            baseDelay = json.getLong(StringDecoder.decode(""));
            if (source == 0)
                refreshThreshold = json.getLong("");
            maxBatchMillis = json.getLong(StringDecoder.decode(""));
            extra = json.getString(StringDecoder.decode(""));
            if (resultCode != 0) {
                statusMessage = StringDecoder.decode("");
                // Resetting here gives failures on later fetches the full ten retries again.
                retryCount = 0;
                startTime = SystemClock.uptimeMillis();
                challengePrefix = androidId + startTime + seed;
                headerData = androidId + "" + startTime + "" + seed + "" + baseNonce + "" + extra;
                lastSolveTime = SystemClock.uptimeMillis();
                solvedRounds = 0;
                if (state == 2) {
                    Logger2.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    powCancel();
                    return true;
                }
                scheduleDelayedSolve(100, source);
            } else {
                // No challenge: state returns to 0 so later fetches pass the gate in fetchParams.
                setState(0);
                statusMessage = StringDecoder.decode("");
            }

            if (source == 0)
                getParamsDelayed(ttl * 1000, source);

            return true;
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            e.printStackTrace();
            return false;
        }
    }

    // Reads the digest as a big-endian number and reduces it modulo the given value.
    private long hashModulo(byte[] digest, long modulus) {
        long remainder = 0;
        try {
            int index = 0;
            while(index < digest.length) {
                // Horner step that keeps remainder below modulus. For example, bytes 01 02 mod 7
                // give 1, then (1<<8|2)=258, and 258 % 7 = 6, equal to 0x0102 mod 7. The shift
                // stays in range while modulus is below 2^55. An empty digest yields 0, and a zero
                // modulus throws at the first reduction, returning the first byte after reporting.
                remainder = remainder << 8 | digest[index] & 0xFF;
                remainder %= modulus;
                index = index + 1;
            }
            return remainder;
        } catch (Exception e) {
            ErrorReporter.logException(e);
            return remainder;
        }
    }

    private void buildPowData() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(headerData);
            builder.append("");
            Iterator iterator = this.solutionList.iterator();
            while (iterator.hasNext()) {
                builder.append((String) iterator.next());
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);

            builder.append("");
            iterator = timingList.iterator();
            while (iterator.hasNext()) {
                builder.append((Long) iterator.next());
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);

            builder.append("");
            iterator = attemptList.iterator();
            while (iterator.hasNext()) {
                builder.append((Integer) iterator.next());
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);

            // powData and readCount change together under the same lock getSensorData holds, so a
            // reader never counts a new result against the old tally.
            synchronized (this) {
                powData = builder.toString();
                readCount = 0;
            }

            Logger2.i(StringDecoder.decode(""), StringDecoder.decode("") + powData);
            long millis= SystemClock.uptimeMillis() - startTime;
            Logger2.i(StringDecoder.decode(""), StringDecoder.decode("") + millis + StringDecoder.decode(""));
            statusMessage = StringDecoder.decode("") + millis + StringDecoder.decode("");
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    private int retryCount = 0;
    final void fetchParams(int source) {
        // The check and the switch to state 1 happen atomically, so two timer threads cannot both
        // fetch. While a fetch or a solve series is running, further calls return without
        // scheduling a retry.
        synchronized (this) {
            if (state != 0) {
                if (state == 2)
                    powCancel();

                return;
            }

            state = 1;
        }

        Logger2.i(StringDecoder.decode(""), StringDecoder.decode(""));

        Boolean result = false;
        HttpURLConnection connection = null;
        JSONObject json = null;
        try {
            URL url = new URL(buildURL());
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setUseCaches(false);
            connection.setRequestProperty(StringDecoder.decode(""), UserAgentProvider.getUserAgent());
            // Any status other than 200 leaves json null, so result stays false and the retry path
            // below runs. Body lines are concatenated without separators.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                json = new JSONObject(buffer.toString());
                result = true;
            }
        } catch (JSONException e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        try {
            if (json != null) {
                result = parseParams(json, source);
            }

            // On failure, onError is called, and unless the source is 1 another fetch is tried
            // every 5 s, at most 10 times. State returns to 0 first so the retry can pass the
            // gate.
            if (!result) {
                onError(StringDecoder.decode(""));
                if (source != 1 && retryCount < 10) {
                    retryCount++;
                    getParamsDelayed(5000, source);
                }
                setState(0);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }

    }

    final void solve(int source) {
        if(state == 2) {
            resetSolve();
            return;
        }

        Logger2.i(StringDecoder.decode(""),
                StringDecoder.decode("") + solvedRounds);
        statusMessage = StringDecoder.decode("") + solvedRounds;
        try {
            Boolean solved = false;
            // For example, baseNonce 5000 in round 3 gives modulus 5003, and the digest must be a
            // multiple of it; a larger nonce makes a match rarer.
            long nonce = baseNonce + solvedRounds;
            long startMillis = SystemClock.uptimeMillis();
            Random random = new Random();

            long elapsedMillis = 0;

            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(numberLocale);
            numberFormat.applyPattern(StringDecoder.decode(""));
            while (!solved) {
                // The fixed US locale keeps the formatted random value's separators the same on
                // every device.
                String hashSeed = numberFormat.format(random.nextDouble());
                String hashSrc = challengePrefix + nonce + hashSeed;
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                messageDigest.update(hashSrc.getBytes());
                if (hashModulo(messageDigest.digest(), nonce) == 0) {
                    long finishMillis = SystemClock.uptimeMillis();
                    elapsedMillis = finishMillis - startMillis;
                    long solveTime = finishMillis - lastSolveTime;
                    Logger2.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + hashSrc + StringDecoder.decode("") + solvedRounds + StringDecoder.decode("")
                                    + attemptCount + StringDecoder.decode("") + solveTime + StringDecoder.decode(""));

                    solutionList.add(hashSeed);
                    attemptList.add(attemptCount);
                    timingList.add(solveTime);

                    solved = true;
                }
                else {
                    attemptCount++;

                    // Every 1000 misses the budget is checked. Once it is exceeded, a continuation
                    // runs after maxBatchMillis + 1000 (200 gives 1200 ms) and the loop breaks
                    // with solved false, so the round number does not advance.
                    if (attemptCount % 1000 == 0) {
                        elapsedMillis =  SystemClock.uptimeMillis() - startMillis;
                        if (elapsedMillis > maxBatchMillis && state != 2) {
                            scheduleDelayedSolve(maxBatchMillis + 1000, source);
                            break;
                        }
                    }
                }

                // Cancellation is polled after each hash and discards all rounds found so far.
                if(state == 2) {
                    resetSolve();
                    return;
                }
            }

            if (!solved)
                return;

            solvedRounds++;
            lastSolveTime = SystemClock.uptimeMillis();

            powMiniSolved(solvedRounds);

            // The next round waits baseDelay plus this call's own search time: baseDelay 500 and
            // elapsed 300 give 800 ms.
            if (solvedRounds < 10) {
                attemptCount = 0;
                scheduleDelayedSolve(baseDelay + elapsedMillis, source);
            } else {
                attemptCount = 0;
                buildPowData();

                // After the tenth round the lists are replaced and state returns to 0, allowing
                // fetches. A challenge older than ttl seconds is refreshed after 100 ms, for
                // source 0 only.
                solutionList = new ArrayList();
                timingList = new ArrayList();
                attemptList = new ArrayList();
                setState(0);
                if (SystemClock.uptimeMillis()  - startTime > ttl * 1000) {
                    if (source == 0)
                        getParamsDelayed(100, source);
                }

                powFinished();
            }
        } catch (NoSuchAlgorithmException e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Discards round progress and calls powCancel; state itself is left unchanged.
     */
    private void resetSolve() {
        solvedRounds = 0;
        attemptCount = 0;
        solutionList = new ArrayList();
        timingList = new ArrayList();
        attemptList = new ArrayList();
        powCancel();
    }

    public static PowSolver getInstance() {
        return instance;
    }

    String buildURL(){
        return this.baseUrl + StringDecoder.decode("");
    }

    /**
     * Null arguments leave the previous baseUrl and androidId in place.
     */
    void configurePoW(Application application, String baseUrl){
        if (application == null || baseUrl == null)
            return;
        this.baseUrl = baseUrl;
        androidId = UserAgentProvider.getAndroidId(application);
    }

    void getParamsDelayed(long delay, int source) {
        if (delay <= 0)
            return;
        try {
            new Timer().schedule(new ParamsTask(this, source), delay);
        } catch (IllegalArgumentException e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    String getBaseUrl() {
        return this.baseUrl;
    }

    String getPowData() {
        return this.powData;
    }

    /**
     * Returns in priority order: empty when the server gave no challenge; with no finished result,
     * the SensorDataStore response if no challenge header exists, otherwise the header; then
     * powData. Each powData read counts. From 90% of refreshThreshold (10 means the 9th read
     * onward) every read schedules a source-0 fetch, and fetchParams drops these while state is
     * not 0.
     */
    public synchronized String getSensorData() {
        if (resultCode == 0) {
            return "";
        }

        if (powData.length() == 0) {
            if (headerData.length() == 0)
                return SensorDataStore.getInstance().getPoWResponse();
            else
                return headerData;
        }

        readCount++;
        if (readCount >= refreshThreshold * 0.9)
            getParamsDelayed(100, 0);

        return powData;
    }

    int getState() {
        return this.state;
    }

    long getTtl() {
        return this.ttl;
    }

    public void initialize(Application application, String baseUrl, JSONObject params) {
        configurePoW(application, baseUrl);

        // Without params, a source-0 fetch runs after 1 s. Otherwise state is set to 1 before
        // parsing, as fetchParams does, because a nonzero resultCode leaves state untouched while
        // the rounds run.
        if (params == null) {
            getParamsDelayed(1000, 0);
            return;
        }

        setState(1);
        if (!parseParams(params, 0))
            setState(0);
    }

    /**
     * Hooks called on fetch failure, each solved round, cancellation and completion. Only onError
     * and powFinished act in this class.
     */
    protected void onError(String error) {
        Logger2.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
    }

    protected void powFinished(){
        SensorDataStore.getInstance().savePoWResponse(powData);
    }

    protected void powMiniSolved(int round){
    }

    protected void powCancel(){
    }

    void setState(int state) {
        // Locking here orders writes with the check-and-set in fetchParams.
        synchronized (this) {
            this.state = state;
        }
    }
}
