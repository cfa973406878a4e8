package com.cyvara.messages.sms.feature.themepicker

import com.cyvara.messages.sms.common.util.Colors
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * Stores the recipient's theme colour: a preset as soon as it is chosen, a custom colour when it is applied; clear
 * drops the recipient's own colour. The sheet then shows the colour that is current.
 */
class ThemePickerPresenter @Inject constructor(
    private val colors: Colors,
    @Named("recipientId") private val recipientId: Long
) {
    private val disposables = CompositeDisposable()

    fun bindIntents(view: ThemePickerView) {
        disposables.clear()
        var state = ThemePickerState()
        disposables.addAll(
            view.themeSelected().subscribe { color -> store(view, color) },
            view.hsvThemeSelected().subscribe { color ->
                state = ThemePickerState(color, Colors.Theme(color).textPrimary)
                view.render(state)
            },
            view.applyHsvThemeClicks().subscribe { store(view, state.newColor) },
            view.clearHsvThemeClicks().subscribe { store(view, null) })

        val current = colors.theme(recipientId).theme
        view.setCurrentTheme(current)
        if (current !in colors.colorsThemeCompose) view.showCustomColor()
    }

    private fun store(view: ThemePickerView, color: Int?) {
        colors.setTheme(recipientId, color)
        view.setCurrentTheme(colors.theme(recipientId).theme)
    }
}
