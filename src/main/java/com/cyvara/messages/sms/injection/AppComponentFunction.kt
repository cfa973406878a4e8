package com.cyvara.messages.sms.injection

/**
 * The component as a function (BackupController, ThemePickerBottomSheet); appComponent is the same, as a property.
 */
fun getAppComponent(): AppComponent = AppComponentManager.appComponent
