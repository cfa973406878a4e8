/*
 * This informational screen has a continue button that pops the navigation back stack. That
 * returns the user to the destination that opened it. The onDestroyView override only calls the
 * superclass.
 */
package com.cyvara.messages.sms.feature.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cyvara.messages.sms.R
import com.google.android.material.button.MaterialButton

class MoreInfor0Fragment : Fragment(R.layout.bottom_sheet_default_listener) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.btn_continue_more_info).setOnClickListener {
            findNavController().popBackStack()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
