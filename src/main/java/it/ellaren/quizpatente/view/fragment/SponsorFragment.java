/*
 * Lists sponsors and opens a sponsor's link when its row is tapped. onCreateView initialises Realm
 * and RealmManager, binds recyclerSponsor, wires a SponsorPresenter over a SponsorLoader and
 * SponsorFetcher, sets up the list, starts the presenter, and then fills the list from the
 * sponsors already stored in Realm. Data reaches the adapter either through that direct read or
 * from the presenter through showSponsors; both paths go through setSponsorData.
 */
package it.ellaren.quizpatente.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import io.realm.Realm;
import io.realm.RealmResults;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.home.SponsorLoader;
import it.ellaren.quizpatente.data.model.Sponsor;
import it.ellaren.quizpatente.presenter.SponsorPresenter;
import it.ellaren.quizpatente.net.sponsor.SponsorFetcher;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;
import it.ellaren.quizpatente.view.adapter.SponsorAdapter;
import it.ellaren.quizpatente.view.adapter.realm.SponsorListData;

public class SponsorFragment extends Fragment implements SponsorPresenter.SponsorView {
    private SponsorAdapter sponsorAdapter;
    private SponsorPresenter presenter;

    @BindView(R.id.recyclerSponsor)
    RecyclerView recyclerSponsor;

    /**
     * setHasFixedSize tells the list that its own size does not change with the adapter's content.
     * A tap looks up the item at the touched position and opens its link with an ACTION_VIEW
     * intent.
     */
    private void setupRecycler() {
        recyclerSponsor.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSponsor.setLayoutManager(layoutManager);
        sponsorAdapter = new SponsorAdapter(getContext());
        recyclerSponsor.setAdapter(sponsorAdapter);
        recyclerSponsor.addOnItemTouchListener(new RecyclerClickListener(getContext(), (view, position) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorAdapter.getItem(position).getLink())));
        }));
    }

    /**
     * Wraps the Realm results in SponsorListData and makes the adapter redraw every row;
     * sponsorAdapter must already exist.
     */
    public void setSponsorData(RealmResults<Sponsor> sponsors) {
        SponsorListData list = new SponsorListData(sponsors);
        sponsorAdapter.setData(list);
        sponsorAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }


    @Override
    public void showSponsors(RealmResults<Sponsor> sponsors) {
        setSponsorData(sponsors);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Realm is set up first because the last step reads sponsors through
        // RealmManager.peekInstance.
        Realm.init(getContext());
        RealmManager.getInstance(this);
        // Inflating with a null parent means layout parameters from the XML root are not applied.
        View v = inflater.inflate(R.layout.fragment_sponsor, null);
        ButterKnife.bind(this, v);
        presenter = new SponsorPresenter(new SponsorLoader(new SponsorFetcher(getContext())));
        presenter.setView(this);
        // setupRecycler creates sponsorAdapter, so it has to run before setSponsorData writes to
        // it.
        setupRecycler();
        presenter.start();
        setSponsorData(RealmManager.peekInstance().getSponsors());
        return v;
    }

    @Override
    public void showEmpty() {
    }
}
