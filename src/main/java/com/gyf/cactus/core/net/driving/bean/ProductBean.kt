package com.gyf.cactus.core.net.driving.bean

/**
 * The VIP products on sale (UserApi.getProducts). The fields come with the pay screen that reads
 * them.
 */
class ProductBean
