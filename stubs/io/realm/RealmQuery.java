// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions on the stored objects of one class; fields are read by name. */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(o -> Objects.equals(Realm.read(field, o), value));
        return this;
    }

    /** The largest value of the field among the matching objects, or null when none match. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Comparable max = null;
        for (E o : findAll()) {
            Comparable v = (Comparable) Realm.read(field, o);
            if (v != null && (max == null || v.compareTo(max) > 0)) max = v;
        }
        return (Number) max;
    }

    /** Live results: every read runs these conditions again on the current store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, new ArrayList<>(conditions), null, null);
    }
}
