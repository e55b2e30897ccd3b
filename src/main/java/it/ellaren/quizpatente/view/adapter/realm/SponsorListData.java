/*
 * Binds the generic Realm list adapter to Sponsor results, passing them straight through.
 */
package it.ellaren.quizpatente.view.adapter.realm;

import io.realm.RealmResults;

import it.ellaren.quizpatente.data.model.Sponsor;

public class SponsorListData extends RealmListAdapter<Sponsor> {

    public SponsorListData(RealmResults<Sponsor> data) {
        super(data);
    }
}
