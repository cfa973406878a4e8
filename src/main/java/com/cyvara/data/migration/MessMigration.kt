package com.cyvara.data.migration

import javax.inject.Inject

/**
 * Moves the app's own data forward after an update, once the default Realm configuration is set. Nothing the app
 * stores has an older format yet, so there is nothing to move.
 */
class MessMigration @Inject constructor() {

    fun performMigration() = Unit
}
