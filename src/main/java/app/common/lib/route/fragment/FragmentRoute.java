package app.common.lib.route.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import router.api.core.provider.RouteProvider;

/**
 * A Fragment reached through an ARouter path. create() gives null when no page is registered for the path.
 */
public final class FragmentRoute implements RouteProvider<Fragment> {

    private final String path;

    public FragmentRoute(String path) {
        this.path = path;
    }

    @Override
    public Fragment create() {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
