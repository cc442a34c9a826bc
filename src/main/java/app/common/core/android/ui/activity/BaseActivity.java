package app.common.core.android.ui.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the lock-screen and smart-charge pages.
 */
public class BaseActivity extends FragmentActivity {
}
