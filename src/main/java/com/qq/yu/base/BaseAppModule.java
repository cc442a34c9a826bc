/*
 * Declares a final BaseComponent subclass that adds no members of its own.
 */
package com.qq.yu.base;

import com.qq.core.component.BaseComponent;

public final class BaseAppModule extends BaseComponent {
}
