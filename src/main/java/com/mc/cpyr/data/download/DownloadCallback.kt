/*
 * OkHttp callback that streams a successful response body into file and reports progress to block
 * as a percentage. A failed call deletes file. A missing body or a non-success status returns
 * without writing. readCount is only added to, so it must start at zero for the percentages to be
 * right. When the length is unknown, block gets 100 once, at the end.
 */
package com.mc.cpyr.data.download

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Writes a response body to file through buffer, counting the bytes in readCount and telling block the percent done.
 */
class DownloadCallback(
    private val file: File,
    private val buffer: ByteArray,
    private val readCount: Ref.IntRef,
    private val block: (Int) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        file.delete()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body ?: return
            if (!it.isSuccessful) return
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        readCount.element += read
                        // The math is done in long to avoid overflow: 500 bytes of 2000 gives 25.
                        if (total > 0) block((readCount.element * 100L / total).toInt())
                    }
                }
            }
            if (total <= 0) block(100)
        }
    }
}
