/*
 * Declares a final SceneController subclass that adds no members of its own.
 */
package com.qq.z.order;

import app.ui.smartcharge.SceneController;

public final class OrderDetail extends SceneController {
}
