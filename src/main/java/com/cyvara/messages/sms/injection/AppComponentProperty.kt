package com.cyvara.messages.sms.injection

/**
 * The component as a property (MessApplication, MessDialog). getAppComponent() is the same, as a function.
 */
val appComponent: AppComponent
    get() = AppComponentManager.appComponent
