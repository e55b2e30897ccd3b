/*
 * Keeps app flags in one private SharedPreferences file, reached through a lazily created
 * singleton. The flags cover the show counter, device state, consent status, first-launch markers
 * and app type. Getters read with fixed defaults, and setters write through one editor created
 * with the instance.
 */
package it.ellaren.quizpatente.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {
    SharedPreferences preferences;

    int counter = 0;
    Context context;
    SharedPreferences.Editor editor;

    private static WelcomePrefs instance;

    /**
     * Reached only from getInstance while instance is null, so the early return does not trigger
     * on that path.
     */
    private WelcomePrefs(Context context){
        if (instance != null) {
            return;
        }
        // The singleton keeps the context passed by its first caller.
        this.context = context;

        preferences = context.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
        editor = this.preferences.edit();
        instance = this;
    }


    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static WelcomePrefs getInstance(Context context) {
        if (instance == null) {
            instance =  new WelcomePrefs(context);
        }
        return instance;
    }

    public int getShowTimes() {
        return this.preferences.getInt("app_show_times", 0);
    }

    public int getDeviceState() {
        return this.preferences.getInt("DeviceState", 0);
    }

    public int getGdpr() {
        return this.preferences.getInt("gdpr", 0);
    }

    public boolean isFirstAfterEncryption() {
        return this.preferences.getBoolean("IsFirstAfterEncryption", true);
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true until a value is written, so a fresh install reports a first launch.
        return this.preferences.getBoolean("IsFirstTimeLaunch", true);
    }

    public int getAppType() {
        // -1 means no type has been stored yet.
        return this.preferences.getInt("tipologiaApp", -1);
    }

    public void setShowTimes(int times) {
        this.editor.putInt("app_show_times", times);
        // commit writes synchronously, whereas setGdprAccepted and setAppType use apply, which
        // writes in the background.
        this.editor.commit();
    }

    public void setDeviceState(int state) {
        this.editor.putInt("DeviceState", state);
        this.editor.commit();
        this.editor.apply();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        editor.commit();
    }

    public void setGdprAccepted() {
        editor.putInt("gdpr", 1);
        editor.apply();
    }

    public void setFirstAfterEncryption(boolean isFirstTime) {
        editor.putBoolean("IsFirstAfterEncryption", isFirstTime);
        this.editor.commit();
        editor.apply();
    }

    public void setAppType(int tipo){
        editor.putInt("tipologiaApp", tipo);
        editor.apply();
    }

}
