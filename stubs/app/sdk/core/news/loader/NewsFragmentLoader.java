// Stand-in for the news feed SDK's fragment loader: there is no news service here, so it gives an empty page.
package app.sdk.core.news.loader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class NewsFragmentLoader {
    public NewsFragmentLoader(Object channel, FragmentActivity activity, boolean a, boolean b, boolean c, boolean d,
            int mask) {
    }

    public Observable<Fragment> load() {
        return Observable.just(new Fragment());
    }
}
