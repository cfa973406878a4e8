/*
 * Wraps the UMP consent SDK in a lazily created singleton that holds the ConsentInformation of the
 * first context passed to getInstance. Both gather methods build the same request parameters,
 * adding EEA debug geography and this device's hashed id when AdsTestUtils reports test mode, and
 * then request a consent info update. gatherConsentRechecktoShow then loads and shows the form if
 * one is required, while gatherConsentFromSplash only loads the form and reports success without
 * showing it. Each path ends by calling the listener with null or a FormError, and update failures
 * are logged to Firebase with their error code. canRequestAds and isPrivacyOptionsRequired read
 * the stored status, so they reflect the last completed update.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.core.adslib.sdk.FirebaseTracking;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Manages Google Mobile Ads SDK consent management. */
public final class GoogleMobileAdsConsentManager {

  /**
   * Stored consent state, refreshed by requestConsentInfoUpdate and read by canRequestAds and
   * isPrivacyOptionsRequired.
   */
  private final ConsentInformation consentInformation;

  /** Interface definition for a callback to be invoked when consent gathering is complete. */
  public interface OnConsentGatheringCompleteListener {
    /**
     * The error is null when gathering finished without a form error.
     */
    void consentGatheringComplete(FormError error);
  }

  /**
   * Private so instances come only through getInstance.
   */
  private GoogleMobileAdsConsentManager(Context context) {

    this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
  }

  /** Helper method to determine if the app can request ads. */
  public boolean canRequestAds() {
    return consentInformation.canRequestAds();
  }

  /** Helper method to determine if a privacy option is required. */
  public boolean isPrivacyOptionsRequired() {
    // True only for REQUIRED; NOT_REQUIRED and UNKNOWN both give false.
    return consentInformation.getPrivacyOptionsRequirementStatus()
        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
  }


  /**
   * Helper method to call the UMP SDK methods to request consent information and load/present a
   * consent form if necessary.
   */
  public void gatherConsentRechecktoShow(
      Activity activity,String adMobAppID,
      OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
      ConsentRequestParameters params;
      // In test mode the debug geography makes the SDK treat this device as if it were in the EEA,
      // but only for the device id added below.
      if(AdsTestUtils.isIsAdsTest()) {
          // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
          ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                  .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                  .addTestDeviceHashedId(getMyTestDevice(activity))
                  .build();

          params = new ConsentRequestParameters
                  .Builder()
                  .setAdMobAppId(adMobAppID)
                  .setConsentDebugSettings(debugSettings)
                  .build();
      }
      else{
          params = new ConsentRequestParameters
                  .Builder()
                  .setAdMobAppId(adMobAppID)
                  .build();
      }


    // The success callback chains into loading and showing the form; the "ConsentUpdate_Available"
    // event is logged for every form outcome, including when the form returns an error.
    consentInformation.requestConsentInfoUpdate(
        activity,
        params,
            () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
            (loadAndShowConsentFormError) -> {
                                FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Available");
                                onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowConsentFormError);
                            }),
            (requestConsentError) -> {
                FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Fail_"+requestConsentError.getErrorCode());
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
            });
  }
  public void gatherConsentFromSplash(
      Activity activity,String adMobAppID,
      OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
      ConsentRequestParameters params;
      // Builds the same parameters as gatherConsentRechecktoShow, so test mode behaves the same on
      // the splash path.
      if(AdsTestUtils.isIsAdsTest()) {
          // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
          ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                  .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                  .addTestDeviceHashedId(getMyTestDevice(activity))
                  .build();

          params = new ConsentRequestParameters
                  .Builder()
                  .setAdMobAppId(adMobAppID)
                  .setConsentDebugSettings(debugSettings)
                  .build();
      }
      else{
          params = new ConsentRequestParameters
                  .Builder()
                  .setAdMobAppId(adMobAppID)
                  .build();
      }

    // Unlike gatherConsentRechecktoShow, the loaded form is neither shown nor kept here, and the
    // listener gets null on a successful load.
    consentInformation.requestConsentInfoUpdate(
            activity,
        params,
            () -> UserMessagingPlatform.loadConsentForm(
                                        activity,
                                        new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                                            @Override
                                            public void onConsentFormLoadSuccess(
                                                    @NonNull ConsentForm inConsentForm) {
                                                onConsentGatheringCompleteListener.consentGatheringComplete(null);

                                            }
                                        },
                                        new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                                            @Override
                                            public void onConsentFormLoadFailure(
                                                            @NonNull FormError loadError) {
                                                                onConsentGatheringCompleteListener.consentGatheringComplete(loadError);
                                            }
                                        }),
            (requestConsentError) -> {
                    FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Fail_"+requestConsentError.getErrorCode());
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
            });
  }
    /**
     * Logs the settings event before asking the SDK to show the privacy options form.
     */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener){
        FirebaseTracking.logEventFirebase(activity,"ConsentForm_ShowFromSetting");
        UserMessagingPlatform.showPrivacyOptionsForm(activity,onConsentFormDismissedListener);
    }


    /** Method to return a consent information instance. */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Not synchronized; the first context passed decides the ConsentInformation, and later
        // contexts are ignored.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }

    private static GoogleMobileAdsConsentManager instance;

    /**
     * The test device id is the upper-cased result of AdsTestUtils.md5 on the device's ANDROID_ID.
     */
    private static String getMyTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return AdsTestUtils.md5(androidId).toUpperCase();
    }
}
