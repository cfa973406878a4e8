package com.cyvara.messages.sms.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import kotlinx.android.extensions.LayoutContainer

/**
 * A Conductor screen: its view is inflated from layoutRes, then onViewCreated runs. The view is the LayoutContainer
 * that the synthetic views are looked up in; lifecycle (an androidx Lifecycle) follows the controller's view.
 */
abstract class MessController<V, S, P> : LifecycleController(), LayoutContainer {

    abstract var presenter: P

    var layoutRes: Int = 0

    override var containerView: View? = null

    val themedActivity: MessThemedActivity? get() = activity as? MessThemedActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View =
        inflater.inflate(layoutRes, container, false).also {
            containerView = it
            onViewCreated()
        }

    open fun onViewCreated() {}

    fun setTitle(@StringRes titleId: Int) {
        activity?.setTitle(titleId)
    }

    fun showBackButton(show: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        containerView = null
    }
}
