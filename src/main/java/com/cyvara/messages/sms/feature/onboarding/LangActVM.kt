/*
 * Holds a status bar height for observers: setStatusBarHeight writes the private MutableStateFlow,
 * and statusBarHeight republishes it as a read-only StateFlow.
 */
package com.cyvara.messages.sms.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LangActVM() : ViewModel() {
    private val _statusBarHeight: MutableStateFlow<Int> = MutableStateFlow(value = 0)
    /**
     * Shared in viewModelScope only while collected; collectors see 0 until a value is set.
     */
    val statusBarHeight: StateFlow<Int> = _statusBarHeight.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = 0
    )

    fun setStatusBarHeight(value: Int) {
        _statusBarHeight.value = value
    }
}
