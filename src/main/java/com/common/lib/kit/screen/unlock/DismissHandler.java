/*
 * Lets a page ask its host to close it; UnlockActivity implements it.
 */
package com.common.lib.kit.screen.unlock;

public interface DismissHandler {
    void dismiss();
}
