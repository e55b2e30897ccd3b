/*
 * Lists the quiz errors stored in Realm and offers two actions: clearing all of them after a
 * confirmation, or starting a practice test built from them. onCreateView sets up Realm access,
 * loads errors through a QuizEngine and wires the recycler and buttons; onResume reloads the list
 * each time the fragment returns, replacing the adapter. The practice button reads the errors
 * field at click time, so it uses whatever list was loaded last.
 */
package it.ellaren.quizpatente.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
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
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.view.activity.test.TestActivity;
import it.ellaren.quizpatente.view.adapter.ErroreAdapter;

import java.util.List;

public class ErroriFragment extends Fragment {

    /**
     * Replaced with a new instance on each load rather than updated in place.
     */
    private ErroreAdapter errorAdapter;

    @BindView(R.id.errori_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.esercitati)
    Button esercitati;

    @BindView(R.id.reset_errori)
    Button resetErrori;

    /**
     * Last loaded errors; the practice button reads this field when clicked.
     */
    private List<Errore> errors;

    /**
     * Rebuilt on each load with the app type currently stored in preferences.
     */
    private QuizEngine engine;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so on first show the errors are loaded twice; later resumes
        // refresh the list from the store.
        loadErrors();
    }

    private void loadErrors() {
        engine = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());
        errors = engine.loadErrors(RealmManager.peekInstance().getRealm());
        // A new adapter is set each time, so the list shows exactly this load.
        errorAdapter = new ErroreAdapter(getContext(), errors);
        recyclerView.setAdapter(errorAdapter);
        errorAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_errori, container, false);
        ButterKnife.bind(this, view);

        // Realm.init runs before RealmManager and the engine touch Realm in the next lines.
        Realm.init(getActivity());

        RealmManager.getInstance(this);
        engine = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());
        errors = engine.loadErrors(RealmManager.peekInstance().getRealm());

        // Check zero error
        if(errors.size() == 0) {
            // Visibility is decided only here, from the first load; loadErrors leaves it
            // unchanged.
            resetErrori.setVisibility(View.GONE);
            esercitati.setVisibility(View.GONE);
        }

        // Setup errors
        errorAdapter = new ErroreAdapter(getContext(), errors);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(errorAdapter);

        // Clearing asks for confirmation first; "Annulla" has no listener, so cancelling only
        // closes the dialog.
        resetErrori.setOnClickListener(view1 -> {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage("Vuoi rimuovere tutti gli errori?");
            builder.setNegativeButton("Annulla", null);
            // The stored data is cleared as soon as this confirmation is accepted, and loadErrors
            // then rebuilds the adapter from the emptied store; the info dialog only tells so.
            builder.setPositiveButton("SI", (dialogInterface, i) -> {
                engine.clearErrors(RealmManager.peekInstance().getRealm());
                loadErrors();
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder1.setTitle("Informazioni");
                builder1.setMessage("Tutti gli errori commessi sono stati rimossi.\nSvolgi i quiz per generare nuovi errori!");
                builder1.setPositiveButton("ok", null);
                builder1.create().show();
            });
            builder.create().show();
        });

        esercitati.setOnClickListener(view1 -> {
            // Checked at click time because the list may have been emptied by a clear while the
            // button is still shown.
            if(errors.size() != 0) {
                // The engine turns the error list into a QuizSession that goes to TestActivity as
                // an extra, so QuizSession must be Parcelable or Serializable for putExtra to
                // accept it.
                QuizSession test = engine.getQuizFromErrors(errors);
                Log.e("Errori size", test.getAnswers().size() + "");
                // Extra keys are the package name plus a suffix, so the receiver must build the
                // same keys to read the values 3, 0 and the session.
                startActivity(new Intent(getContext(), TestActivity.class)
                        .putExtra(getContext().getPackageName() + ".tipo", 3)
                        .putExtra(getContext().getPackageName() + ".elem", 0)
                        .putExtra(getContext().getPackageName() + ".test", test));
            } else {
                // getView is the root view created in onCreateView, used as the Snackbar anchor.
                Snackbar.make(getView(), "Nessun errore!", Snackbar.LENGTH_LONG).show();
            }

        });



        return view;
    }


}
