package com.cyvara.data.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration
import javax.inject.Inject

/**
 * Upgrades a Realm file written at an older schema version to the current one (11). The app keeps no model
 * classes in Realm (its data is the device's SMS store and its own preferences), so no version has a step.
 */
class MessRealmMigration @Inject constructor() : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) = Unit
}
