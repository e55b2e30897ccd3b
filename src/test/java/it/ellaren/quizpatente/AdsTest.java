/*
 * Robolectric tests of the results list of a ministerial quiz. With ads on, the 30 answer rows are
 * followed by an AdMob express row at position 30 and a native ad row at 31. Once the removal
 * purchase is owned, only the 30 answer rows remain. Each test starts from a restarted process
 * with the ad flag cleared and the test purchase table emptied. The screen-size qualifier fixes
 * the row width that the native ad's media size is checked against.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.StartMainTest.idle;
import static it.ellaren.quizpatente.StartMainTest.next;
import static it.ellaren.quizpatente.StartMainTest.row;
import static it.ellaren.quizpatente.StartMainTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.NativeExpressAdView;

import it.ellaren.quizpatente.billing.IabHelper;
import it.ellaren.quizpatente.billing.Purchase;
import it.ellaren.quizpatente.prefs.AdsState;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.activity.PurchaseActivity;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ads among the results of a quiz, and none once the user has bought their removal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AdsTest {

    private final Context app = ApplicationProvider.getApplicationContext();
    private MainActivity main;

    /** A new process: ads not removed, no purchase in the store (also for the tests after this one). */
    @Before
    @After
    public void setUp() throws Exception {
        StartMainTest.restartProcess();
        // adsRemoved is static, so without this reset a removal found by one test would hide the
        // ads in the next.
        AdsState.adsRemoved = false;
        IabHelper.ownedForTests.clear();
    }

    /** Takes a ministerial quiz of 30 questions (licence AM) from the menu, unanswered. */
    private RecyclerView quizResults() {
        // Ending at once with nothing answered still produces one result row per question.
        TestActivity quiz = next(main, TestActivity.class);
        quiz.findViewById(R.id.button_end).performClick();
        return next(quiz, ResultActivity.class).findViewById(R.id.result_recycler);
    }

    @Test
    public void resultsShowANativeAndAnAdMobAdUntilTheirRemovalIsBought() throws Exception {
        // open(0) reaches the main menu for licence type 0, whose quiz has 30 questions.
        main = SectionsTest.open(0);
        RecyclerView menu = main.findViewById(R.id.recycler_view_menu);

        tapRow(menu, 0);
        RecyclerView rows = quizResults();
        // Two rows beyond the answers: the express ad sits inside a wrapper row, and the native ad
        // has its own layout.
        assertEquals(30 + 2, rows.getAdapter().getItemCount());
        // View type 0 marks answer rows, so no ad is placed among the 30 questions.
        for (int pos = 0; pos < 30; pos++) assertEquals(0, rows.getAdapter().getItemViewType(pos));
        assertTrue(((ViewGroup) row(rows, 30)).getChildAt(0) instanceof NativeExpressAdView);
        View nativeAd = row(rows, 31);
        assertEquals("Annuncio di prova", ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Testo dell'annuncio di prova.", ((TextView) nativeAd.findViewById(R.id.native_ad_body)).getText().toString());
        // the 1200x628 cover across the 400 px wide row: 400 / 1200 * 628 = 209, under a third of 1400
        View media = nativeAd.findViewById(R.id.native_ad_media);
        assertEquals(400, media.getWidth());
        assertEquals(209, media.getHeight());

        // the test's own purchase, which the purchase screen finds in the store
        IabHelper.ownedForTests.put("rimozione_pubblicita", new Purchase("rimozione_pubblicita", "ANY_PAYLOAD_STRING"));
        // Menu row 7 opens the purchase screen, which finds the purchase in the store before the
        // next quiz is taken.
        tapRow(menu, 7);
        next(main, PurchaseActivity.class);
        tapRow(menu, 0);
        rows = quizResults();
        // Gives pending ad work a second to run, so an ad row added late would still be counted.
        idle(1000);
        assertEquals(30, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRemovalHeldByTheStoreHidesTheAdsFromTheStartOfANewProcess() {
        // Unlike the first test, the purchase is in the store before the splash runs, so the
        // removal must be picked up during start-up without visiting the purchase screen.
        StartMainTest.returningUser(app);
        WelcomePrefs.getInstance(app).setAppType(0);
        IabHelper.ownedForTests.put("rimozione_pubblicita", new Purchase("rimozione_pubblicita", "ANY_PAYLOAD_STRING"));
        main = next(StartMainTest.launchSplash(), MainActivity.class);
        tapRow(main.findViewById(R.id.recycler_view_menu), 0);
        assertEquals(30, quizResults().getAdapter().getItemCount());
    }
}
