package unnamed

import com.lormevan.consumer.api.model.ServerErrorModel
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Result of a load: [Success] with its data, [Error] with a message, or [Loading].
 * Callers that read a [status] make results through the companion's success, error and loading.
 */
sealed class Resource<out T>(val status: Status) {

    open val data: T? get() = null

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /** [isMerged] marks data joined from more than one response. */
    class Success<out T>(override val data: T, val isMerged: Boolean) : Resource<T>(Status.SUCCESS) {
        constructor(data: T) : this(data, false)

        /** Form that Java callers use for the default of [isMerged]: bit 2 of [mask] takes it. */
        constructor(data: T, isMerged: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
            this(data, if (mask and 2 != 0) false else isMerged)

        override fun toString(): String = "Success(data=$data, isMerged=$isMerged)"
    }

    class Error(val error: String?, val serverError: ServerErrorModel? = null) : Resource<Nothing>(Status.ERROR) {
        constructor(serverError: ServerErrorModel?) : this(serverError?.message, serverError)

        override fun toString(): String = "Error(error=$error)"
    }

    object Loading : Resource<Nothing>(Status.LOADING) {
        override fun toString(): String = "Loading"
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Success(data)

        @JvmStatic
        fun <T> error(error: ServerErrorModel?): Resource<T> = Error(error)

        @JvmStatic
        fun <T> loading(): Resource<T> = Loading
    }
}

/** Resource2's statuses under the name Kotlin callers use (a typealias can't name enum entries in kotlinc 1.7). */
object ResourceStatus {
    @JvmField val SUCCESS = Resource2.Status2.SUCCESS
    @JvmField val ERROR = Resource2.Status2.ERROR
    @JvmField val LOADING = Resource2.Status2.LOADING
}
