/*
 * Shows a list built from the quiz database's realmGet$capitoli() and the stored SmartQuizArgs
 * entries, and starts a test for the tapped row. loadQuizList rebuilds the QuizEngine and the
 * SmartQuizArgs from Realm and installs a new adapter. It runs from onCreateView and again on
 * every onResume, so the list picks up results saved by a finished test. A tap builds a
 * QuizSession from that row's stored question indices and either opens TestActivity or, when the
 * session has no answers, shows a snackbar. The reset button clears the stored data after
 * confirmation and reloads the list.
 */
package it.ellaren.quizpatente.view.fragment.smart;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.view.activity.test.TestActivity;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;
import it.ellaren.quizpatente.view.adapter.SmartArgumentCardAdapter;

public class SmartArgumentFragment extends Fragment {
    @BindView(R.id.ripristina)
    Button ripristina;
    @BindView(R.id.recycler_view_arg)
    RecyclerView recyclerView;

    /**
     * Both fields are replaced by every loadQuizList call; the row listener reads them at tap
     * time, so it sees the latest load.
     */
    private QuizEngine repository;
    private SmartQuizArgs quizArgs;

    /**
     * Number of questions for a row's test, parsed from the "quantitaDomande" preference in
     * onCreateView and fixed until the view is recreated.
     */
    private int questionCount;

    /**
     * The reset happens as soon as the first dialog is confirmed; the second one only tells so.
     */
    private void setupResetButton() {

        // Each press builds a new confirmation dialog; the "Annulla" button has no listener, so
        // cancelling only closes it.
        ripristina.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage("Vuoi resettare le statistiche della sezione Quiz Per argomento?");
            builder.setNegativeButton("Annulla", null);
            builder.setPositiveButton("SI", (dialog, which) -> {
                // Reloading right after the clear replaces the adapter, so the list shows the
                // cleared data without waiting for onResume.
                repository.clearSmartQuizArgs(RealmManager.peekInstance().getRealm());
                loadQuizList();
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(getContext());
                infoBuilder.setTitle("Informazioni");
                infoBuilder.setMessage("Le statistiche sono state resettate.\nOra puoi ricominciare a esercitarti!");
                infoBuilder.setPositiveButton("ok", null);
                infoBuilder.create().show();
            });

            builder.create().show();
        });
    }


    public void loadQuizList(){

        repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(),
                RealmManager.peekInstance().getRealm());

        quizArgs = repository.getSmartQuizArgs(RealmManager.peekInstance().getRealm(),0);
        // Adapter row i pairs with entry i of quizArgs.realmGet$questions(), which the click
        // handler indexes by the same position.
        SmartArgumentCardAdapter adapter = new SmartArgumentCardAdapter(getContext(),repository.getDatabase().realmGet$capitoli(), quizArgs.realmGet$questions());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadQuizList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_arguments, container, false);
        ButterKnife.bind(this, view);
        // Realm.init comes before any Realm use, and RealmManager is set up with this fragment
        // before loadQuizList calls peekInstance.
        Realm.init(getContext());
        RealmManager.getInstance(this);


        loadQuizList();

        // One listener for the screen: it reads repository and quizArgs, which each loadQuizList
        // (on every onResume) renews.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view1, position) -> {

            // For row 0 this passes the first entry's question indices and questionCount (40 by
            // default); an empty answer list in the result is taken to mean that row has nothing
            // left.
            QuizSession session = repository.getQuizFromIndices(quizArgs.realmGet$questions().get(position).realmGet$questions(),questionCount);
            if(session.getAnswers().size()==0) {
                Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), "Capitolo completato", Snackbar.LENGTH_LONG).show();
            }else{
                // Extra keys are prefixed with the package name; the row number is sent 1-based,
                // so row 0 goes out as 1.
                startActivity(new Intent(getActivity(), TestActivity.class)
                        .putExtra(getActivity().getPackageName() + ".tipo", 2)
                        .putExtra(getActivity().getPackageName() + ".capitolo", position + 1)
                        .putExtra(getActivity().getPackageName() + ".test", session));
            }

        }));

        // A missing key gives the default "40", which parses to 40; a stored value that is not a
        // number makes parseInt throw NumberFormatException.
        questionCount = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("quantitaDomande", "40"));

        setupResetButton();

        return view;
    }
}
