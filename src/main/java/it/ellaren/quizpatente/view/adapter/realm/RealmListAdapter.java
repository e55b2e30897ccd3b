package it.ellaren.quizpatente.view.adapter.realm;

import android.view.View;
import android.view.ViewGroup;

import io.realm.g0;
import io.realm.j0;
import io.realm.y;

public class RealmListAdapter<T extends g0> extends y<T> {

    public RealmListAdapter(j0<T> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for every row, so this adapter cannot be shown in an AdapterView as it
        // stands.
        return null;
    }
}
