/*
 * Wraps one private SharedPreferences file with typed getters and setters. Simple values are
 * stored directly, while consents, the debug user and other objects are stored as JSON text.
 * Instances may be built from a Context or shared through getInstance, and every one reads and
 * writes the same file. Each setter uses apply, so a new value is visible in memory at once while
 * the disk write finishes later. The version checks must be read before saveAppVersionCode
 * overwrites the stored code.
 */
package com.obdario.data.common.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdario.data.auth.model.DebugUser;
import com.obdario.data.common.utils.serialization.kotlin.JsonUtilKt;
import com.obdario.data.consents.model.ConsentGroup;
import com.obdario.data.consents.model.ConsentGroupId;
import com.obdario.data.consents.model.ConsentItem;
import com.obdario.data.consents.model.ConsentStatus;
import com.obdario.model.apprating.TriggerData;

import org.koin.java.KoinJavaComponent;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings and small states, kept in its private shared preferences. Written in Java so
 * that callers can use each value both as a property and through its getter or setter.
 */
public class SharedPrefsDataLocal {

    /** The version code of this build; the old login stored codes up to OLD_LOGIN_VERSION_CODE. */
    private static final int APP_VERSION_CODE = 3463;
    private static final int OLD_LOGIN_VERSION_CODE = 3042;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedPrefsDataLocal instance;

    private final SharedPreferences prefs;

