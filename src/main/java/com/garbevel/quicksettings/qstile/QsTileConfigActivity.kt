/*
 * Lets the user choose which shortcuts fill six quick settings tile slots and ask the system to
 * add those tiles. onCreate resets the six tile service components and loads and sorts the
 * available shortcuts. It reads each slot's current tile into slots, wires the slot cards and
 * buttons, then picks the selected slot from saved state, the slot_index extra, a tile-preferences
 * intent's component, or a preselected shortcut key. assignSlot and findSlot keep slots matched
 * with what QsTileManager stores, and refreshSlotViews redraws from slots and selectedSlot.
 * addAllTiles fills the view model's queue with filled slots not yet flagged as added, and
 * addNextTile drains it one system request at a time.
 */
package com.garbevel.quicksettings.qstile

import app.ads.AdRequestSource
import decoration.SpacingItemDecoration
import android.app.AlertDialog
import android.app.StatusBarManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.qstile.config.ActionCallback
import app.qstile.config.ActivityCallbacks
import app.qstile.config.ChoiceAdapter
import app.qstile.config.IndexedClickListener
import app.qstile.config.QsTileManager
import app.qstile.config.SlotViewModel
import app.qstile.config.StateConsumer
import app.qstile.config.TileClickListener
import app.shortcut.ads.ShortcutItem
import com.garbevel.quicksettings.R
import databinding.SlotCardBinding
import reslookup.ResourceLookup
import app.request.AdRequestFactory
import text.TextUtil
import base.ConfigHost
import app.paywall.PaywallController
import app.adutil.AdUtils
import store.ShortcutStore
import databinding.QsTileConfigBinding

class QsTileConfigActivity : ConfigHost() {

    lateinit var binding: QsTileConfigBinding
    lateinit var slotViews: Array<SlotCardBinding>
    lateinit var adapter: ChoiceAdapter
    lateinit var viewModel: SlotViewModel
    /**
     * Built in onCreate. addAllTiles shows it, and sets pendingAddAll, when
     * AdRequestSource.showAds is false.
     */
    @JvmField var slotHelper: PaywallController? = null

    @JvmField val availableTiles = mutableListOf<ShortcutItem>()
    /**
     * Index i holds the shortcut assigned to tile service QsTileManager.tileServices[i], or null
     * when that slot is empty.
     */
    @JvmField val slots = arrayOfNulls<ShortcutItem>(6)

    /**
     * Always kept within 0..5, because refreshSlotViews indexes slots with it to enable the clear
     * button.
     */
    @JvmField var selectedSlot = 0
    /**
     * Saved and restored through the instance state bundle, so it survives recreation.
     */
    @JvmField var pendingAddAll = false

