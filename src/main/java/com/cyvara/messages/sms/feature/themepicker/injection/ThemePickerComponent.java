package com.cyvara.messages.sms.feature.themepicker.injection;

import com.cyvara.messages.sms.feature.themepicker.ThemePickerBottomSheet;

import dagger.Subcomponent;

/**
 * ThemePickerBottomSheet's graph: its presenter, adapters and colours, for the sheet's recipient.
 */
@Subcomponent(modules = ThemePickerModule.class)
public interface ThemePickerComponent {

    void inject(ThemePickerBottomSheet sheet);

    @Subcomponent.Builder
    interface Builder {
        Builder themePickerModule(ThemePickerModule module);

        ThemePickerComponent build();
    }
}
