/*
 * Activity base that sets the layout from getLayoutId and binds its root by reflection on the
 * first type argument. It then calls initData with the intent extras, initView and getViewModel,
 * in that order. mBinding is set before any of these hooks runs.
 */
package app.base.mvvm.core.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Activity with a view binding. VB must have a static bind(View) method; it is bound to the content
 * view inflated from getLayoutId().
 */
public abstract class BaseActivity<VB> extends AppCompatActivity {

    protected VB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The first child of android.R.id.content is the root that setContentView just inflated.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        mBinding = bind(root);
        // getExtras() gives null when the intent carries no extras, so initData must accept a null
        // bundle.
        initData(getIntent().getExtras());
        initView();
        // getViewModel is called only for its effect here; its return value is dropped.
        getViewModel();
    }

    @SuppressWarnings("unchecked")
    private VB bind(View root) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // Index 0 is VB, read from the direct superclass's type arguments. An indirect subclass,
        // or one whose VB is not a concrete class, fails this cast.
        Class<?> bindingClass = (Class<?>) type.getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A missing or failing bind(View) becomes an unchecked exception naming the class,
            // which stops onCreate.
            throw new IllegalStateException("cannot bind " + bindingClass.getName(), e);
        }
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle mBundle);

    public abstract void initView();

    public abstract BaseViewModel getViewModel();
}
