/*
 * Turns stored sessions into pass and fail counts and hands them as JSON to a chart page in a
 * WebView. onCreateView queries type-0 sessions and, for each one, counts the sessions whose date
 * field equals its title, splitting them by error count. It stores one entry per queried session,
 * in result order. Only after that is the bridge installed and the page loaded. The page calls
 * getNum1, which serialises the entries list at the moment of the call.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.QuizSession;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {

    /**
     * Bound in onCreateView before the bridge and page are set on it.
     */
    @BindView(R.id.chartWebview)
    WebView webView;
    /**
     * Filled anew each time the view is created, so a recreated view shows each session once.
     */
    private List<HistoryEntry> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_quiz, container, false);
        ButterKnife.bind(this, view);
        Realm.init(getActivity());
        RealmManager.getInstance(this);

        QuizEngine repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());
        final RealmResults<QuizSession> results = repository.getQuizzesByType(RealmManager.peekInstance().getRealm(), 0);
        entries.clear();
        for (QuizSession q : results) {
            // A fresh query per session matches the "date" field against that session's title, so
            // the counts cover every stored session sharing that value, and two sessions with the
            // same title get identical entries.
            RealmQuery<QuizSession> quizzes = RealmManager.peekInstance().getRealm().where(QuizSession.class);
            quizzes.equalTo("date", q.getTitle());
            RealmResults<QuizSession> sessions = quizzes.findAll();
            if (sessions != null) {
                RealmQuery<QuizSession> passedQuery = sessions.where();
                // The two bounds split at five errors: 4 errors counts as passed and 5 as failed.
                passedQuery.lessThan("wrong", 5);
                int passed = (int) passedQuery.count();

                RealmQuery<QuizSession> failedQuery = sessions.where();
                failedQuery.greaterThan("wrong", 4);
                int failed = (int) failedQuery.count();

                entries.add(new HistoryEntry(q.getTitle(), passed, failed));
            } else {
                entries.add(new HistoryEntry(q.getTitle(), 0, 0));
            }
        }


        // Objects added to a WebView become visible to its JavaScript only on the next page load,
        // so this comes before loadUrl. "Android" is the name the page uses to reach the bridge.
        webView.addJavascriptInterface(new HistoryJsBridge(), "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/charts/history-chart.html");

        return view;
    }

    @SuppressWarnings("unused")
    private class HistoryJsBridge {
        @JavascriptInterface
        public String getNum1() {
            return new Gson().toJson(entries);
        }
    }

    /**
     * Gson serialises the fields of this object: the title, the sessions passed (fewer than 5
     * errors) and those failed.
     */
    private class HistoryEntry {
        // the field name becomes the JSON key
        String a;
        int b;
        int c;

        HistoryEntry(String date, int passed, int failed) {
            this.a = date;
            this.b = passed;
            this.c = failed;
        }
    }

}
