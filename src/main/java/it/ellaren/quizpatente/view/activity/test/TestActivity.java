package it.ellaren.quizpatente.view.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.ErroriCapitolo;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.view.adapter.QuestionPagerAdapter;
import it.ellaren.quizpatente.view.views.AnswerButton;
import it.ellaren.quizpatente.view.views.quizslider.ViewPagerIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Runs a quiz: one page per question, true/false answers, the numbered indicator and the session's
 * time limit. Extra ".tipo": 0 ministerial quiz (saved when left midway, resumed at ".index"),
 * 1 smart quiz, 2 quiz per chapter (".capitolo", 1-based), 3 errors review. At the end the outcome
 * is stored through QuizEngine and ResultActivity shows it.
 */
public class TestActivity extends AppCompatActivity {

    /** Most errors a passed quiz may have, as the archive list colours it. */
    public static final int MAX_ERRORS = 4;

    private int tipo;
    private QuizSession session;
    private QuizAnswer[] answers;
    private ViewPager viewPager;
    private ViewPagerIndicator indicator;
    private CountDownTimer timer;
    private long timeLeft;
    private long startTime;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        String p = getPackageName();
        // A missing extra gives 0, so the quiz runs as a ministerial one.
        tipo = getIntent().getIntExtra(p + ".tipo", 0);
        // Required: without it the next line throws.
        session = getIntent().getParcelableExtra(p + ".test");
        answers = session.getAnswers().toArray(new QuizAnswer[0]);

