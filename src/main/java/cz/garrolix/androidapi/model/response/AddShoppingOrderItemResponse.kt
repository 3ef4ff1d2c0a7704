/*
 * Carries the new order item's id and an optional error detail.
 */
package cz.garrolix.androidapi.model.response

data class AddShoppingOrderItemResponse(

        val orderItemId: Long,
        val errorDetail: String?

)
