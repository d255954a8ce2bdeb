/*
 * Holds the server base URLs and a process-wide debug switch.
 */
package com.zalrolin.oldpeopleshome.okhttpnet.config

object Constants {

    /**
     * The development and production API base URLs are currently the same string.
     */
    val DEV_BASE_URL = "https://admin.eldercare.example/public/index.php/api/"

    val PROD_BASE_URL = "https://admin.eldercare.example/public/index.php/api/"
    val PROD_BASE_URL_ADMIN = "https://admin.eldercare.example/public/index.php/admin/"

     /**
      * Mutable at runtime, so any code can flip it.
      */
     var isDebug = true
}
