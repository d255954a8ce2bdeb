/*
 * Keeps one process-wide latitude and longitude pair as strings, created lazily by getInstance;
 * both stay empty until Save_Location sets them.
 */
package com.zalrolin.oldpeopleshome.utils.SingletonAll

/**
 * 功能描述： 存储经纬度信息
 * 说明：这里使用的是Java单例模式中的 双重校验锁的方式创建单例
 */
class SaveLocationSingleton {
    var latitude = ""
    var longitude = ""

    fun Save_Location(latitude: String,longitude: String){
        this.latitude=latitude
        this.longitude=longitude
    }
companion object {
        @Volatile
        private var singleton: SaveLocationSingleton? = null

        fun getInstance(): SaveLocationSingleton? {
            if (singleton == null) {
                synchronized(SaveLocationSingleton::class.java) {
                    // This second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (singleton == null) {
                        singleton =
                            SaveLocationSingleton()
                    }
                }
            }
            return singleton
        }
    }
}
