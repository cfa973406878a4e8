/*
 * The root singleton graph, built from the Application passed to its builder, combining the
 * dagger.android injector map, app-wide bindings and the activity injectors. It injects four
 * framework classes directly and hands out the theme picker's subcomponent builder.
 */
package com.cyvara.messages.sms.injection;

import android.app.Application;

import com.cyvara.messages.sms.common.MessApplication;
import com.cyvara.messages.sms.common.MessDialog;
import com.cyvara.messages.sms.feature.backup.BackupActivity;
import com.cyvara.messages.sms.feature.backup.BackupController;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import com.cyvara.messages.sms.feature.themepicker.injection.ThemePickerComponent;

/**
 * The app's object graph. The Kotlin code reaches it through appComponent / getAppComponent().
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilderModule.class})
public interface AppComponent {

    void inject(MessApplication application);

    void inject(MessDialog dialog);

    void inject(BackupActivity activity);

    void inject(BackupController controller);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // A subcomponent builder method: the sheet supplies a ThemePickerModule, and the child graph
    // can use every binding here.
    ThemePickerComponent.Builder themePickerBuilder();
}
