/*
 * Shows overall simulation figures in a grid and a per-chapter error chart in a WebView.
 * onCreateView loads QuizStats once, fills the grid through showStatistics and converts the
 * chapter errors to ErroreCapitolo objects. It then serialises those objects into the json field
 * and loads the chart page, whose JavaScript reads that string through the bridge. Nothing is
 * reloaded in onResume.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.realm.Realm;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.ErroreCapitolo;
import it.ellaren.quizpatente.data.model.ErroriCapitolo;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.view.adapter.StatisticAdapter;
import it.ellaren.quizpatente.view.adapter.StatisticAdapter.StatisticItem;

import java.util.ArrayList;
import java.util.List;

public class SimulationFragment extends Fragment {

    /**
     * Both views are bound in onCreateView before showStatistics and the chart setup use them.
     */
    @BindView(R.id.gridStats)
    GridView gridView;
    @BindView(R.id.chartWebview)
    WebView webView;

    /**
     * Assigned before loadUrl, so the page's first call to getNum1 sees the finished array.
     */
    private String json;

    /**
     * Percentages truncate to one decimal. With 2 passed of 3 tests, 0.6666 × 1000 = 666.6,
     * floored to 666, gives 66.6. The failed share, 1 of 3, gives 33.3, so the two add to 99.9,
     * not 100. With no tests both show "0" and no division happens.
     */
    private void showStatistics(QuizStats stats) {
        List<StatisticItem> statisticsList = new ArrayList<>();
        if (stats.getTestsTaken() == 0) {
            statisticsList.add(new StatisticItem("Perc. Superati", "0", R.color.colorPrimaryDark, "%"));
            statisticsList.add(new StatisticItem("Perc. Bocciati", "0", R.color.colorPrimaryDark, "%"));
        } else {
            statisticsList.add(new StatisticItem("Perc. Superati", (Math.floor(((float) stats.getTestsPassed() / stats.getTestsTaken()) * 1000) / 10.0) + "", R.color.colorPrimaryDark, "%"));
            statisticsList.add(new StatisticItem("Perc. Bocciati", (Math.floor(((float) (stats.getTestsTaken() - stats.getTestsPassed()) / stats.getTestsTaken()) * 1000) / 10.0) + "", R.color.colorPrimaryDark, "%"));
        }
        // Correct answers are total minus wrong, so 40 answers with 6 wrong shows 34. With no
        // answers both cells show 0.
        if (stats.getTotalAnswers() == 0) {
            statisticsList.add(new StatisticItem("Risp. corrette ", 0 + "", R.color.colorPrimaryDark, ""));
            statisticsList.add(new StatisticItem("Risp. errate", 0 + "", R.color.colorPrimaryDark, ""));

        } else {
            statisticsList.add(new StatisticItem("Risp corrette ", (stats.getTotalAnswers() - stats.getWrongAnswers()) + "", R.color.colorPrimaryDark, ""));
            statisticsList.add(new StatisticItem("Risp errate", stats.getWrongAnswers() + "", R.color.colorPrimaryDark, ""));
        }



        StatisticAdapter adapter = new StatisticAdapter(getContext(), R.layout.statistic_row, statisticsList);
        gridView.setAdapter(adapter);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simulation_quiz, container, false);
        ButterKnife.bind(this, view);
        Realm.init(getActivity());
        RealmManager.getInstance(this);

        QuizEngine repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());

        QuizStats statistics = repository.loadStatistics(RealmManager.peekInstance().getRealm());

        showStatistics(statistics);

        ArrayList<ErroreCapitolo> cells = new ArrayList<>();
        // A null list leaves cells empty, so the page receives "[]".
        if (statistics.getChapterErrors() != null) {
            for (ErroriCapitolo e : statistics.getChapterErrors()) {
                cells.add(new ErroreCapitolo(e));
            }
        }
        Gson gson = new Gson();
        json = gson.toJson(cells);
        // Added before loadUrl, because the page sees the bridge only from the next load onward.
        webView.addJavascriptInterface(new SimulationJsBridge(), "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/charts/bar-chart.html");



        return view;
    }

    @SuppressWarnings("unused")
    private class SimulationJsBridge {
        @JavascriptInterface
        public String getNum1() {
            return json;
        }
    }


}
