package it.ellaren.quizpatente.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import it.ellaren.quizpatente.net.signup.model.SignupRequest;

public class UserSessionSaver {

    public static void saveUser(Context context, SignupRequest signupResponse) {
        SharedPreferences.Editor editor = WelcomePrefs.getInstance(context).preferences.edit();
        editor.putString("userId", signupResponse.getUserId());
        editor.putString("token", signupResponse.getToken());
        editor.putString("name", signupResponse.getName());
        editor.putString("email", signupResponse.getEmail());
        editor.putString("imageUrl", signupResponse.getImageUrl());
        editor.apply();
        editor.commit();
    }
}
