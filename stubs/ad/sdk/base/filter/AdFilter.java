// Stand-in for the vendor ad SDK (its load framework): a check run on an ad before it loads.
package ad.sdk.base.filter;

public interface AdFilter<A, R> {
    R apply(A a);
}
