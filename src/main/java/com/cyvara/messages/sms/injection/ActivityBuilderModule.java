/*
 * Declares the two activities that get their own injectors through dagger.android, each in an
 * ActivityScope subcomponent, and supplies the ViewModelProvider.Factory they can inject.
 */
package com.cyvara.messages.sms.injection;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvara.messages.sms.feature.compose.ComposeActivity;
import com.cyvara.messages.sms.feature.main.MainActivity;
import com.cyvara.messages.sms.feature.main.MainViewModel;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * The activities that AndroidInjection.inject reaches, and what they inject.
 */
@Module
public abstract class ActivityBuilderModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract MainActivity bindMainActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ComposeActivity bindComposeActivity();

    /**
     * MainActivity's viewModels { viewModelFactory }: the factory makes its MainViewModel.
     */
    @Provides
    static ViewModelProvider.Factory viewModelFactory(Provider<MainViewModel> mainViewModel) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The requested class is not checked before building: a MainViewModel is fetched
                // from the Provider and cast, so asking for any class that MainViewModel is not an
                // instance of throws ClassCastException.
                return modelClass.cast(mainViewModel.get());
            }
        };
    }
}
