/*
 * Shows the list of manual sections and opens LessonActivity for the one tapped. onCreateView
 * builds a ManualePresenter with this fragment as its view, prepares the recycler, then starts the
 * presenter, which delivers the sections through showManuali. The adapter created there is what
 * the click handler reads.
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
import it.ellaren.quizpatente.data.api.client.manual.models.Manuale;
import it.ellaren.quizpatente.presenter.ManualePresenter;
import it.ellaren.quizpatente.home.AssetDataLoader;
import it.ellaren.quizpatente.view.activity.manual.LessonActivity;
import it.ellaren.quizpatente.view.adapter.ManualAdapter;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;

public class ManualFragment extends Fragment implements ManualePresenter.ManualeView {

    @BindView(R.id.manual_recycler)
    RecyclerView recyclerManual;

    /**
     * Set only in showManuali; the click handler reads it at tap time.
     */
    private ManualAdapter adapter;
    private ManualePresenter presenter;



    private void setupRecycler() {
        // Fixed size lets the recycler skip re-measuring itself when its items change.
        recyclerManual.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerManual.setLayoutManager(layoutManager);

        // The listener is attached before any adapter exists and looks the adapter up when tapped,
        // so it serves whichever adapter showManuali set last.
        recyclerManual.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view, position) -> {
            Intent intent = new Intent(getContext(), LessonActivity.class);
            // The tapped position is also sent as "gruppo", e.g. the third row sends 2.
            intent.putExtra("Argomento", adapter.getManual(position).getArgomento());
            intent.putExtra("gruppo", position);
            startActivity(intent);
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manual, container, false);

        ButterKnife.bind(this, rootView);

        presenter = new ManualePresenter(new AssetDataLoader(), getContext());
        presenter.setView(this);

        // The recycler is configured before start so it is ready for the adapter that showManuali
        // installs.
        setupRecycler();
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
    public void showManuali(RealmList<Manuale> manuales) {
        // Each delivery replaces the adapter, so the list shows only the latest sections.
        adapter = new ManualAdapter(getContext(), manuales);
        recyclerManual.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
