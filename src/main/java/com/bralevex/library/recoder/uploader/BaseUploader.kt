/*
 * Base class giving uploaders a shared fixed pool of five threads.
 */
package com.bralevex.library.recoder.uploader

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class BaseUploader {
    // 线程池
    protected val mPool: ExecutorService = Executors.newFixedThreadPool(5)
}
