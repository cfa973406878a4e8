/*
 * Declares a Dagger Android subcomponent whose injector supplies the dependencies of each
 * RestoreBackupService instance.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.messages.sms.feature.backup.RestoreBackupService;

import dagger.android.AndroidInjector;

public abstract interface ServiceBuilderModule_BindRestoreBackupService$RestoreBackupServiceSubcomponent extends AndroidInjector<RestoreBackupService> {
  /**
   * Dagger generates this builder, which takes the service instance and creates the subcomponent
   * that injects it.
   */
  abstract class Builder extends AndroidInjector.Builder<RestoreBackupService> {}
}
