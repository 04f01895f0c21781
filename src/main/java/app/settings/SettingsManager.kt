/*
 * Holds an integer tag and three untyped slots (primary, secondary, tertiary), and most
 * constructors fill the slots for one role, so a method only works on an instance whose slots hold
 * the types it casts them to. Roles include per-package settings applied through a Room DAO, audio
 * and overlay services, in-app review, an HTTP GET helper and a settings URL builder, an event
 * logger that waits for its own echo, emoji trie scanning, TypedArray lookups, widget measurement,
 * object pooling, view-model lookup, and providers whose provide() branch the tag selects. Several
 * methods store state in a slot that a later call reads, so call order matters; for example,
 * startOverlayService must run before showNotification.
 */
package app.settings

import analytics.EventLogger
import analytics.EventReceiver
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.Choreographer
import android.view.KeyEvent
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.W_2
import androidx.lifecycle.X_2
import bitmap.PooledBitmapResource
import bitmappool.BitmapRecycler
import app.launcher.coroutines.ActionResultCallback
import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.database.AppDatabase_Impl
import com.ralbevio.launcher.service.TurboOverlayService
import common.ContextBox
import common.ExtrasBase
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import config.ConfigCache
import config.FetchHandler
import config.MetadataStore
import config.RealtimeConnection
import constraint.Measurer
import core.AppContextHolder
import core.Assembly
import core.CachedProvider
import core.Checks
import core.ComponentProvider
import core.Registry
import core.ServiceClient
import core.SharedDependencies
import core.SharedDependency
import core.TaskStore
import decoding.DecoderSet
import emoji.GlyphChecker
import emoji.GlyphMetadata
import emoji.GlyphNode
import emoji.GlyphSpan
import emoji.ProcessCallback
import emoji.ProcessorState
import emojidata.GlyphRepository
import engine.DecodeListener
import engine.HeldResource
import engine.JobHandle
import extras.MutableExtras
import flatbuffer.GlyphTable
import flow.FlowModule
import flow.ReviewFlowManager
import gif.GifFrameDrawable
import http.HttpResponse
import inject.InstanceProvider
import installs.InstallationsSource
import keys.ModelKeys
import lookup.SessionSource
import markers.ExclusionMarker
import measure.Measurement
import options.LoadOptions
import app.overlay.OverlayPermission
import app.overlay.OverlayStartCallback
import androidx.core.graphics.PaintCompat
import platform.AppInstance
import pooling.PoolFactory
import pooling.Poolable
import pooling.Resetter
import pools.ObjectPool
import priority.EventPriority
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import receivers.FrameTask
import app.crosshair.ui.StateReceiver
import resources.FontResources
import review.ReviewClient
import com.google.android.play.core.review.ReviewInfo
import app.launch.OverlayLauncher
import sessions.AndroidDetails
import sessions.AppDetails
import spans.GlyphSpanFactory
import support.EventQueue
import support.ScheduleSettings
import app.support.SupportUtils
import support.UploadScheduler
import tasks.EventSink
import com.google.android.gms.tasks.Task
import transcode.BitmapToBytes
import transcode.GifToBytes
import transcode.Transcoder
import transport.BackendContext
import widget.DrawableLookup
import widget.FontLoadCallback
import widgets.Widget
import widgets.WidgetContainer
import wiring.ValueHolder
import workers.ThreadChecks
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

class SettingsManager : InstanceProvider, Transcoder, ComponentProvider, EventReceiver, EventLogger {
    /**
     * Set by every constructor but read only by provide(), which picks its branch by this value;
     * all other methods depend on the slot contents instead.
     */
    @JvmField
    var tag: Int

    // Polymorphic backing fields re-purposed across all constructor overloads.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    /**
     * Often holds state set after construction: the latch in logEvent, the TypedValue in
     * resolveFont, the ReviewInfo read by requestReview, or the header map filled by putParameter.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only the tag; all three slots stay null until a setter such as setBackendName or a
     * direct field write fills them.
     */
    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(
        app: AppInstance,
        installations: InstallationsSource,
        fetchHandler: FetchHandler,
        cache: ConfigCache,
        context: Context,
        namespace: String,
        metadata: MetadataStore,
        executor: ScheduledExecutorService
    ) {
        this.tag = 25
        // The listener set is created here, kept in primary and also passed to RealtimeConnection;
        // the executor is kept in tertiary.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeConnection(app, installations, fetchHandler, cache, context, namespace, listeners, metadata, executor)
        tertiary = executor
    }

