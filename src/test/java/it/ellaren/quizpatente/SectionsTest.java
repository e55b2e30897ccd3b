/*
 * Drives the main-menu sections of licence type 1 through their real screens: the smart quiz,
 * quizzes by chapter, the error list and statistics. Each test starts from a restarted process via
 * open(), which taps the licence grid and goes through the splash screen to MainActivity. Helpers
 * chain activity starts: menu() taps a menu row and builds the screen that was started, started()
 * reads the quiz handed to TestActivity, and take() answers that quiz with a chosen number of
 * wrong answers and ends it. Dialog helpers accept or dismiss the latest dialog, and page() shows
 * one ViewPager page and returns its fragment's view, so assertions read what the user would see.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.LoginTest.shows;
import static it.ellaren.quizpatente.StartMainTest.idle;
import static it.ellaren.quizpatente.StartMainTest.next;
import static it.ellaren.quizpatente.StartMainTest.row;
import static it.ellaren.quizpatente.StartMainTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.realm.Realm;

import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.view.activity.ErroriActivity;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.StatisticsActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizArgomentoActivity;
import it.ellaren.quizpatente.view.activity.start.QuizSelectionActivity;
import it.ellaren.quizpatente.view.activity.start.SplashActivity;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Smart quiz, quiz per chapter, errors and statistics from the main menu (licence A/B: 50 questions, 25 chapters of 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SectionsTest {

    /**
     * Prefix for the intent extra keys used by the quiz screens, such as ".tipo", ".test" and
     * ".myTest".
     */
    private final String packageName = ApplicationProvider.getApplicationContext().getPackageName();
    private MainActivity main;

    /** A new user picks licence type `type` and reaches the menu. */
    static MainActivity open(int type) throws Exception {
        StartMainTest.restartProcess();
        // Presets gdpr to 1 in the welcome preferences file before any screen reads it; commit
        // writes it at once.
        ApplicationProvider.getApplicationContext().getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE).edit().putInt("gdpr", 1).commit();
        QuizSelectionActivity choice = Robolectric.setupActivity(QuizSelectionActivity.class);
        GridView grid = choice.findViewById(R.id.gridview);
        // getChildAt only returns cells that are laid out, so the grid must show cell `type`.
        grid.performItemClick(grid.getChildAt(type), type, type);
        // next() builds the activity that `choice` started, so each step continues from the one
        // before.
        SplashActivity splash = next(choice, SplashActivity.class);
        // Lets 1000 ms of queued work run so the splash screen can start the menu.
        idle(1000);
        return next(splash, MainActivity.class);
    }

    @Before
    public void setUp() throws Exception {
        main = open(1);
    }

    /** Taps menu row item (0 ministerial quiz ... 7 ad removal) and opens its screen. */
    static <T extends Activity> T menu(MainActivity main, int item, Class<T> cls) {
        // Rows are counted from 0: row 1 is the smart quiz, 2 chapters, 3 errors, 5 statistics and
        // 6 settings.
        tapRow(main.findViewById(R.id.recycler_view_menu), item);
        return next(main, cls);
    }

    /** The quiz of type tipo that `from` has just started. */
    private QuizSession started(Activity from, int tipo) {
        // peekNextStartedActivity does not consume the intent, so take() can still build
        // TestActivity from it afterwards.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tipo, intent.getIntExtra(packageName + ".tipo", -1));
        // The quiz is passed as a Parcelable extra, so its answers can be checked before it is
        // taken.
        return intent.getParcelableExtra(packageName + ".test");
    }

    private static List<Integer> questions(QuizSession quiz) {
        List<Integer> list = new ArrayList<>();
        // Collects each answer's getScore value in order; the tests compare these values as the
        // set of questions a quiz holds.
        for (QuizAnswer a : quiz.getAnswers()) list.add(a.getScore());
        return list;
    }

    /** Takes the quiz that `from` started, the first `wrong` answers wrong. */
    static void take(Activity from, int wrong) {
        TestActivity quiz = next(from, TestActivity.class);
        // The page count is read from the pager's adapter, so the loop fits any quiz length; only
        // pages before index `wrong` get a wrong answer.
        for (int i = 0; i < ((ViewPager) quiz.findViewById(R.id.test_pager)).getAdapter().getCount(); i++)
            QuizFlowTest.answer(quiz, i, i >= wrong);
        // Ending the quiz saves it, which is what the archive and statistics checks rely on.
        QuizFlowTest.end(quiz);
    }

    /** Accepts the dialog on screen. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the dialog's click handling 100 ms to run before the next assertion.
        idle(100);
    }

    /** Closes the dialog on screen with the back key instead of its button. */
    private static void back() {
        // Dismisses without the button, which checks that the reset has already taken effect by
        // the time the next dialog closes.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(100);
    }

    /** The statistic cells of a page as "title value|...". */
    private static String cells(View page) {
        ViewGroup cells = page.findViewById(R.id.linearLayout);
        StringBuilder s = new StringBuilder();
        // Each cell becomes "title value", joined with "|", so a whole statistics page compares as
        // one string.
        for (int i = 0; i < cells.getChildCount(); i++)
            s.append(i > 0 ? "|" : "").append(((TextView) cells.getChildAt(i).findViewById(R.id.statisticTitle)).getText())
                    .append(" ").append(((TextView) cells.getChildAt(i).findViewById(R.id.statisticValue)).getText());
        return s.toString();
    }

    static View page(FragmentActivity a, int pos) {
        ((ViewPager) a.findViewById(R.id.smartquiz_pager)).setCurrentItem(pos);
        idle(100);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this finds the fragment that was just shown.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.smartquiz_pager + ":" + pos).getView();
    }

    private static int rows(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void smartQuizGoesThroughTheQuestionsNotYetDoneThenResets() {
        SmartQuizActivity smart = menu(main, 1, SmartQuizActivity.class);
        // 50 questions in total and none done yet.
        assertEquals("Quiz Rimanenti 50|Completamento 0.0", cells(page(smart, 0)));
        shadowOf(smart).clickMenuItem(R.id.info);
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog), "Informazioni sullo Smart Quiz Per argomento"));

        smart.findViewById(R.id.inizi_smart_quiz).performClick();
        Set<Integer> done = new HashSet<>(questions(started(smart, 1)));
        // A smart quiz draws 40 questions, all different.
        assertEquals(40, done.size());
        take(smart, 3);
        smart = menu(main, 1, SmartQuizActivity.class);
        // 10 of 50 remain, which shows as 80.0 percent: 40 / 50 × 100.
        assertEquals("Quiz Rimanenti 10|Completamento 80.0", cells(page(smart, 0)));
        smart.findViewById(R.id.inizi_smart_quiz).performClick();
        done.addAll(questions(started(smart, 1)));
        // The second quiz holds the 10 that are left, so the union covers all 50 questions.
        assertEquals(50, done.size());
        take(smart, 0);

        smart = menu(main, 1, SmartQuizActivity.class);
        // With every question done, the screen shows its completion dialog as soon as it opens.
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog), "Smart Quiz Completato"));
        smart.findViewById(R.id.inizi_smart_quiz).performClick();
        idle(100);
        // Once everything is done, starting a smart quiz must launch nothing and only show a
        // message.
        assertNull(shadowOf(smart).getNextStartedActivity());
        assertTrue(shows(smart.getWindow().getDecorView(), "Smart Quiz completato"));
        // One archive row per quiz taken.
        assertEquals(2, rows(page(smart, 0), R.id.archivio_recycler));

        // Reset asks for confirmation; afterwards the count returns to 50 and a freshly opened
        // screen shows an empty archive.
        smart.findViewById(R.id.azz_smart_quiz).performClick();
        confirm();
        back();
        assertEquals("Quiz Rimanenti 50|Completamento 0.0", cells(page(smart, 0)));
        assertEquals(0, rows(page(menu(main, 1, SmartQuizActivity.class), 0), R.id.archivio_recycler));
    }

    @Test
    public void smartQuizArchiveRowsOpenTheQuizzesTakenWithoutLeavingTheScreen() {
        tapRow(main.findViewById(R.id.recycler_view_menu), 1);
        // The controller of the started screen is kept so the test can cycle this same instance
        // later instead of reopening it from the menu.
        ActivityController<SmartQuizActivity> screen = Robolectric.buildActivity(SmartQuizActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SmartQuizActivity smart = screen.get();
        for (int quiz = 1; quiz <= 2; quiz++) {
            page(smart, 0).findViewById(R.id.inizi_smart_quiz).performClick();
            take(smart, quiz);
            // Simulates returning from the result screen to this same instance; the archive must
            // show the new quiz after resume.
            screen.pause().stop().restart().start().resume();
            tapRow(page(smart, 0).findViewById(R.id.archivio_recycler), quiz - 1);
            // Quiz n is taken with n wrong answers, so both numbers in the title equal n.
            assertEquals("Quiz N° " + quiz + " - Errori commessi: " + quiz, next(smart, ResultActivity.class).getTitle().toString());
        }
    }

    private static int progress(RecyclerView chapters, int pos) {
        return ((ProgressBar) row(chapters, pos).findViewById(R.id.progressBar2)).getProgress();
    }

    @Test
    public void chapterQuizzesShowProgressRefuseADoneChapterKeepAnArchiveAndReset() {
        tapRow(main.findViewById(R.id.recycler_view_menu), 2);
        ActivityController<SmartQuizArgomentoActivity> screen = Robolectric.buildActivity(SmartQuizArgomentoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SmartQuizArgomentoActivity args = screen.get();
        RecyclerView chapters = page(args, 0).findViewById(R.id.recycler_view_arg);
        // 25 chapters of 2 questions each.
        assertEquals(25, chapters.getAdapter().getItemCount());
        assertEquals(0, progress(chapters, 1));
        tapRow(chapters, 1);
        // Chapter row 1 holds questions 2 and 3, because row 0 holds 0 and 1.
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), new HashSet<>(questions(started(args, 2))));
        // One wrong answer; the archived quiz checked below must report 1 error.
        take(args, 1);

        // Back on the same screen, without leaving it.
        screen.pause().stop().restart().start().resume();
        // The view is looked up again, since the list may be rebuilt after resume.
        chapters = page(args, 0).findViewById(R.id.recycler_view_arg);
        // Both questions of the chapter are done, so progress shows 100.
        assertEquals(100, progress(chapters, 1));
        tapRow(chapters, 1);
        // A completed chapter starts no quiz and shows a message instead.
        assertNull(shadowOf(args).getNextStartedActivity());
        idle(100);
        assertTrue(shows(args.getWindow().getDecorView(), "Capitolo completato"));

        View archive = page(args, 1);
        assertEquals(1, rows(archive, R.id.archivio_recycler));
        tapRow(archive.findViewById(R.id.archivio_recycler), 0);
        // An archived quiz opens with its saved session in the ".myTest" extra.
        assertEquals(1, ((QuizSession) shadowOf(args).getNextStartedActivity().getParcelableExtra(packageName + ".myTest")).getErrorCount());
        // getNextStartedActivity consumes the intent, so null here means the tap started exactly
        // one activity.
        assertNull(shadowOf(args).getNextStartedActivity());

        page(args, 0).findViewById(R.id.ripristina).performClick();
        confirm();
        // Resetting the chapters asks for two confirmations.
        confirm();
        assertEquals(0, progress(page(args, 0).findViewById(R.id.recycler_view_arg), 1));
        // The archive of a newly opened screen must be empty as well.
        assertEquals(0, rows(page(menu(main, 2, SmartQuizArgomentoActivity.class), 1), R.id.archivio_recycler));
    }

    @Test
    public void errorsAreListedMostFrequentFirstPractisedAndReset() {
        // The errors are written straight through the engine, with no quiz taken.
        Realm realm = RealmManager.peekInstance().getRealm();
        QuizEngine engine = new QuizEngine(1, realm);
        // Question 3 wrong once and question 7 twice, across two calls.
        engine.incrementErrorCounts(realm, new ArrayList<>(Arrays.asList(new Errore(3, "", "", "", 1), new Errore(7, "", "", "", 1))));
        engine.incrementErrorCounts(realm, new ArrayList<>(Arrays.asList(new Errore(7, "", "", "", 1))));

        ErroriActivity errors = menu(main, 3, ErroriActivity.class);
        RecyclerView list = errors.findViewById(R.id.errori_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int pos = 0; pos < 2; pos++)
            assertTrue(((TextView) row(list, pos).findViewById(R.id.resultQuesitoErr)).getText().toString().endsWith("Numero errori: " + (2 - pos)));
        errors.findViewById(R.id.esercitati).performClick();
        // The practice quiz follows the same order, 7 before 3.
        assertEquals(Arrays.asList(7, 3), questions(started(errors, 3)));
        // Consumes the practice intent so the null check below sees only new starts.
        shadowOf(errors).getNextStartedActivity();

        errors.findViewById(R.id.reset_errori).performClick();
        confirm();
        back();
        assertEquals(0, list.getAdapter().getItemCount());
        errors.findViewById(R.id.esercitati).performClick();
        idle(100);
        // With no errors, practice starts nothing and shows a message instead.
        assertNull(shadowOf(errors).getNextStartedActivity());
        assertTrue(shows(errors.getWindow().getDecorView(), "Nessun errore!"));
    }

    /** The JSON that the chart page of tab pos gets from its "Android" bridge. */
    private static JsonElement chart(StatisticsActivity stats, int pos, String page) throws Exception {
        WebView web = page(stats, pos).findViewById(R.id.chartWebview);
        // The chart page must have been loaded from the app's assets.
        assertEquals("file:///android_asset/charts/" + page, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        // The bridge object's class is not imported, so getNum1 is found and called through
        // reflection; setAccessible allows the call even if that class is not public.
        Method getNum1 = bridge.getClass().getMethod("getNum1");
        getNum1.setAccessible(true);
        // getNum1 returns a JSON string, parsed here so its entries can be compared.
        return new Gson().fromJson((String) getNum1.invoke(bridge), JsonElement.class);
    }

    @Test
    public void statisticsShowFiguresChartsAndArchiveUntilReset() throws Exception {
        // Both chart pages read their data from Android.getNum1(), which is what chart() calls
        // directly.
        for (String page : new String[]{"bar", "history"})
            assertTrue(new String(main.getAssets().open("charts/" + page + "-chart.html").readAllBytes()).contains("Android.getNum1()"));
        // Two ministerial quizzes, one with no mistakes and one with 7.
        for (int wrong : new int[]{0, 7}) {
            tapRow(main.findViewById(R.id.recycler_view_menu), 0);
            take(main, wrong);
            // Without this pause, two quizzes could share a title and merge into one history
            // entry.
            Thread.sleep(1000); // a quiz's title is its date, to the second
        }

        StatisticsActivity stats = menu(main, 5, StatisticsActivity.class);
        int errors = 0;
        // Bar chart entries are per chapter, labelled "Cap <n>"; their values must add up to the 7
        // mistakes made.
        for (JsonElement cap : chart(stats, 0, "bar-chart.html").getAsJsonArray()) {
            assertTrue(cap.getAsJsonObject().get("capitolo").getAsString().matches("Cap \\d+"));
            errors += cap.getAsJsonObject().get("value").getAsInt();
        }
        assertEquals(7, errors);
        // each date with its quizzes passed (fewer than 5 errors) and failed
        Set<String> dates = new HashSet<>();
        for (QuizSession quiz : RealmManager.peekInstance().getRealm().where(QuizSession.class).findAll())
            dates.add(quiz.getTitle() + (quiz.getErrorCount() == 0 ? " 1 0" : " 0 1"));
        Set<String> history = new HashSet<>();
        // The history entry fields a, b and c are joined in the same "date passed failed" form as
        // the set above.
        for (JsonElement entry : chart(stats, 1, "history-chart.html").getAsJsonArray())
            history.add(entry.getAsJsonObject().get("a").getAsString() + " " + entry.getAsJsonObject().get("b") + " " + entry.getAsJsonObject().get("c"));
        assertEquals(dates, history);
        // on the last page the chart page's view is dropped, and made again when shown
        ((ViewPager) stats.findViewById(R.id.smartquiz_pager)).setCurrentItem(3, false);
        idle(100);
        // chart() scrolls back to page 1; the rebuilt view must return the same number of entries.
        assertEquals(history.size(), chart(stats, 1, "history-chart.html").getAsJsonArray().size());

        View archive = page(stats, 2);
        // 2 tests with 7 errors show 3 errors per test, so the 3.5 is shown with its fraction
        // dropped.
        assertEquals("Prove Svolte 2|Errori 7|Err. Prova 3", cells(archive));
        archive.findViewById(R.id.ripristina).performClick();
        // The statistics reset also needs two confirmations.
        confirm();
        confirm();

        stats = menu(main, 5, StatisticsActivity.class);
        // After the reset both charts receive empty arrays, and every count drops to 0.
        assertEquals("[]", chart(stats, 0, "bar-chart.html").toString());
        assertEquals("[]", chart(stats, 1, "history-chart.html").toString());
        assertEquals("Prove Svolte 0|Errori 0|Err. Prova 0", cells(page(stats, 2)));
        assertEquals(0, rows(page(stats, 2), R.id.archivio_recycler));
    }
}
