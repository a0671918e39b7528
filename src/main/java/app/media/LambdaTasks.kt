/*
 * Runs one of several tasks chosen by kind, casting target to the type that branch needs; a target
 * of the wrong type throws ClassCastException. Branches return a result or Unit. They cover
 * reading a lazy disk cache, listing classpath roots, revoking login sessions, checking whether a
 * list is scrolled near its end, and sizing a memory cache. The default branch decodes a bitmap in
 * three reads of one buffered source. It first peeks the bounds, then peeks the EXIF orientation,
 * and finally consumes the stream with sampling, scaling and colour options set from those two
 * peeks.
 */
package app.media

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import app.cache.StrongReferenceCache
import app.cache.WeakReferenceCache
import app.cache.empty.NoStrongCache
import androidx.core.content.ContextCompat
import app.core.PairValues
import app.exif.ExifReader
import app.image.ImageFunctions
import app.image.ImageLoaderImpl
import app.image.cache.DiskCache
import app.image.decode.BitmapDecoder
import app.image.decode.DecodeResult
import app.image.decode.ExceptionCatchingSource
import app.image.decode.ExifData
import app.image.decode.ExifInputStream
import app.image.decode.ExifTransforms
import app.image.loader.MemoryCacheBuilder
import app.image.memory.BoundedLruCache
import app.image.memory.StrongCache
import app.image.memory.TwoLevelMemoryCache
import app.image.request.RequestKeys
import app.image.request.SizeKeys
import app.image.size.ImageSize
import app.image.size.PrecisionMode
import app.io.FilePath
import app.io.FileStore
import app.io.SourceInputStream
import app.io.Sources
import app.io.classpath.ClasspathFileStore
import app.io.classpath.ZipStores
import app.lambdas.KeyedLambda
import app.login.LoginUiState
import app.login.RevokeSessionsTask
import app.paths.FilePaths
import app.util.DstSizes
import com.briteza.app.ui.auth.LoginViewModel
import com.briteza.app.ui.util.InAppBrowserActivity
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Enumeration
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import okhttp3.sse.EventSource

