/*
 * Holds filter settings for a VOD category request and turns them into a URL query string. Each
 * setter rejects disallowed values with IllegalArgumentException before storing, so toQueryString
 * only ever sees accepted values or null. Null or empty values are left out of the output.
 */
package cz.garrolix.androidapi.model.vod

import cz.garrolix.androidapi.util.MiscUtils

class VodCategoryFilter() {
    var categories: MutableList<Int> = ArrayList()
        set(value) {
            // Assigning the same list would otherwise clear it before copying, leaving it empty;
            // other lists are copied into the existing one.
            if (value === field) return
            field.clear()
            field.addAll(value)
        }
    var entries:Int? = null
        set(value) {
            if (value!=null && value < -1 ) throw IllegalArgumentException("Only values -1, 0 or greater are allowed")
            field = value
        }
    var posterSize:Int? = null
        set(value) {
            if (value!=null && !arrayListOf(150,234,900).contains(value)) throw IllegalArgumentException("Only values 150, 234 or 900 are allowed")
            field = value
        }
    var onlyAccessible:Int? = null
        set(value) {
            if (value!=null && !arrayListOf(0,1).contains(value)) throw IllegalArgumentException("Only values 0, 1 are allowed")
            field = value
        }

    var packageId:Int? = null
        set(value) {
            if (value!=null && value <= 0) throw IllegalArgumentException("Only positive values are allowed")
            field = value
        }


    private fun addStringParameterIfNotEmpty(parameters: MutableList<String>, paramType: String, value: Any?) {
        // Empty categories join to "", so they are skipped like null.
        if (value == null || value.toString().isEmpty()) return
        parameters.add(paramType + "=" + MiscUtils.urlEncode(value.toString()))
    }


    fun toQueryString():String {
        val parameters:MutableList<String> = ArrayList()

        // Example: categories [3,7] plus posterSize 234 yields "categories=" with the encoded
        // "3,7", then "&posterSize=234".
        addStringParameterIfNotEmpty(parameters,"categories",categories.joinToString(","))
        addStringParameterIfNotEmpty(parameters,"entries",entries)
        addStringParameterIfNotEmpty(parameters,"posterSize",posterSize)
        addStringParameterIfNotEmpty(parameters,"onlyAccessible",onlyAccessible)
        // The packageId property is sent under the name "package".
        addStringParameterIfNotEmpty(parameters,"package",packageId)

        return parameters.joinToString("&")
    }

}
