/*
 * Declares a final ooooOo subclass that adds no members of its own.
 */
package com.qq.z.pay;

import ooO0o0oo.ooO0O00.ooO0oO0o.ooooOo;

public final class PaymentRequest extends ooooOo {
}
