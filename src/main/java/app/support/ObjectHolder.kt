/*
 * ObjectHolder is a single class whose integer kind and two untyped slots, primary and secondary,
 * are reused for many unrelated jobs, and each constructor fixes which objects sit in those slots.
 * The jobs include queries and inserts against a WorkDatabase_Impl, a pair of node sets for
 * lookahead and main passes, action mode callback wrapping, posting typeface results to a Handler,
 * writing constraint values into a CLContainer, checking and registering polymorphic serializers,
 * clearing or sending cached crash reports, and starting URL requests. Every method casts primary
 * and secondary to the types its matching constructor stored. Calling a method on a holder built
 * by a different constructor therefore fails with ClassCastException. The static
 * dispatchOnPositioned walks a node tree and shares no state with instances.
 */
package app.support

import android.animation.Animator
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLElement
import androidx.constraintlayout.core.parser.CLObject
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.zzatw
import com.google.android.gms.internal.ads.zzaub
import com.google.android.gms.internal.measurement.wf_2
import f2.e1_2
import f2.f1_2
import f2.k0_2
import h2.m0_2
import h2.t1_2
import h2.w0_2
import h5.g0_2
import java.io.File
import logging.Logger
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import qd.j0_2
import w0.c1_2
import w0.p0_2

class ObjectHolder : f1_2, ac.i_2<Any?, Any?>, OnPaidEventListener, zzatw, ka.d_2 {

    /**
     * Set once by every constructor; toString and zza(url) branch on it, and kind 3 holders rely
     * on two inner kind-2 holders built from it.
     */
    val kind: Int

    /**
     * Untyped slot whose real type depends on the constructor used; for example it holds the
     * lookahead holder for kind 3, the database for the WorkDatabase_Impl constructor, and the
     * listener list for the g0_2 constructor.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Builds default slot contents from kind alone; the kind 3 branch is the one that enqueue,
     * contains and isNotEmpty expect, and the else branch gives kind 2 the sorted set that add,
     * remove and toString read.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Both inner holders fall into the else branch with kind 2, so each gets its own
                // t1_2 set in secondary; primary acts as the lookahead set and secondary as the
                // main set.
                primary = ObjectHolder(2)
                secondary = ObjectHolder(2)
            }
            6 -> {
                // Starts with room for 16 h2.e0_2 entries in a y0.d_2.
                primary = y0.d_2(arrayOfNulls<h2.e0_2>(16))
            }
            12 -> {
                // Both counters start at 0.
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            13 -> {
                // Pairs a 16-slot array of references with a fresh ReferenceQueue.
                primary = y0.d_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
            else -> {
                // Every kind without its own branch, including 2 and any unlisted number, ends
                // here, so such holders always carry a lazy value and a t1_2 set.
                primary = lazy(LazyThreadSafetyMode.NONE, h2.n_2.x)
                val comparator = h2.f1_2(1)
                secondary = t1_2(comparator)
            }
        }
    }

    constructor(
        kind: Int,
        p: Any?,
        s: Any?,
    ) {
        this.kind = kind
        this.primary = p
        this.secondary = s
    }

    /**
     * Stores the arguments in reverse order, p into secondary and s into primary; swap is never
     * read and only gives this constructor a distinct signature.
     */
    constructor(kind: Int, p: Any?, s: Any?, swap: Boolean) {
        this.kind = kind
        secondary = p
        primary = s
    }

