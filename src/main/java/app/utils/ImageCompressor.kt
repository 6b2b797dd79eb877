/*
 * Downscales an image file to fit a requested width and height and writes it to a destination path
 * in the chosen format. compressToFile opens the output and compresses the bitmap from
 * decodeScaled at quality 100. decodeScaled reads the bounds first and computes an
 * aspect-preserving target size. It then decodes with a power-of-two sample size and draws the
 * result scaled onto a target-sized ARGB_8888 canvas.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream

object ImageCompressor {

    /**
     * Doubles the sample size while half of each dimension divided by it still meets the request.
     * For example, 4000x3000 for 900x675 goes 1, 2, 4, then stops because 1500/4 = 375 < 675.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        var inSampleSize = 1
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun canReuseBitmap(bitmap: Bitmap, options: BitmapFactory.Options): Boolean {
        // Estimates the decoded size as sampled dimensions times bytes per pixel: 4000x3000 at
        // sample 4 in ARGB_8888 needs 1000*750*4 = 3,000,000 bytes.
        val width: Int = options.outWidth / options.inSampleSize
        val height: Int = options.outHeight / options.inSampleSize
        val config = bitmap.config
        val byteCount = width * height * bytesPerPixel(config)
        return byteCount <= bitmap.allocationByteCount
    }

    private fun bytesPerPixel(config: Bitmap.Config): Int =
        when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else -> 1
        }

    fun compressToFile(
        imageFile: File,
        reqWidth: Float,
        reqHeight: Float,
        compressFormat: Bitmap.CompressFormat,
        destinationPath: String,
    ): File {
        val file = File(destinationPath)
        // Creates missing parent directories so the FileOutputStream below can open the path.
        file.parentFile?.let { parent ->
            if (!parent.exists()) {
                parent.mkdirs()
            }
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(destinationPath)
            // If decodeScaled returns null, compress is skipped and the file the stream created
            // stays empty. The finally block closes the stream even if decoding throws.
            decodeScaled(
                imageFile,
                reqWidth,
                reqHeight
            )?.compress(compressFormat, 100, fileOutputStream)
        } finally {
            fileOutputStream?.apply {
                flush()
                close()
            }
        }
        return File(destinationPath)
    }

    private fun decodeScaled(file: File, reqWidth: Float, reqHeight: Float): Bitmap? {
        val options = BitmapFactory.Options()
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = reqWidth / reqHeight
        //width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            // Shrinks along whichever side overflows more. For example, 4000x3000 into 900x900 has
            // ratio 1.33 > 1, so height becomes 900/4000*3000 = 675 and width becomes 900. An
            // image already inside the box keeps its size.
            if (imgRatio < maxRatio) {
                actualWidth = (reqHeight / actualHeight * actualWidth).toInt()
                actualHeight = reqHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (reqWidth / actualWidth * actualHeight).toInt()
                actualWidth = reqWidth.toInt()
            } else {
                actualWidth = reqWidth.toInt()
                actualHeight = reqHeight.toInt()
            }
        }
        //setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(
            options,
            actualWidth,
            actualHeight
        )
        options.inJustDecodeBounds = false
        if (bitmap != null && canReuseBitmap(bitmap, options)) {
            options.inMutable = true
            options.inBitmap = bitmap
        }
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        var scaledBitmap: Bitmap? = null
        try {
            scaledBitmap = actualWidth.let { actualHeight.let { it1 ->
                Bitmap.createBitmap(it,
                    it1, Bitmap.Config.ARGB_8888
                )
            } }
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // After the full decode, outWidth and outHeight hold the sampled size, so in the example
        // 900/1000 and 675/750 both give 0.9.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        // Draws the bitmap centred on the canvas middle and scales it about that point. Its left
        // edge at -50 maps to 450 + (-50 - 450)*0.9 = 0, so the bitmap fills the canvas exactly.
        canvas.drawBitmap(
            bitmap!!, middleX - bitmap!!.width / 2, middleY - bitmap!!.height / 2, Paint(
                Paint.FILTER_BITMAP_FLAG
            )
        )
        // Recycled only after drawing, because the canvas has already copied its pixels.
        bitmap!!.recycle()
        val matrix = Matrix()
        return Bitmap.createBitmap(
            scaledBitmap!!,
            0,
            0,
            scaledBitmap!!.width,
            scaledBitmap!!.height,
            matrix,
            true
        )
    }
}
