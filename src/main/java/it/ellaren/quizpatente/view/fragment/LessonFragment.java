/*
 * Shows the lessons of one category in a list and opens a detail screen when one is tapped.
 * onCreateView sets up the recycler and starts an ArgomentoPresenter with this fragment as its
 * view; the presenter then hands every topic to showArgomenti, which keeps those whose argomento
 * matches the fragment's "category" argument. The loading hooks do nothing.
 */
package it.ellaren.quizpatente.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.api.client.manual.models.Argomento;
import it.ellaren.quizpatente.presenter.ArgomentoPresenter;
import it.ellaren.quizpatente.home.AssetDataLoader;
import it.ellaren.quizpatente.view.activity.manual.DetailLessonActivity;
import it.ellaren.quizpatente.view.adapter.LessonAdapter;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;

import java.util.Vector;

public class LessonFragment extends Fragment implements ArgomentoPresenter.ArgomentoView {

    @BindView(R.id.lesson_recycler)
    RecyclerView recyclerLesson;

    private LessonAdapter adapter;

    private ArgomentoPresenter presenter;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lesson, container, false);

        ButterKnife.bind(this, rootView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerLesson.setLayoutManager(layoutManager);

        // setView runs before start, so any results that start delivers can reach showArgomenti.
        presenter = new ArgomentoPresenter(new AssetDataLoader(), getActivity());
        presenter.setView(this);
        presenter.start();

        return rootView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns the host activity, so this gives null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showArgomenti(RealmList<Argomento> argomentos) {
        // Requires arguments holding a "category" string; with no arguments getArguments returns
        // null and this throws, and a missing key gives null, so no topic matches.
        String category = getArguments().getString("category");
        // Ids follow position in the full list, before filtering: with topics A, B, C and only B
        // matching, B gets id 1.
        int id = 0;
        Vector<Object> elements = new Vector<>();
        for (Argomento argomento : argomentos) {
            argomento.id = id;
            id++;

            // Exact, case-sensitive match; a topic whose argomento field is null throws here.
            if(argomento.argomento.equals(category)) {
                elements.add(argomento);
            }
        }

        // Items are typed as Object, so the click handler below checks for Argomento before
        // casting.
        adapter = new LessonAdapter(getActivity(), elements);
        recyclerLesson.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The tapped position indexes the adapter's filtered items, not the full topic list.
        recyclerLesson.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view, position) -> {
            if(adapter.getItems().get(position) instanceof Argomento) {
                // Title, content and image of the tapped topic go to the detail screen as separate
                // extras.
                startActivity(new Intent(view.getContext(), DetailLessonActivity.class)
                        .putExtra("titolo", ((Argomento) adapter.getItems().get(position)).titolo)
                        .putExtra("elemento", ((Argomento) adapter.getItems().get(position)).contenuto)
                        .putExtra("segnale", ((Argomento) adapter.getItems().get(position)).image)
                );
            }
        }));
    }
}
