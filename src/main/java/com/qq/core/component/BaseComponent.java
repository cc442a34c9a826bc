package com.qq.core.component;

import android.app.Activity;

/**
 * The page behind the manifest aliases BaseAppModule and AccountManager; it adds nothing to Activity.
 */
public class BaseComponent extends Activity {
}
