// Stand-in for an androidx class whose obfuscated name is all the project keeps: com.qq.z.pay.PaymentRequest extends
// it and uses none of its members, so which class it is cannot be told. Plainest form: an empty class.
package ooO0o0oo.ooO0O00.ooO0oO0o;

public class ooooOo {
}
