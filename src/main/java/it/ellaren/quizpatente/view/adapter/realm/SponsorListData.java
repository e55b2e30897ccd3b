package it.ellaren.quizpatente.view.adapter.realm;

import io.realm.j0;

import it.ellaren.quizpatente.data.model.Sponsor;

/**
 * Adds no behaviour of its own; it only fixes the element type of the list adapter to Sponsor.
 */
public class SponsorListData extends RealmListAdapter<Sponsor> {

    public SponsorListData(j0<Sponsor> data) {
        super(data);
    }
}
