// Stand-in for com.alibaba.android.arouter.facade.template.IProvider (com.alibaba:arouter-api), the interface
// of services that ARouter hands out by path.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service reached through a route path. ARouter creates one instance per class and calls init once.
 */
public interface IProvider {
    void init(Context context);
}
