/*
 * Declares a non-final o0o000OO subclass whose body is empty.
 */
package com.qq.zu.list;

import ooO0oO0o.o00ooOoO.ooooOo.o0o000OO;

public class ListAdapterBase extends o0o000OO {

}
