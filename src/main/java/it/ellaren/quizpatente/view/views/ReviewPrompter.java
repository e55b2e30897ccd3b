/*
 * Asks the user to rate the app once it has been launched at least three times and a week has
 * passed since the first launch. checkAndPrompt keeps a launch counter and the first-launch time
 * in a private preferences file. When both limits are met, it opens a question dialog whose answer
 * leads to a rate dialog or an ask dialog. The editor created in checkAndPrompt is passed down
 * through every dialog. Any button that ends prompting sets the dontshowagain flag through that
 * editor, which makes later calls return at once.
 */
package it.ellaren.quizpatente.view.views;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;

import it.ellaren.quizpatente.R;

public class ReviewPrompter {

    private static String appName = "App Name";

    private static String packageName = "it.ellaren.quizpatente";

    public static void checkAndPrompt(Context context){
        appName = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is recorded yet, so the current time is stored on the first
        // call only.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        if (launch_count >= 3) {
            // 7*24*60*60*1000L is 604,800,000 ms, one week. Example: a third launch on day 2 shows
            // nothing, while a later launch on day 8 shows the dialog, and so does each launch
            // after that until the flag is set.
            if (System.currentTimeMillis() >= date_firstLaunch + (7 * 24 * 60 * 60 * 1000L)) {
                showQuestionRateDialog(context, editor);
            }
        }
        // show() returns without waiting, so the counter and date are applied while the dialog is
        // still open; the buttons later commit the flag through the same editor.
        editor.apply();
    }

    public static void showAskRateDialog(final Context context, final SharedPreferences.Editor editor){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_rate);
        Button noButton = dialog.findViewById(R.id.button_no);
        noButton.setOnClickListener(v -> {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
            dialog.dismiss();
        });
        Button yesButton = dialog.findViewById(R.id.button_yes);
        yesButton.setOnClickListener(v -> {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back closes it like skip, without setting the flag.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rate);
        Button notShowButton = dialog.findViewById(R.id.button_not_show);
        notShowButton.setOnClickListener(v -> {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
            dialog.dismiss();
        });
        Button skipButton = dialog.findViewById(R.id.button_skip);
        // Skipping leaves the flag unset, so the prompt returns on the next launch that meets both
        // limits.
        skipButton.setOnClickListener(v -> dialog.dismiss());
        Button rateButton = dialog.findViewById(R.id.button_rate);
        rateButton.setOnClickListener(v -> {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No app store on the device handles the link; the dialog just closes.
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showQuestionRateDialog(final Context context, final SharedPreferences.Editor editor){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back cannot close it; the user must pick one of the two branches.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_question_rate);
        Button noButton = dialog.findViewById(R.id.button_no);
        noButton.setOnClickListener(v -> {
            showAskRateDialog(context, editor);
            dialog.dismiss();
        });
        Button yesButton = dialog.findViewById(R.id.button_yes);
        yesButton.setOnClickListener(v -> {
            showRateDialog(context, editor);
            dialog.dismiss();
        });
        dialog.show();
    }
}
