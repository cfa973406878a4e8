/*
 * The theme sheet's view contract: click and colour streams that ThemePickerPresenter subscribes
 * to, and calls through which it shows the current colour.
 */
package com.cyvara.messages.sms.feature.themepicker

import io.reactivex.Observable

interface ThemePickerView {

    fun applyHsvThemeClicks(): Observable<*>
    fun clearHsvThemeClicks(): Observable<*>
    fun showCustomColor()
    fun themeSelected(): Observable<Int>
    fun hsvThemeSelected(): Observable<Int>
    fun render(state: ThemePickerState)
    fun setCurrentTheme(color: Int)
    fun viewMesssmsPlusClicks(): Observable<*>
}
