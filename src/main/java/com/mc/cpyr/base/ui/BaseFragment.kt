/*
 * Base page for screens with a view model. onCreateView stores the binding from createBinding and
 * returns its root. onViewCreated then calls initData, initListener and initObserver, in that
 * order. fragmentScope is the fragment's lifecycleScope, which ends when the fragment is
 * destroyed, not when only its view is.
 */
package com.mc.cpyr.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.mvvm.core.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A page whose view comes from a binding; once the view exists: initData, initListener, initObserver.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding

    /** A scope that ends with the page. */
    val fragmentScope: CoroutineScope
        get() = lifecycleScope

    abstract fun getViewModel(): BaseViewModel

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initData()

    abstract fun initListener()

    abstract fun initObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
        initObserver()
    }
}
