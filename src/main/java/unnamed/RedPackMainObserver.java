/*
 * Sends one LiveData value to one of three show methods on the component's view, chosen by the
 * number given at construction. Null values are dropped before any cast.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.weather.app.data.signin.store.SignInStore;
import com.weather.app.feature.ui.redpack.main.RedPackMainComponent;

import app.task.signin.weather.api.model.RedPackListData;
import app.weather.model.RedPackMainData;

/** Observer of the red-packet page's main panel data: 0 the red-packet record, 1 the red packets, 2 sign-in. */
public final class RedPackMainObserver<T> implements Observer<T> {
    public final int which;
    public final RedPackMainComponent component;

    public RedPackMainObserver(int which, RedPackMainComponent component) {
        this.which = which;
        this.component = component;
    }

    @Override
    public void onChanged(T value) {
        if (value == null) {
            return;
        }
        // Any value other than 0 or 1, negatives included, falls through to the sign-in branch.
        // For example, which = 5 casts the value to SignInData.
        if (which == 0) {
            component.mView.showMain((RedPackMainData) value);
        } else if (which == 1) {
            component.mView.showRedPacks((RedPackListData) value);
        } else {
            component.mView.showSignIn((SignInStore.SignInData) value);
        }
    }
}
