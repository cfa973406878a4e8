/*
 * Keeps a process-wide decision on whether the onboarding interstitial may show, driven by two
 * flags set through setShowInterSplash and setShowAppOpen. Both flags are MutableStateFlows
 * combined into a StateFlow that callers collect via isShowInterOnboarding(). The combined flow
 * runs in an IO scope only while collected, and onDestroy cancels that scope.
 */
package com.core.adslib.sdk.openbeta

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine

class InterOnboarding private constructor() : DefaultLifecycleObserver {
    /**
     * After onDestroy cancels this scope, the singleton's combined flow stops recomputing.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val _isInterSplashShowed = MutableStateFlow(false)
    private val _isAppOpenShowed = MutableStateFlow(false)
    // Onboarding interstitial is allowed only when neither the splash interstitial nor the app-open ad was shown
    private val isShowInterOnboarding = _isInterSplashShowed
        .combine(_isAppOpenShowed) { isInterSplashShowed, isAppOpenShowed ->
            Log.i("TAG", "ádfafawef: $isInterSplashShowed / $isAppOpenShowed")
            // Recomputed whenever either flow emits; the initial false/false pair yields true.
            !isInterSplashShowed && !isAppOpenShowed
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), false)

    companion object {
        @Volatile
        private var instance: InterOnboarding? = null
        // Double-checked locking with the volatile field means concurrent first calls still create
        // only one instance.
        fun getInstance(): InterOnboarding {
            return instance ?: synchronized(this) {
                instance ?: InterOnboarding().also {
                    instance = it
                }
            }
        }
    }
    fun setShowInterSplash(isShow: Boolean){
        _isInterSplashShowed.value = isShow
    }
    fun setShowAppOpen(isShow: Boolean){
        _isAppOpenShowed.value = isShow
    }
    override fun onDestroy(owner: LifecycleOwner) {
        Log.i("TAG", "onDestroyaefawefawef: 0000 ", )
        scope.cancel()
        super.onDestroy(owner)
    }
    /**
     * A new collector first sees the stateIn initial false, then true once the combine runs on the
     * default flags.
     */
    fun isShowInterOnboarding(): StateFlow<Boolean> = isShowInterOnboarding
}
