/*
 * Robolectric tests that drive the app the way a user would, from the launcher intent through the
 * splash, first-start screens and main menu, and check that the old app's files are moved into
 * Realm. Before each test, the singletons are reset as if in a new process. Each test then
 * launches SplashActivity and follows the chain with next(), which asserts which activity was
 * started and builds it from that intent. The paused main looper is advanced after every step so
 * that delayed work runs before anything is checked. returningUser and writeLegacyFiles set up
 * stored state before launch, and assertRestored reads the Realm afterwards.
 */
package it.ellaren.quizpatente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import io.realm.Realm;

import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.view.activity.ErroriActivity;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.PurchaseActivity;
import it.ellaren.quizpatente.view.activity.SettingsActivity;
import it.ellaren.quizpatente.view.activity.StatisticsActivity;
import it.ellaren.quizpatente.view.activity.manual.ManualActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizArgomentoActivity;
import it.ellaren.quizpatente.view.activity.start.PrivacySettingsActivity;
import it.ellaren.quizpatente.view.activity.start.QuizSelectionActivity;
import it.ellaren.quizpatente.view.activity.start.RecoverActivity;
import it.ellaren.quizpatente.view.activity.start.SplashActivity;
import it.ellaren.quizpatente.view.activity.start.StartActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First start, the main menu and the restore of the old app's files. */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {

    /** A new process: the app's singletons start empty. */
    static void restartProcess() throws Exception {
        // Sets the static field named instance to null by reflection, so the next getInstance call
        // builds a new object. Both classes need a field with exactly that name, or
        // getDeclaredField throws NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{WelcomePrefs.class, RealmManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a singleton that still holds an earlier test's context or
        // state is not reused.
        restartProcess();
    }

    static Activity launchSplash() {
        Context app = ApplicationProvider.getApplicationContext();
        // Uses the package's own launcher intent, the same one the home screen sends, so the
        // splash sees an ordinary launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Moves the looper's clock forward so that work the splash posts with a delay of up to 600
        // ms runs before the caller looks for the next started activity.
        idle(600);
        return splash;
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs each task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Checks that from has started cls, then opens it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Removes and returns the oldest started intent not yet read. If from started nothing,
        // intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The new activity is built with the very intent it was started with, so any extras that
        // were passed on reach it.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(600);
        return activity;
    }

    /** Scrolls row pos of the list into view (taps further apart than a double tap). */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        // The wait spaces taps out beyond a double tap and lets layout run. Without layout,
        // findViewHolderForAdapterPosition returns null for a row that is not yet bound.
        idle(400);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps row pos of the list, as a finger would. */
    static View tapRow(RecyclerView list, int pos) {
        View row = row(list, pos);
        // getX and getY are the row's position inside the list, so this is the row's centre in
        // list coordinates. For example, a row at y 120 with height 80 gives y 160.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same point 50 ms later go through the list's own touch
        // handling, so the test exercises the listeners that react to a real tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return row;
    }

    @Test
    public void freshInstallLeadsToTheMenuWhoseRowsOpenTheirScreens() throws Exception {
        StartActivity start = next(launchSplash(), StartActivity.class);
        start.findViewById(R.id.start_button).performClick();
        QuizSelectionActivity choice = next(start, QuizSelectionActivity.class);
        GridView grid = choice.findViewById(R.id.gridview);
        assertEquals("A/B", ((TextView) grid.getChildAt(1).findViewById(R.id.textView16)).getText().toString());
        // Position 1 is the A/B cell checked above, so the stored app type should become 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle(600);
        // Picking a type starts the splash again, and the splash then leads to the consent screen.
        PrivacySettingsActivity consent = next(next(choice, SplashActivity.class), PrivacySettingsActivity.class);
        // Next neither stores consent nor leaves until both boxes are ticked.
        for (int box : new int[]{R.id.checkboxGDPR, R.id.checkboxAge}) {
            // First pass with no box ticked, second pass with only the GDPR box ticked. Both times
            // Next must start nothing and getGdpr must stay 0.
            consent.findViewById(R.id.buttonNext).performClick();
            assertNull(shadowOf(consent).getNextStartedActivity());
            assertEquals(0, WelcomePrefs.getInstance(consent).getGdpr());
            consent.findViewById(box).performClick();
        }
        consent.findViewById(R.id.buttonNext).performClick();
        MainActivity main = next(consent, MainActivity.class);
        assertEquals(1, WelcomePrefs.getInstance(main).getAppType());

        Class<?>[] screens = {TestActivity.class, SmartQuizActivity.class, SmartQuizArgomentoActivity.class,
                ErroriActivity.class, ManualActivity.class, StatisticsActivity.class, SettingsActivity.class,
                PurchaseActivity.class};
        RecyclerView menu = main.findViewById(R.id.recycler_view_menu);
        // No quiz left midway: no "continue" row.
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        // Row i must start screens[i], so the array's order has to match the menu's order.
        for (int i = 0; i < screens.length; i++) {
            View row = tapRow(menu, i);
            assertNotNull(((ImageView) row.findViewById(R.id.imageMenu)).getDrawable());
            // Reading the intent removes it, so each tap is checked only against the start it
            // caused.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // After a simulated restart, the stored first-launch state sends the splash straight to
        // MainActivity.
        restartProcess();
        next(launchSplash(), MainActivity.class);
    }

    @Test
    public void rateOnADeviceWithoutAnAppStoreClosesThePrompt() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        returningUser(app);
        // The third launch, eight days after the first, asks for a rating.
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L).commit();
        next(launchSplash(), MainActivity.class);
        // The yes button of the first dialog opens the rating dialog, which then becomes the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // No installed app handles the store link.
        shadowOf((Application) app).checkActivities(true);
        rate.findViewById(R.id.button_rate).performClick();
        assertFalse(rate.isShowing());
        // After the failed store link the prompt must be closed and must also never come back.
        assertTrue(app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }

    /** Preferences of a user who has run the app before: type A/B chosen, consent given. */
    static void returningUser(Context app) {
        WelcomePrefs prefs = WelcomePrefs.getInstance(app);
        prefs.setFirstTimeLaunch(false);
        prefs.setFirstAfterEncryption(false);
        prefs.setAppType(1);
        prefs.setGdprAccepted();
    }

    static void writeLegacyFiles(Context app) throws Exception {
        // test.txt holds one quiz per line with three and then two answers, giving five answers in
        // all. ripasso_errori.txt lists question 5 twice and 9 once, after an empty first line.
        String[][] files = {
                {"test.txt", "01/03/2019;12:30;3 0-V;1-F;2-N\n02/03/2019;18:05;5 3-F;4-V"},
                {"ripasso_errori.txt", "\n5\n9\n5"},
                {"result_simul.txt", "corrette=12\nerrate=3"}};
        for (String[] f : files)
            try (FileOutputStream out = new FileOutputStream(new java.io.File(app.getFilesDir(), f[0]))) {
                out.write(f[1].getBytes());
            }
        // A stored type under tipologiaApp marks the legacy files as still waiting to be restored.
        // assertRestored expects this key to be removed afterwards.
        app.getSharedPreferences("tipologiaApp", Context.MODE_PRIVATE).edit().putInt("type", 1).commit();
    }

    static void assertRestored(Context app) {
        Realm realm = RealmManager.peekInstance().getRealm();
        Set<String> archive = new HashSet<>();
        for (QuizSession quiz : realm.where(QuizSession.class).findAll())
            archive.add(quiz.getTitle() + " " + quiz.getAnswers().size());
        assertEquals(new HashSet<>(Arrays.asList("2019-03-01 12:30:00 3", "2019-03-02 18:05:00 2")), archive);
        assertEquals(2, realm.where(Errore.class).count());
        assertEquals(2, realm.where(Errore.class).equalTo("indice", 5).findFirst().getNumeroVolte());
        assertEquals(1, realm.where(Errore.class).equalTo("indice", 9).findFirst().getNumeroVolte());
        QuizStats stats = realm.where(QuizStats.class).findFirst();
        assertEquals(5, stats.getTotalAnswers());
        assertEquals(12, stats.getTestsTaken());
        assertEquals(3, stats.getTestsPassed());
        // The restore runs once.
        assertEquals(-1, app.getSharedPreferences("tipologiaApp", Context.MODE_PRIVATE).getInt("type", -1));
    }

    @Test
    public void firstLaunchWithTheOldAppsFilesRestoresThem() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        writeLegacyFiles(app);
        // With legacy files on a first launch, the splash goes directly to MainActivity and takes
        // the app type 1 from the old preference.
        MainActivity main = next(launchSplash(), MainActivity.class);
        assertEquals(1, WelcomePrefs.getInstance(app).getAppType());
        assertRestored(app);
        // The statistics archive shows each quiz at its own time, 12:30 as well.
        RecyclerView archive = SectionsTest.page(SectionsTest.menu(main, 5, StatisticsActivity.class), 2).findViewById(R.id.archivio_recycler);
        Set<String> shown = new HashSet<>();
        for (int pos = 0; pos < 2; pos++)
            shown.add(((TextView) row(archive, pos).findViewById(R.id.resultArc)).getText().toString().split("\n")[0]);
        assertEquals(new HashSet<>(Arrays.asList("Hai eseguito questo test il 01/03/2019 12:30",
                "Hai eseguito questo test il 02/03/2019 18:05")), shown);
    }

    @Test
    public void aRestoreLeftUndoneIsDoneByRecoverActivity() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The app has run before (type A/B, consent), but the old files' type is still waiting.
        returningUser(app);
        writeLegacyFiles(app);
        // For a returning user whose legacy type is still pending, the splash opens
        // RecoverActivity, and RecoverActivity then starts MainActivity.
        next(next(launchSplash(), RecoverActivity.class), MainActivity.class);
        assertRestored(app);
    }
}
