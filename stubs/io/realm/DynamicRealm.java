// Stand-in for Realm Java's io.realm.DynamicRealm, the untyped database handle a RealmMigration receives.
package io.realm;

public class DynamicRealm {
}
