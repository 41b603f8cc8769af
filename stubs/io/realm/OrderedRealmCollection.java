// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

import java.util.List;

/** A list of stored objects with a stable order. */
public interface OrderedRealmCollection<E> extends List<E> {
    RealmResults<E> sort(String fieldName, Sort sortOrder);
}
