/*
 * TaskRunnable packs many small deferred jobs into one Runnable: run() switches on taskId and
 * casts target to the type that branch expects, so a target of any other type fails with
 * ClassCastException. Each run executes exactly one branch. The jobs include settling a side
 * sheet, stepping spring animations one frame and reposting for the next, loading an emoji font,
 * handing targets to billing and paywall helpers, updating views and adapters, saving a string
 * queue to SharedPreferences, and replaying a Compose hover event. The only state is the
 * constructor pair of target and taskId; the caller must pass a target that matches the id.
 */
package dispatch

import adapters.AppsAdapterPrefs
import app.request.AdRequestFactory
import app.adutil.AdUtils
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ProcessLifecycleOwner
import base.InputActivity
import billing.Invoker
import com.garbevel.quicksettings.qstile.QsTileConfigActivity
import com.garbevel.quicksettings.shortcut.dialog.ShortcutInfoChooserDialog
import com.garbevel.quicksettings.ui.main.PackageListActivity
import com.garbevel.quicksettings.ui.main.SettingsBaseFragment
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity
import com.google.android.gms.internal.measurement.wf_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.paywalls.PaywallAssetWarming
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import com.revenuecat.purchases.ui.revenuecatui.components.webview.PaywallWebViewStartUp
import compose.ComposeHostView
import compose.SemanticsChecker
import delegates.AdCallbackDelegate
import emoji.EmojiFontLoader
import endicon.ClearIconDelegate
import endicon.DropdownIconDelegate
import fragments.HostFragment
import host.PendingRunner
import host.ServiceConnectionTask
import com.google.firebase.messaging.WithinAppServiceConnection
import app.shortcut.ads.ShortcutAdapter
import spring.FrameCallbacks
import spring.FrameHandler
import spring.ScaleChangeListener
import spring.SpringAnimator
import app.qstile.config.QsTileManager
import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * Holds the id/target pairing fixed for the object's lifetime, so the same instance can be posted
 * repeatedly and repeats the same job each time.
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {

    // Writes every queued entry to the preferences, each one followed by the separator.
    private fun persistQueue() {
        // Reached only from id 0x19. The target is read as wf_2: A holds the entries, x supplies
        // the SharedPreferences editor, y is the key and z is the string appended after each
        // entry.
        val queue = target as wf_2
        // Locking on the deque keeps other code that locks the same deque from changing it while
        // it is iterated, so the saved string matches one consistent state of the queue.
        synchronized(queue.A as ArrayDeque<*>) {
            val editor = (queue.x as SharedPreferences).edit()
            val key = queue.y as String
            val builder = StringBuilder()
            for (entry in queue.A as ArrayDeque<*>) {
                builder.append(entry as String)
                builder.append(queue.z as String)
            }
            // apply() writes in the background and does not report failure; an empty deque stores
            // an empty string under the key.
            editor.putString(key, builder.toString()).apply()
        }
    }

    /**
     * The when branches are independent, and only the one matching taskId runs.
     */
    override fun run() {
        when (taskId) {
            0x0 -> {
                val tracker = target as SheetSettleTracker
                // The posted flag is cleared first so that a new settle step can be scheduled from
                // inside continueSettlingToState.
                tracker.posted = false
                val side = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = side.i
                // The step repeats while the drag helper still has motion to settle; once it
                // stops, x(targetState) is called only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (side.h == 2) {
                    side.x(tracker.targetState)
                }
            }

            0x1 -> {
                // ProcessLifecycleOwner's delayed pause/stop step: its counters and flags are
                // private to lifecycle-process, which runs this step itself.
                target as ProcessLifecycleOwner
            }

            // Advances every running spring animation by one frame.
            0x2 -> {
                // The FrameHandler that holds the animation list is reached through the target's
                // dispatcher, and its handler field is cast back to FrameHandler.
                val context = (target as FrameHandler).dispatcher.handler as FrameHandler
                val now = SystemClock.uptimeMillis()
                val list = context.animations
                val expire = SystemClock.uptimeMillis()
                var i = 0
                // An index loop is used because settled animators are replaced with null rather
                // than removed, so indices stay valid during the pass and the list is compacted
                // afterwards.
                while (i < list.size) {
                    val physicsAnimator = list.get(i) as SpringAnimator?
                    if (physicsAnimator != null) {
                        val delays = context.delayedStartTimes
                        val delayed = delays.get(physicsAnimator) as Long?
                        // An animator whose start delay has not passed yet is skipped this frame.
                        if (delayed == null || delayed < expire) {
                            // Once the delay has passed, the start-time entry is dropped so later
                            // frames skip the check.
                            if (delayed != null) {
                                delays.remove(physicsAnimator)
                            }
                            val lastTime = physicsAnimator.lastFrameTime
                            // A zero lastFrameTime marks the animator's first frame: the code only
                            // records the time and pushes the current value to the property,
                            // without advancing the spring.
                            if (lastTime == 0L) {
                                physicsAnimator.lastFrameTime = now
                                physicsAnimator.setPropertyValue(physicsAnimator.value)
                            } else {
                                physicsAnimator.lastFrameTime = now
                                val scale = SpringAnimator.getHandler().durationScale
                                // Elapsed time is divided by the system duration scale. For
                                // example, 16 ms at scale 0.5 becomes 32 ms and at scale 2 becomes
                                // 8 ms. A scale of 0 makes the step span Int.MAX_VALUE ms.
                                val safety = if (scale == 0.0f) {
                                    Int.MAX_VALUE.toLong()
                                } else {
                                    ((now - lastTime) / scale).toLong()
                                }
                                var isSettled: Boolean
                                // When an end has been requested, the value jumps straight to the
                                // final position (first applying any pending target) with zero
                                // velocity, and the animator counts as settled.
                                if (physicsAnimator.endRequested) {
                                    val endValue = physicsAnimator.pendingPosition
                                    if (endValue != Float.MAX_VALUE) {
                                        physicsAnimator.spring.finalPosition = endValue.toDouble()
                                        physicsAnimator.pendingPosition = Float.MAX_VALUE
                                    }
                                    physicsAnimator.value = physicsAnimator.spring.finalPosition.toFloat()
                                    physicsAnimator.velocity = 0.0f
                                    physicsAnimator.endRequested = false
                                    isSettled = true
                                } else {
                                    // Float.MAX_VALUE in pendingPosition means no new target is
                                    // waiting; a real value is applied during this frame and the
                                    // sentinel is then restored.
                                    if (physicsAnimator.pendingPosition != Float.MAX_VALUE) {
                                        // Runs half the frame towards the old target, then half towards the new one.
                                        val spring = physicsAnimator.spring
                                        // Integer halving drops odd milliseconds. For example, 33
                                        // ms runs as 16 ms toward the old target and 16 ms toward
                                        // the new one.
                                        val half = safety / 2L
                                        val arg = spring.updateValues(physicsAnimator.value.toDouble(), physicsAnimator.velocity, half)
                                        val spring2 = physicsAnimator.spring
                                        spring2.finalPosition = physicsAnimator.pendingPosition.toDouble()
                                        physicsAnimator.pendingPosition = Float.MAX_VALUE
                                        val next = spring2.updateValues(arg.value.toDouble(), arg.velocity, half)
                                        physicsAnimator.value = next.value
                                        physicsAnimator.velocity = next.velocity
                                    } else {
                                        val next = physicsAnimator.spring.updateValues(physicsAnimator.value.toDouble(), physicsAnimator.velocity, safety)
                                        physicsAnimator.value = next.value
                                        physicsAnimator.velocity = next.velocity
                                    }
                                    // Clamping keeps the value finite before the settle test and
                                    // before it is written to the property.
                                    physicsAnimator.value = Math.max(physicsAnimator.value, -Float.MAX_VALUE)
                                    physicsAnimator.value = Math.min(physicsAnimator.value, Float.MAX_VALUE)
                                    val value = physicsAnimator.value
                                    val velocity = physicsAnimator.velocity
                                    val springForce = physicsAnimator.spring
                                    // The spring counts as settled only when both speed and
                                    // distance from the final position are below their thresholds.
                                    // It then snaps exactly to the final position so the last
                                    // frame lands on the target.
                                    isSettled = Math.abs(velocity) < springForce.velocityThreshold &&
                                            Math.abs(value - springForce.finalPosition.toFloat()) < springForce.valueThreshold
                                    if (isSettled) {
                                        physicsAnimator.value = physicsAnimator.spring.finalPosition.toFloat()
                                        physicsAnimator.velocity = 0.0f
                                    }
                                }
                                physicsAnimator.value = Math.min(physicsAnimator.value, Float.MAX_VALUE)
                                physicsAnimator.value = Math.max(physicsAnimator.value, -Float.MAX_VALUE)
                                physicsAnimator.setPropertyValue(physicsAnimator.value)
                                // A settled animator stops running, is removed from the global
                                // handler's delay map and has its slot nulled, and listDirty is
                                // set so the list is compacted after the loop.
                                if (isSettled) {
                                    val listenerList = physicsAnimator.endListeners
                                    physicsAnimator.running = false
                                    val clock2 = SpringAnimator.getHandler()
                                    clock2.delayedStartTimes.remove(physicsAnimator)
                                    val animatorList = clock2.animations
                                    val idx = animatorList.indexOf(physicsAnimator)
                                    if (idx >= 0) {
                                        animatorList.set(idx, null)
                                        clock2.listDirty = true
                                    }
                                    // Resetting lastFrameTime makes the next start of this
                                    // animator take the first-frame path.
                                    physicsAnimator.lastFrameTime = 0L
                                    var j = 0
                                    while (j < listenerList.size) {
                                        if (listenerList.get(j) != null) {
                                            throw ClassCastException()
                                        }
                                        j++
                                    }
                                    val cutoff = listenerList.size - 1
                                    for (k in cutoff downTo 0) {
                                        if (listenerList.get(k) == null) {
                                            listenerList.removeAt(k)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                // Compaction walks backwards so that removeAt does not shift entries that have not
                // been checked yet.
                if (context.listDirty) {
                    var i2 = list.size - 1
                    while (i2 >= 0) {
                        if (list.get(i2) == null) {
                            list.removeAt(i2)
                        }
                        i2--
                    }
                    // When no animations remain on API 33 and above, the duration-scale listener
                    // is unregistered and its holder is cleared.
                    if (list.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val bridge = context.scaleListenerHolder
                        val listenerObj = bridge.value as ScaleChangeListener
                        ValueAnimator.unregisterDurationScaleChangeListener(listenerObj)
                        bridge.value = null
                    }
                    context.listDirty = false
                }
                // Frames continue only through this repost: a non-empty list posts frameRunnable
                // to the Choreographer for the next frame, and an empty list ends the loop.
                if (list.size > 0) {
                    val bridge = context.frameScheduler
                    val runnable = context.frameRunnable
                    val callback = FrameCallbacks(0, runnable)
                    val chor = bridge.value as Choreographer
                    chor.postFrameCallback(callback)
                }
            }

            0x3 -> {
                val dialog = target as Dialog
                // An exception from dismiss() is logged and swallowed, so the posting code never
                // sees it.
                try {
                    dialog.dismiss()
                } catch (t: Exception) {
                    Log.w("BaseQsTileService", "collapse helper dialog dismiss failed", t)
                }
            }

            0x4 -> {
                val activity = target as QsTileConfigActivity
                val initFlag = QsTileConfigActivity.STATIC_MARKER
                // Work is skipped for an activity that is finishing or destroyed, because it would
                // touch views and state that are being torn down.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.updateAdVisibility()
                    activity.setAdsEnabled(AdUtils.isAdEnabled())
                    QsTileManager.requestAllListeningStates(activity)
                }
            }

            0x5 -> {
                val resourceBridge = target as EmojiFontLoader
                // A null callback under the lock means nobody is waiting, so no font is fetched.
                synchronized(resourceBridge.lock) {
                    if (resourceBridge.callback == null) {
                        return
                    }
                }
                try {
                    val result = resourceBridge.fetchFont()
                    val status = result.resultCode
                    if (status == 2) {
                        synchronized(resourceBridge.lock) { }
                    }
                    // Any nonzero result code is turned into an exception, which the outer catch
                    // reports through onFailed.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // The begin and end trace sections stay paired on every path: each nested
                    // section is ended before an exception is rethrown, and the outer one is ended
                    // after success.
                    val repository = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val applicationContext = resourceBridge.context
                        val array = arrayOf(result)
                        val familyResult = TypefaceCompat.createFromFontInfo(applicationContext, null, array, 0)
                        val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(resourceBridge.context, null, result.uri)
                        // A null from mmap or createFromFontInfo is reported as a failure.
                        if (buffer == null || familyResult == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val created = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(familyResult, buffer)
                        } catch (th: Throwable) {
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        created
                    } catch (th2: Throwable) {
                        Trace.endSection()
                        throw th2
                    }
                    Trace.endSection()
                    // The callback is read again under the lock and called with ?., so a callback
                    // cleared during loading is simply not notified. cleanUp() runs after success
                    // and after failure.
                    synchronized(resourceBridge.lock) {
                        resourceBridge.callback?.onLoaded(repository)
                    }
                    resourceBridge.cleanUp()
                } catch (t2: Throwable) {
                    synchronized(resourceBridge.lock) {
                        resourceBridge.callback?.onFailed(t2)
                    }
                    resourceBridge.cleanUp()
                }
            }

            0x6 -> {
                val adapter = target as ShortcutAdapter
                // The loading view is hidden and its shimmer stopped only when the adapter still
                // has a loading view.
                val view: View? = adapter.loadingView
                if (view != null) {
                    view.visibility = View.GONE
                    adapter.loadingView.stopShimmer()
                }
            }

            0x7 -> AmazonBilling.b(target as Invoker)

            0x8 -> AmazonBilling.a(target as AmazonBilling)

            0x9 -> Dispatcher.b(target as Throwable)

            0xA -> PaywallAssetWarming.b(target as PaywallAssetWarming)

            0xB -> SimulatedStoreBillingWrapper.a(target as SimulatedStoreBillingWrapper)

            0xC -> PaywallWebViewStartUp.a(target as java.lang.Runnable)

            0xD -> {
                val runner = target as PendingRunner
                val provider = runner.pending
                // The pending task runs at most once: it is cleared after running. If run()
                // throws, the field stays set.
                if (provider != null) {
                    provider.run()
                    runner.pending = null
                }
            }

            0xE -> ServiceConnectionTask.runTask(target as ServiceConnectionTask)

            0xF -> {
                val chooser = target as ShortcutInfoChooserDialog
                chooser.loadingView.visibility = View.GONE
                chooser.loadingView.stopShimmer()
            }

            0x10 -> (target as ClearIconDelegate).animateIcon(true)

            0x11 -> {
                val delegate = target as DropdownIconDelegate
                // The icon's checked state and popupDirty are both taken from whether the dropdown
                // popup is showing now.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupDirty = popupShowing
            }

            0x12 -> {
                val adapter = target as TextInputLayout
                // The !! throws NullPointerException when the layout has no EditText.
                adapter.editText!!.requestLayout()
            }

            0x13 -> {
                val activity = (target as AdCallbackDelegate).owner as PackageListActivity
                // Passing true to toggleProgress here, and false in ids 0x17 and 0x18, chooses
                // between the two states of the scroll and progress views.
                AdRequestFactory.toggleProgress(activity.applicationContext, activity.scrollView, activity.progressView, true)
            }

            0x14 -> {
                val fragment = target as SettingsBaseFragment
                val adapter = fragment.appsAdapter
                if (adapter != null) {
                    val flag = AppsAdapterPrefs.headerVisible
                    // The adapter is notified only on an actual change. Turning the flag on
                    // inserts one row at position 0, and turning it off removes that row.
                    if (flag != adapter.collapsed) {
                        adapter.collapsed = flag
                        if (flag) {
                            adapter.notifyItemRangeInserted(0, 1)
                        } else {
                            adapter.notifyItemRangeRemoved(0, 1)
                        }
                    }
                }
                val callingAdapter = fragment.callingAppsAdapter
                if (callingAdapter != null) {
                    // The calling-apps adapter is refreshed whether or not the header changed.
                    callingAdapter.refresh()
                }
            }

            0x15 -> {
                val activity = target as InputActivity
                // The soft keyboard is requested only for a live activity, and a missing
                // InputMethodManager is skipped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    manager?.showSoftInput(activity.inputField, 1)
                }
            }

            0x16 -> {
                val holder = target as HostFragment
                val controlled = holder.viewOwner
                val frame = holder.savedViewState
                // The saved state is restored and then dropped, so a later run does not restore it
                // again.
                controlled.stateController.restore(frame)
                holder.savedViewState = null
            }

            0x17 -> {
                val activity = target as PinnedShortcutActivity
                val idx = PinnedShortcutActivity.DEFAULT_INT
                AdRequestFactory.toggleProgress(activity.applicationContext, activity.scrollView, activity.progressView, false)
            }

            0x18 -> {
                val activity = target as SettingShortcutActivity
                val idx = SettingShortcutActivity.DEFAULT_INT
                AdRequestFactory.toggleProgress(activity.applicationContext, activity.scrollView, activity.progressView, false)
            }

            0x19 -> {
                // Saves the wf_2 queue through persistQueue; see that method for the lock and
                // string layout.
                persistQueue()
            }

            0x1A -> {
                val request = target as WithinAppServiceConnection.BindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${request.intent.action} finishing.")
                // This is the timeout path: the request's completion is finished with null after a
                // warning is logged.
                request.completion.finish(null)
            }

            0x1B -> {
                val view = target as ComposeHostView
                // The received flag is cleared before the stored event is replayed.
                view.hoverExitReceived = false
                val pending = view.previousMotionEvent!!
                val action = pending.getActionMasked()
                // The stored event must still carry action 10, the hover exit named in the
                // message; any other action throws instead of being sent.
                if (action != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendMotionEvent(pending)
            }

            0x1C -> {
                val checker = target as SemanticsChecker
                Trace.beginSection("measureAndLayout")
                try {
                    // Each trace section is closed in finally, so an exception still leaves the
                    // trace balanced.
                    checker.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // checkPending is cleared only after both steps return, so an exception leaves it
                // set.
                checker.checkPending = false
            }

            else -> target as MaterialButton
        }
    }
}
