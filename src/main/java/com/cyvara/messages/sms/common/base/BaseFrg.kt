/*
 * Base for fragments that inflate their view through a view binding and set that view up in
 * initViews.
 */
package com.cyvara.messages.sms.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is a view binding (null outside the view's life); initViews runs once the view exists. */
abstract class BaseFrg<VB : ViewBinding> : Fragment() {
    var binding: VB? = null
    lateinit var mContext: Context

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    abstract fun initViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is only set here, so reading it before attach throws
        // UninitializedPropertyAccessException.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initViewBinding(inflater)
        // binding was assigned on the line before, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets the old view hierarchy be collected while the fragment instance
        // lives on. Code that runs after this must expect null.
        binding = null
    }
}
