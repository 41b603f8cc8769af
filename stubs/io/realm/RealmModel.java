// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

/** Marks a class whose objects a Realm can store. */
public interface RealmModel {
}
