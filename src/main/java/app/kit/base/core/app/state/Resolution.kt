package app.kit.base.core.app.state

/** The state of a piece of data being fetched: loading, failed (with a message) or there. */
sealed class Resolution<T>(@JvmField val data: T?) {
    class Loading<T>(data: T? = null) : Resolution<T>(data)
    class Error<T>(val message: String, data: T?) : Resolution<T>(data)
    class Success<T>(data: T) : Resolution<T>(data)

    fun isSuccess() = this is Success
    fun isError() = this is Error
    fun isLoading() = this is Loading

    override fun toString() = javaClass.simpleName + "(" + data + ")"
}
