/*
 * Shows, for one quiz type read from the fragment arguments, a row of summary figures and a
 * clickable list of past sessions of that type. onCreateView binds the views, reads the type,
 * builds the QuizEngine and installs the single row-click listener. Every onResume then calls
 * refresh, which picks the summary for the type, reloads the sessions of that type and swaps in a
 * new adapter. The history field links the two: refresh writes it and the click listener reads it,
 * so a tap opens the session the list currently shows. Only type 0 shows the reset button, whose
 * confirmation clears the sessions, refreshes and then recreates the host activity.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;
import it.ellaren.quizpatente.view.adapter.ResultTestAdapter;
import it.ellaren.quizpatente.view.adapter.StatisticAdapter.StatisticItem;
import it.ellaren.quizpatente.view.views.InfoCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the quiz archive for the type given in the "tipologia" argument: a summary row that
 * depends on the type, plus a clickable history list. Data is reloaded on every onResume.
 */
public class ArchivioQuizFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView fills these views, so they are null before then and refresh
     * must not run earlier.
     */
    @BindView(R.id.archivio_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ripristina)
    Button ripristina;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Built in onCreateView with the app type from WelcomePrefs; every load in refresh goes
     * through it.
     */
    private QuizEngine repository;
    /**
     * Selects the summary branch in refresh (0 to 3) and is forwarded to ResultActivity; it stays
     * 0 when the argument or the whole bundle is missing.
     */
    private int quizType;
    /**
     * The list last handed to the adapter; the click listener indexes into it by row position.
     */
    private List<QuizSession> history;

    /**
     * Builds one cell holding the error count, so a list of 12 entries shows "12". The layout is
     * emptied first so that each refresh replaces the cell instead of appending another.
     */
    private void showErrorsSummary(List<Errore> errori) {
        String totaleErrori = "" + errori.size();

        List<StatisticItem> list = new ArrayList<>();
        list.add(new StatisticItem("Errori", totaleErrori, R.color.colorPrimaryDark, ""));

        linearLayout.removeAllViews();
        for (StatisticItem item : list) {
            linearLayout.addView(new InfoCell(getContext(), item));
        }
    }

    //RESULT CELL
    private void showTestStatistics(QuizStats s) {
        // Integer division truncates, so 7 errors over 3 tests shows 2; with no tests the value is
        // 0 and no division happens.
        int divisione;
        if (s.getTestsTaken() == 0) {
            divisione = 0;
        } else {
            divisione = s.getWrongAnswers() / s.getTestsTaken();
        }
        List<StatisticItem> list = new ArrayList<>();
        list.add(new StatisticItem("Prove Svolte", s.getTestsTaken() + "", R.color.colorPrimaryDark, ""));
        list.add(new StatisticItem("Errori", s.getWrongAnswers() + "", R.color.colorPrimaryDark, ""));
        list.add(new StatisticItem("Err. Prova", divisione + "", R.color.colorPrimaryDark, ""));

        // Emptying first keeps a single set of cells however many times onResume runs.
        linearLayout.removeAllViews();
        for (StatisticItem item : list) {
            linearLayout.addView(new InfoCell(getContext(), item));
        }
    }

    /**
     * Completion is answers given over the number of questions in the engine's database, truncated
     * to one decimal. For 1 answer out of 3 questions, 0.333… × 1000 = 333.3, floored to 333,
     * divided by 10 gives 33.3, shown with a "%" suffix.
     */
    private void showCompletionStatistics(SmartQuizArgs smartArgs) {
        int risposteTotali = smartArgs.realmGet$risposteTotali();
        int totaleErrori = smartArgs.realmGet$totaleErrori();
        int totale = repository.getDatabase().realmGet$domande().size();
        float completamento = (float) (Math.floor(((float) risposteTotali / totale) * 1000) / 10.0);

        List<StatisticItem> list = new ArrayList<>();
        list.add(new StatisticItem("Completamento", completamento + "", R.color.darkGreen, "%"));
        list.add(new StatisticItem("Risposte" , risposteTotali + "", R.color.colorPrimaryDark, ""));
        list.add(new StatisticItem("Errori", totaleErrori + "", R.color.colorPrimaryDark, ""));

        linearLayout.removeAllViews();
        for (StatisticItem item : list) {
            linearLayout.addView(new InfoCell(getContext(), item));
        }
    }

    /**
     * A new adapter and layout manager are set on each call, so the list reflects the query just
     * run.
     */
    private void showHistory(final List<QuizSession> list) {
        history = list;
        ResultTestAdapter mAdapter = new ResultTestAdapter(getContext(), list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Each case sets the summary and the reset button's visibility. Case 1 builds no summary, so
     * the layout keeps what it already held. A type outside 0 to 3 changes neither. The history
     * query runs for every type.
     */
    public void refresh() {
        // setOnClickListener replaces any earlier listener, so repeated refreshes still leave one
        // handler.
        setupResetButton();

        switch (quizType) {
            case 0:
                QuizStats s = repository.loadStatistics(RealmManager.peekInstance().getRealm());
                showTestStatistics(s);
                ripristina.setVisibility(View.VISIBLE);
                break;
            case 1:
                ripristina.setVisibility(View.GONE);
                break;
            case 2:
                SmartQuizArgs smartQuizArgs = repository.getSmartQuizArgs(RealmManager.peekInstance().getRealm(), 0);
                showCompletionStatistics(smartQuizArgs);
                ripristina.setVisibility(View.GONE);
                break;
            case 3:
                List<Errore> errori = repository.loadErrors(RealmManager.peekInstance().getRealm());
                showErrorsSummary(errori);
                ripristina.setVisibility(View.GONE);
                break;
        }
        // Loaded for the current type whichever summary branch ran above.
        RealmResults<QuizSession> results = repository.getQuizzesByType(RealmManager.peekInstance().getRealm(), quizType);
        showHistory(results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows data that changed elsewhere while this screen was not in front.
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setupResetButton() {
        // Each click builds a fresh confirmation dialog. "Annulla" only closes it, and "SI" runs
        // the reset.
        ripristina.setOnClickListener(v -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle("")
                    .setMessage("Vuoi resettare le statistiche dei quiz ministeriali e l'intero archivio dei quiz ministeriali svolti?")
                    .setNegativeButton("Annulla", null)
                    .setPositiveButton("SI", (dialogInterface, i) -> {
                        // Clearing must come before refresh so that the rebuilt views read the
                        // emptied data; it runs on this confirmation, which the info dialog tells.
                        repository.clearSessions(RealmManager.peekInstance().getRealm());
                        refresh();
                        AlertDialog.Builder alert2 = new AlertDialog.Builder(getContext());
                        alert2.setTitle("Informazioni")
                                .setMessage("Le statistiche sono state resettate.\nOra puoi ricominciare a esercitarti!")
                                .setPositiveButton("ok", null)
                                // However the dialog is closed, the host activity is then
                                // recreated so that its other pages show the emptied data.
                                .setOnDismissListener(dialogInterface1 -> getActivity().recreate());
                        AlertDialog dialog = alert2.create();
                        dialog.show();
                    });
            AlertDialog dialog = alert.create();
            dialog.show();

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archivio_quiz, container, false);
        ButterKnife.bind(this, view);
        // Realm.init has to run before any Realm use, so it comes before the engine and the Realm
        // lookups below.
        Realm.init(getContext());
        RealmManager.getInstance(this);

        if (getArguments() != null) {
            quizType = getArguments().getInt("tipologia", 0);
        } else {
            quizType = 0;
        }

        // Created only after the views are bound and the type is read; refresh, called later from
        // onResume, relies on all three.
        repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());

        // One listener for the screen, reading the history that each refresh shows. The position
        // i is 0-based. The extra carries i + 1, so the first row is sent as 1. The session object
        // is read from the same list the adapter shows, so the positions line up.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view1, i) -> startActivity(new Intent(getContext(), ResultActivity.class)
                .putExtra(getContext().getPackageName() + ".tipo", quizType)
                .putExtra(getContext().getPackageName() + ".archivio", true)
                .putExtra(getContext().getPackageName() + ".myInt", i + 1)
                .putExtra(getContext().getPackageName() + ".myTest", history.get(i)))));
        return view;
    }

}
