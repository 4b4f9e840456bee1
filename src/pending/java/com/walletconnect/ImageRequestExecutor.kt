/*
 * Loads images by running each request as a coroutine in a main-thread supervisor scope, using a
 * component registry that extends the given one with mappers, keyers, fetchers and a video-frame
 * decoder. enqueue starts execute asynchronously and returns a disposable; for a view target, it
 * reuses or replaces the disposable attached to that view. execute wraps the request in a
 * delegate, applies this loader's defaults, calls performRequest, and reports the outcome to the
 * target and listeners. performRequest checks the data, waits for the lifecycle, shows a cached
 * bitmap or a placeholder, fetches a response, and runs ImageEngine's pipeline on the request's
 * dispatcher.
 */
package com.walletconnect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import coil.memory.MemoryCache
import coil.request.BaseRequestDelegate
import coil.request.RequestDelegate
import coil.request.ViewTargetRequestDelegate
import coil.util.awaitStarted
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class ImageRequestExecutor(
    context: Context,
    val options: ImageLoaderOptions,
    memoryCache: SynchronizedLazy<MemoryCache?>,
    diskCache: SynchronizedLazy<DiskCache?>,
    callFactory: SynchronizedLazy<ImageOptions.Factory>,
    registry: ComponentRegistry,
    config: ImageLoaderConfig
) : ImageLoader2 {

    val requestService: RequestService

    val eventListenerFactory: ImageOptions.Factory = ImageOptions.Factory.NONE
    override val components: ComponentRegistry
    val interceptors: List<Interceptor>
    val memoryCacheLazy: Lazy<MemoryCache?> = memoryCache
    /**
     * SupervisorJob keeps one failing request from cancelling the others in this scope.
     * Main.immediate skips the redispatch when the caller is already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ImageLoaderExceptionHandler(CoroutineExceptionHandler, this)
    )
    /**
     * The memory cache is created on its first read through the lazy, not at construction.
     */
    override val memoryCache get() = memoryCacheLazy.value

    init {
        val networkObserverEnabled = NetworkObserver(this, context, config.connectivity)
        requestService = RequestService(
            this,
            networkObserverEnabled
        )
        // The builder starts from the given registry and adds to it. Five fetcher factories are
        // registered for Uri alone, so their order here is the order ComponentRegistry sees when
        // choosing among them.
        components = ComponentRegistry.Builder(registry)
            .addMapper(UrlMapper(), Url::class.java)
            .addMapper(StringMapper(), String::class.java)
            .addMapper(UriMapper(), Uri::class.java)
            .addMapper(ResourceUriMapper(), Uri::class.java)
            .addMapper(IntegerMapper(), Int::class.javaObjectType)
            .apply { keyers.add(Pair(UriKeyer(), Uri::class.java)) }
            .apply { keyers.add(Pair(FileKeyer(config.fileSystem), File::class.java)) }
            .addFetcherFactory(HttpUriFetcher.Factory(callFactory, diskCache, config.urlFetchPolicy), Uri::class.java)
            .addFetcherFactory(FileFetcher.Factory(), File::class.java)
            .addFetcherFactory(AssetImageFetcher.Factory(), Uri::class.java)
            .addFetcherFactory(ContentUriFetcher.Factory(), Uri::class.java)
            .addFetcherFactory(ResourceUriFetcher.Factory(), Uri::class.java)
            .addFetcherFactory(DrawableFetcher.Factory(), Drawable::class.java)
            .addFetcherFactory(BitmapFetcher.Factory(), Bitmap::class.java)
            .addFetcherFactory(ByteBufferFetcher.Factory(), ByteBuffer::class.java)
            .addDecoderFactory(VideoFrameDecoder.Factory(config.videoFrameExtractor))
            .build()


        // Built after components because it reads components.interceptors.
        interceptors = prepend(
            EngineInterceptor(
                this,
                requestService
            ),
            components.interceptors
        )
        AtomicBoolean(false)

    }


    override fun enqueue(request: ImageRequest): Disposable {
        // async keeps the ImageResult, and any failure, inside the Deferred instead of letting it
        // propagate to the scope.
        val job = scope.async {
            execute(request)
        }

        val target = request.target
        if (target is ViewTarget<*>) {
            // There is one delegate per view. Locking on it keeps concurrent enqueues for the same
            // view from interleaving their reads and writes of job and disposable.
            val requestDelegate = ViewRequests[target.view]
            synchronized(requestDelegate) {
                requestDelegate.disposable?.let { current ->
                    if (Looper.myLooper() == Looper.getMainLooper() && requestDelegate.restart) {
                        requestDelegate.restart = false
                        current.job = job
                        return current
                    }
                }
                // Otherwise the view's previous job is cancelled, and a fresh ViewDisposable
                // replaces the old one.
                requestDelegate.job?.cancel()
                requestDelegate.job = null
                val disposable = ViewDisposable(job)

                requestDelegate.disposable = disposable

                return disposable

            }
        }
        else
        {
            // A non-view target has nothing to track per view, so it gets a disposable that wraps
            // only the Deferred.
            return DeferredDisposable(job)
        }


    }


    private suspend fun execute(request: ImageRequest): ImageResult {
        // This coroutine's own Job, handed to the delegate below.
        val job = coroutineContext.job

        // Prepare to execute the request.
        val lifecycle = request.lifecycle
        val target = request.target

        // A view target gets a delegate that also holds the loader and target; any other target
        // gets one built from the lifecycle and job only.
        val requestDelegate =
            if (target is ViewTarget<*>) {
                ViewTargetRequestDelegate(
                    requestService.imageLoader,
                    request,
                    target,
                    lifecycle,
                    job
                )
            } else {
                BaseRequestDelegate(lifecycle, job)
            }
        requestDelegate.a()



        // Apply this image loader's defaults to the request.
        val requestBuilder = ImageRequest.Builder(request, request.context)

            // The loader options become the request defaults, which the placeholder and error
            // fallbacks read later.
            requestBuilder.defaults = options

            requestBuilder.transformations = null

        val requestFinal = requestBuilder.build()
        // The same ImageOptions.NONE instance receives every event callback for this request.
        val eventListener = ImageOptions.NONE


        // Perform the request.
        return try {


            val result = performRequest(requestFinal, requestDelegate,  eventListener)
            if (result is SuccessResult) {
                notifySuccess(result, requestFinal.target, eventListener)
            } else if (result is ErrorResult) {
                notifyError(result, requestFinal.target, eventListener)
            }
            result
        } catch (throwable: Throwable) {
            // kotlinx CancellationException is an alias of this class, so coroutine cancellation
            // matches here. Listeners are told, then the exception is rethrown so the coroutine
            // ends as cancelled, with no ErrorResult.
            if (throwable is CancellationException) {
                eventListener.onCancel()
                requestFinal.listener?.onCancel()
                throw throwable
            } else {
                // Any other failure is turned into an error result.
                val errorDrawable = if (throwable is NullRequestDataException) {
                    // For missing data, the drawable comes from errorResId, then
                    // errorResIdDefault, then defaults.error. resolveErrorDrawable is used only
                    // when that chain yields null.
                    requestFinal.fallbackDrawable(
                        requestFinal.errorResId,
                        requestFinal.errorResIdDefault,
                        requestFinal.defaults.error
                    ) ?: requestFinal.resolveErrorDrawable()
                } else {
                    requestFinal.resolveErrorDrawable()
                }
                // Built from requestFinal, so listeners see the request with defaults applied.
                val result = ErrorResult(errorDrawable, request = requestFinal, throwable = throwable)

                notifyError(result, requestFinal.target, eventListener)
                result
            }
        } finally {
            // Runs on every exit path, including cancellation, pairing with the delegate call made
            // before the request was rebuilt.
            requestDelegate.b()
        }
    }


    private suspend fun performRequest(
        request: ImageRequest,
        requestDelegate: RequestDelegate,
        eventListener: ImageOptions
    ): ImageResult {
        // A request without data fails right away.
        if (request.data == NullRequestData) {
            // Thrown instead of returned, so execute's catch chooses the error fallback chain for
            // missing data.
            throw NullRequestDataException()
        }

        // Wait until the request's lifecycle is started.
        requestDelegate.c()
        // Suspends while the lifecycle is below STARTED; for example, a request made while the
        // screen is stopped waits until it starts again.
        request.lifecycle.awaitStarted()


        // Look up a cached bitmap to show while loading.
        val memoryCacheKey = request.memoryCacheKey
        // A bitmap is found only when both a memory cache and a cache key exist; if either is
        // null, cacheBitmap stays null.
        var cacheBitmap = memoryCache?.let { cache ->
            if (memoryCacheKey != null) cache.b(memoryCacheKey)?.a else null
        }

        // A cached bitmap is wrapped with the request's resources. Without one, the placeholder
        // comes from placeholderResId, then placeholderResIdDefault, then defaults.placeholder.
        val cacheDrawable: Drawable? = cacheBitmap?.let { BitmapDrawable(request.context.resources, it) }
            ?: request.fallbackDrawable(
                request.placeholderResId,
                request.placeholderResIdDefault,
                request.defaults.placeholder
            )


        // The target shows the cached bitmap or the placeholder before any fetching starts.
        request.target?.onStart(cacheDrawable)
        eventListener.onStart()



             request.listener?.onStart()



        eventListener.onPreExecute()
        // Called before the switch to request.dispatcher, so it runs on the scope's main context.
        val response = request.resultSupplier.getResult()
        eventListener.onPostExecute()

        // The pipeline runs on the request's dispatcher and is given the bitmap found in the
        // cache, if any.
        return withContext(request.dispatcher) {
            ImageEngine(request, this@ImageRequestExecutor , response , eventListener, cacheBitmap).runPipeline()
        }
    }


    private fun notifyError(
        result: ErrorResult,
        target: Target?,
        eventListener: ImageOptions
    ) {
        val request = result.request
        // Only DrawableSource targets go through the transition factory; other targets get the
        // drawable directly, and a null target is skipped.
        if(target is DrawableSource){
            // Set the drawable on the target. If a transition is required, use it to animate the drawable into the target.
            val transition = request.transitionFactory.create(target, result)


            // An ignored transition sets the drawable on the target directly.
            if (transition is TransitionIgnored) {
                target.onError(result.drawable)
            } else {
                eventListener.onTransitionStart()
                transition.run()
                eventListener.onTransitionEnd()
            }

        }else
            target?.onError(result.drawable)

        // Listeners are notified after the target has been updated, on both the transition and the
        // direct path.
        eventListener.onError()
        request.listener?.onError()
    }
    /**
     * Same flow as notifyError, with the success callbacks.
     */
    private fun notifySuccess(
        result: SuccessResult,
        target: Target?,
        eventListener: ImageOptions
    ) {
        val request = result.request
        if(target is DrawableSource){
            // Set the drawable on the target. If a transition is required, use it to animate the drawable into the target.
            val transition = request.transitionFactory.create(target, result)


            // An ignored transition sets the drawable on the target directly.
            if (transition is TransitionIgnored) {
                target.onSuccess(result.drawable)
            } else {
                eventListener.onTransitionStart()
                transition.run()
                eventListener.onTransitionEnd()
            }

        }else
            target?.onSuccess(result.drawable)

        eventListener.onSuccess()
        request.listener?.onSuccess()
    }
}
