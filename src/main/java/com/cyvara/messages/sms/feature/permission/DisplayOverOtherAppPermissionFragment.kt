/*
 * This screen explains the overlay permission. On continue, it publishes
 * EVENT_ASK_OVERLAY_PERMISSION through EventApp instead of requesting the permission itself.
 */
package com.cyvara.messages.sms.feature.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.Event
import com.cyvara.messages.sms.common.util.EventApp
import com.google.android.material.button.MaterialButton

class DisplayOverOtherAppPermissionFragment :
    Fragment(R.layout.fragment_display_others_app_per) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, before and regardless of any tap.
        SharedPreference.setShowDialogDis()
        view.findViewById<MaterialButton>(R.id.btn_continue_display).setOnClickListener {
            EventApp.sendSharedFlowEvent(Event("EVENT_ASK_OVERLAY_PERMISSION"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
