// Stand-in for the Calldorado SDK's after-call screen (not served): the app only names the class (no-ads list).
package com.calldorado.ui.aftercall;

import android.app.Activity;

public class CallerIdActivity extends Activity {
}
