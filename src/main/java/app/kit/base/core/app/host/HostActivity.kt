package app.kit.base.core.app.host

import io.reactivex.Observable

/** An activity that holds pages which wait for it to be ready before they load data. */
interface HostActivity {
    val hostViewModel: HostViewModel

    interface HostViewModel {
        fun readySignal(): Observable<*>
    }
}
