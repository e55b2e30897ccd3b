package it.ellaren.quizpatente.home;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import it.ellaren.quizpatente.data.model.Sponsor;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.net.sponsor.SponsorFetcher;
import it.ellaren.quizpatente.network.SecureRequests;

import java.util.Arrays;

/**
 * Fetches the sponsors from the backend, stores them in Realm in place of those stored before, and
 * hands back what Realm then holds. When the fetch fails, the stored sponsors stay as they are.
 */
public class SponsorLoader {

    public interface Callback {
        void onLoaded(RealmResults<Sponsor> sponsors);

        void onError();
    }

    private final SponsorFetcher fetcher;

    public SponsorLoader(SponsorFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void load(Callback callback) {
        fetcher.fetchSponsors(new SecureRequests.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Sponsor[] sponsors = new Gson().fromJson(response, Sponsor[].class);
                Realm realm = RealmManager.peekInstance().getRealm();
                realm.executeTransaction(r -> {
                    // The delete and the insert run in one transaction, so a throw inside it
                    // leaves the earlier sponsors in place.
                    r.delete(Sponsor.class);
                    r.insert(Arrays.asList(sponsors));
                });
                // Reads the sponsors back from Realm rather than passing on the parsed array, so
                // the view gets Realm results.
                callback.onLoaded(RealmManager.peekInstance().getSponsors());
            }

            @Override
            public void onError(VolleyError volleyError) {
                // The Volley error is dropped, so the caller gets no detail.
                callback.onError();
            }
        });
    }
}
