package bgedit.compress;

import app.feature.photo.base.vm.BaseViewModel;

/**
 * Empty subclass of BaseViewModel with no members of its own.
 */
public final class CompressBase extends BaseViewModel {
}
