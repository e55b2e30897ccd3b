/*
 * Lists past sessions of type 0 and opens ResultActivity for the tapped one. All the work happens
 * once in onCreateView: the engine is built, the sessions are queried, an adapter shows them, and
 * a row-click listener sends items from that same results object, so each row position matches its
 * session. Nothing is reloaded in onResume, which only calls the superclass.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;
import it.ellaren.quizpatente.view.adapter.ResultTestAdapter;

public class ArchivioTestFragment extends Fragment {
    /**
     * Bound by ButterKnife.bind in onCreateView before it is used there.
     */
    @BindView(R.id.archivio_recycler)
    RecyclerView recyclerView;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storico_quiz, container, false);
        ButterKnife.bind(this, view);
        Realm.init(getContext());
        RealmManager.getInstance(this);

        // Realm.init and the RealmManager call above have to come first, because this line and the
        // query read the Realm through RealmManager.peekInstance.
        QuizEngine repository = new QuizEngine(WelcomePrefs.getInstance(getContext()).getAppType(), RealmManager.peekInstance().getRealm());
        // The type is fixed at 0 here, unlike ArchivioQuizFragment, which takes it from its
        // arguments.
        final RealmResults<QuizSession> results = repository.getQuizzesByType(RealmManager.peekInstance().getRealm(), 0);

        ResultTestAdapter mAdapter = new ResultTestAdapter(getContext(), results);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Position i is 0-based and sent as i + 1, so the first row is sent as 1. The
        // "archiviotest" string replaces the type and archive-flag extras that
        // ArchivioQuizFragment sends.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view1, i) -> {
            Intent newIntent = new Intent(getContext(), ResultActivity.class)
                    .putExtra(getContext().getPackageName() + ".myString", "archiviotest")
                    .putExtra(getContext().getPackageName() + ".myInt", i + 1)
                    .putExtra(getContext().getPackageName() + ".myTest", results.get(i));
            startActivity(newIntent);
        }));

        return view;
    }

}
