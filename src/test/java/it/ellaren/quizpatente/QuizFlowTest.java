/*
 * Robolectric tests of a ministerial quiz taken from the main menu, and of what it leaves behind:
 * result rows, the errors list, statistics and archive, a quiz resumed after being left midway,
 * the time limit, the full-screen sign image and the archive colours. Menu rows are found by title
 * rather than position, because a resume row appears only while a quiz is unfinished. Answers are
 * made right or wrong on purpose by reading each question's expected value from the QuizSession
 * parcelled in the quiz's intent.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.StartMainTest.idle;
import static it.ellaren.quizpatente.StartMainTest.next;
import static it.ellaren.quizpatente.StartMainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.view.activity.ErroriActivity;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.StatisticsActivity;
import it.ellaren.quizpatente.view.activity.test.ImageViewActivity;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;
import it.ellaren.quizpatente.view.adapter.ResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Taking a ministerial quiz from the main menu, and what it leaves behind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class QuizFlowTest {

    private final Context app = ApplicationProvider.getApplicationContext();
    private MainActivity main;

    /**
     * Builds each row to read its title, so the list matches the adapter's order; a missing title
     * gives index -1 in the two callers below.
     */
    private List<String> menuRows() {
        RecyclerView list = main.findViewById(R.id.recycler_view_menu);
        List<String> titles = new ArrayList<>();
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++)
            titles.add(((TextView) row(list, pos).findViewById(R.id.title)).getText().toString());
        return titles;
    }

    private void tapMenu(String title) {
        StartMainTest.tapRow(main.findViewById(R.id.recycler_view_menu), menuRows().indexOf(title));
    }

    private <T extends Activity> T menu(String title, Class<T> cls) {
        return SectionsTest.menu(main, menuRows().indexOf(title), cls);
    }

    private static QuizAnswer question(TestActivity quiz, int page) {
        // The session is parcelled into the intent under the package name plus ".test", and its
        // answers list is indexed by page.
        QuizSession session = quiz.getIntent().getParcelableExtra(quiz.getPackageName() + ".test");
        return session.getAnswers().get(page);
    }

    /** Shows page `page` and answers it right or wrong with the true/false buttons. */
    static void answer(TestActivity quiz, int page, boolean right) {
        ((ViewPager) quiz.findViewById(R.id.test_pager)).setCurrentItem(page);
        // getEsito holds the expected answer, "V" for true. Pressing the matching button answers
        // right and the other wrong; for example, esito "V" with right false presses button_false.
        boolean isTrue = question(quiz, page).getEsito().equals("V");
        quiz.findViewById(isTrue == right ? R.id.button_true : R.id.button_false).performClick();
    }

    static ResultActivity end(TestActivity quiz) {
        // The end button starts ResultActivity, which next then builds from the started intent.
        quiz.findViewById(R.id.button_end).performClick();
        return next(quiz, ResultActivity.class);
    }

    /** A whole ministerial quiz with `errors` wrong answers. */
    private void quiz(int errors) {
        tapMenu("Quiz ministeriale");
        SectionsTest.take(main, errors);
    }

    /** The answer text of the results row of question k (ad rows may come between them). */
    private static String answerRow(RecyclerView rows, int k) {
        // items mixes QuizAnswer entries with ad entries, and pos advances until the k-th
        // QuizAnswer. Example: items [A, A, ad, A] with k 2 gives seen 0, 1, still 1 on the ad,
        // and 2 at pos 3.
        List<Object> items = ((ResultAdapter) rows.getAdapter()).items;
        int pos = -1;
        for (int seen = -1; seen < k; ) if (items.get(++pos) instanceof QuizAnswer) seen++;
        return ((TextView) row(rows, pos).findViewById(R.id.answer)).getText().toString();
    }

    private void quizWithRightWrongAndBlankAnswers(int type, int n) throws Exception {
        main = SectionsTest.open(type);
        TestActivity quiz = menu("Quiz ministeriale", TestActivity.class);
        // The pager count equals the number of questions: 30 for type 0 and 40 for type 1 in these
        // tests.
        assertEquals(n, ((ViewPager) quiz.findViewById(R.id.test_pager)).getAdapter().getCount());
        answer(quiz, 0, true);
        answer(quiz, 1, false);
        ResultActivity result = end(quiz);
        // Only question 0 is right, while question 1 is wrong and the rest blank, and all of these
        // count as errors: n - 1, for example 29 of 30.
        assertEquals("Errori commessi: " + (n - 1), result.getTitle().toString());
        RecyclerView rows = result.findViewById(R.id.result_recycler);
        int answers = 0;
        for (Object item : ((ResultAdapter) rows.getAdapter()).items) if (item instanceof QuizAnswer) answers++;
        assertEquals(n, answers);
        // A right answer's row names the answer given, a wrong one adds the correct value, and an
        // unanswered one gives only the correct value.
        assertTrue(answerRow(rows, 0).matches("Hai risposto (vero|falso)"));
        assertTrue(answerRow(rows, 1).matches("Hai risposto (vero|falso), invece era (vero|falso)"));
        assertTrue(answerRow(rows, n - 1).matches("Non hai risposto, (vero|falso)"));
    }

    @Test
    public void quizForLicenceAmEndsOnItsResults() throws Exception {
        quizWithRightWrongAndBlankAnswers(0, 30);
    }

    @Test
    public void quizForLicenceAbEndsOnItsResultsAndShowsInArchiveErrorsAndStatistics() throws Exception {
        quizWithRightWrongAndBlankAnswers(1, 40);

        ErroriActivity errors = menu("Ripasso errori", ErroriActivity.class);
        // Each of the 39 wrongly answered questions appears once in the errors list.
        assertEquals(39, ((RecyclerView) errors.findViewById(R.id.errori_recycler)).getAdapter().getItemCount());

        StatisticsActivity statistics = menu("Statistiche", StatisticsActivity.class);
        GridView grid = statistics.findViewById(R.id.gridStats);
        // Grid cell 3 holds the wrong-answer count, and the trailing space is part of its text.
        TextView wrong = grid.getAdapter().getView(3, null, grid).findViewById(R.id.statisticValue);
        assertEquals("39 ", wrong.getText().toString());
        // Statistics page 3 is the archive, with one row for the single finished quiz.
        RecyclerView archive = SectionsTest.page(statistics, 3).findViewById(R.id.archivio_recycler);
        assertEquals(1, archive.getAdapter().getItemCount());
        assertTrue(((TextView) row(archive, 0).findViewById(R.id.resultArc)).getText().toString()
                .contains("Errori commessi: 39"));
    }

    @Test
    public void quizLeftMidwayIsResumedFromTheMenuAtItsPage() throws Exception {
        main = SectionsTest.open(0);
        // With text-to-speech on, the pages use a TextToSpeech engine, whose shutdown is checked
        // once the activity is destroyed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("txtToSpeech", true).commit();
        tapMenu("Quiz ministeriale");
        // The activity is built here rather than with next, so the test keeps the controller and
        // can drive the quiz through pause, stop and destroy.
        ActivityController<TestActivity> left =
                Robolectric.buildActivity(TestActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestActivity quiz = left.get();
        answer(quiz, 0, true);
        answer(quiz, 1, false);
        answer(quiz, 2, true);
        // Back leaves the quiz unfinished after three answers, and the quiz must then be offered
        // as resumable.
        quiz.onBackPressed();
        left.pause().stop().destroy();
        assertTrue("the pages' speech engine is released", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());

        main = Robolectric.setupActivity(MainActivity.class);
        TestActivity resumed = menu("Continua quiz", TestActivity.class);
        // Three pages were answered, so the resumed quiz opens at page 3, the first one without an
        // answer.
        assertEquals(3, ((ViewPager) resumed.findViewById(R.id.test_pager)).getCurrentItem());
        for (int page = 0; page < 4; page++) {
            QuizAnswer q = question(resumed, page);
            // Scores must survive the round trip unchanged. Pages 0 and 2 were right, page 1
            // wrong, and page 3 is still blank.
            assertEquals(question(quiz, page).getScore(), q.getScore());
            assertEquals(page == 3, q.getAnswer().isEmpty());
            assertEquals(page == 0 || page == 2, q.getEsito().equals(q.getAnswer()));
        }

        end(resumed);
        main = Robolectric.setupActivity(MainActivity.class);
        // Ending the resumed quiz removes the resume row from a freshly built main menu.
        assertFalse(menuRows().contains("Continua quiz"));
    }

    @Test
    public void theTimeLimitEndsTheQuiz() throws Exception {
        main = SectionsTest.open(1);
        TestActivity quiz = menu("Quiz ministeriale", TestActivity.class);
        // After 29 minutes no result screen has started; after 2 more, 31 in all, the quiz has
        // ended by itself with all 40 unanswered questions counted as errors.
        idle(29 * 60 * 1000);
        assertNull(shadowOf(quiz).getNextStartedActivity());
        idle(2 * 60 * 1000);
        assertTrue(quiz.isFinishing());
        assertEquals("Errori commessi: 40", next(quiz, ResultActivity.class).getTitle().toString());
    }

    @Test
    public void aSignImageOpensFullScreen() throws Exception {
        main = SectionsTest.open(1);
        TestActivity quiz = menu("Quiz ministeriale", TestActivity.class);
        // Counts up from page 0 to the first question with a non-null comment; that page's image
        // view is then tapped.
        int page = 0;
        while (question(quiz, page).getComment() == null) page++;
        ((ViewPager) quiz.findViewById(R.id.test_pager)).setCurrentItem(page);
        // A short idle lets the pager create that page's fragment before it is looked up.
        idle(100);
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so the page's fragment is found by that tag.
        quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.test_pager + ":" + page)
                .getView().findViewById(R.id.imageView).performClick();
        ImageViewActivity image = next(quiz, ImageViewActivity.class);
        // The full-screen screen repeats the question text above a decoded bitmap.
        assertEquals(question(quiz, page).getQuesito(),
                ((TextView) image.findViewById(R.id.image_quiz_text)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) image.findViewById(R.id.full_image)).getDrawable()).getBitmap());
    }

    /** The error count of the one question in the errors list, 0 when the list is empty. */
    private int errorCount() {
        ErroriActivity errors = Robolectric.setupActivity(ErroriActivity.class);
        RecyclerView list = errors.findViewById(R.id.errori_recycler);
        // An empty list means the question has no errors left, which this method reports as 0.
        if (list.getAdapter().getItemCount() == 0) return 0;
        assertEquals(1, list.getAdapter().getItemCount());
        String text = ((TextView) row(list, 0).findViewById(R.id.resultQuesitoErr)).getText().toString();
        // The count is the text after "Numero errori: ", whose 15 characters are skipped.
        return Integer.parseInt(text.substring(text.indexOf("Numero errori: ") + 15));
    }

    private void reviewErrors(boolean right) {
        ErroriActivity errors = Robolectric.setupActivity(ErroriActivity.class);
        // The practice button starts a review quiz of the errors list, here a single question at
        // page 0.
        errors.findViewById(R.id.esercitati).performClick();
        TestActivity review = next(errors, TestActivity.class);
        answer(review, 0, right);
        end(review);
    }

    @Test
    public void aWrongAnswerCountsOneErrorMoreAndARightOneOneLess() throws Exception {
        main = SectionsTest.open(0);
        quiz(1);
        assertEquals(1, errorCount());
        // The count starts at 1 after one wrong answer. Two wrong reviews raise it to 2 and 3,
        // then three right ones bring it to 2, 1 and 0, when the list empties.
        int[] expected = {2, 3, 2, 1, 0};
        boolean[] right = {false, false, true, true, true};
        for (int i = 0; i < expected.length; i++) {
            reviewErrors(right[i]);
            assertEquals(expected[i], errorCount());
        }
    }

    @Test
    public void archiveShowsUpToFourErrorsGreenAndMoreRed() throws Exception {
        main = SectionsTest.open(1);
        // Four errors counts as passed and five as failed, so one of the two quizzes gives "50.0
        // %".
        quiz(4);
        quiz(5);
        StatisticsActivity statistics = menu("Statistiche", StatisticsActivity.class);
        GridView grid = statistics.findViewById(R.id.gridStats);
        TextView passed = grid.getAdapter().getView(0, null, grid).findViewById(R.id.statisticValue);
        assertEquals("50.0 %", passed.getText().toString());
        RecyclerView archive = SectionsTest.page(statistics, 3).findViewById(R.id.archivio_recycler);
        int[] colours = {R.color.darkGreen, R.color.falseRed};
        // Archive rows follow quiz order: the 4-error quiz is green and the 5-error one red.
        for (int pos = 0; pos < 2; pos++)
            assertEquals(app.getColor(colours[pos]),
                    ((ColorDrawable) row(archive, pos).findViewById(R.id.colorArc).getBackground()).getColor());
    }
}
