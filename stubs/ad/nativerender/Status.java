// Stand-in for the vendor ad SDK: the result of opening an ad.
package ad.nativerender;

public enum Status {
    SUCCESS, FAIL
}
