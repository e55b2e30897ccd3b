/*
 * One Robolectric walk through the manual. A returning user starts from the splash and taps menu
 * row 4. The test checks that the chapter list has four rows, opens the second chapter and checks
 * its three lesson titles in order. It then opens the second lesson and checks its title, text and
 * sign image. Each screen comes from next, which builds the activity the previous screen started,
 * so the order of the taps decides which screen is checked.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.StartMainTest.launchSplash;
import static it.ellaren.quizpatente.StartMainTest.next;
import static it.ellaren.quizpatente.StartMainTest.row;
import static it.ellaren.quizpatente.StartMainTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.manual.DetailLessonActivity;
import it.ellaren.quizpatente.view.activity.manual.LessonActivity;
import it.ellaren.quizpatente.view.activity.manual.ManualActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manual from the main menu: chapters, the lessons of one chapter, one lesson. */
@RunWith(RobolectricTestRunner.class)
public class ManualTest {

    /**
     * Reads a TextView's current text; a ClassCastException follows if the id names another kind
     * of view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void chaptersThenTheLessonsOfOneThenALesson() throws Exception {
        StartMainTest.restartProcess();
        // Marks the user as returning so that the splash leads to MainActivity, which next below
        // expects.
        StartMainTest.returningUser(ApplicationProvider.getApplicationContext());
        MainActivity main = next(launchSplash(), MainActivity.class);
        tapRow(main.findViewById(R.id.recycler_view_menu), 4);

        ManualActivity manual = next(main, ManualActivity.class);
        RecyclerView chapters = manual.findViewById(R.id.manual_recycler);
        assertEquals(4, chapters.getAdapter().getItemCount());
        // tapRow returns the row it tapped, so the chapter's label and icon are checked on the
        // very view that was clicked.
        android.view.View chapter = tapRow(chapters, 1);
        assertEquals("Segnali di divieto", ((TextView) chapter.findViewById(R.id.elemento)).getText().toString());
        assertNotNull(((ImageView) chapter.findViewById(R.id.segnale)).getDrawable());

        LessonActivity lessons = next(manual, LessonActivity.class);
        RecyclerView list = lessons.findViewById(R.id.lesson_recycler);
        String[] titles = {"Divieto di sorpasso", "Senso vietato", "Fine del divieto"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], ((TextView) row(list, i).findViewById(R.id.titolo)).getText().toString());
        // Position 1 is the second title, which the detail screen must then show.
        tapRow(list, 1);

        DetailLessonActivity lesson = next(lessons, DetailLessonActivity.class);
        assertEquals("Senso vietato", text(lesson, R.id.titolo));
        assertEquals("Vieta l'accesso ai veicoli nel senso di marcia per cui è posto.", text(lesson, R.id.elemento));
        assertNotNull(((ImageView) lesson.findViewById(R.id.segnale)).getDrawable());
    }
}