        viewPager = findViewById(R.id.test_pager);
        viewPager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), answers));
        indicator = findViewById(R.id.test_indicator);
        // Same key as the settings screen's high-contrast switch.
        indicator.setViewPager(viewPager, PreferenceManager.getDefaultSharedPreferences(this).getBoolean("highContrast", false));
        // Marks the answers already given, as in a resumed quiz.
        for (int i = 0; i < answers.length; i++) {
            if (!TextUtils.isEmpty(answers[i].getAnswer())) markAnswered(i);
        }
        // Page to resume at; 0 for a new quiz.
        viewPager.setCurrentItem(getIntent().getIntExtra(p + ".index", 0));

        AnswerButton trueButton = findViewById(R.id.button_true);
        AnswerButton falseButton = findViewById(R.id.button_false);
        trueButton.setOnClickListener(v -> answer(trueButton, "V"));
        falseButton.setOnClickListener(v -> answer(falseButton, "F"));
        findViewById(R.id.button_end).setOnClickListener(v -> endQuiz());

        // elapsedRealtime is unaffected by wall-clock changes. It is reset on each creation, so a
        // resumed quiz counts from 0 again.
        startTime = SystemClock.elapsedRealtime();
        // Time left in milliseconds; 0 or less means no limit and no countdown. For example,
        // 1800000 starts at 30:00.
        timeLeft = (long) session.getProgress();
        if (timeLeft > 0) {
            timer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeft = millisUntilFinished;
                    // Minutes and seconds of the time left; for example, 125000 ms shows "02:05".
                    setTitle(String.format(Locale.ITALY, "%02d:%02d", timeLeft / 60000, timeLeft / 1000 % 60));
                }

                @Override
                public void onFinish() {
                    // Cleared first, so a pause during the ending does not save the last tick.
                    timeLeft = 0;
                    endQuiz();
                }
            }.start();
        }
    }

    private void answer(AnswerButton button, String value) {
        int page = viewPager.getCurrentItem();
        QuizAnswer answer = answers[page];
        // Pressing again overwrites the earlier answer.
        answer.setAnswer(value);
        answer.setRatio_1(button.getRelativeX());
        answer.setRatio_2(button.getRelativeY());
        answer.setAttempts(button.getTimePressed());
        // Milliseconds since this activity was created. The int cast wraps only after about 24
        // days.
        answer.setAttemptsTotal((int) (SystemClock.elapsedRealtime() - startTime));
        markAnswered(page);
        // The last page stays put; the quiz ends only through the end button or the timer.
        if (page < answers.length - 1) viewPager.setCurrentItem(page + 1);
    }

    private void markAnswered(int page) {
        // The colour follows the given answer, not its correctness: green for "V", red for
        // anything else.
        indicator.setStatusCircle(page, "V".equals(answers[page].getAnswer()) ? R.color.trueGreen : R.color.falseRed);
    }

    private Realm realm() {
        return RealmManager.getInstance(this).getRealm();
    }

    private QuizEngine engine() {
        // A new engine for each call, built for the current licence type.
        return new QuizEngine(WelcomePrefs.getInstance(this).getAppType(), realm());
    }

    /**
     * Stores the outcome: the session in the archive (its correct and wrong counts both hold the
     * errors, as the archive list and the history read them), wrong answers into the errors and
     * right ones out of them, then the progress of the quiz's own section.
     */
    private void endQuiz() {
        // The timer and the end button can both reach this, so the outcome is stored only once.
        if (finished) return;
        finished = true;
        if (timer != null) timer.cancel();
        List<Errore> wrong = new ArrayList<>();
        HashMap<Integer, Integer> chapterErrors = new HashMap<>();
        for (QuizAnswer answer : answers) {
            // getEsito must not be null. An unanswered question compares unequal, so it counts as
            // an error.
            if (!answer.getEsito().equals(answer.getAnswer())) {
                wrong.add(new Errore(answer));
                // Errors per chapter index; for example, two wrong answers in chapter 3 give
                // {3=2}.
                chapterErrors.merge(answer.getIndiceCapitolo(), 1, Integer::sum);
            }
        }
        session.setMode(tipo);
        // The title is the end time as "yyyy-MM-dd HH:mm:ss".
        session.setTitle(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY).format(new Date()));
        session.setCorrectCount(wrong.size());
        session.setWrongCount(wrong.size());

        Realm realm = realm();
        QuizEngine engine = engine();
        engine.saveQuiz(realm, session);
        engine.removeCorrectAnswersFromErrors(realm, session.getAnswers());
        engine.incrementErrorCounts(realm, wrong);
        // Only a ministerial quiz clears the saved quiz and adds to the statistics. An errors
        // review (3) only updates the archive and the errors.
        if (tipo == 0) {
            engine.clearSavedQuiz(realm);
            engine.replaceStatistics(realm, addToStatistics(engine.loadStatistics(realm), wrong.size(), chapterErrors));
        } else if (tipo == 1) {
            engine.removeCorrectAnswersFromSmartQuiz(realm, session.getAnswers());
        } else if (tipo == 2) {
            // ".capitolo" is 1-based and the engine takes it 0-based; a missing extra gives
            // chapter 0.
            engine.updateSmartQuizProgress(realm, getIntent().getIntExtra(getPackageName() + ".capitolo", 1) - 1, session);
        }
        // No ".myInt" is sent, so the result title has no quiz number.
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra(getPackageName() + ".tipo", tipo)
                .putExtra(getPackageName() + ".myTest", session));
        // finished is already true, so the onPause that follows saves nothing.
        finish();
    }

    /**
     * Adds this quiz to the statistics as QuizFileLoader.buildStatistics fills them and the
     * statistics screens read them: quizzes taken, quizzes passed, wrong answers, plus the total
     * answers and the errors per chapter ("Cap N").
     */
    private QuizStats addToStatistics(QuizStats stats, int errors, HashMap<Integer, Integer> chapterErrors) {
        stats.setTestsTaken(stats.getTestsTaken() + 1);
        // 4 errors still pass; 5 fail.
        if (errors <= MAX_ERRORS) stats.setTestsPassed(stats.getTestsPassed() + 1);
        // Adds one per question; for example, a 30-question quiz adds 30.
        stats.setTotalAnswersValue(stats.getTotalAnswers() + answers.length);
        stats.setWrongAnswers(stats.getWrongAnswers() + errors);
        // Null when no chapter errors are stored yet.
        if (stats.getChapterErrors() != null) {
            for (ErroriCapitolo e : stats.getChapterErrors()) {
                // substring(4) drops "Cap ", so "Cap 12" gives 12; any other form throws
                // NumberFormatException. Stored values add to this quiz's map, so stored Cap 3=5
                // plus {3=2} gives 7.
                chapterErrors.merge(Integer.parseInt(e.realmGet$capitolo().substring(4)), e.realmGet$value(), Integer::sum);
            }
        }
        // The passed map is changed in place and then becomes the whole per-chapter list.
        stats.setChapterErrorsFromMap(chapterErrors);
        return stats;
    }

    /**
     * A ministerial quiz left before its end is kept, with the time it has left, so that the
     * menu's "continue quiz" resumes it at this page.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, rotation included; clearing first keeps a single saved quiz.
        if (!finished && tipo == 0) {
            // An untimed quiz saves 0.
            session.setTimeLimit((int) timeLeft);
            QuizEngine engine = engine();
            engine.clearSavedQuiz(realm());
            engine.saveSavedQuiz(realm(), session, viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that onFinish cannot end the quiz after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
