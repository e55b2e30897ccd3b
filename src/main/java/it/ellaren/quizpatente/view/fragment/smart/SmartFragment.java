/*
 * Runs the smart-quiz screen: it shows how many questions remain and the percentage completed,
 * lists archived results, and starts a test built from the remaining questions. onCreateView
 * builds a single QuizEngine and registers the listeners. updateStatistics reloads the SmartQuiz
 * into the quiz field and redraws the stat cells, setupArchiveList reloads the archive into
 * quizList, and both run again on each onResume. The start button and the row taps read those
 * fields at click time, so they act on the latest refresh. Reset clears the stored smart quiz
 * after confirmation and redraws the stats.
 */
package it.ellaren.quizpatente.view.fragment.smart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmResults;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.SmartQuiz;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;
import it.ellaren.quizpatente.view.adapter.ResultTestAdapter;
import it.ellaren.quizpatente.view.adapter.StatisticAdapter;
import it.ellaren.quizpatente.view.views.InfoCell;

import java.util.ArrayList;
import java.util.List;

public class SmartFragment extends Fragment {
    @BindView(R.id.azz_smart_quiz)
    Button azzera;
    @BindView(R.id.inizi_smart_quiz)
    Button inizia;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.archivio_recycler)
    RecyclerView recyclerView;

    /**
     * Created once in onCreateView and reused by every refresh and listener.
     */
    private QuizEngine repository;
    /**
     * Reloaded by each updateStatistics call; realmGet$questions() holds the questions still to
     * do, and an empty list counts as completed.
     */
    private SmartQuiz quiz;
    /**
     * A raw RealmResults: click positions index it directly, and its items are cast to Parcelable.
     */
    private RealmResults quizList;
    /**
     * The last completion dialog shown, kept so that a refresh does not open a second one while it
     * is still visible.
     */
    private Dialog completedDialog;

    private void setupArchiveList(){

        quizList = repository.getQuizzesByType(RealmManager.peekInstance()
                .getRealm(),1);
        ResultTestAdapter adapter = new ResultTestAdapter(getContext(),quizList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds both stat cells from scratch; linearLayout is emptied before cells are added, so
     * repeated calls never duplicate them.
     */
    private void updateStatistics() {
        List<StatisticAdapter.StatisticItem> stats = new ArrayList<>();

        quiz = repository.getSmartQuiz(RealmManager.peekInstance().getRealm(),1);

        // An empty question list means every question has been answered, so an info dialog is
        // shown on each refresh until the stats are reset, unless the last one is still showing.
        if(quiz.realmGet$questions().size()==0 && (completedDialog == null || !completedDialog.isShowing())){
            // The dialog is assigned to both names so the lambda dismisses this instance, while
            // the field tracks the newest one.
            Dialog dialog = completedDialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_info);

            ((TextView) dialog.findViewById(R.id.text_dialog)).setText("Smart Quiz Completato");
            ((TextView) dialog.findViewById(R.id.message_layout)).setText("Con l'ultimo quiz hai completato tutte le possibili domande dell'esame di teoria, se non ti senti ancora sicuro ti consigliamo di resettare lo smart quiz e ricominciare da capo.");

            Button buttonOk = dialog.findViewById(R.id.button_yes);
            buttonOk.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }

        // Worked example: 1000 questions with 250 remaining gives diff 750 and 75.0; 3 questions
        // with 2 remaining gives 33.333…, and Math.round(3333.33)/100 gives 33.33, so two decimals
        // are kept.
        int all = repository.getDatabase().realmGet$domande().size();
        int rem = quiz.realmGet$questions().size();

        int diff = all-rem;
        float percentage = ((float)diff/all)*100;
        // With an empty question database, 0/0 is NaN for floats and Math.round(NaN) is 0, so the
        // cell shows 0.0.
        float percent = Math.round(percentage*100)/100f;

        stats.clear();
        stats.add(new StatisticAdapter.StatisticItem("Quiz Rimanenti", quiz.realmGet$questions().size() + "", R.color.colorPrimaryDark, ""));
        stats.add(new StatisticAdapter.StatisticItem("Completamento", ""+percent, R.color.darkGreen, "%"));
        linearLayout.removeAllViews();

        for (StatisticAdapter.StatisticItem element : stats) {
            linearLayout.addView(new InfoCell(getContext(), element));
        }
    }

    private void setupClickListeners() {
        final String packageName = getContext().getPackageName();

        // One listener for the screen: the position indexes the quizList shown now, and the
        // clicked result is passed as a Parcelable, so the quiz objects must implement Parcelable.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view, position) -> startActivity(new Intent(getContext(), ResultActivity.class)
                .putExtra(getContext().getPackageName() + ".tipo", 0)
                .putExtra(getContext().getPackageName() + ".archivio", true)
                .putExtra(getContext().getPackageName() + ".myInt", position + 1)
                .putExtra(getContext().getPackageName() + ".myTest", (Parcelable) quizList.get(position)))));

        azzera.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage("Vuoi resettare le statistiche della sezione Smart Quiz?");
            builder.setNegativeButton("Annulla", null);
            // The reset runs on this confirmation; the info dialog only tells so.
            builder.setPositiveButton("SI", (dialog, which) -> {
                // Calling updateStatistics right after the clear reloads quiz, so the start button
                // sees the cleared state at once.
                repository.clearSmartQuiz(RealmManager.peekInstance().getRealm());
                updateStatistics();
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(getContext());
                infoBuilder.setTitle("Informazioni");
                infoBuilder.setMessage("Le statistiche sono state resettate.\nOra puoi ricominciare a esercitarti!");
                infoBuilder.setPositiveButton("ok", null);
                infoBuilder.create().show();
            });

            builder.create().show();
        });

        inizia.setOnClickListener(view -> {

            // Reads quiz as of the last refresh; an empty list means nothing is left, so a
            // snackbar on the activity's coordinatorLayout is shown instead of a test.
            if(quiz.realmGet$questions().size()==0){

                Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),"Smart Quiz completato",Snackbar.LENGTH_LONG).show();

            }else {
                // The test comes from getQuizFromList over the remaining questions, with 40 as its
                // count argument, and is sent with type 1 under package-prefixed keys.
                startActivity(new Intent(getActivity(), TestActivity.class)
                        .putExtra(packageName + ".tipo", 1)
                        .putExtra(packageName + ".test", repository.getQuizFromList(quiz.realmGet$questions(),40)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the archive as it is now; the touch listener added in onCreateView reads it.
        setupArchiveList();

        // onCreateView already ran both refreshes, so on first display each one runs twice.
        updateStatistics();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart, container, false);
        ButterKnife.bind(this, view);
        // Realm.init and the RealmManager setup come before the QuizEngine below, which reads the
        // Realm through peekInstance.
        Realm.init(getContext());
        RealmManager.getInstance(this);

        repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(),RealmManager
                .peekInstance().getRealm());

        // updateStatistics runs before setupClickListeners, so quiz is already set when the start
        // button can first be pressed.
        updateStatistics();

        setupArchiveList();

        setupClickListeners();

        return view;
    }

}
