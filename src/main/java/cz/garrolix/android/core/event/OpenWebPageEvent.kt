/*
 * Describes a web page to open by type and URL, plus optional named parameters added by chaining
 * calls on the same instance.
 */
package cz.garrolix.android.core.event

class OpenWebPageEvent(
        val type: Type,
        val url: String) {

    val params: MutableMap<Parameter, String> = mutableMapOf()

    /**
     * Replaces any earlier value for the same key and returns this instance so calls can chain.
     */
    fun withParameter(key: Parameter, value: String): OpenWebPageEvent {
        params[key] = value
        return this
    }

    enum class Type{
        SHOPPING_FINISH_ORDER, SHOW_VOD_ENTRY_DETAIL
    }

    enum class Parameter {
        VOD_ENTRY_NAME
    }
}
