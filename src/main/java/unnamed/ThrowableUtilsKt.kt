package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import kotlin.jvm.kotlin

/**
 * Instance field count of Throwable and its superclasses; -1 if reflection fails, so it never
 * equals a real count, which is at least 0.
 */
val throwableFieldCount = countFieldsSafely(Throwable::class.java, default = -1)

@Suppress("TooGenericExceptionCaught")
val stackTraceRecoverer: ClassValueRegistry = try {
    if (!ClassValueSupport.isAvailable()) {
        WeakClassValueRegistry
    } else {
        ThrowableConstructorRegistry
    }
} catch (e: Throwable) {
    // Any exception from the availability check also selects the weak registry.
    WeakClassValueRegistry
}

fun getRecoverer(exceptionClass: Class<out Throwable>) = findRecoverer(exceptionClass)

/**
 * Returns a function that copies an exception of the given class through one of its public
 * constructors, trying those with the most parameters first.
 *
 * Falls back to [NullRecoverer] when the class's instance field count differs from that of
 * [Throwable] or when no constructor has a supported parameter list.
 */
@Suppress("TooGenericExceptionCaught")
fun <E : Throwable> findRecoverer(exceptionClass: Class<E>): ((Throwable) -> Throwable?) {
    val fallback: ((Throwable) -> Throwable?) = NullRecoverer

    // Classes that add instance fields are skipped, since a constructor copy would not carry those
    // fields. If counting this class fails, its count is 0, which does not match either.
    if (throwableFieldCount != countFieldsSafely(exceptionClass, 0)) {
        return fallback
    }

    // Most parameters first, so a (String, Throwable) constructor is used before one-argument and
    // no-argument forms. Only public constructors are listed.
    val sorted = exceptionClass.constructors.sortedByDescending { ctor -> ctor.parameterTypes.size}
    for (ctor in sorted) {
        recovererForConstructor(ctor)?.let {
            return it
        }
    }

    return fallback
}

/**
 * Supported parameter lists are (), (Throwable), (String) and (String, Throwable); any other gives
 * null. Each recoverer returns null if construction or initCause throws.
 */
fun recovererForConstructor(ctor: Constructor<*>): ((Throwable) -> Throwable?)? {
    val parameterTypes = ctor.parameterTypes
    val length = parameterTypes.size
    var recoverer: ((Throwable) -> Throwable?)? = null

    when {
        length == 0 -> {
            recoverer = { exception ->
                try {
                    @Suppress("UNCHECKED_CAST")
                    (ctor.newInstance() as Throwable).also {
                        // initCause throws if the constructor already set a cause, and the catch
                        // below then yields null.
                        it.initCause(exception)
                    }
                } catch (e: Throwable) {
                    null
                }
            }
        }
        length == 1 -> {
            val paramType = parameterTypes[0]
            when {
                paramType == Throwable::class.java -> {
                    recoverer = { exception ->
                        try {
                            @Suppress("UNCHECKED_CAST")
                            (ctor.newInstance(exception) as Throwable)
                        } catch (e: Throwable) {
                            null
                        }
                    }
                }
                paramType == String::class.java -> {
                    recoverer = { exception ->
                        try {
                            @Suppress("UNCHECKED_CAST")
                            (ctor.newInstance(exception.message) as Throwable).also {
                                it.initCause(exception)
                            }
                        } catch (e: Throwable) {
                            null
                        }
                    }
                }
            }
        }
        length == 2 -> {
            if (parameterTypes[0] == String::class.java &&
                    parameterTypes[1] == Throwable::class.java) {
                recoverer = { exception ->
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (ctor.newInstance(exception.message, exception) as Throwable)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
        }
    }

    return recoverer
}

fun countInstanceFields(clazz: Class<*>, initial: Int = 0): Int {
    // Walks the class and every superclass up to Object. A subclass declaring one extra instance
    // field counts throwableFieldCount + 1.
    return generateSequence(clazz) { it.superclass }.fold(initial) { acc, klass ->
        acc + klass.declaredFields.count { !Modifier.isStatic(it.modifiers) }
    }
}

@Suppress("TooGenericExceptionCaught")
fun countFieldsSafely(clazz: Class<*>, default: Int): Int {
    // Obtains the KClass; the value is discarded.
    clazz.kotlin
    return try {
        countInstanceFields(clazz)
    } catch (e: Throwable) {
        default
    }
}

/**
 * Creates a copy of the given exception.
 *
 * A [RecoverableThrowable] copies itself through [RecoverableThrowable.unwrap]; any other
 * exception is copied by the recoverer that [stackTraceRecoverer] keeps for its class.
 * Returns null when no copy can be made.
 */
@Suppress("TooGenericExceptionCaught")
fun <E : Throwable> recoverStackTrace(exception: E): E? {
    if (exception is RecoverableThrowable) {
        return try {
            @Suppress("UNCHECKED_CAST")
            (exception.unwrap() as E)
        } catch (e: Throwable) {
            null
        }
    }
    // A null result from the class's recoverer means no copy could be made.
    @Suppress("UNCHECKED_CAST")
    return stackTraceRecoverer(exception.javaClass)(exception) as E?
}
