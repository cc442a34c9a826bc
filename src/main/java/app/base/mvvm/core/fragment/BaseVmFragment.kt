/*
 * Base fragment that inflates its layout and binds it by reflection on its second type argument.
 * It then creates the view model and runs the setup hooks. onCreateView sets mBinding, and
 * onViewCreated sets mViewModel before initView. The hooks can use both fields, but neither
 * lateinit field can be read before its step.
 */
package app.base.mvvm.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model and a binding: inflates getLayoutId(), binds it with the binding class's bind(View),
 * then runs createViewModel, initView, initObserver and initData.
 */
abstract class BaseVmFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var mBinding: B
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM
    abstract fun initView()
    abstract fun initData()
    open fun initObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        // Takes B from the direct superclass's type arguments (index 1, after VM). This only works
        // when the concrete class extends BaseVmFragment directly with a concrete binding class;
        // otherwise one of the casts fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        @Suppress("UNCHECKED_CAST")
        mBinding = type.getMethod("bind", View::class.java).invoke(null, root) as B
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        initView()
        // initObserver runs between initView and initData, so observers are in place before data
        // loading starts.
        initObserver()
        initData()
    }
}
