package app.wallpaper.ads;

import lang.VoidValue;

import lang.jvm.functions.SingleArgFunction;
import lang.jvm.internal.Checks;
import lang.jvm.internal.FunctionBase;
import app.ads.sdk.core.model.status.type.AdStatus;

/**
 * Shared single-argument function that accepts an AdStatus and always returns VoidValue.
 */
public final class AdStatusMapper extends FunctionBase implements SingleArgFunction {

    public static final AdStatusMapper INSTANCE = new AdStatusMapper();

    @Override
    public Object invoke(Object obj) {
        AdStatus ad_status = (AdStatus) obj;
        Checks.checkNotNullParameter(ad_status, "adStatus");
        // no status has handling of its own here
        ad_status.ordinal();
        return VoidValue.INSTANCE;
    }

    public AdStatusMapper() {
        // Arity 1 matches invoke's single argument.
        super(1);
    }
}
