/*
 * An empty view model subclass that adds nothing to BaseViewModel.
 */
package bgedit.compress;

import app.base.mvvm.core.ui.BaseViewModel;

public final class CompressBase extends BaseViewModel {
}
