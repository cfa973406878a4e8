/*
 * Stand-in for the User Messaging Platform (not served here). Consent is asked for in the regulated
 * regions (EEA, UK, Switzerland): the region is the debug geography if one is set, else the
 * device's network country. Nothing is sent; the answer lives in this process.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

/**
 * Consent and privacy-options requirements are judged here on the device, from the debug geography
 * or the network country, with no server request, unlike the real User Messaging Platform, which
 * gets them from its server.
 */
public class ConsentInformation {
    private static final List<String> REGULATED = Arrays.asList(("AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL "
            + "PL PT RO SK SI ES SE IS LI NO GB CH").split(" "));
    final Context context;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private PrivacyOptionsRequirementStatus privacyStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation(Context context) {
        this.context = context;
    }

    public enum ConsentStatus { UNKNOWN, NOT_REQUIRED, REQUIRED, OBTAINED }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.getAdMobAppId() == null || params.getAdMobAppId().isEmpty()) {
                onFailure.onConsentInfoUpdateFailure(new FormError(3, "No AdMob app id"));
                return;
            }
            boolean regulated = isRegulated(params.getConsentDebugSettings());
            privacyStatus = regulated ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            if (!regulated) consentStatus = ConsentStatus.NOT_REQUIRED;
            else if (consentStatus != ConsentStatus.OBTAINED) consentStatus = ConsentStatus.REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    private boolean isRegulated(ConsentDebugSettings debug) {
        int geography = debug == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED : debug.getDebugGeography();
        if (geography != ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED) {
            return geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager == null ? null : manager.getNetworkCountryIso();
        return country != null && REGULATED.contains(country.toUpperCase());
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyStatus;
    }
}
