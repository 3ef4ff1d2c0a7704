/*
 * Records a config value, optional old value and source, without data-class equality.
 */
package cz.garrolix.android.collector.model.flowType

class Config (
    val config: String,
    val value: String,
    val old: String?,
    val source: String
)
