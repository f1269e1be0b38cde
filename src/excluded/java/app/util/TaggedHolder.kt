/*
 * Wraps one value whose type depends on an integer kind, so that a single class can serve many
 * roles: a list of path segments, a multimap over an ArrayMap, a consent-status map, a table of
 * keyframe curve segments, interpolators, and thin adapters for paywall, image, bridge,
 * startup-config, analytics, cache and JSON callbacks. Each constructor sets kind and fills value.
 * Each method casts value to the one type it works on, so a method may only be called on an
 * instance built for that role; otherwise the cast throws. Only toString reads kind, and no other
 * state is shared between roles.
 */
package app.util

import a6.ImageLoader
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import c5.TaskRunner
import com.common.revenuecat.PaywallHostActivity
import com.revenuecat.purchases.CustomerInfo
import app.data.cache.SyncState
import e5.CompletionCallback
import fc.BitmapUtils
import hg.Invoker
import hi.WindowLayoutHolder
import j7.DelegateInterpolator
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Proxy
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import app.ads.LogTask
import o9.ConfigListener
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import r6.ProfileConfig
import app.paywall.PaywallListener
import t7.CacheHandle
import t7.CacheSource
import t7.SyncLock
import t9.EventStore
import tf.ContextProvider
import u6.WindowLayoutHandler
import u6.WindowLayoutToken
import ud.CryptoProvider
import ud.InstanceFactory
import v.ArrayMap
import v.HashDefaults
import v.MultiValue
import v1.ArcSegment
import v1.CloseSegment
import v1.CubicSegment
import v1.HorizontalSegment
import v1.LineToSegment
import v1.MoveSegment
import v1.MoveToSegment
import v1.RelativeCubicSegment
import v1.RelativeLineSegment
import v1.RelativeQuadSegment
import v1.RelativeVerticalSegment
import v1.SmoothQuadSegment
import v1.VerticalSegment
import w0.Completable
import w0.Future
import w0.Futures
import w0.Scheduler
import w4.BridgeProvider
import w4.BridgeRequest
import wb.AdController
import wb.AnalyticsCore
import wb.AnalyticsRuntime
import wb.ConsentStatus
import wb.ConsentType
import wb.EventSink
import we.JsonWriter
import we.WriterConfig
import y.Animatable
import y.CubicInterpolator
import y.Interpolator
import y.Keyframe
import y.KeyframeSegment
import y.Keyframed
import y6.WindowLayoutCallback
import z2.ImmediateFuture
import z7.ImageCallbacks
import z7.ImageKey
import z7.ImageResult
import zc.Signal
import zc.SignalConstant
import zc.SignalNegation
import zc.SignalSource

