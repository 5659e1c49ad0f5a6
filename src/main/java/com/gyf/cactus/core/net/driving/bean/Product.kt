package com.gyf.cactus.core.net.driving.bean

/** One VIP product: its id (the memberId of an order), price, description and whether it is chosen. */
class Product(
    var id: Int? = null,
    var amount: String? = null,
    var context: String? = null,
    var isSelected: Boolean = false
)
