/*
 * Copies the user fields of a SignupRequest into the preferences file owned by the WelcomePrefs
 * singleton, under the keys userId, token, name, email and imageUrl.
 */
package it.ellaren.quizpatente.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import it.ellaren.quizpatente.net.signup.model.SignupRequest;

public class UserSessionSaver {

    public static void saveUser(Context context, SignupRequest signupRequest) {
        // A fresh editor is used here instead of the one WelcomePrefs holds, so edits pending
        // there are not written by this call.
        SharedPreferences.Editor editor = WelcomePrefs.getInstance(context).preferences.edit();
        editor.putString("userId", signupRequest.getUserId());
        editor.putString("token", signupRequest.getToken());
        editor.putString("name", signupRequest.getName());
        editor.putString("email", signupRequest.getEmail());
        editor.putString("imageUrl", signupRequest.getImageUrl());
        editor.apply();
        editor.commit();
    }
}
