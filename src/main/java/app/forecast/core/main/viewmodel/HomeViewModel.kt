package app.forecast.core.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kit.base.core.app.state.Resolution

/**
 * The home page's data: the cards' weather, and refreshState over the three parts of a refresh (real time,
 * hourly, daily): Error when one failed, Success when all three came, else Loading. A part that starts loading again
 * begins the next refresh.
 */
class HomeViewModel : ViewModel() {
    val realTimeData = MutableLiveData<Any?>()
    val dailyData = MutableLiveData<Any?>()
    val hourlyData = MutableLiveData<Any?>()
    val minuteData = MutableLiveData<Any?>()
    val refreshState = MutableLiveData<Resolution<*>>()
    private val parts = arrayOfNulls<Resolution<*>>(3)

    fun onPart(index: Int, state: Resolution<*>) {
        if (state.isLoading() && parts[index] != null) {
            parts.fill(null)
        }
        parts[index] = state
        refreshState.value = when {
            parts.any { it?.isError() == true } -> Resolution.Error<Any>("refresh failed", null)
            parts.all { it?.isSuccess() == true } -> Resolution.Success(Unit)
            else -> Resolution.Loading<Any>()
        }
    }
}

class HomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel() as T
}
