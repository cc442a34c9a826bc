package com.qq.z.order;

import app.scene.core.control.base.impl.SceneController;

/**
 * Final and empty; all behaviour is inherited from SceneController.
 */
public final class OrderDetail extends SceneController {
}
