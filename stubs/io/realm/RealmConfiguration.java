// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
package io.realm;

import java.io.File;

/** Names the store (a file path in the app's files directory) that Realm instances open. */
public class RealmConfiguration {

    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private final String path;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            path = new File(Realm.filesDir, "default.realm").getAbsolutePath();
        }

        /** The store is kept in memory and starts empty with the process: there is no older schema to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(path);
        }
    }
}
