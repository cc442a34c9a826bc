/*
 * Declares a final LockScreenActivity subclass that adds no members of its own.
 */
package com.qq.lockscreen.host;

import com.qq.common.lock.LockScreenActivity;

public final class LockScreenHostActivity extends LockScreenActivity {
}
