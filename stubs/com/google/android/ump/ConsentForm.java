/* Stand-in for the User Messaging Platform (not served here): a loaded consent form. */
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
