// Stand-in for Realm Java's io.realm.RealmMigration: upgrades a database written at an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
