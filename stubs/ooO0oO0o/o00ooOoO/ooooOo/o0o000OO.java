// Stand-in for a com.google class whose obfuscated name is all the project keeps: com.qq.zu.list.ListAdapterBase
// extends it and uses none of its members, so which class it is cannot be told. Plainest form: an empty class.
package ooO0oO0o.o00ooOoO.ooooOo;

public class o0o000OO {
}
