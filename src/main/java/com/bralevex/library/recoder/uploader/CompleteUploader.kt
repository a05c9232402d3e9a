/*
 * Uploads finished recordings in a pool task, sends the returned URL to a backend call, and on
 * failure applies a retry strategy that keeps records in shared preferences. Work starts in one of
 * three places: update (an order finished), patchMissedRecord (extra records plus a cache retry
 * pass) or readTaskFromCache. doPartialUpload runs MultipartFileUploaderImpl. Success leads to
 * createUrlAndUploadToApi and failure to nextStepByStrategy. That method retries, saves the
 * record, steps down from IMMEDIATE to LAUNCH to DAY to FAILED, or deletes the record.
 * mAllUploadList holds records in memory and the preferences hold saved ones, both matched by
 * orderId plus file path.
 */
package com.bralevex.library.recoder.uploader

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.constants.GlobalConstant
import com.bralevex.library.log.LogUtil
import com.bralevex.library.recoder.RecordUtil
import com.dorrenor.RecordingService
import com.bralevex.library.recoder.entity.RecordEntity
import com.bralevex.library.recoder.entity.UploadStrategy
import com.bralevex.library.recoder.recorder.SkioRecorder
import com.bralevex.library.recoder.uploader.impl.MultipartFileUploaderImpl
import com.bralevex.library.util.file.FileHelper
import com.bralevex.library.util.json.MoshiFactory
import java.io.File
import java.util.Collections
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.Pair

/**
 * 录音完成后的文件在此上传到OSS，再把OSS返回的url通知后台
 */
object CompleteUploader : BaseUploader(), Observer {
    private val TAG = "CompleteUploader"

    // 保存文件及上传时间戳
    private var mSP: SharedPreferences? = null

    /**
     * In-memory records matched by orderId and path. readTaskFromCache appends cached entries and
     * merged patch records here, and nextStepByStrategy adds pairs it has not seen before.
     */
    private val mAllUploadList = Collections.synchronizedList(ArrayList<RecordEntity>())

    // 由patchMissedRecord补充的记录
    private val mPatchList = Collections.synchronizedList(ArrayList<RecordEntity>())

    @Synchronized
    internal fun nextStepByStrategy(file: File?, orderId: String, strategy: UploadStrategy) {
        var entity = mAllUploadList.firstOrNull { it.orderId.equals(orderId) && it.absolutePath.equals(file?.absolutePath) }
        if (entity == null) {
            entity = RecordEntity().apply {
                absolutePath = file?.absolutePath
                this.orderId = orderId
            }
            mAllUploadList.add(entity)
        }
        entity.retriedNum++

        if (entity.retriedNum < strategy.limit) {
            when (strategy) {
                // 立即重传
                UploadStrategy.IMMEDIATE -> {
                    LogUtil.d(TAG,"重试 $entity")
                    doPartialUpload(file,orderId,strategy)
                }
                // 冷启动重传和隔天重传，写回缓存
                UploadStrategy.LAUNCH, UploadStrategy.DAY -> {
                    entity.timeStamp = System.currentTimeMillis()
                    LogUtil.d(TAG,"不再重试，写回缓存 $entity")
                    writeToCache(entity)
                }
                // 其余策略直接删缓存和文件
                else -> {
                    removeFromCache(entity)
                    removeCacheFile(entity.absolutePath)
                }
            }
        } else {
            LogUtil.d(TAG,"策略降级之前 $entity")

            // 降级
            val nextStrategy = when(strategy) {
                UploadStrategy.IMMEDIATE -> UploadStrategy.LAUNCH
                UploadStrategy.LAUNCH -> UploadStrategy.DAY
                UploadStrategy.DAY -> UploadStrategy.FAILED
                else -> UploadStrategy.FAILED
            }

            val retryTime = System.currentTimeMillis()

            entity.retriedNum = 0
            entity.timeStamp = retryTime
            entity.uploadStrategy = nextStrategy

            LogUtil.d(TAG,"上传失败后的降级 path=${entity.absolutePath}, orderId=${entity.orderId}, strategy=${entity.uploadStrategy}")

            // A FAILED result is not stored: writeToCache removes the entry and deletes the
            // recording.
            writeToCache(entity)
        }
    }

