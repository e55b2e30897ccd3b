// Stand-in for RealmBaseAdapter of realm-android-adapters: a ListView adapter over the results of a query.
package io.realm;

import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected RealmResults<T> adapterData;

    public RealmBaseAdapter(RealmResults<T> data) {
        this.adapterData = data;
    }

    @Override
    public int getCount() {
        // Null data throws; realm-android-adapters returns 0.
        return adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
