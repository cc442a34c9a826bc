/*
 * Declares a final LockScreenActivity subclass that adds no members of its own.
 */
package com.qq.yw.settings;

import com.qq.common.lock.LockScreenActivity;

public final class SettingsStore extends LockScreenActivity {
}
