package app.forecast.core.main.ui.home;

import app.kit.base.core.app.state.Resolution;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Turns the result of locating into a code: 0 when a city was found, -1 when not. */
public final class LocationCheckMapper implements Function<Resolution<?>, ObservableSource<Integer>> {
    public static final LocationCheckMapper INSTANCE = new LocationCheckMapper();

    @Override
    public ObservableSource<Integer> apply(Resolution<?> result) {
        return Observable.just(result.isSuccess() ? 0 : -1);
    }
}
