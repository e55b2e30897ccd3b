package it.ellaren.quizpatente.presenter;

import android.content.Context;

import io.realm.RealmResults;

import it.ellaren.quizpatente.data.model.Sponsor;
import it.ellaren.quizpatente.home.SponsorLoader;

/**
 * Loads the sponsors through SponsorLoader and hands them to the view: the list that the backend sent
 * (showEmpty as well when it sent none); on a failed fetch the view keeps what it shows.
 */
public class SponsorPresenter {

    public interface SponsorView {
        Context getViewContext();

        void showSponsors(RealmResults<Sponsor> sponsors);

        void showLoading();

        void hideLoading();

        void showEmpty();
    }

    private final SponsorLoader loader;
    private SponsorView view;

    public SponsorPresenter(SponsorLoader loader) {
        this.loader = loader;
    }

    public void setView(SponsorView view) {
        this.view = view;
    }

    public void start() {
        view.showLoading();
        loader.load(new SponsorLoader.Callback() {
            @Override
            public void onLoaded(RealmResults<Sponsor> sponsors) {
                // Loading is hidden before the list is shown. An empty result calls both
                // showSponsors and showEmpty.
                view.hideLoading();
                view.showSponsors(sponsors);
                if (sponsors.isEmpty()) view.showEmpty();
            }

            @Override
            public void onError() {
                // A failed fetch only hides loading; nothing is cleared or replaced.
                view.hideLoading();
            }
        });
    }
}
