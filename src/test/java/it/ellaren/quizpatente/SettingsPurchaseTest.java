/*
 * Covers the settings screen and the ad-removal purchase for licence type 0, reached through the
 * main menu. The settings test changes four preferences through the real preference list and then
 * opens a quiz and a chapter quiz to check their effect. The purchase test fills the static
 * IabHelper.ownedForTests map to decide what the store appears to own. It reopens the purchase
 * screen after each change to read its status text and the AdsState.adsRemoved flag. Both static
 * values are cleared before and after every test, so purchase state never carries over into
 * another test.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.SectionsTest.menu;
import static it.ellaren.quizpatente.StartMainTest.idle;
import static it.ellaren.quizpatente.StartMainTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceFragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import it.ellaren.quizpatente.billing.IabHelper;
import it.ellaren.quizpatente.billing.Purchase;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.prefs.AdsState;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.PurchaseActivity;
import it.ellaren.quizpatente.view.activity.SettingsActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizArgomentoActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen and the ad-removal purchase, from the main menu (licence AM: chapters of 205 questions). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SettingsPurchaseTest {

    /**
     * Product id under which the purchase is stored in ownedForTests.
     */
    private static final String SKU = "rimozione_pubblicita";
    private MainActivity main;

    /**
     * Runs both before and after each test, because AdsState.adsRemoved and ownedForTests are
     * static and would otherwise outlast the test.
     */
    @Before
    @After
    public void unpaid() {
        AdsState.adsRemoved = false;
        IabHelper.ownedForTests.clear();
    }

    @Before
    public void setUp() throws Exception {
        // Licence type 0, so the chapter quizzes draw from chapters of 205 questions.
        main = SectionsTest.open(0);
    }

    /** Taps preference pos; for a list, picks value in its dialog. */
    private static void set(ListView prefs, int pos, String value) {
        // Tapping a preference runs its click handling; a checkbox toggles, while a list opens a
        // dialog.
        prefs.performItemClick(prefs.getAdapter().getView(pos, null, prefs), pos, pos);
        idle(100);
        // A null value means the preference is a toggle, so there is no dialog to answer.
        if (value == null) return;
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItemAtPosition(i).toString().equals(value)) items.performItemClick(null, i, i);
        idle(100);
    }

    @Test
    public void settingsChangeTheQuizPageAndTheChapterTestSize() {
        // The settings are shown by a framework PreferenceFragment placed in android.R.id.content,
        // so its list is reached through that fragment.
        SettingsActivity settings = menu(main, 6, SettingsActivity.class);
        ListView prefs = ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content))
                .getView().findViewById(android.R.id.list);
        set(prefs, 0, null);
        set(prefs, 1, "26");
        set(prefs, 2, null);
        set(prefs, 3, "10");

        // The ministerial quiz is opened after the settings change, so it is built with the new
        // values.
        TestActivity quiz = menu(main, 0, TestActivity.class);
        View page = quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.test_pager + ":0").getView();
        TextView question = page.findViewById(R.id.quiz_quesito);
        // The question text size must be 26 sp as chosen, converted to pixels for this display.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, quiz.getResources().getDisplayMetrics()),
                question.getTextSize(), 0.01);
        // The toggles at positions 0 and 2 are checked through the page's dark grey background and
        // the visible speak button.
        assertEquals(quiz.getColor(R.color.backgroundDarkGray), ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.speeckButton).getVisibility());

        SmartQuizArgomentoActivity chapters = menu(main, 2, SmartQuizArgomentoActivity.class);
        tapRow(chapters.findViewById(R.id.recycler_view_arg), 0);
        // The chapter quiz at row 0 must hold 10 questions as chosen, out of the chapter's 205.
        QuizSession test = shadowOf(chapters).getNextStartedActivity().getParcelableExtra(main.getPackageName() + ".test");
        assertEquals(10, test.getAnswers().size());
    }

    private static String status(PurchaseActivity screen) {
        return ((TextView) screen.findViewById(R.id.purchase_status)).getText().toString();
    }

    @Test
    public void adsStayUntilTheStoreHoldsAPurchaseOfTheApp() {
        PurchaseActivity screen = menu(main, 7, PurchaseActivity.class);
        // With nothing owned, ads are active.
        assertEquals("La pubblicità è attiva.", status(screen));
        screen.findViewById(R.id.purchase_button).performClick();
        // A purchase attempt with no store result shows an error dialog and leaves the ads on.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error: Error purchasing"));
        assertEquals("La pubblicità è attiva.", status(screen));
        assertFalse(AdsState.adsRemoved);

        // a purchase that does not carry the app's payload is refused
        IabHelper.ownedForTests.put(SKU, new Purchase(SKU, "another payload"));
        // Reopening the screen reads ownedForTests again; a purchase whose payload differs is
        // ignored.
        assertEquals("La pubblicità è attiva.", status(menu(main, 7, PurchaseActivity.class)));
        assertFalse(AdsState.adsRemoved);

        // A purchase with the payload the app accepts.
        IabHelper.ownedForTests.put(SKU, new Purchase(SKU, "ANY_PAYLOAD_STRING"));
        screen = menu(main, 7, PurchaseActivity.class);
        assertEquals("Pubblicità rimossa. Grazie!", status(screen));
        // Once ads are removed, the purchase button is hidden and the static flag is set.
        assertEquals(View.GONE, screen.findViewById(R.id.purchase_button).getVisibility());
        assertTrue(AdsState.adsRemoved);
    }
}