    /**
     * skip is never read, and both slots stay null until assigned through the public properties.
     */
    constructor(kind: Int, skip: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    /**
     * Shares kind 7 with the Animation constructor but uses the opposite slot, so a non-null
     * secondary marks an Animator and a non-null primary marks an Animation.
     */
    constructor(p: Animator) {
        kind = 7
        primary = null
        secondary = p
    }

    /**
     * Both bounds are converted to compat Insets here, and toString prints them for kind 23.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 23
        this.primary = androidx.core.graphics.Insets.toCompatInsets(bounds.lowerBound)
        this.secondary = androidx.core.graphics.Insets.toCompatInsets(bounds.upperBound)
    }

    constructor(p: Animation) {
        kind = 7
        primary = p
        secondary = null
    }

    /**
     * kind comes from the caller; 25, 26 and 27 build l7.b_2 with 1, 3 and 6, and any other value
     * uses 0. Example: kind 26 stores l7.b_2(p, 3), which insert later calls e on.
     */
    constructor(p: WorkDatabase_Impl, k: Int) {
        kind = k
        primary = p
        secondary = when (k) {
            25 -> l7.b_2(p, 1)
            26 -> l7.b_2(p, 3)
            27 -> l7.b_2(p, 6)
            else -> l7.b_2(p, 0)
        }
    }

    /**
     * Kind 1 keeps the key function in primary and a per-key counter map in secondary, both used
     * by a(f) and b.
     */
    constructor(p: h0.t_2) {
        kind = 1
        primary = p
        secondary = LinkedHashMap<Any?, Int>()
    }

    constructor(p: h2.e0_2, s: k0_2) {
        kind = 4
        primary = p
        // secondary is what currentPolicy later reads back as a c1_2.
        secondary = w0.d_2.K(s, p0_2.B)
    }

    /**
     * Kind 8 holds a copy-on-write listener list in primary and the manager in secondary, the
     * layout every dispatch method casts to.
     */
    constructor(p: g0_2) {
        kind = 8
        primary = CopyOnWriteArrayList<Any?>()
        secondary = p
    }

    /**
     * w is not stored; only the name and g are kept, and zza(zzaub) reads them back as the logged
     * text and the callback target.
     */
    constructor(w: ja.w_2, s: String, g: ja.u_2) {
        kind = 17
        primary = s
        secondary = g
    }

    /**
     * Kind 21 keeps the base class and an empty list that addSubclass fills and registerInto
     * reads.
     */
    constructor(ls: kotlin.reflect.KClass<*>) {
        kind = 21
        primary = ls
        secondary = ArrayList<Any?>()
    }

    /**
     * Kind 22 keeps only the row in secondary; primary starts null, so toString prints no entries
     * until primary is set.
     */
    constructor(network: PriorityGoalRow) {
        this.kind = 22
        this.primary = null
        this.secondary = network
    }

    companion object {
        @JvmStatic
        fun dispatchOnPositioned(node: h2.e0_2) {
            val layoutState: m0_2 = node.T
            // All five conditions must hold: c equal to 5, e and d false, c0 false and F() true;
            // otherwise only b0 is cleared and the children are still visited.
            if (layoutState.c == 5 && !layoutState.e && !layoutState.d && !node.c0 && node.F()) {
                val nodes: w0_2 = node.S
                // The aggregate mask on the chain head lets the whole chain walk be skipped when
                // no entry at or below it has bit 0x100.
                if (((nodes.f as i1.q_2).aggregateChildKindSet and 0x100) != 0) {
                    var head: i1.q_2? = nodes.f as i1.q_2
                    while (head != null) {
                        if ((head.kindSet and 0x100) != 0) {
                            var current: i1.q_2? = head
                            // Created lazily, only when some delegate has at least two flagged
                            // children, so simple chains never allocate it.
                            var stack: y0.d_2<i1.q_2>? = null
                            while (current != null) {
                                if (current is h2.p_2) {
                                    current.u(h2.f_2.p(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is h2.m_2) {
                                    var child: i1.q_2? = current.x
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x100) != 0) {
                                            // Example: flagged children A, B and C make A current
                                            // first; at B, A and B are pushed and current becomes
                                            // null; C is pushed next; count ends at 3, so the loop
                                            // falls through to pop from the stack.
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = y0.d_2(arrayOfNulls<i1.q_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // A single matching child is visited directly without using the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending entry from the stack through h2.f_2.f;
                                // the inner loop ends once that call yields null.
                                current = h2.f_2.f(stack)
                            }
                        }
                        // Uses the aggregate mask to stop the walk once no later entry in the
                        // chain carries the flag.
                        if ((head.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        head = head.child
                    }
                }
            }
            node.b0 = false
            val children = node.w()
            val size = children.y
            // The size check guards the do-while, so content[0] is read only when at least one
            // child exists.
            if (size > 0) {
                val content = children.w
                var i = 0
                do {
                    dispatchOnPositioned(content[i] as h2.e0_2)
                } while (++i < size)
            }
        }
    }

    /**
     * Returns the tags stored for one work spec id. A null id is bound through h(1) and any other
     * id through i(1, workSpecId); each row's first column is added in cursor order.
     */
    fun getTags(workSpecId: String?): ArrayList<String?> {
        val database: b6.h_2 = primary as WorkDatabase_Impl
        val query = b6.i_2.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.h(1)
        } else {
            query.i(1, workSpecId)
        }
        database.b()
        val cursor: Cursor = database.g(query)
        val list: ArrayList<String?>
        try {
            // Sized to the cursor's row count, so adding rows never grows the list.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            // Cursor and query are released in finally, so they are freed even when reading a row
            // throws; the list is returned only after both are released.
            cursor.close()
            query.l()
        }
        return list
    }

    /**
     * Runs e(entity) between c() and f(); h() runs only when e returns without throwing, while f()
     * runs in every case.
     */
    fun insert(entity: l7.c_2) {
        val database: b6.h_2 = primary as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (secondary as l7.b_2).e(entity)
            database.h()
        } finally {
            database.f()
        }
    }

    /**
     * For a kind 3 holder, true when either the main or the lookahead set holds at least one node.
     */
    fun isNotEmpty(): Boolean {
        return !(((secondary as ObjectHolder).secondary as t1_2).isEmpty() &&
            ((primary as ObjectHolder).secondary as t1_2).isEmpty())
    }

    /**
     * Runs in a fixed order: the wrapped callback receives onDestroyActionMode, a pending T
     * callback is removed from the decor view when S is set, R fades to alpha 0 if present, Q is
     * cleared, insets are requested again on X, and H() runs last.
     */
    fun finishActionMode(p: androidx.appcompat.view.ActionMode) {
        val wrapper = primary as j7.g_2
        (wrapper.w as ActionMode.Callback).onDestroyActionMode(wrapper.g(p))

        val delegate = secondary as j.c0_2
        if (delegate.S != null) {
            delegate.H.decorView.removeCallbacks(delegate.T)
        }

        if (delegate.R != null) {
            val previous: ViewPropertyAnimatorCompat? = delegate.U
            // Any previous U is cancelled before being replaced, so the delegate only ever keeps
            // the newest one.
            previous?.cancel()
            val fadeOut: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.R)
            fadeOut.alpha(0.0f)
            delegate.U = fadeOut
            // The listener receives this holder, so whatever j.t_2 does when the fade ends is tied
            // to this instance.
            fadeOut.setListener(j.t_2(this, 2))
        }

        delegate.Q = null

        val group: ViewGroup = delegate.X
        ViewCompat.requestApplyInsets(group)
        delegate.H()
    }

    /**
     * Asks for new insets on X first, then hands the callback the wrapped mode and a wrapped menu.
     * Wrappers are cached in z keyed by the original menu, so repeated prepares for one menu reuse
     * the same MenuWrapperICS. menu must be a MenuBuilder the first time it is seen, or the cast
     * fails.
     */
    fun prepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val group: ViewGroup = (secondary as j.c0_2).X
        ViewCompat.requestApplyInsets(group)
        val wrapper = primary as j7.g_2
        val callback = wrapper.w as ActionMode.Callback
        val wrappedMode = wrapper.g(mode)
        val menus = wrapper.z as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(wrapper.x as Context, menu as MenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * A reason of 0 means success and posts the typeface; any other value posts a failure carrying
     * that reason. Both paths go through the handler, so the callback runs on the handler's thread
     * and never inside this call.
     */
    fun onTypefaceResult(result: i4.d_2) {
        val handler = secondary as Handler
        val callback = primary as i4.a_2
        val reason = result.b
        if (reason == 0) {
            val typeface: Typeface = result.a
            handler.post(j0_2(18, callback, typeface))
            return
        }
        handler.post(c5.i_2(callback, reason, 3))
    }

    /**
     * When node is not attached, this calls jd.a0_2.T with a message; if that call returns, the
     * removal still runs and reports whether the set held the node.
     */
    fun remove(node: h2.e0_2): Boolean {
        if (!node.E()) {
            jd.a0_2.T("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as t1_2).remove(node)
    }

    /**
     * Saves value in primary, then writes one entry under the property name. When neither bound
     * has x or y set, the entry is the bare dimension element. Otherwise it is an object that
     * holds min only when the minimum has x or y, max only when the maximum has x or y, and value
     * in every case. Example: only minimum.x set gives an object with min and value keys.
     */
    fun setValue(property: kotlin.reflect.KProperty<*>, value: k3.l) {
        primary = value
        val container: CLContainer = (secondary as k3.a_2).b
        val name = property.name
        val dimension = value.a
        val maximum = value.c
        val minimum = value.b
        val minText = minimum.y
        val element: CLElement
        if (minimum.x == null && minText == null && maximum.x == null && maximum.y == null) {
            element = dimension.e()
        } else {
            val bounded: CLContainer = CLObject(CharArray(0))
            if (minimum.x != null || minText != null) {
                bounded.put("min", minimum.e())
            }
            if (maximum.x != null || maximum.y != null) {
                bounded.put("max", maximum.e())
            }
            bounded.put("value", dimension.e())
            element = bounded
        }
        container.put(name, element)
    }

    /**
     * Pairs are kept in call order with no duplicate checks; registerInto performs those checks
     * when the pairs are applied.
     */
    fun addSubclass(subclass: kotlin.reflect.KClass<*>, serializer: KSerializer<*>) {
        (secondary as ArrayList<Any?>).add(Pair(subclass, serializer))
    }

    /**
     * Rebuilds the per-key counts from scratch on every call, then walks f.w and drops items whose
     * key already has its full count. Removal goes through the iterator, so f.w is changed in
     * place while it is being walked.
     */
    override fun a(f: e1_2) {

        val ts = secondary as LinkedHashMap<Any?, Int>
        ts.clear()

        val iter = f.w.iterator()

        while (iter.hasNext()) {
            val b = iter.next()

            val key = (primary as h0.t_2).b(b)

            // Example: nine items that map to one key get counts 1 through 7; the eighth and ninth
            // each find 7 and are removed.
            val value = ts[key] ?: 0

            // Keep at most 7 slots per content type.
            if (value == 7) {
                iter.remove()
            } else {
                ts.put(key, value + 1)
            }
        }
    }

    /**
     * Two items count as equal when the key function in primary maps them to the same value,
     * whatever else differs between them.
     */
    override fun b(b1: Any?, b2: Any?): Boolean {
        return (primary as h0.t_2).b(b1) == (primary as h0.t_2).b(b2)
    }

    /**
     * Like remove, this calls jd.a0_2.T for an unattached node, and the add still runs if that
     * call returns.
     */
    fun add(node: h2.e0_2) {
        if (!node.E()) {
            jd.a0_2.T("DepthSortedSet.add called on an unattached node")
        }
        (secondary as t1_2).add(node)
    }

    /**
     * A node that affects lookahead is added to both sets. Otherwise it goes only into the main
     * set, and only when the lookahead set does not already hold it. Example: a node enqueued
     * first with true and later with false stays in both sets and is not added again.
     */
    fun enqueue(node: h2.e0_2, affectsLookahead: Boolean) {
        val mainSet = secondary as ObjectHolder
        val lookaheadSet = primary as ObjectHolder
        if (affectsLookahead) {
            lookaheadSet.add(node)
            mainSet.add(node)
            return
        }
        if (!(lookaheadSet.secondary as t1_2).contains(node)) {
            mainSet.add(node)
        }
    }

    /**
     * Applies each pair from addSubclass in call order to both of the builder's maps for the base
     * class, creating either map when it is missing. A class already bound to a different
     * serializer throws SerializationException. A serial name already taken throws
     * IllegalArgumentException. Registering the same pair twice passes, because the old name entry
     * is removed before the name check runs.
     */
    fun registerInto(builder: wf_2) {
        val subclasses = secondary as ArrayList<*>
        val size = subclasses.size
        var index = 0
        while (index < size) {
            val item = subclasses[index]
            index++
            val pair = item as Pair<*, *>
            val concreteClass = pair.first as kotlin.reflect.KClass<*>
            val concreteSerializer = pair.second as KSerializer<*>
            val baseClass = primary as kotlin.reflect.KClass<*>
            val serialName = concreteSerializer.descriptor.serialName
            val classMaps = builder.x as HashMap<Any?, Any?>
            var byClass = classMaps[baseClass]
            if (byClass == null) {
                byClass = HashMap<Any?, Any?>()
                classMaps[baseClass] = byClass
            }
            val serializersByClass = byClass as MutableMap<Any?, Any?>
            val registered = serializersByClass[concreteClass] as KSerializer<*>?
            val nameMaps = builder.z as HashMap<Any?, Any?>
            var byName = nameMaps[baseClass]
            if (byName == null) {
                byName = HashMap<Any?, Any?>()
                nameMaps[baseClass] = byName
            }
            val serializersByName = byName as MutableMap<Any?, Any?>
            if (registered != null) {
                if (registered != concreteSerializer) {
                    throw SerializationException("Serializer for $concreteClass already registered in the scope of $baseClass")
                }
                // Drops the name entry of the serializer already registered for this class, so a
                // repeated identical registration does not collide with itself in the name check
                // below.
                serializersByName.remove(registered.descriptor.serialName)
            }
            val previous = serializersByName[serialName] as KSerializer<*>?
            if (previous != null) {
                val classes = classMaps[baseClass] as Map<*, *>
                val iterator = classes.entries.iterator()
                var match: Any? = null
                // Searches the class map for the entry whose value is the clashing serializer by
                // reference, only to name it in the error; match becomes null when no such entry
                // exists.
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while ((match as Map.Entry<*, *>).value !== previous)
                val entry = match as Map.Entry<*, *>?
                throw IllegalArgumentException(
                    "Multiple polymorphic serializers for base class '$baseClass' have the same serial name '" +
                        "$serialName': '$concreteClass' and '$entry'"
                )
            }
            // Both maps are written only after every check has passed, so a throwing pair leaves
            // them unchanged; pairs applied earlier in the same call stay registered.
            serializersByClass[concreteClass] = concreteSerializer
            serializersByName[serialName] = concreteSerializer
        }
    }

    /**
     * result must be a Boolean. When false, cached crash files from g are deleted, the A, B and C
     * report directories are cleared, q receives null, and an already finished task is returned.
     * When true, arbiter.B receives null and the returned task continues primary on
     * crashlytics.e.a with a callback bound to this holder.
     */
    override fun f(result: Any?): ac.s_2<Any?> {
        val enabled = result as Boolean
        val crashlytics = secondary as he.o_2

        if (!enabled) {
            // Levels 2 and 3 are Log.VERBOSE and Log.DEBUG, so each message is printed only when
            // that level is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }

            val files = crashlytics.g
            for (file in ne.d_2.e((files.y as File).listFiles(he.o_2.r)) as List<File>) {
                file.delete()
            }

            val reportFiles = (crashlytics.m.b as ne.b_2).b
            ne.b_2.b(ne.d_2.e((reportFiles.A as File).listFiles()))
            ne.b_2.b(ne.d_2.e((reportFiles.B as File).listFiles()))
            ne.b_2.b(ne.d_2.e((reportFiles.C as File).listFiles()))

            crashlytics.q.d(null)
            return th.d_2.g0(null)
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }

        val arbiter = crashlytics.b
        if (!enabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.B as ac.k).d(null)
        return (primary as ac.j_2<*>).j(crashlytics.e.a, a5.a_2(this))
    }

    /**
     * For a kind 3 holder, lookaheadOnly limits the check to the lookahead set; otherwise a node
     * in either set counts.
     */
    fun contains(node: h2.e0_2, lookaheadOnly: Boolean): Boolean {
        val contains = ((primary as ObjectHolder).secondary as t1_2).contains(node)
        if (lookaheadOnly) {
            return contains
        }
        return contains || ((secondary as ObjectHolder).secondary as t1_2).contains(node)
    }

    /**
     * Creates an empty file named by primary inside the directory files.y. An IOException is
     * logged and not rethrown, and a file that already exists raises no error.
     */
    fun createMarker() {
        val name = primary as String
        try {
            val files = secondary as ne.d_2
            File(files.y as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    // Each dispatch method forwards to the parent's dispatcher first, then to the registered callbacks.
    fun dispatchAlpha(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            // The parent's dispatcher is always called with true, whatever this call received, and
            // that call repeats upward through each ancestor whose w is not null.
            parent.i().m.dispatchAlpha(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchBeta(onlyRecursive: Boolean) {
        val manager = secondary as g0_2
        val hostContext: AppCompatActivity = manager.u.A
        val parent = manager.w
        if (parent != null) {
            parent.i().m.dispatchBeta(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchGamma(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchGamma(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDelta(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchDelta(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchEpsilon(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchEpsilon(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchZeta(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchZeta(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchEta(onlyRecursive: Boolean) {
        val manager = secondary as g0_2
        val hostContext: AppCompatActivity = manager.u.A
        val parent = manager.w
        if (parent != null) {
            parent.i().m.dispatchEta(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchTheta(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchTheta(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchIota(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchIota(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchKappa(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchKappa(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchLambda(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchLambda(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Only kinds 2, 19, 22 and 23 have custom text; every other kind falls back to the default
     * object string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (secondary as t1_2).toString()
            19 -> {
                "ObservableProperty(value=$primary)"
            }
            22 -> {
                val variable = primary as l3.e_2?
                var text = "[ "
                if (variable != null) {
                    // Prints exactly the first nine entries of D, indices 0 to 8, each followed by
                    // a space, and only when primary is not null.
                    for (idx in 0 until 9) {
                        text = StringBuilder(text).append((primary as l3.e_2).D[idx]).append(" ").toString()
                    }
                }
                text + "] " + primary
            }
            23 -> {
                "Bounds{lower=${primary as androidx.core.graphics.Insets} upper=${secondary as androidx.core.graphics.Insets}}"
            }
            else -> {
                super.toString()
            }
        }
    }

    fun dispatchMu(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchMu(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchNu(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchNu(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchXi(onlyRecursive: Boolean) {
        val parent = (secondary as g0_2).w
        if (parent != null) {
            parent.i().m.dispatchXi(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same query pattern as getTags, but it returns the ids of work specs that list prerequisiteId
     * as their prerequisite; a null id is bound through h(1).
     */
    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val database: b6.h_2 = primary as WorkDatabase_Impl
        val query = b6.i_2.d(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (prerequisiteId == null) {
            query.h(1)
        } else {
            query.i(1, prerequisiteId)
        }
        database.b()
        val cursor: Cursor = database.g(query)
        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.l()
        }
        return list
    }

    /**
     * Reads only the first row; it returns null when there is no row or when long_value is SQL
     * NULL, and the cursor and query are released in finally.
     */
    fun getLongValue(key: String): Long? {
        val database: b6.h_2 = primary as WorkDatabase_Impl
        val query = b6.i_2.d(1, "SELECT long_value FROM Preference where `key`=?")
        query.i(1, key)
        database.b()
        val cursor: Cursor = database.g(query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.l()
        }
    }

    /**
     * Reads the current value of the c1_2 stored in secondary; holders made with the h2.e0_2 and
     * k0_2 constructor put w0.d_2.K's result there.
     */
    fun currentPolicy(): k0_2 {
        return (secondary as c1_2).value as k0_2
    }

    /**
     * Kind 18 starts ja.z_2 with primary as the Context and secondary as a String; every other
     * kind starts ka.c_2 with the slots in the opposite roles. SUCCESS is returned as soon as the
     * request is started, without any result from it.
     */
    override fun zza(url: String): ka.m_2 {
        val result = ka.m_2.SUCCESS
        when (kind) {
            18 -> {
                ja.z_2(primary as Context, secondary as String, url, null).zzb()
                return result
            }
            else -> {
                ka.c_2(primary as ka.e_2, secondary as Context, url).start()
                return result
            }
        }
    }

    /**
     * Logs a warning that combines the URL text held in primary with p's string form, then calls
     * zzc(null) on the ja.u_2 stored in secondary.
     */
    override fun zza(p: zzaub) {
        val htmlContent = primary as String
        val blacklistReason =
            "Failed to load URL: $htmlContent\n${p.toString()}"
        Logger.warn(blacklistReason)
        (secondary as ja.u_2).zzc(null)
    }
}
