/*
 * Message event holding a severity type plus optional text and throwable; each secondary
 * constructor leaves the part it omits null.
 */
package cz.garrolix.android.core.event

class ShowMessageEvent(val type: Type,
                       val message: String?,
                       val exception: Throwable?) {

    constructor(type: Type, message: String) : this(type, message, null)

    constructor(type: Type, exception: Throwable?) : this(type, null, exception)

    /**
     * The single-argument form always reports at ERROR severity with no message text.
     */
    constructor(exception: Throwable?) : this(Type.ERROR, null, exception)

    enum class Type {
        NOTICE, IMPORTANT_NOTICE, WARNING, ERROR
    }
}