    /**
     * startRetryUpload runs this on the pool, since it reads preferences and starts uploads.
     * Entries that fail Base64 or JSON decoding are skipped and left in preferences.
     */
    internal fun readTaskFromCache() {
        val sp = getSp()

        val all = sp.all
        if (all.isEmpty()) LogUtil.d(TAG,"无失败记录")
        for ((storedKey, value) in all) {
            var entity: RecordEntity?
            try {
                val encodeData = (value as? String) ?: ""
                // Reverses writeToCache: the stored value is Base64 of the Moshi JSON of a
                // RecordEntity.
                val decodeData = Base64.decode(encodeData.toByteArray(), Base64.DEFAULT)

                val adapter = MoshiFactory.build().adapter(RecordEntity::class.java)
                entity = adapter.fromJson(String(decodeData))

            } catch (e: Exception) {
                entity = null
                e.printStackTrace()
            }

            if (entity != null) {
                // 旧键名的记录改存到按 orderId 和路径生成的键名下
                if (storedKey != cacheKey(entity)) {
                    getSp().edit().remove(storedKey).apply()
                    writeToCache(entity)
                }
                mAllUploadList.add(entity)
            }
        }

        // Records from patchMissedRecord reach mAllUploadList only here, so they are dispatched on
        // the pass that runs this merge.
        mergeList()

        LogUtil.w("待上传录音：$mAllUploadList")

        if (mAllUploadList.isEmpty()) {
            return
        }
        // Records lacking a path or orderId stay in the list but are never dispatched.
        mAllUploadList.filter {
            it.absolutePath.isNullOrEmpty().not() && it.orderId.isNullOrEmpty().not()
        }.forEach {
            dispatchTaskByStrategy(it)
        }
    }

    /**
     * 按上传策略及时间间隔处理单个缓存任务
     */
    private fun dispatchTaskByStrategy(entity: RecordEntity) {
        val key = entity.orderId
        if (TextUtils.isEmpty(key)) {
            return
        }

        // A record whose file is gone is dropped from preferences without an upload attempt.
        val file = File(entity.absolutePath.orEmpty())
        if (!file.exists() && !file.isFile) {
            removeFromCache(entity)
            return
        }

        // A file still in use by SkioRecorder is left alone, so its record stays cached for a
        // later pass.
        if (SkioRecorder.isFileUsed(file).not()) {
            when (entity.uploadStrategy) {
                // 每天 一次
                UploadStrategy.DAY -> {
                    // One day is 86,400,000 ms. A DAY record stamped 23 hours ago is skipped on
                    // this pass and waits for a later readTaskFromCache.
                    if (System.currentTimeMillis() - entity.timeStamp >= TimeUnit.DAYS.toMillis(1)) {
                        LogUtil.e(TAG,"隔天上传重试：$entity")

                        doPartialUpload(file,entity.orderId.orEmpty(),entity.uploadStrategy)
                    }
                }
                // 立即重试和冷启动重试
                UploadStrategy.IMMEDIATE, UploadStrategy.LAUNCH -> {
                    LogUtil.e(TAG,"上传重试：$entity")

                    doPartialUpload(file,entity.orderId.orEmpty(),entity.uploadStrategy)
                }
                else -> {
                    // Any other strategy, FAILED included, ends the record: its preference entry
                    // and its file are removed.
                    removeFromCache(entity)
                    removeCacheFile(entity.absolutePath)
                }
            }
        }
    }

