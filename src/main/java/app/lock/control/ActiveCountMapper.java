/*
 * Maps a lock-config state to a Boolean: true only when the percent values of its items add up to
 * more than zero. LockStyleManager applies it to the current config to build a Single<Boolean>.
 */
package app.lock.control;

import java.util.List;

import io.reactivex.functions.Function;

import app.json.naming.HsState;

/**
 * <pre>
 *     @see app.json.naming.HsState.HsItemsHolder
 * </pre>
 */
public final class ActiveCountMapper<T, R> implements Function<HsState, Boolean> {

    public static final ActiveCountMapper INSTANCE = new ActiveCountMapper();

    @Override
    public Boolean apply(HsState state) {
        // A null item list is treated like an empty one, so the sum stays 0 and the result is
        // false.
        List<HsState.HsItemsHolder> items = state.items;
        int percentSum = 0;
        if (items != null) {
            for (HsState.HsItemsHolder item : items) {
                percentSum += item.getPercent();
            }
        }
        // Example: percents 0 and 30 sum to 30, giving true; an empty list or all-zero percents
        // give false.
        return percentSum > 0;
    }
}
