package it.ellaren.quizpatente.view.adapter.realm;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.g0;
import io.realm.y;

public abstract class RealmRecyclerAdapter<T extends g0> extends RecyclerView.g_2  {

    private y<T> adapter;

    /**
     * Delegates to the adapter given through setAdapter; calling it before that throws a
     * NullPointerException.
     */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public y<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(y<T> adapter) {
        this.adapter = adapter;
    }
}
