package com.zalrolin.oldpeopleshome.mvvm.home.model

/**
 * 用户收藏数据
 */
data class UserCollect(var collect: Int)