    override fun setupToolbar() {
        setHomeEnabled(true)
        setTitleText(getString(R.string.qs_tile_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QsTileConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        slotHelper = PaywallController(this, ActionCallback(this, 0))

        // Put every tile service component back to its default enabled state.
        for (i in 0 until 6) {
            try {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, QsTileManager.tileServices[i]),
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: Exception) {
                Log.w("QsTileManager", "restoreSlotComponents failed for slot $i", e)
            }
        }
        availableTiles.addAll(ShortcutStore.loadShortcuts(this))
        // Sorted by ShortcutItem's natural order; the index found in this list below is passed to
        // scrollToPosition.
        availableTiles.sort()
        for (i in 0 until 6) {
            // Loads the persisted assignment for each slot. Empty slots stay null.
            slots[i] = QsTileManager.getTileForSlot(this, i)
        }

        slotViews = arrayOf(
            binding.slot0,
            binding.slot1,
            binding.slot2,
            binding.slot3,
            binding.slot4,
            binding.slot5
        )
        for (i in slotViews.indices) {
            slotViews[i].number.text = (i + 1).toString()
            // The index passed in ties each card's click to its slot number.
            slotViews[i].root.setOnClickListener(IndexedClickListener(this, i, 0))
        }

        // The adapter must exist before the first refreshSlotViews call below, which calls
        // notifyDataSetChanged on it.
        adapter = ChoiceAdapter(this, this)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.addButton.setOnClickListener(TileClickListener(this, 0))
        binding.clearButton.setOnClickListener(TileClickListener(this, 1))
        binding.premiumBanner.setOnClickListener(TileClickListener(this, 2))

        updateAdVisibility()
        // This first refresh draws slot 0 as selected. The refresh at the end of onCreate redraws
        // it once the real selection is known.
        refreshSlotViews()
        setupToolbar()

        if (savedInstanceState != null) {
            val restored = savedInstanceState.getInt("selected_slot", -1)
            // Anything outside 0..5, including the -1 default for a missing key, leaves
            // selectedSlot at 0.
            if (restored in 0 until 6) selectedSlot = restored
            pendingAddAll = savedInstanceState.getBoolean("pending_add_all")
        } else if (intent != null) {
            var fromIntent = intent.getIntExtra("slot_index", -1)
            // With no explicit slot_index, a tile-preferences intent is resolved to a slot through
            // its component. For example, a component equal to tileServices[2] gives fromIntent =
            // 2.
            if (fromIntent < 0
                && "android.service.quicksettings.action.QS_TILE_PREFERENCES" == intent.action
            ) {
                try {
                    val component =
                        intent.getParcelableExtra<ComponentName>(Intent.EXTRA_COMPONENT_NAME)
                    if (component != null) {
                        for (i in 0 until 6) {
                            if (ComponentName(this,
                                    QsTileManager.tileServices[i]
                                ) == component
                            ) {
                                fromIntent = i
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // A preselected shortcut is placed in the first empty slot if it is not
            // in a slot yet, and is scrolled into view in the picker.
            val preselectKey = intent.getStringExtra("preselect_shortcut_key")
            // Only used when no slot was resolved above. If the shortcut is in no slot and every
            // slot is full, chosenSlot stays -1 and the selection is left unchanged.
            if (fromIntent < 0 && preselectKey != null) {
                val chosen = QsTileManager.findTileByName(this, preselectKey)
                if (chosen != null) {
                    var chosenSlot = findSlot(chosen)
                    if (chosenSlot < 0) {
                        // Not in a slot yet — place it in the first empty slot.
                        var empty = -1
                        for (i in slots.indices) {
                            if (slots[i] == null) {
                                empty = i
                                break
                            }
                        }
                        if (empty >= 0) {
                            // assignSlot also persists the slot through QsTileManager and clears
                            // any other slot that holds the same key.
                            assignSlot(empty, chosen)
                            chosenSlot = empty
                        }
                    }
                    fromIntent = chosenSlot
                    val name = ShortcutStore.keyOf(chosen)

                    for (index in availableTiles.indices) {
                        if (name == ShortcutStore.keyOf(availableTiles[index])) {
                            // The index comes from the sorted availableTiles list, so it matches
                            // the adapter position only while the adapter follows that order.
                            binding.recyclerView.scrollToPosition(index)
                            break
                        }
                    }
                }
            }
            if (fromIntent in 0 until 6) {
                selectedSlot = fromIntent
            }
        }
        // Redraws now that selectedSlot and slots may have changed from the saved state or the
        // intent.
        refreshSlotViews()

        viewModel = ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            this.defaultViewModelCreationExtras
        )[SlotViewModel::class.java]
        viewModel.events.observe(this, ActivityCallbacks(this))

        loadBannerAd(getString(R.string.admob_ad_unit_tile_config_banner_id))
        if (AdUtils.isAdsEnabled()) {
            applyAdRequest(AdRequestFactory.newRequest())
        }
    }

    override fun onResume() {
        super.onResume()
        updateAdVisibility()
        setAdsEnabled(AdUtils.isAdsEnabled())
        // A new ActivityCallbacks observer is registered on every resume.
        AdRequestSource.observeAdState(this, ActivityCallbacks(this))
    }

    fun addNextTile() {
        // Stops draining the queue once the activity is finishing or destroyed, so no dialog or
        // system request is made for a dead activity.
        if (isFinishing || isDestroyed) return
        // An empty queue ends the run. viewModel.selectedIndex is read as the number of tiles
        // added, and addAllTiles reset it to 0, so nothing is shown when it stays 0.
        if (viewModel.items.isEmpty()) {
            val added = viewModel.selectedIndex
            if (added > 0) {
                Toast.makeText(applicationContext, getString(R.string.toast_qs_tile_added_count, added), Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Takes the front slot index off the queue, so slots are requested in ascending order.
        val slot = viewModel.items.removeAt(0) as Int
        val tile = slots[slot]
        if (tile == null) {
            // A slot emptied after it was queued is skipped, and the next queued slot is tried
            // right away.
            addNextTile()
            return
        }
        val statusBarService = getSystemService(StatusBarManager::class.java)
        if (statusBarService == null) {
            // Without the status bar service, the user is told to add all filled slots by hand.
            showManualAddDialog(describeAddedTiles())
            return
        }
        val resId = ResourceLookup.getResId(this, tile.packageName)
        // A getResId result of -1 falls back to the default tile icon.
        val icon = Icon.createWithResource(this, if (resId != -1) resId else R.drawable.ic_qs_tile_default)
        // Only this one slot is requested here. The result goes to StateConsumer along with the
        // view model and the slot index.
        statusBarService.requestAddTileService(
            ComponentName(this, QsTileManager.tileServices[slot]),
            tile.label,
            icon,
            mainExecutor,
            StateConsumer(viewModel, applicationContext, slot)
        )
    }

    fun showManualAddDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.qs_tile_manual_add_title)
            .setMessage(getString(R.string.qs_tile_manual_add_message, message))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun updateAdVisibility() {
        // The premium banner is visible only when showAds is false.
        binding.premiumBanner.visibility = if (AdRequestSource.showAds) View.GONE else View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_slot", selectedSlot)
        outState.putBoolean("pending_add_all", pendingAddAll)
    }

    fun assignSlot(slot: Int, chosen: ShortcutItem) {
        val existing = findSlot(chosen)
        // This keeps a shortcut from sitting in two slots. For example, moving a tile from slot 4
        // to slot 1 first clears slot 4 in storage and in slots, then sets slot 1.
        if (existing >= 0 && existing != slot) {
            QsTileManager.setTileInSlot(this, null, existing)
            slots[existing] = null
        }
        QsTileManager.setTileInSlot(this, ShortcutStore.keyOf(chosen), slot)
        slots[slot] = chosen
        // Runs after every assignment so the tile services learn the new contents.
        QsTileManager.requestAllListeningStates(this)
    }

    /**
     * Matches by ShortcutStore.keyOf and not by identity. It returns the lowest matching index, or
     * -1 when no slot holds the key.
     */
    fun findSlot(item: ShortcutItem): Int {
        val key = ShortcutStore.keyOf(item)
        for (i in slots.indices) {
            val slotTile = slots[i]
            if (slotTile != null && key == ShortcutStore.keyOf(slotTile)) return i
        }
        return -1
    }

    companion object {
        const val STATIC_MARKER = 0
    }

    fun describeAddedTiles(): String {
        // Joins the labels of filled slots in slot order. For example, [A, null, B] gives "A, B",
        // and all-empty slots give an empty string.
        val sb = StringBuilder()
        for (tile in slots) {
            if (tile != null) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(tile.label)
            }
        }
        return sb.toString()
    }

    fun addAllTiles() {
        val firstSlot = slots.indexOfFirst { it != null }
        // Does nothing when every slot is empty.
        if (firstSlot < 0) return
        if (!AdRequestSource.showAds) {
            pendingAddAll = true
            slotHelper?.show()
            return
        }
        // StatusBarManager.requestAddTileService exists only from API 33, so older devices get the
        // manual instructions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            showManualAddDialog(describeAddedTiles())
            return
        }
        val addNext = ArrayList<Int>()
        for (i in slots.indices) {
            if (slots[i] != null) {
                val key = TextUtil.concat(i, "qs_tile_added_")
                // Only slots whose per-slot flag in the AppData preferences is false get queued.
                // For example, with slots 0 and 3 filled and slot 0 flagged, the queue is [3].
                val saved = getSharedPreferences("AppData", MODE_PRIVATE).getBoolean(key, false)
                if (!saved) {
                    addNext.add(i)
                }
            }
        }
        if (addNext.isEmpty()) {
            Toast.makeText(this, getString(R.string.toast_qs_tile_already), Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.items.clear()
        viewModel.items.addAll(addNext)
        viewModel.selectedIndex = 0
        // Clears the last event before a new run starts.
        viewModel.events.value = null
        addNextTile()
    }

    fun refreshSlotViews() {
        for (i in slotViews.indices) {
            val v = slotViews[i]
            val tile = slots[i]
            if (tile != null) {
                val resId = ResourceLookup.getResId(this, tile.packageName)
                if (resId != -1) {
                    v.icon.setImageResource(resId)
                    v.icon.visibility = View.VISIBLE
                } else {
                    v.icon.visibility = View.INVISIBLE
                }
                v.label.text = tile.label
                // Filled slots show the label at 9sp, while empty slots show a 16sp "+".
                v.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            } else {
                v.icon.visibility = View.GONE
                v.label.text = "+"
                v.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // The selected background wins over the filled or empty one.
            if (i == selectedSlot) {
                v.root.setBackgroundResource(R.drawable.bg_qs_tile_slot_selected)
            } else if (tile != null) {
                v.root.setBackgroundResource(R.drawable.bg_shortcut_bar_slot_filled)
            } else {
                v.root.setBackgroundResource(R.drawable.bg_shortcut_bar_slot_empty)
            }
        }
        val hasAny = slots.any { it != null }
        // Add is enabled when any slot is filled, and clear only when the selected slot is filled.
        binding.addButton.isEnabled = hasAny
        binding.clearButton.isEnabled = slots[selectedSlot] != null
        adapter.notifyDataSetChanged()
    }
}
