/*
 * Delivers a magazine's PDF as a local file, named after the last path segment of its URL, in the
 * app's external files directory. If that file already exists, it goes straight to onCompleted and
 * nothing is fetched. Otherwise the URL is requested, the body is streamed to that same path, and
 * the file or an error message is passed back. Every path relies on BiosApplication.appContext
 * being set and throws otherwise.
 */
package com.evrivik.bios.DocumentPdf

import android.content.ContentValues.TAG
import android.util.Log
import androidx.core.content.ContextCompat
import com.evrivik.bios.Base.RestApiInterface
import com.evrivik.bios.BiosApplication
import com.evrivik.objects.Magazine
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Builds its own Retrofit instance rather than using ApiClient's shared one, so the User-Agent
 * interceptor is not applied here.
 */
class DocumentPdfInteractor : DocumentPdfContracts.Interactor {
    override fun downloadDocument(
        document: Magazine,
        onCompleted: (File) -> Unit,
        onError: (String) -> Unit
    ) {


        // A copy already on disk ends the call here, after onCompleted has already run.
        if (showDocumentIfIsInMemory(document, onCompleted))
            return


        // Retrofit requires a base URL, but an absolute document.url passed as @Url replaces it
        // entirely; only a relative one would be resolved against it.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://www.pdf-archive.example/")
            .client(OkHttpClient.Builder().build())
            // The callbacks touch the views: deliver them on the main thread (Retrofit does so by itself only on Dalvik).
            .callbackExecutor(ContextCompat.getMainExecutor(BiosApplication.appContext!!))
            .build()

        val remoteFileDownloadService: RestApiInterface = retrofit.create(RestApiInterface::class.java)

        val call: Call<ResponseBody> = remoteFileDownloadService.downloadFileWithDynamicUrlSync(document.url)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>){

                if (response.isSuccessful) {
                    Log.d(TAG, "server contacted and has file")

                    val writtenToDisk = writeResponseBodyToDisk(response.body()!!, document)

                    Log.d(TAG, "file download was a success? $writtenToDisk")

                    if (writtenToDisk){
                        val fileName = document.url.substring(document.url.lastIndexOf('/') + 1)
                        val file = File(BiosApplication.appContext!!.getExternalFilesDir(null)!!.absolutePath + File.separator + fileName)

                        onCompleted(file)
                    } else {
                        onError("file write failed")
                    }

                } else {
                    onError("server contact failed")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onError(t.localizedMessage)
            }
        })

    }

    /**
     * Returns whether the file exists and, when it does, has already passed it to onCompleted on
     * the caller's thread.
     */
    fun showDocumentIfIsInMemory(document: Magazine,
                                 onCompleted: (File) -> Unit): Boolean {
        val fileName = document.url.substring(document.url.lastIndexOf('/') + 1)
        val file = File(BiosApplication.appContext!!.getExternalFilesDir(null)!!.absolutePath + File.separator + fileName)
        file.setReadable(true, false)

        if (file.exists())
            onCompleted(file)
        return file.exists()
    }

    /**
     * Streams the body to external storage in 4096-byte chunks. Returns false on any IOException,
     * after deleting the partly written file so that it is not taken for a stored document.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, document: Magazine): Boolean {
        try {
            val fileName = document.url.substring(document.url.lastIndexOf('/') + 1)
            val file = File(BiosApplication.appContext!!.getExternalFilesDir(null)!!.absolutePath + File.separator + fileName)
            file.setReadable(true, false)

            var fileReader: InputStream? = null
            var outputBufferStream: OutputStream? = null

            try {
                val buffer = ByteArray(4096)
                // This is -1 when the length is unknown, and it only feeds the progress log.
                val fileSize = body.contentLength()

                var fileSizeDownloaded: Long = 0

                fileReader = body.byteStream()
                outputBufferStream = FileOutputStream(file)

                while (true) {
                    // Each read returns up to 4096 bytes, or -1 at end of stream; e.g. a
                    // 10000-byte body needs at least three reads (4096, 4096, 1808).
                    val read: Int = fileReader.read(buffer)

                    if (read == -1) {
                        break
                    }

                    // Only the bytes just read are written, since the rest of the buffer may still
                    // hold an earlier chunk.
                    outputBufferStream.write(buffer, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }

                outputBufferStream.flush()

                return true
            } catch (e: IOException) {
                file.delete()
                return false
            } finally {
                // streams are closed on success as well as on failure
                fileReader?.close()
                outputBufferStream?.close()
            }
        } catch (e: IOException) {
            // Reached when close() in the finally block throws; false then replaces the inner
            // result and the written file stays in place.
            return false
        }
    }


    /**
     * This interactor keeps no listeners or call references, so there is nothing to release.
     */
    override fun unregister() {
    }
}
