package ecommerce

/** A purchase to track: name and price, with an optional category and quantity. */
class EcommerceEvent private constructor(
        val name: String,
        val price: Double,
        val category: String?,
        val quantity: Long?
) {
    class Builder(private val name: String, private val price: Double) {
        private var category: String? = null
        private var quantity: Long? = null

        fun category(category: String) = apply { this.category = category }

        fun quantity(quantity: Long) = apply { this.quantity = quantity }

        fun build() = EcommerceEvent(name, price, category, quantity)
    }
}
