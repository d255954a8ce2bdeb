package com.zalrolin.oldpeopleshome.okhttpnet.config

enum class ExecutionType {
    /**
     * API Execution using RxJava2
     */
    RxJava2,

    /**
     * API Execution using Coroutines
     */
    Coroutines

}
