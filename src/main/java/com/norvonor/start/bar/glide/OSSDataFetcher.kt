/*
 * Fetches image data for Glide as an InputStream from object storage, using the model string as
 * the object key. loadData starts an asynchronous get and keeps the task on the client so cancel
 * can stop it. A delivered stream is stored so cleanup can close it after decoding.
 */
package com.norvonor.start.bar.glide

import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.norvonor.start.bar.glide.oss.MyOssClient
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import oss.download.DownloadCallback
import java.io.IOException
import java.io.InputStream

internal class OSSDataFetcher(private val model: String) : DataFetcher<InputStream> {

    private val client = MyOssClient()

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /** The stream handed to Glide by the latest load, closed in cleanup once it is decoded. */
    private var stream: InputStream? = null

    override fun cleanup() {
        try {
            // Close errors are ignored, and a null stream means no load has delivered data yet.
            stream?.close()
        } catch (_: IOException) {
        }
    }
    override fun cancel() {
        client.pendingTask?.cancel()
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val request = GetObjectRequest("example-bucket", model)
        // The returned task is kept on the client so that cancel reaches this download.
        client.pendingTask = MyOssClient.ossClient.asyncGetObject(request, DownloadCallback { inputStream: InputStream? ->
            if (inputStream == null) {
                // A null stream is reported to Glide as a failed load, not passed on as data.
                callback.onLoadFailed(RuntimeException("数据为空"))
            } else {
                stream = inputStream
                callback.onDataReady(inputStream)
            }
        })
    }
}
