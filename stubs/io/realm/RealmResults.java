// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The objects that match a query, kept up to date: each read runs the query again, so results
 * made earlier see later writes.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Class<?> clazz;
    private final List<Predicate<Object>> conditions;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(Realm realm, Class<?> clazz, List<Predicate<Object>> conditions, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> current() {
        List<E> out = new ArrayList<>();
        for (Object o : realm.store.snapshot(clazz)) {
            boolean match = true;
            for (Predicate<Object> c : conditions) match &= c.test(o);
            if (match) out.add((E) o);
        }
        if (sortField != null) {
            Field field = Realm.field(clazz, sortField);
            Comparator<E> byField = Comparator.comparing(o -> (Comparable) Realm.read(field, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            out.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return out;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** The first object; throws IndexOutOfBoundsException when there is none. */
    public E first() {
        return get(0);
    }

    /** New results in the given order; these results keep theirs. */
    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        return new RealmResults<>(realm, clazz, conditions, fieldName, sortOrder);
    }

    /** Tells the listener after each commit to the store, on the registering thread's looper. */
    void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(this, listener, this);
    }
}
