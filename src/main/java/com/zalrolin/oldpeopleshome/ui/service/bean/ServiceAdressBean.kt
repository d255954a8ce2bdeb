package com.zalrolin.oldpeopleshome.ui.service.bean

/**
 * The last located address, saved as JSON under "serviceadress": province and city as shown,
 * latitude and longitude as text.
 */
data class ServiceAdressBean(
    var province: String? = null,
    var city: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
