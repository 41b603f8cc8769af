// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

/** Told after each committed write transaction. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
