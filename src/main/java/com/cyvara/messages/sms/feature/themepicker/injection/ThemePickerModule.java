package com.cyvara.messages.sms.feature.themepicker.injection;

import com.cyvara.messages.sms.feature.themepicker.ThemePickerBottomSheet;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * What the theme picker's subcomponent takes from the sheet: the recipient whose colour it picks.
 */
@Module
public class ThemePickerModule {

    private final ThemePickerBottomSheet fragment;

    public ThemePickerModule(ThemePickerBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Provides
    @Named("recipientId")
    long recipientId() {
        return fragment.getRecipientId();
    }
}
