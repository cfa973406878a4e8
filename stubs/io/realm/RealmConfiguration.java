// Stand-in for Realm Java's io.realm.RealmConfiguration: the settings the app builds (compaction on launch, its
// migration, the schema version) for a Realm it never opens (see Realm).
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder compactOnLaunch() { return this; }

        public Builder migration(RealmMigration migration) { return this; }

        public Builder schemaVersion(long schemaVersion) { return this; }

        public RealmConfiguration build() { return new RealmConfiguration(); }
    }
}