class TaggedHolder :
    WebViewStartUpConfigBoundaryInterface,
    PaywallListener,
    ConfigListener,
    InstanceFactory,
    EventSink,
    BridgeProvider,
    Animatable,
    Keyframed,
    ImageCallbacks {

    /**
     * Role tag, fixed at construction; toString uses it, where 10 selects the consent encoding.
     */
    val kind: Int
    /**
     * Role-dependent payload, reassignable; every method casts it to the type it expects.
     */
    var value: Any? = null

    /**
     * Stores an already-built payload under a caller-chosen kind, with no check that the two
     * agree.
     */
    constructor(o: Any?, kind1: Int) {
        kind = kind1
        value = o
    }

    /**
     * Creates a fresh empty payload for the kind: 9 gives a counter at zero, 10 an empty consent
     * map, 20 an empty ArrayMap for the multimap methods, and any other value an empty list with
     * room for 32 entries, as used by the add* segment methods.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            9 -> value = AtomicInteger(0)
            10 -> value = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            20 -> {
                HashDefaults.emptyGroup
                value = ArrayMap<Any?, Any?>()
            }
            else -> value = ArrayList<Any?>(32)
        }
    }

    /**
     * Sets only the kind and leaves value null, so any method that casts value fails until value
     * is assigned.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * Kind 18 holds a single cubic interpolator built from the two floats and a fixed third
     * argument; get(i) returns it for every index.
     */
    constructor(f: Float, f1: Float) {
        kind = 18
        value = CubicInterpolator(f, f1, 0.01f)
    }

    /**
     * Kind 19: a non-null keyframe gives one cubic interpolator per component, each taking that
     * component's value as its third argument; a null keyframe falls back to a kind-18 holder.
     * Either inner animatable is wrapped in a DelegateInterpolator, which the Animatable overrides
     * forward to.
     */
    constructor(f: Float, f1: Float, keyframe: Keyframe?) {
        kind = 19
        val inner: Animatable
        if (keyframe != null) {
            val x = WindowLayoutHolder().apply {
                // One spec per component index, in index order, so a keyframe with 3 components
                // yields 3 interpolators.
                specs = (0 until keyframe.componentCount())
                    .map { CubicInterpolator(f, f1, keyframe.componentAt(it)) }
            }
            inner = x
        } else {
            inner = TaggedHolder(f, f1)
        }
        value = DelegateInterpolator(inner)
    }

    /**
     * Copies the entries into a new EnumMap, so later setConsent or putConsent calls leave the
     * caller's map untouched and the reverse.
     */
    constructor(strings: EnumMap<ConsentType, ConsentStatus>) {
        kind = 10
        value = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java).apply { putAll(strings) }
    }

    /**
     * Kind 17 builds one row per interval between consecutive times in doubles. Each row holds one
     * KeyframeSegment per coordinate pair of floats[i], running from that pair at doubles[i] to
     * the same pair of floats[i + 1] at doubles[i + 1]. strings needs an entry for every interval.
     */
    constructor(strings: IntArray, doubles: FloatArray, floats: Array<FloatArray>) {
        kind = 17
        // The mode carries over to the next segment when the type is unknown; type 3 alternates between 1 and 2.
        var toggle = 1
        // Starts at 1, so an unrecognized type on the first interval gives mode 1.
        var mode = 1
        // n times in doubles give n - 1 rows, so a single time gives no rows.
        value = Array(doubles.size - 1) { i ->
            when (strings[i]) {
                0 -> mode = 3
                1 -> {
                    toggle = 1
                    mode = toggle
                }
                2 -> {
                    toggle = 2
                    mode = toggle
                }
                3 -> {
                    // Starting from toggle 1, three type-3 entries in a row give modes 2, 1, 2.
                    toggle = if (toggle != 1) 1 else 2
                    mode = toggle
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            // Number of segments is the pair count rounded up; 4 floats give 2 segments, reading
            // indices 0–1 and 2–3.
            val nextInt = floats[i].size / 2 + floats[i].size % 2
            Array(nextInt) { int ->
                KeyframeSegment(
                    mode,
                    doubles[i],
                    doubles[i + 1],
                    floats[i][int * 2],
                    floats[i][int * 2 + 1],
                    floats[i + 1][int * 2],
                    floats[i + 1][int * 2 + 1]
                )
            }
        }
    }

    /**
     * Each add* method appends one segment object to the list payload in call order, so it needs a
     * holder built with a list, such as one whose kind is not 9, 10 or 20.
     */
    fun addMoveTo(f2: Float, f3: Float) {
        (value as ArrayList<Any?>).add(MoveSegment(f2, f3))
    }

    fun addRelativeLine(f: Float, f2: Float) {
        (value as ArrayList<Any?>).add(RelativeLineSegment(f, f2))
    }

    fun addHorizontalLineTo(x: Float) {
        (value as ArrayList<Any?>).add(HorizontalSegment(x))
    }

    fun addRelativeMoveTo(f: Float, f2: Float) {
        (value as ArrayList<Any?>).add(MoveToSegment(f, f2))
    }

    fun addRelativeLineTo(f: Float, f2: Float) {
        (value as ArrayList<Any?>).add(LineToSegment(f, f2))
    }

    fun addCubicTo(f: Float, f2: Float, f3: Float, f4: Float) {
        (value as ArrayList<Any?>).add(CubicSegment(f, f2, f3, f4))
    }

    fun addQuadTo(f: Float, f2: Float) {
        (value as ArrayList<Any?>).add(RelativeCubicSegment(f, f2))
    }

    fun addRelativeCubicTo(f: Float, f2: Float, f3: Float, f4: Float) {
        (value as ArrayList<Any?>).add(RelativeQuadSegment(f, f2, f3, f4))
    }

    fun addArcTo(f: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float) {
        (value as ArrayList<Any?>).add(ArcSegment(f, f2, f3, f4, f5, f6))
    }

    fun addRelativeVerticalLineTo(f: Float) {
        (value as ArrayList<Any?>).add(RelativeVerticalSegment(f))
    }

    fun addVerticalLineTo(f: Float) {
        (value as ArrayList<Any?>).add(VerticalSegment(f))
    }

    fun addRelativeQuadTo(f: Float, f2: Float) {
        (value as ArrayList<Any?>).add(SmoothQuadSegment(f, f2))
    }

    /**
     * Appends the shared CloseSegment.INSTANCE, so the list can hold that same object several
     * times.
     */
    fun addClose() {
        (value as ArrayList<Any?>).add(CloseSegment.INSTANCE)
    }

    /**
     * Adds value under key. When the key is new, or maps to null, value is stored as is. A single
     * different object becomes a MultiValue holding the old and new values, an existing MultiValue
     * has value passed to its add, and the identical object already stored alone is left as it is.
     */
    fun putMulti(key: Any?, value: Any?) {
        val map = this.value as ArrayMap<Any?, Any?>
        // A negative result means the key is absent and encodes, as its bitwise complement, the
        // slot to fill.
        val findIndex = map.findInsertIndex(key)
        val insertAbsent = findIndex < 0
        var existing: Any? = if (insertAbsent) null else map.values[findIndex]
        existing = when {
            existing != null -> {
                if (existing is MultiValue) { existing.add(value); existing }
                else if (existing !== value) MultiValue().apply { add(existing); add(value) }
                else existing
            }
            else -> value
        }
        if (insertAbsent) {
            // inv() turns the negative result back into a slot index; for example, -6 becomes 5.
            val insertIndex = findIndex.inv()
            // Key and value go into the same index of the two parallel arrays.
            map.keys[insertIndex] = key
            map.values[insertIndex] = existing
        } else {
            map.values[findIndex] = existing
        }
    }

    /**
     * Removes a single value from key's entry. A MultiValue loses it and the key is dropped once
     * the MultiValue empties; a single value is dropped with its key when it equals value. Returns
     * false when the key is absent, maps to null, or nothing matched. Here single values compare
     * with equals, not identity.
     */
    fun removeEntry(key: Any?, value: Any?): Boolean {
        val map = this.value as ArrayMap<Any?, Any?>
        val e = map.get(key) ?: return false
        return if (e is MultiValue) {
            val removed = e.remove(value)
            if (removed && e.isEmpty()) map.remove(key)
            removed
        } else if (e == value) {
            map.remove(key)
            true
        } else {
            false
        }
    }

    /**
     * Visits every occupied slot of the map's grouped table and removes value from each entry.
     * MultiValue entries lose it and are removed once empty; single values are removed only when
     * they are the very same object.
     */
    fun removeValuesMatching(value: Any?) {
        val map = this.value as ArrayMap<Any?, Any?>
        val metadata = map.metadata
        // Groups 0 through metadata.size - 2 are scanned, so 3 longs scan groups 0 and 1, and
        // fewer than 2 longs return at once.
        val limit = metadata.size - 2
        if (limit < 0) return
        var i = 0
        while (true) {
            // Each long packs the one-byte controls for 8 slots, read by shifting 8 bits per slot.
            val group = metadata[i]
            // Skip groups in which no slot is occupied; the last group may hold fewer than 8 slots.
            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for each group before limit and 7 for the last: at i = limit, (0).inv()
                // is -1, and ushr 31 leaves 1.
                val slotCount = 8 - ((i - limit).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A control byte below 128 marks an occupied slot, whose key and value are
                    // then read.
                    if (((group shr (slot * 8)) and 255) < 128) {
                        // Bucket index is group times 8 plus position; for example, group 2,
                        // position 3 is bucket 19.
                        val bucket = (i shl 3) + slot
                        val dest1 = map.keys[bucket]
                        val dest2 = map.values[bucket]
                        val shouldRemove = if (dest2 is MultiValue) {
                            // A MultiValue is changed in place and leaves the map only when
                            // nothing is left in it.
                            dest2.remove(value)
                            dest2.isEmpty()
                        } else {
                            dest2 === value
                        }
                        if (shouldRemove) map.removeValueAt(bucket)
                    }
                }
                // Only the last group is short, so reaching it ends the scan; if that group was
                // skipped as empty, the i == limit check ends it instead.
                if (slotCount != 8) return
            }
            if (i == limit) return
            i++
        }
    }

    /**
     * Constant signals come back unchanged. Any other signal is wrapped in a negation whose amount
     * is minus the held source's offset.
     */
    fun negate(whenNegative: Signal): Signal = if (whenNegative is SignalConstant) whenNegative else SignalNegation(-(value as SignalSource).offset(), whenNegative)

    /**
     * Returns true for every call; the cast only makes a holder of another role fail here.
     */
    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        value as ProfileConfig
        return true
    }

    override fun getProfileNamesToLoad(): Set<String> = (value as ProfileConfig).profileNames

    override fun getBackgroundExecutor(): Executor = (value as ProfileConfig).backgroundExecutor

    /**
     * Passes null to the provider's create and returns whatever it builds.
     */
    override fun getInstance(): Any? = (value as CryptoProvider).create(null)

    /**
     * Each call opens a new EventStore on the provided object, which must be a Context, using a
     * fixed name and the store's schema version.
     */
    override fun get(): Any = (value as ContextProvider).get().let { EventStore(it as Context, "com.google.android.datatransport.events", EventStore.SCHEMA_VERSION) }

    /**
     * Does not read value. When the runner's load state is 1, it returns a future already holding
     * true. Otherwise it creates a pending future, registers a CompletionCallback holding that
     * future and this holder, and returns the future.
     */
    fun awaitReady(): Future {
        val taskRunner = TaskRunner.get()
        if (taskRunner.loadState() == 1) return ImmediateFuture(true)
        val completable: Completable = Futures.create(false, Scheduler.DEFAULT)
        taskRunner.register(CompletionCallback(completable, this))
        return completable
    }

    /**
     * Loads java.util.function.Consumer by name through the held ClassLoader on every call; a
     * loader that cannot see it throws ClassNotFoundException.
     */
    fun loadConsumerClass(): Class<*> {
        val clazz = (value as ClassLoader).loadClass("java.util.function.Consumer")
        return clazz
    }

    /**
     * Registers a listener on o by reflection. A dynamic proxy implementing Consumer, defined on
     * the held ClassLoader, sends its calls to a WindowLayoutHandler wrapping type and callback.
     * It is passed with the activity to o's addWindowLayoutInfoListener, and the returned token
     * pairs the removeWindowLayoutInfoListener method with o and the proxy.
     */
    fun registerWindowLayoutListener(
        o: Any,
        type: kotlin.jvm.internal.e_2,
        activity: Activity,
        callback: WindowLayoutCallback,
    ): WindowLayoutToken {
        val proxy = Proxy.newProxyInstance(
            value as ClassLoader,
            arrayOf(loadConsumerClass()),
            WindowLayoutHandler(type, callback),
        )

        // Lookup is by exact parameter types; a missing method throws NoSuchMethodException before
        // anything is added.
        o.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(o, activity, proxy)

        // Only resolved here, not invoked; the token carries it.
        val remove = o.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return WindowLayoutToken(remove, o, proxy)
    }

    /**
     * Hands the request, which may be null, straight to the held invoker.
     */
    override fun handle(request: BridgeRequest?): Any? = (value as Invoker).invoke(request)

    /**
     * These Animatable queries forward to the held DelegateInterpolator, such as the one the
     * kind-19 constructor builds.
     */
    override fun velocityAt(playTime: Long, start: Keyframe, end: Keyframe, startVelocity: Keyframe): Keyframe =
        (value as DelegateInterpolator).velocityAt(playTime, start, end, startVelocity)

    override fun durationOf(start: Keyframe, end: Keyframe, startVelocity: Keyframe): Long =
        (value as DelegateInterpolator).durationOf(start, end, startVelocity)

    override fun endVelocity(start: Keyframe, end: Keyframe, startVelocity: Keyframe): Keyframe =
        (value as DelegateInterpolator).endVelocity(start, end, startVelocity)

    override fun valueAt(playTime: Long, start: Keyframe, end: Keyframe, startVelocity: Keyframe): Keyframe =
        (value as DelegateInterpolator).valueAt(playTime, start, end, startVelocity)

    /**
     * Reports bounded for every call; the cast only checks the role.
     */
    override fun isUnbounded(): Boolean {
        value as DelegateInterpolator
        return false
    }

    /**
     * Ignores the index and returns the one interpolator of a kind-18 holder.
     */
    override fun get(i: Int): Interpolator = value as CubicInterpolator

    /**
     * Ignores every level.
     */
    override fun trim(level: Int) {}

    override fun onImageLoaded(
        imageKey: ImageKey?,
        bitmap: Bitmap?,
        extras: Map<*, *>?,
    ) {
        val loader = value as ImageLoader
        // Fingerprint is computed here and passed to the loader with the unchanged key, bitmap and
        // extras.
        val fingerPrintHex = BitmapUtils.fingerprint(bitmap)
        loader.deliver(imageKey, bitmap, extras, fingerPrintHex)
    }

    /**
     * Returns null for every key.
     */
    override fun cached(imageKey: ImageKey?): ImageResult? = null

    /**
     * Every paywall outcome handled here, whether opened, failed, closed or a customer-info
     * update, finishes the host activity.
     */
    override fun onOpened() {
        (value as PaywallHostActivity).finish()
    }

    override fun onFailed() {
        (value as PaywallHostActivity).finish()
    }

    override fun onClosed() {
        (value as PaywallHostActivity).finish()
    }

    override fun onCustomerInfoUpdated(customerInfo: CustomerInfo) {
        (value as PaywallHostActivity).finish()
    }

    /**
     * Maps the numeric source to a status and stores it for the type, replacing any earlier
     * status. -20 and 0 both give API, and any unlisted number, for example 10, gives UNSET.
     */
    fun setConsent(
        consentType: ConsentType,
        consentSource: Int,
    ) {
        val consentStatus: ConsentStatus =
            when (consentSource) {
                -30 -> ConsentStatus.TCF
                -20 -> ConsentStatus.API
                -10 -> ConsentStatus.MANIFEST
                0 -> ConsentStatus.API
                30 -> ConsentStatus.INITIALIZATION
                else -> ConsentStatus.UNSET
            }
        (value as EnumMap<ConsentType, ConsentStatus>)[consentType] = consentStatus
    }

    /**
     * Stores the status as given, overwriting any earlier one for the type.
     */
    fun putConsent(consentType: ConsentType, consentStatus: ConsentStatus) {
        (value as EnumMap<ConsentType, ConsentStatus>)[consentType] = consentStatus
    }

    /**
     * Chooses one log channel of the owning AdController from destination and the two flags,
     * checking the channels are initialized before each read, then logs event with the data items.
     */
    fun logEvent(
        destination: Int,
        event: String,
        data: List<*>,
        hasIntegrity: Boolean,
        complies: Boolean,
    ) {
        val debugConfig = value as AnalyticsRuntime
        val debugLogger =
            when (destination - 1) {
                0 ->
                    (debugConfig.owner as AdController).logChannels.let {
                        AdController.checkInitialized(it)
                        it.verbose
                    }
                1 ->
                    if (hasIntegrity) {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.serviceError
                        }
                    } else if (!complies) {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.internalError
                        }
                    } else {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.error
                        }
                    }
                3 -> (debugConfig.owner as AdController).logChannels.let {
                    AdController.checkInitialized(it)
                    it.debug
                }
                4 ->
                    if (hasIntegrity) {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.serviceWarning
                        }
                    } else if (!complies) {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.internalWarning
                        }
                    } else {
                        (debugConfig.owner as AdController).logChannels.let {
                            AdController.checkInitialized(it)
                            it.warning
                        }
                    }
                else ->
                    (debugConfig.owner as AdController).logChannels.let {
                        AdController.checkInitialized(it)
                        it.info
                    }
            }
        // With no data, or more than three items, only the event text is logged and the data is
        // dropped.
        when (data.size) {
            1 -> debugLogger.logWithOne(event, data[0])
            2 -> debugLogger.logWithTwo(event, data[0], data[1])
            3 -> debugLogger.logWithThree(event, data[0], data[1], data[2])
            else -> debugLogger.logMessage(event)
        }
    }

    /**
     * For a kind-10 consent map, returns "1" followed by one status code per ConsentType in
     * declaration order, using UNSET's code for types with no entry. With two types and nothing
     * set, the result is "1" plus UNSET's code twice. Every other kind uses the default Object
     * string.
     */
    override fun toString(): String {
        when (kind) {
            10 -> {
                val sb = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    sb.append(((value as EnumMap<ConsentType, ConsentStatus?>)[consentType] ?: ConsentStatus.UNSET).code)
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * An appId that is null or empty drops the event, logging an error first only when the core
     * has a controller. Otherwise a LogTask carrying this holder, appId, eventName and bundle is
     * posted to the core's scheduler instead of being logged inline.
     */
    override fun logAppEvent(appId: String?, eventName: String?, bundle: Bundle?) {
        val analyticsCore = value as AnalyticsCore
        if (TextUtils.isEmpty(appId)) {
            analyticsCore.controller?.let {
                val channels = it.logChannels
                AdController.checkInitialized(channels)
                channels.error.logWithOne("AppId not known when logging event", eventName)
            }
            return
        }
        analyticsCore.scheduler().post(LogTask(this, appId, eventName, bundle))
    }

    /**
     * Returns a CacheHandle wrapping the entry found for the source's key, or null on a miss.
     */
    fun getCachedEntry(): CacheHandle? {
        val state = value as SyncState
        val lock = state.lock as SyncLock

        // Holding the lock across both calls keeps other code that synchronizes on it from running
        // between prepare and lookup.
        val entry = synchronized(lock) {
            state.prepare(true)
            lock.lookup((state.source as CacheSource).key)
        }

        return if (entry != null) {
            CacheHandle(entry)
        } else {
            null
        }
    }

    /**
     * Writes x as JSON into an in-memory writer, using the held config's object encoders, value
     * encoders, default encoder and null setting, and returns the text. An IOException is
     * swallowed, so the caller receives whatever text was written before it instead of an error.
     */
    fun <X> serializeToString(x: X): String {
        val stringWriter = StringWriter()
        try {
            val jsonWriter =
                value.let {
                    val writerConfig = it as WriterConfig
                    JsonWriter(
                        stringWriter,
                        writerConfig.objectEncoders,
                        writerConfig.valueEncoders,
                        writerConfig.defaultEncoder,
                        writerConfig.ignoreNulls,
                    )
                }
            jsonWriter.write(x)
            jsonWriter.finish()
            // Flushed after finish and before the StringWriter is read, so the returned string
            // includes buffered output.
            jsonWriter.writer.flush()
        } catch (unused: IOException) {}
        return stringWriter.toString()
    }
}
