/*
 * Wraps a single UserCollect value in a mutable data property.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class UserCollectData(var data: UserCollect)
