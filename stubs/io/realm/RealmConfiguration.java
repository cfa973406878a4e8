// Stand-in for Realm Java's io.realm.RealmConfiguration: the settings the app builds (compaction on launch, its
// migration, the schema version), kept as given.
package io.realm;

public class RealmConfiguration {
    private final boolean compactOnLaunch;
    private final RealmMigration migration;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        compactOnLaunch = builder.compactOnLaunch;
        migration = builder.migration;
        schemaVersion = builder.schemaVersion;
    }

    public static class Builder {
        private boolean compactOnLaunch;
        private RealmMigration migration;
        private long schemaVersion;

        public Builder compactOnLaunch() { compactOnLaunch = true; return this; }

        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }

        public Builder schemaVersion(long schemaVersion) { this.schemaVersion = schemaVersion; return this; }

        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}
