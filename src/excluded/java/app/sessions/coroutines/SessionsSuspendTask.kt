/*
 * Packs many two-argument suspend bodies into one state-machine class. The integer variant picks
 * which body runs, and label records where a suspended body resumes. A caller invokes it with a
 * value and a completion; invoke calls create to build a fresh task for that run, then drives it
 * through invokeSuspend. create decides, per variant, whether the invoked value replaces state or
 * the existing state is kept. So state holds each body's first receiver and, in some bodies, a
 * value saved across a suspension. Each body starts at label 0, sets label before each suspending
 * call, and on resume checks label and rethrows any failure carried in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sessions.coroutines

import android.app.Activity
import android.util.Log
import android.view.View
import com.garbevel.quicksettings.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda of arity two whose body is chosen by [variant].
 */
class SessionsSuspendTask(
    var state: Any?,
    val argument: Any?,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine. It is 0 before the first run, then set to 1, 2 or 3 just
     * before a suspending call so the next invokeSuspend continues after that call. A label a body
     * does not expect on resume throws IllegalStateException.
     */
    var label = 0

    /**
     * Starts with a null state. create uses it for variants whose state is filled from the invoked
     * value afterwards or saved later, and variant 7 uses it to build a nested variant-6 task.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, variant: Int) :
        this(null, argument, completion, variant)

    /**
     * Builds a new task with label 0 for each invocation, so one instance is not advanced by two
     * runs. The value is copied into state only for the first variant group. Variant 27 takes
     * neither the value nor the old state. The third group keeps this task's state and ignores the
     * value. Any variant outside these lists becomes 29; for example, variant 40 yields a task
     * running the else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val owner = completion as Continuation<Any?>
        val task = when (variant) {
            0, 1, 3, 7, 8, 11, 17, 22, 23, 24, 25 ->
                SessionsSuspendTask(argument, owner, variant).also { it.state = value }
            27 -> SessionsSuspendTask(argument, owner, 27)
            2, 4, 5, 6, 9, 10, 12, 13, 14, 15, 16, 18, 19, 20, 21, 26, 28 ->
                SessionsSuspendTask(state, argument, owner, variant)
            else -> SessionsSuspendTask(state, argument, owner, 29)
        }
        return task as Continuation<Unit>
    }

    /**
     * The second argument must be a Continuation, or the cast throws ClassCastException. The first
     * is handed to create as the value that may become state.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val task = create(scope, completion as Continuation<*>) as SessionsSuspendTask
        // For these four variants the body only ever suspends or throws, so whatever invokeSuspend
        // returns is replaced by COROUTINE_SUSPENDED.
        if (variant == 8 || variant == 10 || variant == 20 || variant == 21) {
            task.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return task.invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on variant. Within each branch, label tells a first run (0) apart from a resume
     * after a given suspending call. A body that completes returns Unit or its result value.
     * Returning COROUTINE_SUSPENDED means the completion will call back later with the suspending
     * call's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                if (label == 0) {
                    // Rethrows at once if the starting result is a failure, before any work is
                    // done.
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val source = argument as a0.r_2
                    val handler = a0.f_2(source, 0)
                    label = 1
                    // label becomes 1 before the call, so if it suspends, the resume lands in the
                    // check below and simply finishes.
                    val outcome = jb.b_2.g(pointerScope, a0.h_2(handler, null, 0), this)
                    return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                // Reached only on resume. Any label other than 1 here means resume was called
                // without a prior invoke.
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            1 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val scope = state as tg.z_2
                    val block = argument as (Any?, Any?) -> Any?
                    label = 1
                    // The argument is called as a two-argument function with the scope and this
                    // task as its continuation, so the block's suspension becomes this body's
                    // suspension.
                    return if (block(scope, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            2 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val owner = state as b0.p_2
                    val scrollable = owner.c
                    val scope = owner.b
                    val block = argument as b0.s_2
                    label = 1
                    // Reads c and b from the owner held in state and passes them, with the
                    // argument block and z.s0_2.UserInput, into one call whose result is awaited
                    // through tg.b0_2.g.
                    val outcome = tg.b0_2.g(z.u0_2(z.s0_2.UserInput, scrollable, block, scope, null), this)
                    return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            3 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val tracker = c2.c_2()
                    val manager = argument as b0.o0_2
                    // All five actions are built from the same tracker and manager objects, and
                    // the detector receives them in this order, followed by null.
                    val beginAction = a0.u_2(2, manager, tracker)
                    val moveAction = b0.b_2(1, tracker, manager)
                    val endAction = b0.j0_2(manager, 0)
                    val cancelAction = b0.j0_2(manager, 1)
                    val extraAction = a0.k(3, tracker, manager)
                    val detector = b0.i0_2(
                        manager, pointerScope, beginAction, moveAction, endAction, cancelAction, extraAction, null
                    )
                    label = 1
                    return if (tg.b0_2.g(detector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            4 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val interactions = ArrayList<Any?>()
                    val flow = (state as d0.l).a
                    val target = argument as w0.v0_2
                    val collector = d0.f_2(0, interactions, target)
                    label = 1
                    // The result of wg.j0_2.i is ignored and COROUTINE_SUSPENDED is returned
                    // unconditionally. This body finishes only when the completion resumes it, and
                    // then it returns Unit.
                    wg.j0_2.i(flow, collector, this)
                    return COROUTINE_SUSPENDED
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            5 -> {
                val tracker = state as f6.d_2
                if (label == 0) {
                    throwOnFailure(result)
                    val source = tracker.a
                    val activity = argument as Activity
                    val producer = b0.s_2(source, activity, null, 24)
                    val channelFlow = wg.c_2(producer, yf.i_2.w, -2, vg.a_2.SUSPEND)
                    val mainFlow = wg.k0_2.l(channelFlow, yg.m_2.a)
                    // The chain is built inside out: producer, then wg.c_2, then wg.k0_2.l with
                    // yg.m_2.a, then f6.c_2 holding the tracker, then wg.k0_2.g. Only the
                    // outermost flow is collected, by a collector that also holds the tracker.
                    val distinctFlow = wg.k0_2.g(f6.c_2(mainFlow, tracker, 0))
                    val collector = f6.a_2(tracker, 0)
                    label = 1
                    return if (distinctFlow.collect(collector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            6 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val gesture = argument as i0.e_2
                    val handler = i0.h_2(gesture, null, 0)
                    label = 1
                    return if (jb.b_2.g(pointerScope, handler, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            7 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val gesture = argument as i0.e_2
                    // Builds a variant-6 task with no completion and hands it to tg.b0_2.g. The
                    // nested task has the same pointer scope and gesture, so variants 6 and 7
                    // reach the same i0.h_2 handler call, and 7 goes through one extra layer.
                    val task = SessionsSuspendTask(pointerScope, gesture, null, 6)
                    label = 1
                    return if (tg.b0_2.g(task, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    val session = state as i2.v1_2
                    val owner = argument as i2.t0_2
                    // state is set to the session it already held, and label becomes 1 before the
                    // continuation is created, so any resume goes to the terminal branch above.
                    state = session
                    label = 1
                    // The continuation wraps this task through ai.b_2.x. The setup on the text
                    // input runs and its new session is stored in textInput.b before b0.b_2(14,
                    // session, owner) is registered with v.
                    val continuation = tg.k(1, ai.b_2.x(this))
                    continuation.t()
                    val textInput = owner.x
                    val service = textInput.a
                    service.a()
                    val activeSession = x2.b0_2(textInput, service)
                    textInput.b.set(activeSession)
                    continuation.v(b0.b_2(14, session, owner))
                    if (continuation.s() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Both the resumed path and a non-suspending s() end here, so this body never
                // returns a value.
                throw a8.e_2(9)
            }
            9 -> {
                val recomposer = state as w0.n1_2
                val view = argument as View
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throwOnFailure(result)
                    // label 1 is set inside the try, so a failure thrown directly by the call is
                    // caught the same way as one delivered on resume.
                    try {
                        label = 1
                        if (wg.k0_2.j(recomposer.r, pf.c_2(2, null, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs after both success and failure. The tag is cleared only when the view still
                // maps to this recomposer, so a view bound to another one keeps its tag. A
                // captured failure is rethrown only after this check.
                if (i2.k3_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) throw failure
                return Unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    val flow = state as wg.r0_2
                    val owner = argument as i2.y1_2
                    val collector = f6.a_2(owner, 1)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw a8.e_2(9)
            }
            11 -> {
                val scope: tg.z_2
                // On resume the position check runs here first, because the frame wait that just
                // finished sits at the top of the loop below.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    scope = state as tg.z_2
                    throwOnFailure(result)
                    val popup = argument as i3.u_2
                    val location = popup.O
                    // location is popup.O itself and is reused as the output of
                    // getLocationOnScreen, so the old coordinates must be read before the call.
                    // Example: old (100, 40), new (100, 52): y differs, so popup.g() runs; an
                    // equal pair skips it.
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.z.getLocationOnScreen(location)
                    if (previousX != location[0] || previousY != location[1]) {
                        popup.g()
                    }
                } else {
                    throwOnFailure(result)
                    scope = state as tg.z_2
                }
                // Checks the on-screen location once per frame while the scope is active.
                while (tg.b0_2.r(scope)) {
                    val frameCallback = i3.c_2.y
                    // scope is saved in state before suspending, because the resume branch reads
                    // it back from there.
                    state = scope
                    label = 1
                    // Throws ClassCastException whenever the context holds an element under
                    // i2.u1_2.w. Otherwise the wait goes through w0.d_2.F(context).
                    if (context[i2.u1_2.w] != null) {
                        throw ClassCastException()
                    }
                    if (w0.d_2.F(context).t(frameCallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val popup = argument as i3.u_2
                    val location = popup.O
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.z.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) {
                        continue
                    }
                    popup.g()
                }
                // Reached only once tg.b0_2.r(scope) returns false.
                return Unit
            }
            12 -> {
                val modifierNode = state as j0.g_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                if (modifierNode.isAttached) {
                    var responder: j0.a_2? = null
                    // The lookup runs only when modifierNode.node is attached; if it yields null,
                    // j0.h_2 builds a responder from the node. If the node is attached but its
                    // inner node is not, responder stays null and the body returns Unit without
                    // suspending.
                    if (modifierNode.node.isAttached) {
                        responder = h2.f_2.j(modifierNode, j0.g_2.y) as j0.a_2?
                        if (responder == null) {
                            responder = j0.h_2(modifierNode)
                        }
                    }
                    if (responder != null) {
                        val coordinates = h2.f_2.q(modifierNode)
                        val boundsProvider = argument as b0.l
                        label = 1
                        // Passes the node's coordinates and the argument bounds provider, and
                        // returns Unit once the call completes.
                        if (responder.k0(coordinates, boundsProvider, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            13 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val target = argument as q0.f0_2
                    val handler = m0.s_2(target, 1)
                    label = 1
                    val detector = b0.i2_2.a
                    val outcome = tg.b0_2.g(
                        androidx.lifecycle.l0_2(pointerScope, detector, null, null, handler, null), this
                    )
                    return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val holder = state as m0.y0_2
                val source = argument as d0.k
                label = 1
                // A fresh v.v_2 is made on each run and shared with holder through the collector.
                val active = v.v_2()
                val flow = (source as d0.l).a
                val collector = d0.f_2(2, active, holder)
                wg.j0_2.i(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            15 -> {
                val sessions = state as mf.n_2
                val settings = sessions.b
                // There are three states. 0 fetches the subscribers, 1 resumes with them, and 2
                // resumes after the settings call; state 2 skips straight to the enabled check.
                if (label == 2) {
                    throwOnFailure(result)
                } else {
                    val subscribers: Any?
                    if (label != 0) {
                        if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throwOnFailure(result)
                        // After a suspension the subscriber map arrives as the resume value; on a
                        // non-suspending first run it comes from the direct return.
                        subscribers = result.getOrThrow()
                    } else {
                        throwOnFailure(result)
                        label = 1
                        subscribers = nf.c_2.a.b(this)
                        if (subscribers === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val values = (subscribers as Map<*, *>).values
                    // Continues only if at least one subscriber's a.b() is true. An empty map
                    // counts as none, so it logs and returns.
                    if (!values.any { (it as he.i_2).a.b() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    // settings.b is awaited before the two sources are read below.
                    if (settings.b(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The first non-null source wins, with true as the default. For example, null then
                // false gives false and logs; null then null gives true and registers the
                // listener.
                val sessionsEnabled = settings.a.a() ?: settings.b.a() ?: true
                if (!sessionsEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val firebaseApp = sessions.a
                    val listener = m6.l(3)
                    // a() is called on the app object before the listener is added to its j
                    // collection.
                    firebaseApp.a()
                    firebaseApp.j.add(listener)
                }
                return Unit
            }
            16 -> {
                val sessionEvent = argument as mf.g0_2
                val lifecycle = state as mf.z0_2
                val failure: Exception
                // Labels are 0 for the first run, 1 after the store update and 2 after the
                // fallback call at the end. Only Exception is caught, so any other Throwable
                // propagates without the fallback.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throwOnFailure(result)
                        return Unit
                    }
                    // A failure from the store update delivered on resume goes to the fallback
                    // below; success returns Unit.
                    try {
                        throwOnFailure(result)
                        return Unit
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    throwOnFailure(result)
                    try {
                        val store = lifecycle.e
                        val update = mf.x0_2(lifecycle, null, 1)
                        label = 1
                        if (store.a(update, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Fallback path, reached only when the store update failed, either directly or on
                // resume.
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                // If lifecycle.e rejects the event, the body stops after logging.
                if (!lifecycle.e(sessionEvent)) {
                    return Unit
                }
                // New details derived from sessionEvent.a replace lifecycle.h, which is rebuilt
                // from the event with 4 as the last argument.
                val details = lifecycle.b.a(sessionEvent.a)
                lifecycle.h = mf.g0_2.a(sessionEvent, details, null, null, 4)
                val listener = lifecycle.c as mf.p0_2
                // Starts work through tg.b0_2.t on a scope built from listener.e; its result is
                // not awaited before the label-2 call.
                tg.b0_2.t(tg.b0_2.b(listener.e), null, b0.i0_2(listener, details, null), 3)
                val sessionId = details.a
                label = 2
                // mf.w0_2.FALLBACK is passed with the new session id. A resume at label 2 just
                // returns Unit.
                return if (mf.z0_2.a(lifecycle, sessionId, mf.w0_2.FALLBACK, this) === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            17 -> {
                if (label == 0) {
                    throwOnFailure(result)
                    val pointerScope = state as b2.z_2
                    val gesture = argument as n0.a_2
                    val handler = i0.h_2(gesture, null, 1)
                    label = 1
                    return if (jb.b_2.g(pointerScope, handler, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            18 -> {
                val dialogState = state as n2.d_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    val animatable = dialogState.e
                    label = 1
                    // The target is 0.0f minus animatable.b; for example, b = 30f gives -30f.
                    if (animatable.b(0.0f - animatable.b, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs after the animation call, whether it suspended or completed at once. The
                // flag is cleared before the Runnable argument is invoked.
                dialogState.c.a.value = false
                (argument as Runnable).run()
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throwOnFailure(result)
                        throw a8.e_2(9)
                    }
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    val mode = o0.a_2.x
                    label = 1
                    if (w0.d_2.F(context).t(g1.n_2(2, mode), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null from i() ends the body with Unit after the first suspension. Otherwise
                // events are collected until the completion resumes at label 2, which throws
                // a8.e_2(9).
                val events = (state as o0.c_2).i() ?: return Unit
                val holder = argument as o0.p_2
                val collector = f6.a_2(holder, 3)
                label = 2
                wg.j0_2.i(events as wg.j0_2, collector, this)
                return COROUTINE_SUSPENDED
            }
            20 -> {
                val cursor = argument as o0.j_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            // Each resumed path and the loop reset cursor.b to 0.0f before
                            // rethrowing, so any failure leaves the value at 0.
                            try {
                                throwOnFailure(result)
                            } catch (e: Throwable) {
                                cursor.b.i(0.0f)
                                throw e
                            }
                        } else {
                            try {
                                throwOnFailure(result)
                                // A resume at label 2 sets 0 and waits with label 3. It then falls
                                // into the loop, which sets 1 again.
                                cursor.b.i(0.0f)
                                label = 3
                                if (tg.b0_2.h(500L, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } catch (e: Throwable) {
                                cursor.b.i(0.0f)
                                throw e
                            }
                        }
                    } else {
                        throwOnFailure(result)
                    }
                } else {
                    throwOnFailure(result)
                    // A previous job, if any, gets c(null) and is awaited through w before the
                    // first 1.0f is set, so this loop starts only after that wait completes.
                    val previousJob = state as tg.c1_2?
                    if (previousJob != null) {
                        label = 1
                        previousJob.c(null)
                        if (previousJob.w(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Alternates between 1 and 0 every 500 ms until cancelled, ending at 0.
                try {
                    // The loop condition calls the wait itself. A non-suspending return repeats at
                    // once; a suspending one returns COROUTINE_SUSPENDED, and the next resume
                    // re-enters through label 3.
                    do {
                        cursor.b.i(1.0f)
                        label = 2
                        if (tg.b0_2.h(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        cursor.b.i(0.0f)
                        label = 3
                    } while (tg.b0_2.h(500L, this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    cursor.b.i(0.0f)
                    throw e
                }
            }
            21 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    throw a8.e_2(9)
                }
                throwOnFailure(result)
                val handler = state as o0.q_2
                val lifecycleOwner = argument as androidx.lifecycle.j0_2
                label = 1
                // The result of i2.d2_2.a is ignored. The body reports suspension, and a later
                // resume at label 1 throws a8.e_2(9).
                i2.d2_2.a(handler, lifecycleOwner, this)
                return COROUTINE_SUSPENDED
            }
            22 -> {
                val fetcher = argument as pf.d_2
                if (label == 0) {
                    throwOnFailure(result)
                    val value = state as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $value")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    // A field missing from app_quality stays null. If app_quality itself is
                    // missing, all four stay null.
                    if (value.has("app_quality")) {
                        val appQuality = value.get("app_quality") as JSONObject
                        // Only JSONException is caught, and it stops parsing at that key. Fields
                        // read before it keep their values and later ones stay null.
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                appQuality.get("sessions_enabled") as Boolean
                            } else {
                                null
                            }
                            samplingRate = if (appQuality.has("sampling_rate")) {
                                appQuality.get("sampling_rate") as Double
                            } else {
                                null
                            }
                            sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                                appQuality.get("session_timeout_seconds") as Int
                            } else {
                                null
                            }
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val cache = fetcher.e
                    // A missing cache_duration falls back to pf.d_2.g. Example: if only
                    // sessions_enabled false is present, the update is (false, null, null,
                    // pf.d_2.g, fetchTime).
                    val cacheSeconds = cacheDuration ?: pf.d_2.g
                    // fetchTime is c of fetcher.a.a(), read once per run.
                    val fetchTime = fetcher.a.a().c
                    val update = pf.h_2(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchTime)
                    label = 1
                    // The cache write happens at label 1; a resume only returns Unit.
                    return if (cache.c(update, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throwOnFailure(result)
                return Unit
            }
            23 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val pointerScope = state as b2.z_2
                val onEvent = argument as hg.c_2
                val handler = a0.h_2(onEvent, null, 2)
                label = 1
                // The pointer scope must also be a b2.m0_2, whose o0 runs the handler; otherwise
                // the cast throws.
                return if ((pointerScope as b2.m0_2).o0(handler, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            24 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val pointerScope = state as b2.z_2
                val target = argument as m0.g1_2
                label = 1
                val outcome = tg.b0_2.g(m0.a1_2(pointerScope, target, null, 0), this)
                return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            25 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val scope = state as tg.z_2
                val ripple = argument as r0.p_2
                val flow = (ripple.w as d0.l).a
                // The collector holds both the ripple and the scope. As in the other collecting
                // variants, the collect call's result is ignored.
                val collector = d0.f_2(5, ripple, scope)
                label = 1
                wg.j0_2.i(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            26 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val animatable = (state as b2.x_2).c as y.d_2
                val spec = argument as y.k
                label = 1
                // Animates the value taken from state's c toward 0.0f with the argument spec,
                // passing 12 as the last argument.
                return if (y.d_2.c(animatable, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            27 -> {
                var painter = argument as r7.n_2
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    painter = state as r7.n_2
                    throwOnFailure(result)
                    loaded = result.getOrThrow()
                } else {
                    throwOnFailure(result)
                    val imageLoader = painter.O.value as q7.e_2
                    val request = painter.N.value as b8.i_2
                    // The request is copied into a builder. d, o, p and s are reset on each run,
                    // and n is also replaced when request.w.a is null.
                    val builder = b8.i_2.a(request)
                    builder.d = hf.w_2(painter, 26)
                    builder.o = null
                    builder.p = null
                    builder.s = 0
                    val defined = request.w
                    if (defined.a == null) {
                        builder.n = r7.m_2(painter)
                        builder.o = null
                        builder.p = null
                        builder.s = 0
                    }
                    if (defined.b == 0) {
                        val contentScale = painter.J
                        // When w.b is 0, the builder's r comes from the painter's content scale: 2
                        // for f2.j_2.y or f2.j_2.z, 1 for any other.
                        builder.r = if (contentScale == f2.j_2.y || contentScale == f2.j_2.z) 2 else 1
                    }
                    // q is forced to 2 whenever w.d is not 1.
                    if (defined.d != 1) {
                        builder.q = 2
                    }
                    val updatedRequest = builder.a()
                    state = painter
                    label = 1
                    val loader = imageLoader as q7.i_2
                    // The loaded value comes either from this direct return or, after a
                    // suspension, from the resume result.
                    loaded = tg.b0_2.g(b0.s_2(updatedRequest, loader, null, 12), this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Maps the image result. A b8.p_2 becomes r7.h_2 with its a converted by
                // painter.j. A b8.e_2 becomes r7.f_2, with a null drawable kept as null. Any other
                // type throws a8.e_2(10).
                val imageResult = loaded as b8.j_2
                if (imageResult is b8.p_2) {
                    return r7.h_2(painter.j(imageResult.a), imageResult)
                }
                if (imageResult !is b8.e_2) {
                    throw a8.e_2(10)
                }
                val drawable = imageResult.a
                return r7.f_2(if (drawable != null) painter.j(drawable) else null, imageResult)
            }
            28 -> {
                val storage = state as re.b_2
                // Set while an edit is in progress, to reject nested edits.
                val editing = storage.b
                val updated: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        throwOnFailure(result)
                        updated = result.getOrThrow()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    throwOnFailure(result)
                    // Checked before the flag is set. A call while the flag is true throws at
                    // once, without touching the store.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    editing.set(true)
                    try {
                        val dataStore = storage.c
                        // The argument block is wrapped twice, first by o0.i_2 and then by a5.e_2,
                        // before dataStore.a receives it.
                        val transform = o0.i_2(argument as hg.c_2, null, 1)
                        label = 1
                        updated = dataStore.a(a5.e_2(transform, null, 1), this)
                        if (updated === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The returned value must be an a5.d_2. It becomes the body's result after the
                // flag is cleared.
                val preferences = try {
                    updated as a5.d_2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            else -> {
                // Runs for variant 29 and any variant that create maps to it. It collects the flow
                // in state with a collector over the focus argument and finishes only when
                // resumed.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val flow = (state as d0.l).a
                val focus = argument as g1.s_2
                val collector = f6.a_2(focus, 4)
                label = 1
                wg.j0_2.i(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Result.getOrThrow rethrows the failure's exception and otherwise returns the value, which is
     * dropped here. Each body calls it on a start or resume before acting.
     */
    private fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
