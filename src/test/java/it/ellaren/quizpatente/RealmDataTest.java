/*
 * Checks that the Realm-backed question data is read and kept through the same steps the app uses:
 * a licence type is tapped on the selection grid, and then a QuizEngine is built over the Realm
 * that RealmManager holds. Every test begins with a simulated process restart, which empties the
 * singletons but keeps files and preferences. A test can therefore write through the engine,
 * restart, and confirm the data comes back. The migration test writes an older-schema file as JSON
 * under the old file name and starts the app twice, checking the upgraded file after each start.
 */
package it.ellaren.quizpatente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.view.activity.start.QuizSelectionActivity;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question database, data that outlives a restart and the migration of an older file. */
@RunWith(RobolectricTestRunner.class)
public class RealmDataTest {
    /**
     * Application context used to open assets, find the files directory and reach WelcomePrefs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new process: the app's singletons start empty, the files and preferences stay. */
    @Before
    public void restart() throws Exception {
        // Called again in the middle of tests to simulate a relaunch, after which engine() has to
        // reopen Realm from the files.
        StartMainTest.restartProcess();
    }

    /**
     * Builds the cell view with getView and taps it, passing type as both position and id, so the
     * choice is stored exactly as a user tap would store it. It then returns an engine for that
     * choice.
     */
    private QuizEngine pickType(int type) {
        QuizSelectionActivity activity = Robolectric.buildActivity(QuizSelectionActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(type, null, grid), type, type);
        return engine();
    }

    private QuizEngine engine() {
        // Realm is initialised and a manager created from a throwaway activity only when none
        // exists, as right after a restart; otherwise the open manager is reused, so data written
        // earlier in the test stays visible.
        if (RealmManager.peekInstance() == null) {
            Realm.init(app);
            RealmManager.getInstance(Robolectric.buildActivity(Activity.class).create().get());
        }
        // The type comes from WelcomePrefs, so it follows the latest grid tap or the value preset
        // before a restart.
        return new QuizEngine(WelcomePrefs.getInstance(app).getAppType(), realm());
    }

    /**
     * Requires engine() to have run since the last restart; otherwise peekInstance returns null
     * and this throws.
     */
    private static Realm realm() {
        return RealmManager.peekInstance().getRealm();
    }

    /**
     * Distinct chapters are counted through a set; for example, 30 answers spread over chapters 1
     * to 10 must give 30 and 10.
     */
    private static void assertQuiz(QuizSession quiz, int questions, int chapters) {
        Set<Integer> chapterSet = new HashSet<>();
        for (QuizAnswer answer : quiz.getAnswers()) chapterSet.add(answer.getIndiceCapitolo());
        assertEquals(questions, quiz.getAnswers().size());
        assertEquals(chapters, chapterSet.size());
    }

    @Test
    public void pickingLicenceTypeOpensItsDatabase() {
        // Type 0 quizzes must have 30 questions over 10 chapters and type 1 quizzes 40 over 25, so
        // switching type within one test must switch the question set.
        assertQuiz(pickType(0).getRandomQuiz(), 30, 10);
        assertQuiz(pickType(1).getRandomQuiz(), 40, 25);
    }

    @Test
    public void quizResultAndErrorsOutliveRestart() throws Exception {
        QuizEngine engine = pickType(0);
        QuizSession quiz = engine.getRandomQuiz();
        // Mode and title must be set before saving; the title string is stored as is.
        quiz.setModeValue(0);
        quiz.setTitleValue("2024-05-01 10:00:00");
        engine.saveQuiz(realm(), quiz);
        // List.of is immutable, so it is copied into an ArrayList before being passed.
        engine.incrementErrorCounts(realm(), new ArrayList<>(List.of(new Errore(7, null, "V", null, 1))));

        restart();
        engine = engine();
        assertEquals(1, engine.getQuizzesByType(realm(), 0).size());
        assertEquals(30, engine.getQuizzesByType(realm(), 0).first().getAnswers().size());
        // Reporting the same question 7 again must raise its count to 2 on one row rather than add
        // a second row; the next two assertions check both points.
        engine.incrementErrorCounts(realm(), new ArrayList<>(List.of(new Errore(7, null, "V", null, 1))));
        assertEquals(1, engine.loadErrors(realm()).size());
        assertEquals(2, engine.loadErrors(realm()).get(0).getNumeroVolte());
        assertQuiz(engine.getRandomQuiz(), 30, 10);
    }

    @Test
    public void olderFileIsMigratedOnce() throws Exception {
        // An older install: default.realm at schema version 4 holding the questions and one quiz.
        JsonObject old = JsonParser.parseReader(
                new InputStreamReader(app.getAssets().open("quiz/encrypted.realm"))).getAsJsonObject();
        // Version 4 marks the file as older than the current schema, which is 7 according to the
        // check below. The rest of the asset's JSON is kept, and one saved quiz is added.
        old.addProperty("version", 4);
        // The quiz is stored under the old class name QuizSession with a date field; after
        // migration that date must be readable as the quiz title.
        old.getAsJsonObject("objects").add("QuizSession",
                JsonParser.parseString("[{\"type\":0,\"date\":\"2020-01-01 10:00:00\",\"wrong\":2}]"));
        File dir = app.getFilesDir();
        // The file is written under the old name, and after migration only encrypted.realm is
        // expected to remain.
        Files.writeString(new File(dir, "default.realm").toPath(), old.toString());
        // Onboarding is marked as finished and type 0 is preset, so engine() opens the type-0 data
        // without a grid tap.
        WelcomePrefs.getInstance(app).setFirstTimeLaunch(false);
        WelcomePrefs.getInstance(app).setAppType(0);

        // The first pass migrates and the second opens the file that is already migrated;
        // identical assertions on both passes show that nothing is lost and the old file does not
        // come back.
        for (int start = 0; start < 2; start++) {
            restart();
            QuizEngine engine = engine();
            assertEquals("2020-01-01 10:00:00", engine.getQuizzesByType(realm(), 0).first().getTitle());
            assertQuiz(engine.getRandomQuiz(), 30, 10);
            assertFalse(new File(dir, "default.realm").exists());
            JsonObject stored = JsonParser.parseString(
                    Files.readString(new File(dir, "encrypted.realm").toPath())).getAsJsonObject();
            // The stored file must be at version 7, have a QuizSalvato class and mark Errore's
            // indice field as primary key.
            assertEquals(7, stored.get("version").getAsInt());
            JsonObject classes = stored.getAsJsonObject("schema").getAsJsonObject("classes");
            assertTrue(classes.has("QuizSalvato"));
            assertTrue(classes.getAsJsonObject("Errore").getAsJsonObject("fields").get("indice")
                    .getAsString().contains("primaryKey"));
        }
    }
}
