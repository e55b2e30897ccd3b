/*
 * Generic list adapter that hands Realm query results for any Realm model type to the Realm base
 * adapter; subclasses fix the type.
 */
package it.ellaren.quizpatente.view.adapter.realm;

import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.RealmBaseAdapter;

public class RealmListAdapter<T extends RealmModel> extends RealmBaseAdapter<T> {

    public RealmListAdapter(RealmResults<T> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
