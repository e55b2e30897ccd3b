package it.ellaren.quizpatente.view.adapter.realm;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmModel;
import io.realm.RealmBaseAdapter;

/**
 * Abstract RecyclerView adapter that reads its items from the RealmBaseAdapter given through
 * setData. Subclasses supply the rows and their count.
 */
public abstract class ItemListAdapter<T extends RealmModel> extends RecyclerView.Adapter  {

    private RealmBaseAdapter<T> adapter;

    /**
     * Delegates to the adapter given through setData; calling it before that throws a
     * NullPointerException.
     */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public RealmBaseAdapter<T> getData() {
        return adapter;
    }

    public void setData(RealmBaseAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