/** Zero-argument function whose behaviour is selected by [kind] and applied to [target]. */
class LambdaTasks(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Reading value starts the lazy disk cache on first access. Later calls return the
            // same instance.
            0 -> (target as ImageLoaderImpl).options.diskCacheLazy.value as DiskCache

            // Returns target unchanged.
            1 -> target

            2 -> {
                (target as EventSource).cancel()
                Unit
            }

            // Builds the classpath roots in two groups. The first holds directories reported for
            // the empty resource name. The second holds jar archives, found through each jar's
            // META-INF/MANIFEST.MF entry. Directories come before jars in the result.
            3 -> {
                val store = target as ClasspathFileStore
                val classLoader = store.classLoader
                val resources: Enumeration<URL> = classLoader.getResources("")
                val list = ArrayList<Pair<FileStore, FilePath>>()
                for (url in Collections.list(resources)) {
                    // Only file URLs become directory roots here. Jar roots are picked up by the
                    // manifest scan below.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(store.systemStore, FilePaths.fromFile(File(url.toURI())))
                    }
                    if (root != null) {
                        list.add(root)
                    }
                }
                val manifests: Enumeration<URL> = classLoader.getResources("META-INF/MANIFEST.MF")
                val list1 = ArrayList<Pair<FileStore, FilePath>>()
                for (url in Collections.list(manifests)) {
                    val s = url.toString()
                    // Only manifests inside local jars are used. The substring starts at index 4,
                    // just after "jar:", and stops before the last "!". A URL with no "!" is
                    // skipped.
                    val root = if (s.startsWith("jar:file:")) {
                        val lastIndexOf = s.lastIndexOf("!")
                        if (lastIndexOf != -1) {
                            // Strip the "jar:" prefix and the "!/..." entry suffix to get the archive URI.
                            val uri = URI.create(s.substring(4, lastIndexOf))
                            // Each archive is opened as its own store, with its root paired to
                            // ClasspathFileStore.ROOT.
                            val zip = ZipStores.open(FilePaths.fromFile(File(uri)), store.systemStore, KeyedLambda(11))
                            Pair(zip, ClasspathFileStore.ROOT)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (root != null) {
                        list1.add(root)
                    }
                }
                list + list1
            }

            4 -> {
                val context = target as Context
                // Starts the in-app browser activity on a fixed page, using the given context.
                context.startActivity(InAppBrowserActivity.newIntent(context, "https://company.example/terms"))
                Unit
            }

            // Revokes all active sessions that have an id. If a revoke is already running, or no
            // session has a non-null id, the state is left untouched.
            5 -> {
                val model = target as LoginViewModel
                val uiState = model.uiState
                val value = uiState.value as LoginUiState
                if (!value.isRevokingSessions) {
                    val ids = ArrayList<String>()
                    for (session in value.activeSessions) {
                        val id = session.id
                        if (id != null) {
                            ids.add(id)
                        }
                    }
                    if (ids.isNotEmpty()) {
                        // The flag is set and the error cleared before the coroutine starts. A
                        // second call made meanwhile then sees isRevokingSessions and does
                        // nothing.
                        uiState.value = (uiState.value as LoginUiState).copy(
                            errorMessage = null,
                            isRevokingSessions = true
                        )
                        // RevokeSessionsTask gets the snapshot taken before the update, plus the
                        // collected ids.
                        model.viewModelScope.launch(block = RevokeSessionsTask(model, value, ids, null))
                    }
                }
                Unit
            }

            6 -> {
                // Runs target as a function, drops its result and returns Unit.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                Unit
            }

            7 -> {
                // Returns true when the last visible item is one of the last three. With 20 items,
                // a last visible index of 17 gives true and 16 gives false. An empty list, or one
                // with no visible items, gives false.
                val layoutInfo = (target as LazyListState).layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                val lastIndex = lastVisible?.index ?: -1
                totalItemsCount > 0 && lastIndex >= totalItemsCount - 3
            }

            // Returns the list size.
            8 -> (target as List<*>).size

            9 -> {
                (target as InAppBrowserActivity).finish()
                Unit
            }

            10 -> PairValues.of(target as Pair<*, *>)

            // Sizes the strong cache at 20% of the app's memory class, or 15% on low-RAM devices.
            // The memory class is the large-heap class when the app asks for a large heap. Any
            // failure while reading these keeps the defaults of 0.2 and 256 MB. For example, 256
            // MB gives 256 × 1048576 × 0.2 = 53687091 bytes, and a low-RAM device reporting 128 MB
            // gives 20132659 bytes.
            11 -> {
                val context = (target as MemoryCacheBuilder).context as Context
                var percent = 0.2
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // The fraction must lie in [0.0, 1.0]; anything else, NaN included, throws.
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // One weak cache is shared by the strong cache and the two-level cache.
                val weakCache = WeakReferenceCache(4)
                var memoryClass = 256
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                    memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                val strongCache: StrongCache
                // A size of zero or less means no strong layer, so entries reach only the weak
                // cache.
                if (maxSize > 0L) {
                    // The cache is created first, so it can be passed to its own LRU, and is then
                    // linked to the shared weak cache.
                    val cache = StrongReferenceCache(0)
                    strongCache = cache
                    cache.weakCache = weakCache
                    cache.lruCache = BoundedLruCache(maxSize, cache)
                } else {
                    strongCache = NoStrongCache(weakCache)
                }
                TwoLevelMemoryCache(strongCache, weakCache)
            }

            else -> {
                // Decodes a bitmap from the decoder's source. Each decode pass works on the same
                // buffer.
                val options = BitmapFactory.Options()
                val decoder = target as BitmapDecoder
                // The wrapper records read errors, and each read is followed by a check that
                // rethrows the recorded exception.
                val source = ExceptionCatchingSource(decoder.source.source())
                val buffered = Sources.buffer(source)
                // The bounds-only pass reads a peek, so the buffered bytes stay available for
                // later reads. It fills outWidth, outHeight, outMimeType and outConfig.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options)
                source.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Strategy kind 0 reads EXIF only for JPEG, WebP, HEIC and HEIF. Any other kind
                // always reads it.
                val readsExif = when (decoder.exifStrategy.kind) {
                    0 -> outMimeType != null && (outMimeType == "image/jpeg" ||
                            outMimeType == "image/webp" || outMimeType == "image/heic" ||
                            outMimeType == "image/heif")
                    else -> true
                }
                val exifData: ExifData
                if (readsExif) {
                    // Another peek reads the EXIF data from the start of the buffered bytes.
                    val exif = ExifReader(ExifInputStream(SourceInputStream(buffered.peek(), 1)))
                    val flipEntry = exif.getAttribute("Orientation")
                    val flipOrientation = if (flipEntry == null) {
                        1
                    } else {
                        try {
                            flipEntry.intValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    }
                    // Orientations 2, 4, 5 and 7 are mirrored. A missing or unparseable tag counts
                    // as 1, which means no flip and no rotation.
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                            flipOrientation == 4 || flipOrientation == 5
                    val rotationEntry = exif.getAttribute("Orientation")
                    val rotationOrientation = if (rotationEntry != null) {
                        try {
                            rotationEntry.intValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientation 7, for example, gives a flip plus 90 degrees, and 4 gives a flip
                    // plus 180.
                    val rotationDegrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = ExifData(isFlipped, rotationDegrees)
                } else {
                    exifData = ExifData.NONE
                }
                source.exception?.let { throw it }
                options.inMutable = false
                val colorSpaceKey = RequestKeys.colorSpace
                val decodeOptions = decoder.options
                // The preferred colour space is set only when the request asks for one.
                if (ImageFunctions.getExtra(decodeOptions, colorSpaceKey) as ColorSpace? != null) {
                    options.inPreferredColorSpace = ImageFunctions.getExtra(decodeOptions, colorSpaceKey) as ColorSpace?
                }
                options.inPremultiplied = ImageFunctions.getExtra(decodeOptions, RequestKeys.premultipliedAlpha) as Boolean
                var config = ImageFunctions.getExtra(decodeOptions, RequestKeys.bitmapConfig) as Bitmap.Config?
                val rotation = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                // A flip or rotation redraws the image into a new bitmap through a Canvas, so a
                // null or HARDWARE config is replaced by ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only for JPEG, only when allowed, and only in place of
                // ARGB_8888, since JPEG carries no alpha.
                if (ImageFunctions.getExtra(decodeOptions, RequestKeys.allowRgb565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An RGBA_F16 source stays F16 unless HARDWARE was requested.
                options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // Sampling and scaling need known bounds. Otherwise the image is decoded at full
                // size.
                if (outWidth > 0 && outHeight > 0) {
                    // Width and height are swapped for 90 and 270 degrees, so the target is
                    // matched against the image as shown.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val maxSize = ImageFunctions.getExtra(decodeOptions, SizeKeys.maxBitmapSize) as ImageSize
                    val size = decodeOptions.size
                    val scale = decodeOptions.scale
                    // Width and height are packed into the high and low 32 bits.
                    val dstSize = DstSizes.compute(srcWidth, srcHeight, size, scale, maxSize)
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // The sample is the largest power of two not above the shrink ratio. For a
                    // 4000x3000 source and a 1500x1125 target, 4000 / 1500 is 2, so the sample is
                    // 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Scale ordinal 0 takes the smaller sample and later the larger scale, so both
                    // sides reach the target. Ordinal 1 takes the larger sample and the smaller
                    // scale, so both sides fit inside it.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives a ratio of 0. highestOneBit then
                    // returns 0, so the sample is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The scale is measured against the sampled size. In the example above, 1500 /
                    // (4000 / 2) = 0.75.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Inexact precision never upscales.
                    if (decodeOptions.precision == PrecisionMode.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isExact = scaleFactor == 1.0
                    options.inScaled = !isExact
                    if (!isExact) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and using
                            // Int.MAX_VALUE for one side keeps the ratio precise. A factor of 0.75
                            // sets inDensity to Int.MAX_VALUE and inTargetDensity to Int.MAX_VALUE
                            // × 0.75, rounded.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // This final pass reads the buffer itself rather than a peek, and closes the
                // buffer when done.
                var bitmap = buffered.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                source.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                val context = decodeOptions.context
                // The density is set to the display density, so a BitmapDrawable shows the bitmap
                // at its pixel size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // The image is mirrored about its centre, then rotated about its centre. It is
                    // then shifted so the mapped bounds start at the origin, since rotating about
                    // the centre can leave them at negative coordinates.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 and 270 degrees the output swaps width and height.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, ExifTransforms.PAINT)
                    // The original bitmap is recycled once it has been drawn into the new one.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val image = ImageFunctions.asImage(BitmapDrawable(context.resources, bitmap))
                // The flag is true when the bitmap was sampled or scaled, not decoded one to one.
                DecodeResult(image, options.inSampleSize > 1 || options.inScaled)
            }
        }
    }
}
