package cz.garrolix.androidapi.model.vod

import cz.garrolix.androidapi.util.MiscUtils

/**
 * Search filter of filter-entries, sent as its metadata parameter (see VodCategoryFilter).
 */
class VodEntryFilter {
    var name: String? = null

    fun toQueryString(): String {
        val parameters: MutableList<String> = ArrayList()

        // A null or empty name is left out.
        name?.takeIf { it.isNotEmpty() }?.let { parameters.add("name=" + MiscUtils.urlEncode(it)) }

        return parameters.joinToString("&")
    }
}
