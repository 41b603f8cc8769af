// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

/** Base class of storable objects. */
public abstract class RealmObject implements RealmModel {
}
