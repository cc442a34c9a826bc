package app.wallpaper.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads.impl.ad.model.AdStatus;

/**
 * Shared single-argument function that accepts an AdStatus and always returns Unit.
 */
public final class AdStatusMapper extends Lambda implements Function1 {

    public static final AdStatusMapper INSTANCE = new AdStatusMapper();

    @Override
    public Object invoke(Object obj) {
        AdStatus ad_status = (AdStatus) obj;
        Intrinsics.checkNotNullParameter(ad_status, "adStatus");
        // no status has handling of its own here
        ad_status.ordinal();
        return Unit.INSTANCE;
    }

    public AdStatusMapper() {
        // Arity 1 matches invoke's single argument.
        super(1);
    }
}