    /**
     * The fresh Any in secondary serves only as the lock that logEvent synchronizes on, and
     * primary is the sink logEvent forwards to.
     */
    constructor(sink: EventSink) {
        this.tag = 20
        secondary = Any()
        primary = sink
    }

    constructor(sink: EventSink, a: Char) {
        this.tag = 21
        this.primary = sink
        // Choreographer.getInstance returns the calling thread's instance, so this constructor
        // must run on a thread that has a Looper.
        this.secondary = Choreographer.getInstance()
        this.tertiary = FrameTask(this, 1)
    }

    /**
     * Builds the state that applySettings reads: the context in primary, the app-settings DAO in
     * secondary and the AudioManager in tertiary.
     */
    constructor(context: Context) {
        this.tag = 16
        this.primary = context
        this.secondary = AppDatabase.getInstance(context).appSettingsDao()
        this.tertiary = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Wraps a TypedArray for the resolve methods; the owner must call recycleAttributes when done,
     * and the array must not be read after that.
     */
    constructor(context: Context, typedArray: TypedArray) {
        this.tag = 23
        primary = context
        secondary = typedArray
    }

    /**
     * State for getViewModel: the store in primary, the factory in secondary and the default
     * extras in tertiary.
     */
    constructor(store: X_2, factory: V_2, extras: ExtrasBase) {
        this.tag = 26
        primary = store
        secondary = factory
        tertiary = extras
    }

    constructor(activity: MainActivity) {
        this.tag = 15
        this.primary = activity
        // The application context is preferred for the review client, with the activity as the
        // fallback if it is null; the activity stays in primary because launching the flow needs
        // it.
        val app = activity.applicationContext
        val target = app ?: activity
        val client = ReviewClient(target)
        val manager = ReviewFlowManager()
        val looper = Looper.getMainLooper()
        manager.handler = Handler(looper)
        manager.client = client
        this.secondary = manager
        activity.getSharedPreferences("review_preferences", Context.MODE_PRIVATE)
        // A review flow is requested at construction with listener variant 0, so its result can be
        // ready before requestReview is called; tertiary is still null at this point.
        val task: Task<ReviewInfo> = manager.requestReviewFlow()
        task.addOnCompleteListener(ReviewListener(this, 0))
    }

    /**
     * DAO role: queryAppSettings and saveSettings hand primary to Room, and the SettingsDao and
     * update adapter are built on the same database.
     */
    constructor(database: AppDatabase_Impl) {
        this.tag = 0
        this.primary = database
        this.secondary = SettingsDao(database, 0)
        this.tertiary = AppSettingsUpdateAdapter(database)
    }

    /**
     * Overlay-service role. Secondary stays null until startOverlayService stores the
     * NotificationManager, and the list in tertiary collects the receivers it registers.
     */
    constructor(service: TurboOverlayService) {
        this.tag = 11
        this.primary = service
        this.tertiary = ArrayList<Any>()
    }

    constructor(repository: GlyphRepository, spanFactory: GlyphSpanFactory, glyphChecker: GlyphChecker, exclusions: Set<*>) {
        this.tag = 22
        this.primary = spanFactory
        this.secondary = repository
        this.tertiary = glyphChecker
        // Secondary must already hold the repository here, because scanEmoji builds its trie state
        // from it.
        if (!exclusions.isEmpty()) {
            // Mark each excluded code point sequence so it is never treated as an emoji.
            for (codePoints in exclusions as Set<IntArray>) {
                // Each excluded sequence becomes a String and is scanned with maxCount 1 and
                // replaceAll true, so at most the first match is passed to the marker and
                // matchesEmoji is not consulted.
                val text = String(codePoints, 0, codePoints.size)
                val marker = ExclusionMarker(text, 4)
                scanEmoji(text, 0, text.length, 1, true, marker)
            }
        }
    }

    /**
     * Generic slot filler where the caller decides the slot types; createFactory, for example,
     * uses it with tag 9.
     */
    constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        this.tag = tag
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Same as the four-argument form but rotated: first goes to tertiary, second to primary and
     * third to secondary. The swapped value is never read; it only selects this overload.
     */
    constructor(first: Any?, second: Any?, third: Any?, tag: Int, swapped: Boolean) {
        this.tag = tag
        tertiary = first
        primary = second
        secondary = third
    }

    /**
     * The Runnable parameter is stored in primary, not in secondary; secondary gets a
     * copy-on-write list and tertiary an empty string map.
     */
    constructor(secondary: Runnable) {
        this.tag = 14
        this.secondary = CopyOnWriteArrayList<Any>()
        this.tertiary = HashMap<String, String>()
        this.primary = secondary
    }

    /**
     * Request role for fetchResponse: the base URL in primary, query parameters in secondary, and
     * in tertiary an empty header map that putParameter fills.
     */
    constructor(source: String, destination: HashMap<String,String>) {
        this.tag = 24
        this.primary = source
        this.secondary = destination
        this.tertiary = HashMap<String, String>()
    }

    /**
     * The three arguments are stored in reverse slot order: job in primary, decoders in secondary
     * and listener in tertiary.
     */
    constructor(listener: DecodeListener, decoders: DecoderSet, job: JobHandle) {
        this.tag = 29
        this.tertiary = listener
        this.secondary = decoders
        this.primary = job
    }

    /**
     * Settings-URL role: buildSettingsUrl reads the app details from primary and uses the fixed
     * host string in tertiary as the authority; the coroutine context sits in secondary.
     */
    constructor(details: AppDetails, context: CoroutineContext) {
        this.tag = 2
        this.primary = details
        this.secondary = context
        this.tertiary = "firebase-settings.crashlytics.com"
    }

    /**
     * Layout role: collectMatchConstraints refills the empty list, every measureWidget call reuses
     * the Measurement, and layoutWidget lays out this container.
     */
    constructor(container: WidgetContainer) {
        this.tag = 1
        this.primary = ArrayList<Any?>()
        this.secondary = Measurement()
        this.tertiary = container
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(manager: SettingsManager): URL {
            // Only valid on an instance from the AppDetails constructor. The path is
            // spi/v2/platforms/android/gmp followed by the app id and settings, and the query
            // carries build_version and display_version from the Android details.
            val builder = Uri.Builder()
                .scheme("https")
                .authority(manager.tertiary as String)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
            val details = manager.primary as AppDetails
            val settingsBuilder = builder.appendPath(details.appId).appendPath("settings")
            val androidDetails: AndroidDetails = details.androidDetails
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", androidDetails.buildVersion)
                .appendQueryParameter("display_version", androidDetails.displayVersion)
            val url = queryBuilder.build().toString()
            return URL(url)
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(url: String, params: HashMap<*, *>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            // The first entry is handled apart from the loop so that no leading & is written.
            if (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append(entry.key as String?)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String?, "UTF-8") else "")
            }
            while (iterator.hasNext()) {
                val next = iterator.next()
                builder.append("&")
                builder.append(next.key as String?)
                builder.append("=")
                builder.append(if (next.value != null) URLEncoder.encode(next.value as String?, "UTF-8") else "")
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&" + query else query)
            }
            return url + "?" + query
        }

        @JvmStatic
        fun isViewGroup(start: Editable, event: KeyEvent, isForward: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(start)
            val selectionEnd = Selection.getSelectionEnd(start)
            if (selectionStart == -1 || selectionEnd == -1) {
                return false
            }
            if (selectionStart != selectionEnd) {
                return false
            }
            val spans = start.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // Only the first qualifying span is deleted, even if several overlap the cursor.
            for (span in spans) {
                val spanStart = start.getSpanStart(span)
                val spanEnd = start.getSpanEnd(span)
                if (isForward) {
                    if (spanStart != selectionStart && (selectionStart <= spanStart || selectionStart >= spanEnd)) continue
                } else if (spanEnd != selectionStart && (selectionStart <= spanStart || selectionStart >= spanEnd)) {
                    continue
                }
                start.delete(spanStart, spanEnd)
                return true
            }
            return false
        }

        @JvmStatic
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray, i: Int): SettingsManager {
            // The default style resource is fixed at 0, so only the attribute set and the default
            // style attribute i feed the lookup.
            val typedArray = context.obtainStyledAttributes(set, attrs, i, 0)
            return SettingsManager(context, typedArray)
        }
    }

    /**
     * Builder-style setter paired with buildBackendContext; it rejects null at once, so
     * backendName can only be reported missing there if this setter was never called.
     */
    fun setBackendName(s: String?) {
        if (s == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = s
    }

    /**
     * A ReviewInfo already held in tertiary is launched directly. Otherwise a new flow is
     * requested and handled by listener variant 1.
     */
    fun requestReview() {
        val details = this.tertiary as ReviewInfo?
        val reviewManager = this.secondary as ReviewFlowManager
        if (details != null) {
            reviewManager.launchReviewFlow(this.primary as MainActivity, details)
            return
        }
        val task: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(ReviewListener(this, 1))
    }

    /**
     * Sets the container to the given size while its minimums are temporarily zeroed, then
     * restores the saved minimums, with any negative value restored as 0. Example: a minimum width
     * of -1 and a width of 300 leave the width at 300 and the minimum width at 0. The layout pass
     * then runs on the container in tertiary with pass recorded, and that container need not be
     * the one passed in.
     */
    fun layoutWidget(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val target = this.tertiary as WidgetContainer
        target.pass = pass
        target.layout()
    }

    /**
     * Rebuilds the primary list with the children that have at least one match-constraint
     * dimension, then marks the container's dependency graph as needing a rebuild.
     */
    fun collectMatchConstraints(c: WidgetContainer) {
        val arrayList = this.primary as ArrayList<Any?>
        arrayList.clear()
        val size = c.children.size
        for (i in 0 until size) {
            val widget = c.children.get(i) as Widget
            val behaviors = widget.dimensionBehaviors
            // 3 marks a match-constraint dimension.
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                arrayList.add(widget)
            }
        }
        c.dependencyGraph.needsRebuild = true
    }

    /**
     * Rebuilds the overlay notification from the current crosshair and recording flags and posts
     * it under id 1, the same id startOverlayService uses for startForeground, so it replaces the
     * foreground notification. Called before startOverlayService, it finds no manager in secondary
     * and throws UninitializedPropertyAccessException.
     */
    fun showNotification() {
        val service = this.primary as TurboOverlayService
        val notification: Notification =
            SupportUtils.buildOverlayNotification(service, CrosshairService.isRunning, ReplayHelper.recording).build()
        val notificationManager = this.secondary as NotificationManager?
            ?: throw UninitializedPropertyAccessException("lateinit property notificationManager has not been initialized")
        notificationManager.notify(1, notification)
    }

    /**
     * Gets a service client from primary, a FlowModule from the SettingsManager in secondary and
     * an AppContextHolder from tertiary, then packs them into a new instance with tag 9. provide()
     * returns this result for tag 5.
     */
    fun createFactory(): SettingsManager {
        val serviceClient = (this.primary as CachedProvider).provide() as ServiceClient
        val repository = (this.secondary as SettingsManager).createRepository()
        val mappings = (this.tertiary as CachedProvider).provide() as AppContextHolder
        return SettingsManager(serviceClient, repository, mappings, 9)
    }

    /**
     * Builds a FlowModule from the application held in primary, two providers and the shared
     * dependency, and Checks.requireNonNull guards that static instance. provide() calls this for
     * tag 6, and createFactory calls it on the nested instance.
     */
    fun createRepository(): FlowModule {
        val application = (this.primary as ValueHolder).value as Application
        val contextHolder = (this.secondary as CachedProvider).provide() as AppContextHolder
        val store = (this.tertiary as CachedProvider).provide() as TaskStore
        val dependency: SharedDependency = SharedDependencies.instance
        Checks.requireNonNull(dependency)
        return FlowModule(application, contextHolder, store, dependency)
    }

    /**
     * Bitmap drawables are wrapped in a pooled bitmap resource using the recycler in primary and
     * transcoded by secondary. GIF frame drawables go unchanged to tertiary, and any other
     * drawable gives null.
     */
    override fun transcode(resource: HeldResource, options: LoadOptions): HeldResource? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val wrapped = PooledBitmapResource.obtain(drawable.bitmap, this.primary as BitmapRecycler)
            return (this.secondary as BitmapToBytes).transcode(wrapped, options)
        }
        if (drawable is GifFrameDrawable) {
            return (this.tertiary as GifToBytes).transcode(resource, options)
        }
        return null
    }

    /**
     * Pairs with releasePooledObject. An object from the pool is reused when one is available;
     * otherwise the factory in primary makes a new one. Either way, a Poolable is marked not
     * released before it is handed out.
     */
    fun acquirePooledObject(): Any? {
        var typeSizeData = (this.tertiary as ObjectPool).acquire()
        if (typeSizeData == null) {
            typeSizeData = (this.primary as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                typeSizeData!!.javaClass.toString()
            }
        }
        if (typeSizeData is Poolable) {
            typeSizeData.getStateVerifier().released = false
        }
        return typeSizeData
    }

    /**
     * Completes the wait in logEvent: only an event named _ae counts the latch down, and only
     * while a latch is pending. Other names, or calls with no latch, are ignored.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val latch = this.tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Applies the stored row for package s, and does nothing when there is no row. Each enabled
     * feature is applied in turn: the brightness permission, the two volume streams, the crosshair
     * and instant replay. Last, the overlay service is stopped if crosshair, replay and turbo
     * overlay are all off; otherwise it is started after an overlay permission check.
     */
    suspend fun applySettings(s: String) {
        val settings = (this.secondary as SettingsManager).queryAppSettings(s) as AppSettings?
        if (settings != null) {
            if (settings.enableBrightness) {
                val context = this.primary as Context
                val callback = ActionResultCallback(this, 4, settings)
                // With write permission the callback gets true. Without it, the system
                // write-settings screen for this package is opened, with NEW_TASK added since the
                // context need not be an activity, and the callback gets false at once rather than
                // after the user decides.
                if (Settings.System.canWrite(context)) {
                    callback.invoke(true)
                } else {
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent.setData(Uri.parse("package:" + context.packageName))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    callback.invoke(false)
                }
            }
            if (settings.enableMediaVolume) {
                val audioManager = this.tertiary as AudioManager
                // The stored volume is in the stream's own steps (the settings screen's slider runs
                // from 0 to the stream maximum).
                audioManager.setStreamVolume(3, settings.mediaVolume, 8)
            }
            if (settings.enablePhoneVolume) {
                val audioManager = this.tertiary as AudioManager
                audioManager.setStreamVolume(2, settings.phoneVolume, 8)
            }
            val crosshairEnabled = settings.enableCrosshair
            if (crosshairEnabled) {
                // Callback variants 0 and 1 separate this crosshair check from the overall service
                // check below; both carry the package name.
                OverlayPermission.check(this.primary as Context, OverlayStartCallback(this, s, 0))
            } else {
                CrosshairService.hideCrosshair(this.primary as Context)
            }
            val recordingEnabled = settings.enableInstantReplay
            if (recordingEnabled) {
                ReplayHelper.requestRecordingPermission(this.primary as Context, s)
            } else {
                ReplayHelper.stopRecording(this.primary as Context)
            }
            if (!crosshairEnabled && !recordingEnabled && !settings.enableGameTurboOverlay) {
                Log.wtf("SettingsManager", "No overlay features enabled, stopping service")
                OverlayLauncher.stopOverlay(this.primary as Context)
            } else {
                Log.wtf("SettingsManager", "Overlay features enabled, checking permission")
                OverlayPermission.check(this.primary as Context, OverlayStartCallback(this, s, 1))
            }
        }
    }

    /**
     * Validates the builder fields: backendName in primary and priority in tertiary are required,
     * while the bytes in secondary may be null. Every missing name is listed, so with both null
     * the message is "Missing required properties: backendName priority".
     */
    fun buildBackendContext(): BackendContext {
        var result: String
        if (this.primary as String? == null) {
            result = " backendName"
        } else {
            result = ""
        }
        if (this.tertiary as EventPriority? == null) {
            result += " priority"
        }
        if (!result.isEmpty()) {
            throw IllegalStateException("Missing required properties:$result")
        }
        return BackendContext(this.primary as String, this.secondary as ByteArray?, this.tertiary as EventPriority)
    }

    @Throws(IOException::class)
    fun fetchResponse(): HttpResponse {
        // Performs one GET on the URL built from primary and secondary, sends tertiary's entries
        // as request headers and uses 10-second connect and read timeouts. It returns the status
        // code with the whole body read as UTF-8 in 8192-char chunks. For an error status,
        // connection.inputStream throws and the IOException propagates, but the finally block
        // still closes the stream and disconnects.
        ThreadChecks.checkBlockingThread()
        var string: String? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val baseUrl = this.primary as String
            val params = this.secondary as HashMap<*, *>
            val url = buildQueryUrl(baseUrl, params)
            Log.isLoggable("FirebaseCrashlytics", 2)
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.setReadTimeout(10000)
            connection.setConnectTimeout(10000)
            connection.setRequestMethod("GET")
            for (entry in (this.tertiary as HashMap<*, *>).entries) {
                connection.addRequestProperty(entry.key as String?, entry.value as String?)
            }
            connection.connect()
            val i = connection.responseCode
            inputStream = connection.inputStream
            // A null stream leaves the body null in the returned response.
            if (inputStream != null) {
                val bufferedReader: Reader = BufferedReader(
                    InputStreamReader(
                        inputStream, "UTF-8"
                    )
                )
                val cArray = CharArray(8192)
                val stringBuilder = StringBuilder()
                while (true) {
                    val n = bufferedReader.read(cArray)
                    if (n == -1) break
                    stringBuilder.append(cArray, 0, n)
                }
                string = stringBuilder.toString()
            }
            return HttpResponse(i, string)
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
            if (connection != null) {
                connection.disconnect()
            }
        }
    }

    /**
     * A resource reference is resolved through AppCompatResources first. The TypedArray's own value is
     * used when there is no reference or the lookup gives null.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = this.primary as Context
                val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    // Logs through the delegate, then waits briefly for the matching onEvent callback.
    override fun logEvent(bundle: Bundle?) {
        // Synchronized on the lock object in secondary, so only one latch is outstanding at a
        // time. The latch is installed before the sink is called, so an onEvent that arrives
        // during the call is not missed. The wait lasts at most 500 ms, an interrupt ends it
        // silently, and the latch is cleared afterwards so late callbacks are ignored.
        synchronized(this.secondary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            this.tertiary = CountDownLatch(1)
            (this.primary as EventSink).logEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                if ((this.tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (interruptedException: InterruptedException) {
            }
            this.tertiary = null
        }
    }

    /**
     * A resource reference is loaded through SupportUtils.loadDrawable; the TypedArray's own
     * drawable is used only when there is no reference. Unlike resolveColorStateList, a null from
     * the loader is returned as is.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = this.primary as Context
                return SupportUtils.loadDrawable(context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Only resource references are resolved, through the shared DrawableLookup with its lock held.
     * A missing value, or a value that is not a reference, gives null rather than a TypedArray
     * fallback.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        if ((this.secondary as TypedArray).hasValue(index)) {
            val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val lookup = DrawableLookup.getInstance()
                val context = this.primary as Context
                val drawable = synchronized(lookup) {
                    lookup.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Loads a font resource using a TypedValue that is created in tertiary on first use and reused
     * afterwards. Gives null when the attribute has no resource id or the context is restricted.
     */
    fun resolveFont(index: Int, style: Int, callback: FontLoadCallback?): Typeface? {
        val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (this.tertiary as TypedValue? == null) {
                this.tertiary = TypedValue()
            }
            val typedValue = this.tertiary as TypedValue
            val context = this.primary as Context
            if (!context.isRestricted) {
                return FontResources.loadFont(context, resourceId, typedValue, style, callback, true, false)
            }
        }
        return null
    }

    /**
     * Reads the row for package s outside a transaction and with a cancellation signal. The result
     * may be null, which applySettings and updateSettings treat as no stored settings.
     */
    suspend fun queryAppSettings(s: String): AppSettings? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_settings WHERE packageName = ?", 1)
        query.bindString(1, s)
        val cancellationSignal = CancellationSignal()
        val callable = SettingsDaoCallable(this, 1, query)
        return CoroutinesRoom.execute(this.primary as AppDatabase_Impl, false, cancellationSignal, callable) as AppSettings?
    }

    // Reuses the stored instance when it already has the requested type.
    fun getViewModel(modelClass: KClass<*>, key: String): U_2 {
        // A stored instance of the requested class is returned, after being passed to the
        // factory's a when the factory is a W_2. Otherwise the default extras are copied, the key
        // is added under ModelKeys.viewModelKey, and the copy goes to the factory's two-argument
        // b; if that throws AbstractMethodError, the class-only a is used. The new instance is
        // stored under key, and any instance it replaces has its a() called.
        val store = this.primary as X_2
        val typeSizeData = store.a
        val viewModel = typeSizeData.get(key) as U_2?
        val factory = this.secondary as V_2
        if (modelClass.isInstance(viewModel)) {
            if (factory is W_2) {
                factory.a(viewModel!!)
            }
            return viewModel as U_2
        }
        val extras = MutableExtras(this.tertiary as ExtrasBase)
        (extras.map as LinkedHashMap<Any?, Any?>).put(ModelKeys.viewModelKey, key)
        var created: U_2
        try {
            created = factory.b(modelClass.java as Class<U_2>, extras)
        } catch (e: AbstractMethodError) {
            try {
                created = factory.b(modelClass.java as Class<U_2>, extras)
            } catch (e2: AbstractMethodError) {
                created = factory.a(modelClass.java as Class<U_2>)
            }
        }
        val previous = typeSizeData.put(key, created) as U_2?
        if (previous != null) {
            previous.a()
        }
        return created
    }

    /**
     * The glyph check runs once per metadata entry: chars start..end are copied into the cleared
     * cached builder and tested with PaintCompat.hasGlyph on the checker's paint, and the result
     * is stored with bit 4 kept. Example: flags 4 and a present glyph give 6, so this call and
     * every later one return true. Returns true only when the glyph exists.
     */
    fun matchesEmoji(textCharSequense: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        // The low two flag bits cache the glyph check: 1 = missing, 2 = present.
        if ((metadata.flags and 3) == 0) {
            val checker = this.tertiary as GlyphChecker
            val table: GlyphTable = metadata.getTable()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val cache = GlyphChecker.builderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(textCharSequense[index])
                index++
            }
            val hasGlyph = PaintCompat.hasGlyph(checker.paint, builder.toString())
            val kept = metadata.flags and 4
            metadata.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (metadata.flags and 3) == 2
    }

    /**
     * Adds a request header that fetchResponse sends; a later call with the same name replaces the
     * value.
     */
    fun putParameter(s: String, s0: String) {
        (this.tertiary as HashMap<String,String>?)!!.put(s, s0)
    }

    /**
     * Must run before showNotification, which reads the NotificationManager stored in secondary
     * here. Registers three non-exported receivers: the first handles both stop actions, and the
     * others handle crosshair and recording state changes. It keeps them in tertiary, then enters
     * the foreground with notification id 1.
     */
    fun startOverlayService() {
        val serviceName = "notification"
        val name = (this.primary as TurboOverlayService).getSystemService(serviceName)
        val notificationManager = name as NotificationManager
        this.secondary = notificationManager
        val stopReceiver = StateReceiver(this, 0)
        val crosshairReceiver = StateReceiver(this, 1)
        val recordingReceiver = StateReceiver(this, 2)
        val filter = IntentFilter()
        filter.addAction("com.ralbevio.launcher.STOP_CROSSHAIR")
        filter.addAction("com.ralbevio.launcher.STOP_RECORDING")
        val service = this.primary as TurboOverlayService
        ContextCompat.registerReceiver(service, stopReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(service, crosshairReceiver, IntentFilter("com.ralbevio.launcher.CROSSHAIR_STATE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(service, recordingReceiver, IntentFilter("com.ralbevio.launcher.RECORDING_STATE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        (this.tertiary as ArrayList<Any?>).addAll(listOf<BroadcastReceiver>(stopReceiver, crosshairReceiver, recordingReceiver))
        val overlayService = this.primary as TurboOverlayService
        val notification: Notification =
            SupportUtils.buildOverlayNotification(overlayService, CrosshairService.isRunning, ReplayHelper.recording).build()
        (this.primary as TurboOverlayService).startForeground(1, notification)
    }

    /**
     * Writes the row through Room inside a transaction, with callable variant 0.
     */
    suspend fun saveSettings(settings: AppSettings): Any? {
        val callable = SettingsDaoCallable(this, 0, settings)
        return CoroutinesRoom.execute(this.primary as AppDatabase_Impl, true, callable)
    }

    /**
     * Fills the shared Measurement with the widget's behaviors, size and strategy, lets the
     * measurer compute, then copies the measured width, height and baseline back to the widget. A
     * match-constraint dimension with a positive ratio whose resolved default is 4 is passed as
     * behavior 1. Example: behaviors [3, 2], ratio 1.5 and resolved [4, 0] pass horizontal 1 and
     * vertical 2. The strategy is reset to 0 afterwards, and the measurer's
     * measuredNeedsSolverPass flag is returned.
     */
    fun measureWidget(strategy: Int, measurer: Measurer, widget: Widget): Boolean {
        val behaviors = widget.dimensionBehaviors
        val horizontal = behaviors[0]
        val measure = this.secondary as Measurement
        measure.horizontalBehavior = horizontal
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val resolved = widget.resolvedMatchConstraintDefault
        if (horizontalUseRatio && resolved[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && resolved[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Walks the glyph trie from the repository root over the code points from start to end and
     * hands each matched sequence to the callback. It stops after maxCount matches or when
     * handleEmoji returns false. Unless replaceAll is set, matches whose glyph matchesEmoji finds
     * present are skipped. Returns callback.getResult().
     */
    fun scanEmoji(textCharSequense: CharSequence, start: Int, end: Int, maxCount: Int, replaceAll: Boolean, callback: ProcessCallback): Any? {
        val state = ProcessorState((this.secondary as GlyphRepository).root as GlyphNode)
        var index = start
        var codePoint = Character.codePointAt(textCharSequense, index)
        var keepGoing = true
        var count = 0
        outer@ while (true) {
            // begin marks where the current candidate match started; each outer iteration restarts
            // from the root at index.
            val begin = index
            while (index < end && count < maxCount && keepGoing) {
                val children: SparseArray<*>? = state.currentNode.children
                val node: GlyphNode?
                if (children == null) {
                    node = null
                } else {
                    node = children.get(codePoint) as GlyphNode?
                }
                // 1 = no match, restart after the first code point; 2 = keep matching; 3 = emit the flushed emoji.
                val action: Int
                // Example: A B is a path in the trie, and C is not a child of B. A starts a match
                // at depth 1, and B moves it to depth 2. C ends it: if B's node has metadata,
                // action 3 reports begin..index over A B, and C is scanned again from the root.
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = node
                        state.currentDepth = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.currentNode = node
                    state.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    // Code point 65038 abandons the match; code point 65039, handled by the last
                    // branch, keeps matching without moving in the trie.
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.currentNode
                    if (current.metadata != null) {
                        // A single-code-point match is reported only when state.isEmojiStyle()
                        // holds; longer matches with metadata are always reported.
                        if (state.currentDepth == 1) {
                            if (!state.isEmojiStyle()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                // Action 3 does not advance index, so the code point that ended the match starts
                // the next search. Action 1 restarts just past the first code point of the failed
                // candidate.
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        if (!replaceAll && matchesEmoji(textCharSequense, begin, index, state.flushNode.metadata)) {
                            continue@outer
                        }
                        keepGoing = callback.handleEmoji(textCharSequense, begin, index, state.flushNode.metadata)
                        count++
                        continue@outer
                    }
                    // Steps past the current code point, which may take one or two chars.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(textCharSequense, index)
                    }
                    continue
                }
                index = Character.charCount(Character.codePointAt(textCharSequense, begin)) + begin
                if (index < end) {
                    codePoint = Character.codePointAt(textCharSequense, index)
                }
                continue@outer
            }
            // Handles text that ends in the middle of a match: the pending match is reported under
            // the same depth, limit and glyph rules. This final callback's return value does not
            // change keepGoing or count.
            if (state.state == 2 && state.currentNode.metadata != null && (state.currentDepth > 1 || state.isEmojiStyle())
                && count < maxCount && keepGoing
                && (replaceAll || !matchesEmoji(textCharSequense, begin, index, state.currentNode.metadata))) {
                callback.handleEmoji(textCharSequense, begin, index, state.currentNode.metadata)
            }
            return callback.getResult()
        }
    }

    /**
     * The resolve methods must not be used after this call, since they all read the recycled
     * array.
     */
    fun recycleAttributes() {
        (this.secondary as TypedArray).recycle()
    }

    /**
     * Marks a Poolable as released, resets the object through secondary, and returns whether the
     * pool in tertiary accepted it. The reset happens even if the pool then refuses the object.
     */
    fun releasePooledObject(t: Any?): Boolean {
        if (t is Poolable) {
            t.getStateVerifier().released = true
        }
        (this.secondary as Resetter).reset(t)
        return (this.tertiary as ObjectPool).release(t)
    }

    suspend fun updateSettings(
        packageName: String,
        firstLevel: Int,
        secondLevel: Int,
        thirdLevel: Int,
        firstToggle: Boolean,
        secondToggle: Boolean,
        thirdToggle: Boolean,
        fourthToggle: Boolean,
        fifthToggle: Boolean,
        label: String,
        scale: Float,
        fourthLevel: Int,
        fifthLevel: Int,
        sixthToggle: Boolean,
        seventhToggle: Boolean
    ) {
        // Builds a row from the given values and saves it through the same DAO. When a row already
        // exists for the package, its crosshair offsets are copied into the new row before the
        // save.
        val existing = (this.secondary as SettingsManager).queryAppSettings(packageName) as AppSettings?
        val updated = AppSettings(
            packageName, firstLevel, secondLevel, thirdLevel, firstToggle, secondToggle, thirdToggle,
            fifthToggle, fourthToggle, label, fifthLevel, scale, fourthLevel, sixthToggle, seventhToggle, 49408
        )
        val dao = this.secondary as SettingsManager
        // The crosshair keeps the offsets it was nudged or dragged to.
        dao.saveSettings(if (existing == null) updated else AppSettings.copy(updated, false, "", 0, 0f, 0, existing.crosshairOffsetX, existing.crosshairOffsetY, 16383))
    }

    /**
     * Tag 3 builds an UploadScheduler from two providers and a held context, tag 5 delegates to
     * createFactory and tag 6 to createRepository. Every other tag builds an Assembly from the
     * three slots.
     */
    override fun provide(): Any? {
        when (tag) {
            3 -> {
                val queue = (this.primary as InstanceProvider).provide()
                val scheduleSettings = (this.secondary as InstanceProvider).provide() as ScheduleSettings
                val context = ((this.tertiary as ValueHolder).value as ContextBox).context
                return UploadScheduler(queue as EventQueue, scheduleSettings, context)
            }
            5 -> return createFactory()
            6 -> return createRepository()
            else -> {
                val holder = (this.primary as CachedProvider).provide() as AppContextHolder
                val session = (this.secondary as SessionSource).provide()
                val registry = (this.tertiary as CachedProvider).provide() as Registry
                return Assembly(holder, session, registry)
            }
        }
    }
}
