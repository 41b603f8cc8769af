// Stand-in for Realm's Android adapters (io.realm.RealmBaseAdapter), whose database core is native-only.
package io.realm;

import android.widget.BaseAdapter;

/** A ListAdapter over stored objects that redraws its list after every commit to the store. */
public abstract class RealmBaseAdapter<T> extends BaseAdapter {

    protected OrderedRealmCollection<T> adapterData;

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(results -> notifyDataSetChanged());
        }
    }

    @Override
    public int getCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData == null ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