    /**
     * 先上传OSS，再通知后台接口
     */
    private fun doPartialUpload(file: File?, orderId: String, strategy: UploadStrategy? = null) {
        // An empty orderId ends here without uploading or changing any record.
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        // The upload runs on one of the five pool threads, and its callbacks drive the rest. With
        // a null strategy a failure is only logged and no record is written.
        mPool.execute(MultipartFileUploaderImpl(file,orderId,object : UploadCallback {
            override fun onFailure(code: Int) {
                if (strategy != null) {
                    LogUtil.d(TAG,"OSS上传失败 path=$file, orderId=$orderId, strategy=$strategy")
                    nextStepByStrategy(file,orderId,strategy)
                } else {
                    LogUtil.d(TAG,"OSS默认第二次上传失败，忽略")
                }
            }

            override fun onSuccess(url: String) {
                LogUtil.d(TAG,"OSS上传成功 path=$file, orderId=$orderId, strategy=$strategy")

                LogUtil.d(TAG,"OSS上传成功 url=$url , 准备通知后端")

                createUrlAndUploadToApi(url,file,orderId,strategy)
            }
        }))
    }

    /**
     * Queues the cache retry pass first, then adds the given (orderId, path) pairs to mPatchList.
     * The queued pass merges only pairs added before it reaches mergeList. Pairs already in
     * mAllUploadList, or failing validRecord, are skipped.
     */
    fun patchMissedRecord(list : List<Pair<String,String>>) {
        // 同时启动缓存任务的重试
        startRetryUpload()

        if (list.isEmpty()) {
            return
        }

        list.forEach {
            val orderId = it.first
            val absPath = it.second
            if (isExist(orderId,absPath)) {
                return@forEach
            }

            val entity = RecordEntity()
            entity.orderId = orderId
            entity.absolutePath = absPath
            entity.retriedNum = 0
            entity.uploadStrategy = UploadStrategy.IMMEDIATE

            if (validRecord(entity)) {
                LogUtil.w("合并待上传录音${entity}")

                mPatchList.add(entity)
            }
        }
    }

    /**
     * Uploads every file in the order's directory that the recorder is not using; files in use are
     * left for a later run.
     */
    private fun uploadCompleteRadio(orderId : String) {
        if (orderId.isEmpty()) return
        val dir = RecordUtil.getDirByOrderId(orderId)
        if (!FileHelper.checkDir(dir)) {
            LogUtil.i(TAG,"dir not existed")
            return
        }
        val all = dir.listFiles()
        if (null == all || all.isEmpty()) {
            LogUtil.i(TAG,"file not existed")
            return
        }
        for (file in all) {
            //上传前判断文件是否正在被使用
            val isFileUsed = SkioRecorder.isFileUsed(file)
            if (!isFileUsed) {
                //not used, need to upload
                LogUtil.i(TAG,"history upload:",file.absolutePath)
                // With GlobalConstant.isRuyi set, the file takes the strategy-driven path.
                // Otherwise UploadUtil.fileUpload handles it and no retry record is kept in this
                // object.
                if (GlobalConstant.isRuyi) {
                    doPartialUpload(file,orderId,UploadStrategy.IMMEDIATE)
                } else {
                    UploadUtil.fileUpload(file, orderId) //上传
                }
            } else {
                LogUtil.i(TAG,"file is used:",file.name)
            }
        }
    }

    /**
     * Observer callback. arg must be the orderId String, since any other type makes the cast throw
     * ClassCastException. Uploads happen only when RecordingService reports the order as finished.
     */
    override fun update(o: Observable, arg: Any) {
        LogUtil.i(TAG,"updated $arg")
        val orderId: String = arg as String
        if (RecordingService.Companion().isOrderFinished()) {
            uploadCompleteRadio(orderId)
        }
    }

    /**
     * One shared Runnable, so each startRetryUpload submits the same task object.
     */
    private object StartRetryUploadTask : Runnable {
        override fun run() {
            readTaskFromCache()
        }
    }

    /**
     * 在线程池中读取缓存任务并重试
     */
    private fun startRetryUpload() {
        mPool.submit(StartRetryUploadTask)
    }

    /**
     * Accepts a record only when it has a non-empty orderId, a non-empty path and an existing file
     * at that path.
     */
    private fun validRecord(entity: RecordEntity) : Boolean {
        if (TextUtils.isEmpty(entity.orderId)) {
            return false
        }
        // 防止空指针
        if (TextUtils.isEmpty(entity.absolutePath)) {
            return false
        }
        val file = File(entity.absolutePath!!)
        if (!file.exists()) {
            return false
        }
        return true
    }

