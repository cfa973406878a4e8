package com.cyvara.messages.sms.feature.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyvara.messages.sms.R

/**
 * The first-visit hint that conversations can be swiped; a tap closes it.
 */
class MainShowCaseSwipe : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_showcase_swipe_main, container, false)
            .apply { setOnClickListener { dismiss() } }
}