    public SharedPrefsDataLocal(Context context) {
        prefs = context.getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE);
    }

    public static SharedPrefsDataLocal getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsDataLocal.class) {
                if (instance == null) {
                    // Takes the Context from Koin, so Koin must be started before the first call.
                    instance = new SharedPrefsDataLocal(KoinJavaComponent.get(Context.class));
                }
            }
        }
        return instance;
    }

    /**
     * Gives direct access to the file, so other code can read or write keys beside these methods.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public void saveLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    public String getCookieId() {
        return prefs.getString("cookieId", null);
    }

    public void saveCookieId(String cookieId) {
        prefs.edit().putString("cookieId", cookieId).apply();
    }

    /** One key per consent group id. */
    public ConsentGroup getConsentGroup(String consentGroupId) {
        // The key is the prefix joined to the id, so id x gives consentGroupId-x. A stored text
        // that no longer matches ConsentGroup's serializer throws instead of giving null.
        String json = prefs.getString("consentGroupId-" + consentGroupId, null);
        return json == null ? null : JsonUtilKt.getDefaultJsonFormat().decodeFromString(ConsentGroup.Companion.serializer(), json);
    }

    public void saveConsentGroup(ConsentGroup consentGroup) {
        String json = JsonUtilKt.getDefaultJsonFormat().encodeToString(ConsentGroup.Companion.serializer(), consentGroup);
        // The group's own id picks the key, so saving replaces any earlier group with that id.
        prefs.edit().putString("consentGroupId-" + consentGroup.getConsentGroupId(), json).apply();
    }

    /** Each stored cookie consent by its text id: true when accepted. */
    public Map<String, Boolean> getCookieConsentStatuses() {
        Map<String, Boolean> statuses = new HashMap<>();
        ConsentGroup cookies = getConsentGroup(ConsentGroupId.COOKIES.getId());
        if (cookies != null && cookies.getConsents() != null) {
            // Consents without a text id are skipped, and for a repeated text id the later item
            // wins. Any status other than ACCEPTED maps to false, and when no group is stored the
            // map is empty.
            for (ConsentItem item : cookies.getConsents()) {
                if (item.getConsentTextId() != null) {
                    statuses.put(item.getConsentTextId(), item.getConsentStatus() == ConsentStatus.ACCEPTED);
                }
            }
        }
        return statuses;
    }

    public void setWasUserPromptedForConsent(boolean wasPrompted) {
        prefs.edit().putBoolean("wasUserPromptedForConsent", wasPrompted).apply();
    }

    public boolean getAppRatingShown() {
        return prefs.getBoolean("appRatingShown", false);
    }

    public void setAppRatingShown(boolean wasShown) {
        prefs.edit().putBoolean("appRatingShown", wasShown).apply();
    }

    public TriggerData getAppRatingTriggerData() {
        // Gson returns null for the null text of a missing key, so this is null until data is set.
        return new Gson().fromJson(prefs.getString("appRatingTriggerData", null), TriggerData.class);
    }

    public void setAppRatingTriggerData(TriggerData data) {
        // Saving null stores the JSON text null, which reads back as null.
        prefs.edit().putString("appRatingTriggerData", new Gson().toJson(data)).apply();
    }

    public void saveAppVersionCode() {
        // Call this only after isAppUpgraded and wasUpgradedFromOldLogin have been read, since
        // both compare against the code it writes.
        prefs.edit().putInt("appVersion", APP_VERSION_CODE).apply();
    }

    /** True only when an earlier, lower version code was saved. */
    public boolean isAppUpgraded() {
        int saved = prefs.getInt("appVersion", -1);
        // A missing key reads as -1, so a fresh install is not an upgrade. For example, a saved
        // 3042 gives true and a saved 3463 gives false.
        return saved > 0 && saved < APP_VERSION_CODE;
    }

    /** True when the saved version code is one of the versions with the old login. */
    public boolean wasUpgradedFromOldLogin() {
        int saved = prefs.getInt("appVersion", -1);
        // No upper bound against APP_VERSION_CODE is needed because OLD_LOGIN_VERSION_CODE is
        // lower. A saved 3042 gives true and a saved 3043 gives false.
        return saved > 0 && saved <= OLD_LOGIN_VERSION_CODE;
    }

    public boolean getJustLoggedIn() {
        return prefs.getBoolean("justLoggedIn", false);
    }

    public void setJustLoggedIn(boolean justLoggedIn) {
        prefs.edit().putBoolean("justLoggedIn", justLoggedIn).apply();
    }

    /** Null until an order was updated. */
    public Instant getLastOrderUpdatedAt() {
        // contains separates an unset time from one stored as 0 ms.
        return prefs.contains("lastOrderUpdatedAt") ? Instant.ofEpochMilli(prefs.getLong("lastOrderUpdatedAt", 0L)) : null;
    }

    public void setLastOrderUpdatedAt(Instant updatedAt) {
        // updatedAt must be non-null, since toEpochMilli is called on it.
        prefs.edit().putLong("lastOrderUpdatedAt", updatedAt.toEpochMilli()).apply();
    }

    /** The time after which the orders are refreshed again; the epoch until one is set. */
    public Instant getOrdersRefreshedAt() {
        // An unset time reads as the epoch, which every current instant is after.
        return Instant.ofEpochMilli(prefs.getLong("ordersRefreshedAt", 0L));
    }

    public void setOrdersRefreshedAt(Instant refreshedAt) {
        prefs.edit().putLong("ordersRefreshedAt", refreshedAt.toEpochMilli()).apply();
    }

    public long getPromptLastShownMs(int promptId) {
        // Gives 0 both when unset and when 0 was stored; wasPromptShown tells the two apart.
        return prefs.getLong("PromptsId-" + promptId, 0L);
    }

    public void setPromptLastShownMs(int promptId, long shownAtMs) {
        prefs.edit().putLong("PromptsId-" + promptId, shownAtMs).apply();
    }

    /** The key's presence counts, so a stored 0 still counts as shown. */
    public boolean wasPromptShown(int promptId) {
        return prefs.contains("PromptsId-" + promptId);
    }

    public Long getCurrentAppLaunchTimeStampMs() {
        // Null when the key was never written or was removed by passing null to the setter.
        return getLongOrNull("currentAppLaunchTimeStampMs");
    }

    public void setCurrentAppLaunchTimeStampMs(Long timestampMs) {
        putLongOrRemove("currentAppLaunchTimeStampMs", timestampMs);
    }

    public Long getPreviousAppLaunchTimeStampMs() {
        return getLongOrNull("previousAppLaunchTimeStampMs");
    }

    public void setPreviousAppLaunchTimeStampMs(Long timestampMs) {
        putLongOrRemove("previousAppLaunchTimeStampMs", timestampMs);
    }

    public String getSelectedRegionCode() {
        return prefs.getString("selectedRegionCode", null);
    }

    public void setSelectedRegionCode(String regionCode) {
        prefs.edit().putString("selectedRegionCode", regionCode).apply();
    }

    /** Whether each image, by its id, is dark. */
    public Map<String, Boolean> getIsImageDarkMap() {
        Map<String, Boolean> map = new Gson().fromJson(
                prefs.getString("isImageDarkMap", null), new TypeToken<Map<String, Boolean>>() { }.getType());
        // A missing key gives null from Gson, which is replaced by an empty map. Changes to the
        // returned map are kept only once they are passed to setIsImageDarkMap.
        return map == null ? new HashMap<>() : map;
    }

    public void setIsImageDarkMap(Map<String, Boolean> map) {
        prefs.edit().putString("isImageDarkMap", new Gson().toJson(map)).apply();
    }

    public DebugUser getDebugUser() {
        String json = prefs.getString("debugUser", null);
        // A stored text that no longer matches DebugUser's serializer throws instead of giving
        // null.
        return json == null ? null : JsonUtilKt.getDefaultJsonFormat().decodeFromString(DebugUser.Companion.serializer(), json);
    }

    public void saveDebugUser(DebugUser debugUser) {
        prefs.edit().putString("debugUser", JsonUtilKt.getDefaultJsonFormat().encodeToString(DebugUser.Companion.serializer(), debugUser)).apply();
    }

    public void removeDebugUser() {
        // After removal, getDebugUser returns null again.
        prefs.edit().remove("debugUser").apply();
    }

    private Long getLongOrNull(String key) {
        // The boxed Long lets absence read as null instead of 0.
        return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
    }

    private void putLongOrRemove(String key, Long value) {
        if (value == null) {
            // Removing the key instead of storing a value lets getLongOrNull report null again.
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
