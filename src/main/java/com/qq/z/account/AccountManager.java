/*
 * Declares a final BaseComponent subclass that adds no members of its own.
 */
package com.qq.z.account;

import com.qq.core.component.BaseComponent;

public final class AccountManager extends BaseComponent {
}
