/*
 * Declares a contract for ad configuration: available providers and formats, the active provider,
 * preloading, per-provider fill flags and ad unit keys. Each value is read through a property and
 * changed through a matching setter, while observeKeys streams key changes as a Flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AdSettings {

    val adProviders: List<AdProvider>

    val activeProvider: AdProvider

    fun setActiveProvider(type: AdProvider)

    val isPreloadEnabled: Boolean

    fun setPreloadEnabled(isPreloadEnabled: Boolean)

    val adMobKey: String
    val applovinKey: String
    val gamKey: String
    val mrecKey: String

    fun setAdMobKey(adMobKey: String)

    fun setApplovinKey(applovinKey: String)

    fun setGamKey(gamKey: String)

    fun setGamMrecKey(gamMrecKey: String)

    /**
     * Unlike the provider keys above, these four keys are mutable properties with no separate
     * setter methods.
     */
    var bannerKey: String
    var interstitialKey: String
    var nativeKey: String
    var rewardedKey: String

    val isGamMrecFill: Boolean
    val isApplovinFill: Boolean
    val isAdMobFill: Boolean
    val isInterstitialFill: Boolean

    fun setGamMrecFill(shouldFill: Boolean)

    fun setApplovinFill(shouldFill: Boolean)

    fun setAdMobFill(shouldFill: Boolean)

    fun setInterstitialFill(shouldFill: Boolean)

    val adFormats: List<AdFormat>

    fun setFormat(type: AdFormat)

    fun setDefaultFormat(type: AdFormat)

    /** Resolves which [AdFormat] to use for the given [variant]. */
    fun resolveFormat(variant: AdVariant): AdFormat

    /** Observe changes of the ad unit keys. */
    fun observeKeys(): Flow<String>

    fun clearKeys()
}
