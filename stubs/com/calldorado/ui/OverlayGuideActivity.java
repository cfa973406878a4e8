// Stand-in for the Calldorado SDK's overlay guide screen (not served): the app only names the class (no-ads list).
package com.calldorado.ui;

import android.app.Activity;

public class OverlayGuideActivity extends Activity {
}
