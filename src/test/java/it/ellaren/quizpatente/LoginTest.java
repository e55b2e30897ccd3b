/*
 * Robolectric tests that drive LoginActivity through its own widgets: e-mail registration, sign-in
 * with a right or wrong password or a failing token refresh, and Google sign-in that posts the new
 * user to a local backend server. Each test restarts the process and reopens the activity from the
 * main menu, then reads the outcome from the welcome preferences, where a signed-in user's id,
 * token, name and e-mail are kept. Only the Google test starts the backend, which is stopped once
 * after the class. The click and wait helpers idle the main looper, so auth callbacks and
 * Snackbars have run before the assertions.
 */
package it.ellaren.quizpatente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.profile.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in and registration through LoginActivity, against the Firebase/Google stand-ins and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity activity;

    /** Opens LoginActivity as a user would: from the main screen's "Accedi" menu item. */
    @Before
    public void openLogin() throws Exception {
        StartMainTest.restartProcess();
        // The refresh-failure switch is static, so it is cleared here in case the previous test
        // left it on.
        FirebaseUser.refreshFailsForTests = false;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The started intent is checked, then LoginActivity is built from that same intent, so it
        // receives whatever extras the main screen put in it.
        shadowOf(main).clickMenuItem(Menu.FIRST);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    /** Waits (up to 10 s) for a condition, running what the main looper is given meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms of looper time plus 50 ms of real sleep, about 10 s in all. The
        // sleep lets background threads, such as the HTTP call to the backend, make progress, and
        // the final idle runs what they posted. A timeout returns quietly and leaves the failure
        // to the caller's assertions.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // One second of looper time lets the click's callbacks and any fragment switch finish
        // before the next step looks up views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private SharedPreferences welcomePrefs() {
        return activity.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
    }

    private void register(String name, String email, String password) {
        // This click switches to the registration form; its fields can be found only after it.
        click(R.id.registerButton);
        type(R.id.registerName, name);
        type(R.id.registerEmail, email);
        type(R.id.registerPassword, password);
        click(R.id.signUpButton);
    }

    private void signIn(String email, String password) {
        type(R.id.emailInput, email);
        type(R.id.passwordInput, password);
        click(R.id.loginButton);
    }

    /**
     * Searches depth-first for a shown TextView with exactly this text, which is how a Snackbar
     * message is found in the decor view.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void registeredUserSignsInWithEmailAndIsSaved() {
        register("Mario Rossi", "mario.rossi@example.com", "segreta1");
        assertNull("registering alone saves nobody", welcomePrefs().getString("userId", null));
        // registering led back to the sign-in form
        assertNotNull(activity.findViewById(R.id.loginButton));

        signIn("mario.rossi@example.com", "segreta1");

        SharedPreferences prefs = welcomePrefs();
        // Only the presence of the id and token is checked, since their values come from the auth
        // layer; the name and e-mail must match what was registered.
        assertFalse(prefs.getString("userId", "").isEmpty());
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals("Mario Rossi", prefs.getString("name", null));
        assertEquals("mario.rossi@example.com", prefs.getString("email", null));
    }

    @Test
    public void wrongPasswordOrALostConnectionIsRefused() {
        register("Anna Verdi", "anna.verdi@example.com", "giusta123");
        signIn("anna.verdi@example.com", "sbagliata");
        assertTrue(shows(activity.getWindow().getDecorView(), "Autenticazione fallita, riprovare"));
        assertNull(welcomePrefs().getString("userId", null));

        // the right password, but the connection drops before the token is refreshed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds lets the short Snackbar from the first failure time out, so the next check
        // can pass only on a new message.
        assertFalse(shows(activity.getWindow().getDecorView(), "Autenticazione fallita, riprovare"));
        // The password is now right, but the token refresh fails; that too must end in the failure
        // message and no stored user.
        FirebaseUser.refreshFailsForTests = true;
        signIn("anna.verdi@example.com", "giusta123");
        assertTrue(shows(activity.getWindow().getDecorView(), "Autenticazione fallita, riprovare"));
        assertNull(welcomePrefs().getString("userId", null));
    }

    @Test
    public void googleSignInSavesUserAndSignsUpWithBackend() throws Exception {
        BackendServer.start();
        // Returns the result intent the Google account picker would deliver for this account; it
        // is handed to the activity below through receiveResult.
        Intent picked = GoogleSignIn.registerAccount("giulia.bianchi@gmail.com", "Giulia Bianchi");
        // Counting the signups first lets the test find its own request by index, even if earlier
        // ones were recorded.
        int before = BackendServer.signups().size();

        click(R.id.google_login);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // The backend call runs off the main thread, so a fixed idle is not enough and waitFor
        // polls until the request arrives.
        waitFor(() -> BackendServer.signups().size() > before);

        SharedPreferences prefs = welcomePrefs();
        assertEquals("Giulia Bianchi", prefs.getString("name", null));
        assertEquals("giulia.bianchi@gmail.com", prefs.getString("email", null));
        String sent = BackendServer.signups().get(before);
        // The JSON the backend received must carry the same user id and token that were stored
        // locally; the body doubles as the failure message.
        assertTrue(sent, sent.contains("\"userId\":\"" + prefs.getString("userId", null) + "\""));
        assertTrue(sent, sent.contains("\"token\":\"" + prefs.getString("token", null) + "\""));
    }
}
