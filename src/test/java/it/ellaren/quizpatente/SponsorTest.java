/*
 * Checks the sponsor list on the main screen against a local BackendServer that serves sponsor
 * JSON. Each startMainScreen() call destroys the previous MainActivity, restarts the process and
 * builds a new one, so every phase reads sponsors as a fresh launch would. The phases show that
 * the fetched sponsors are listed and tappable, that the stored copy is still listed while the
 * server is down, and that an empty server list empties the stored copy too. waitFor polls until
 * the fetch result reaches the adapter.
 */
package it.ellaren.quizpatente;

import static it.ellaren.quizpatente.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import backend.BackendServer;
import it.ellaren.quizpatente.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sponsor list of the main screen: fetched from the sponsor server stand-in, stored in Realm, shown. */
@RunWith(RobolectricTestRunner.class)
public class SponsorTest {
    /**
     * Controller of the current main screen, kept so the next start can destroy it first.
     */
    private ActivityController<MainActivity> main;

    private RecyclerView startMainScreen() throws Exception {
        // The previous screen is shut down before the process restart, so it cannot outlive the
        // singletons it used.
        if (main != null) main.pause().stop().destroy();
        StartMainTest.restartProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs one second of main-looper work so that start-up tasks, including the sponsor fetch,
        // can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main.get().findViewById(R.id.recyclerSponsor);
    }

    private static String row(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder, so the list is scrolled there and the
        // looper is idled before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.title)).getText() + " / " + ((TextView) row.findViewById(R.id.description)).getText();
    }

    @After
    public void stopServer() {
        // Stops the server even if a test fails, so it cannot leak into later tests.
        BackendServer.stop();
    }

    @Test
    public void sponsorsAreFetchedStoredAndShown() throws Exception {
        BackendServer.start();
        // Three sponsors whose links have no scheme.
        BackendServer.setSponsors("[{\"Id\":1,\"Title\":\"Autoscuola Rossi\",\"Description\":\"Patenti A e B\",\"Link\":\"www.example.com/rossi\"},"
                + "{\"Id\":2,\"Title\":\"Officina Bianchi\",\"Description\":\"Revisioni\",\"Link\":\"www.example.com/bianchi\"},"
                + "{\"Id\":3,\"Title\":\"Gomme Verdi\",\"Description\":\"Pneumatici\",\"Link\":\"www.example.com/verdi\"}]");
        RecyclerView list = startMainScreen();
        // The fetch finishes asynchronously, so the test waits until all three rows have arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Autoscuola Rossi / Patenti A e B", row(list, 0));
        assertEquals("Gomme Verdi / Pneumatici", row(list, 2));

        // a tap on a sponsor opens its link
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The centre of the first row, in list coordinates, where the tap is delivered.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN then UP at the same point 50 ms later counts as a tap for the list's touch
        // handling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.example.com/rossi", opened.getDataString());

        // after a restart with the server stopped, the stored sponsors are still listed
        BackendServer.stop();
        RecyclerView again = startMainScreen();
        // With the server down, 1.5 s is allowed to pass so a failed fetch would have had time to
        // change the list.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        // The three sponsors still come from the copy stored in Realm.
        assertEquals(3, again.getAdapter().getItemCount());
        assertEquals("Officina Bianchi / Revisioni", row(again, 1));

        // the server now has no sponsors: the list empties, and stays empty after a restart
        BackendServer.start();
        BackendServer.setSponsors("[]");
        RecyclerView emptied = startMainScreen();
        // An empty answer from the server must clear the list and not leave the stored rows in
        // place.
        waitFor(() -> emptied.getAdapter().getItemCount() == 0);
        assertEquals(0, emptied.getAdapter().getItemCount());
        BackendServer.stop();
        // With the server stopped, a new start still shows no rows, so the empty list was stored
        // as well.
        assertEquals(0, startMainScreen().getAdapter().getItemCount());
    }
}