    /**
     * Opens the private "RecordUpload" preferences on first use and reuses them afterwards.
     */
    private fun getSp() : SharedPreferences {
        if (mSP == null) {
            mSP = BaseApplication.appContext.getSharedPreferences("RecordUpload", Context.MODE_PRIVATE)
        }
        return mSP!!
    }

    /**
     * Stores the record as Base64 of its Moshi JSON under cacheKey, replacing any earlier version;
     * apply writes asynchronously.
     */
    private fun writeToCache(entity : RecordEntity) {
        // 最后一步 丢弃
        if (entity.uploadStrategy == UploadStrategy.FAILED) {
            LogUtil.d(TAG,"写回 移除记录：$entity")
            removeFromCache(entity)

            LogUtil.d(TAG,"写回 删除文件：$entity")
            removeCacheFile(entity.absolutePath)
            return
        }

        // The preference key is built from the orderId and path, so it stays the same when the
        // retry count, strategy or timestamp change.
        val key = cacheKey(entity)

        val json = MoshiFactory.build().adapter(RecordEntity::class.java).toJson(entity)

        val encode = Base64.encode(json.toByteArray(), Base64.DEFAULT)
        val value = String(encode)
        getSp().edit().putString(key, value).apply()
    }

    /**
     * Checks mAllUploadList only; records waiting in mPatchList do not count.
     */
    private fun isExist(orderId: String, absPath: String) : Boolean {
        return mAllUploadList.any {
            it.absolutePath.equals(absPath) && it.orderId.equals(orderId)
        }
    }

    private fun removeFromCache(entity: RecordEntity) {
        // Same orderId and path key as writeToCache.
        val key = cacheKey(entity)
        getSp().edit().remove(key).apply()
    }

    /**
     * Example: orderId "A1" and path "/r/1.amr" give "A1_/r/1.amr". A null part becomes the text
     * "null".
     */
    private fun cacheKey(entity: RecordEntity): String {
        return "${entity.orderId}_${entity.absolutePath}"
    }

    private fun removeCacheFile(absolutePath: String?) {
        if (null != absolutePath) {
            FileHelper.deleteFile(File(absolutePath))
        }
    }

    /**
     * Moves each patch record into mAllUploadList unless the same orderId and path is already
     * there; mPatchList itself is not cleared.
     */
    private fun mergeList() {
        // 合并待上传记录
        mPatchList.forEach {
            val orderId = it.orderId.orEmpty()
            val absPath = it.absolutePath.orEmpty()
            if (isExist(orderId,absPath).not()) {
                mAllUploadList.add(it)
            }
        }
    }

    /**
     * Removes only the preference entry; the record stays in mAllUploadList, and nothing happens
     * when no record matches.
     */
    fun markToInvalid(file: File?, orderId: String) {
        // 移除缓存记录
        val currentRecord = mAllUploadList.firstOrNull { it.absolutePath.equals(file?.absolutePath) && it.orderId.equals(orderId) }
        if (currentRecord != null) {
            LogUtil.d(TAG,"移除记录：$currentRecord")
            removeFromCache(currentRecord)
        }
    }

    /**
     * Second stage after the file upload: sends the URL with the orderId to the backend. Success
     * deletes the recording and its cached record. Failure goes back into nextStepByStrategy with
     * the same strategy, which for IMMEDIATE uploads the file again.
     */
    fun createUrlAndUploadToApi(ossUrl: String,file: File?,orderId: String,strategy: UploadStrategy?) {
        UploadUtil.uploadApi(ossUrl,orderId, object : MultipartFileUploaderImpl.Companion.ApiUploadFileListener {
            override fun onSuccess() {
                // 接口上传成功，删除录音文件
                FileHelper.deleteFile(file)
                // 移除记录
                markToInvalid(file,orderId)
            }

            override fun onError(code: Int?) {
                if (strategy != null) {
                    LogUtil.d(TAG,"接口上传失败 path=$file, orderId=$orderId, strategy=$strategy")
                    nextStepByStrategy(file, orderId,strategy)
                } else {
                    LogUtil.d(TAG,"默认第二次上传失败，忽略")
                }
            }
        })
    }

}
