/*
 * Screen for choosing the shortcuts that fill a four-slot bar, with a live preview of the slots
 * above a selectable list. onCreate binds the views, loads and sorts every available shortcut, and
 * rebuilds the selection from saved state or from the store's defaults. The selection list is
 * shared state: the slot preview, the list adapter and the index lookup all read it, and
 * updateSlots redraws both views from it. Saving passes three gates in order (premium, a non-empty
 * selection, notification permission) before the selection is stored and the enabled flag is set.
 */
package com.garbevel.quicksettings.notification;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garbevel.quicksettings.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;

import app.request.AdRequestFactory;

import app.adutil.AdUtils;

import base.ConfigHost;

import billing.Billing;

import callbacks.BillingStateListener;

import app.qstile.config.ActionCallback;
import app.qstile.config.ChoiceAdapter;
import app.qstile.config.IndexedClickListener;

import databinding.ShortcutBarConfigBinding;

import decoration.SpacingItemDecoration;

import reslookup.ResourceLookup;

import listeners.ActionClickListener;

import app.paywall.PaywallController;

import app.ads.AdRequestSource;

import app.shortcut.ads.ShortcutItem;

import store.ShortcutStore;

import switches.SwitchListener;

/**
 * Configuracion de la Shortcut Bar.
 *
 * Permite elegir hasta 4 accesos para el launcher fijo de la barra.
 */
public class ShortcutBarConfigActivity extends ConfigHost {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreate before any other method reads it, so it is null until then.
     */
    public ShortcutBarConfigBinding binding;
    public PaywallController billingHelper;

    public ChoiceAdapter adapter;
    /**
     * The three slot arrays are parallel, each with four entries, so the same index always refers
     * to the same preview slot.
     */
    public TextView[] slotLabels;
    public ImageView[] slotIcons;
    public LinearLayout[] slotLayouts;

    /**
     * Holds every loaded shortcut, sorted by ShortcutItem's natural order in onCreate.
     */
    public final ArrayList<ShortcutItem> allShortcuts = new ArrayList<>();
    /**
     * Selection in slot order: entry i is drawn in preview slot i by updateSlots.
     */
    public final ArrayList<ShortcutItem> selectedShortcuts = new ArrayList<>();
    // Evita que el switch lance el flujo manual mientras se sincroniza su estado.
    public boolean updatingSwitch = false;

    @Override
    public final void setupActionBar() {
        setDisplayHomeAsUp(true);
        setActionBarTitle(getString(R.string.shortcut_bar_title));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root is inflated without a parent and later cast to LinearLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_shortcut_bar_config, null, false);
        // Enlaza las vistas del layout; si falta alguna se informa su ID.
        ShortcutBarConfigBinding newBinding = null;
        // Holds the ID of the most recent lookup, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup leaves the labeled block on its first null, which leaves newBinding null.
        bindViews:
        {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) break bindViews;
            id = R.id.enable_switch;
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(view, id);
            if (enableSwitch == null) break bindViews;
            id = R.id.hint_txt;
            TextView hintTxt = ViewBindings.findChildViewById(view, id);
            if (hintTxt == null) break bindViews;
            id = R.id.premium_banner_txt;
            TextView premiumBannerTxt = ViewBindings.findChildViewById(view, id);
            if (premiumBannerTxt == null) break bindViews;
            id = R.id.preview_icon_0;
            ImageView previewIcon0 = ViewBindings.findChildViewById(view, id);
            if (previewIcon0 == null) break bindViews;
            id = R.id.preview_icon_1;
            ImageView previewIcon1 = ViewBindings.findChildViewById(view, id);
            if (previewIcon1 == null) break bindViews;
            id = R.id.preview_icon_2;
            ImageView previewIcon2 = ViewBindings.findChildViewById(view, id);
            if (previewIcon2 == null) break bindViews;
            id = R.id.preview_icon_3;
            ImageView previewIcon3 = ViewBindings.findChildViewById(view, id);
            if (previewIcon3 == null) break bindViews;
            id = R.id.preview_label_0;
            TextView previewLabel0 = ViewBindings.findChildViewById(view, id);
            if (previewLabel0 == null) break bindViews;
            id = R.id.preview_label_1;
            TextView previewLabel1 = ViewBindings.findChildViewById(view, id);
            if (previewLabel1 == null) break bindViews;
            id = R.id.preview_label_2;
            TextView previewLabel2 = ViewBindings.findChildViewById(view, id);
            if (previewLabel2 == null) break bindViews;
            id = R.id.preview_label_3;
            TextView previewLabel3 = ViewBindings.findChildViewById(view, id);
            if (previewLabel3 == null) break bindViews;
            id = R.id.preview_slot_0;
            LinearLayout previewSlot0 = ViewBindings.findChildViewById(view, id);
            if (previewSlot0 == null) break bindViews;
            id = R.id.preview_slot_1;
            LinearLayout previewSlot1 = ViewBindings.findChildViewById(view, id);
            if (previewSlot1 == null) break bindViews;
            id = R.id.preview_slot_2;
            LinearLayout previewSlot2 = ViewBindings.findChildViewById(view, id);
            if (previewSlot2 == null) break bindViews;
            id = R.id.preview_slot_3;
            LinearLayout previewSlot3 = ViewBindings.findChildViewById(view, id);
            if (previewSlot3 == null) break bindViews;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break bindViews;
            id = R.id.save_btn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(view, id);
            if (saveBtn == null) break bindViews;
            newBinding = new ShortcutBarConfigBinding((LinearLayout) view, adContainer, enableSwitch, hintTxt,
                    premiumBannerTxt, previewIcon0, previewIcon1, previewIcon2, previewIcon3, previewLabel0,
                    previewLabel1, previewLabel2, previewLabel3, previewSlot0, previewSlot1, previewSlot2,
                    previewSlot3, recyclerView, saveBtn);
        }
        // newBinding is null only after a break, e.g. a missing preview_label_2 produces a message
        // naming that resource.
        if (newBinding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = newBinding;
        setContentView(view);

        // Marks the onboarding as done every time this screen is created.
        AdRequestSource.setFlag(this, "shortcut_bar_onboarding_done", true);
        billingHelper = new PaywallController(this, new ActionCallback(this, 2));

        // The list is sorted before the adapter is built, so the list shows items in sorted order.
        allShortcuts.addAll(ShortcutStore.loadShortcuts(this));
        Collections.sort(allShortcuts);

        // On restore, each saved key is matched to a loaded item through keyOf; keys with no match
        // are dropped, the inner break stops at the first item with that key, and at most four
        // items are kept, e.g. five matching keys keep only the first four.
        if (savedInstanceState != null) {
            ArrayList<String> keys = savedInstanceState.getStringArrayList("selected_keys");
            if (keys != null) {
                for (String key : keys) {
                    for (ShortcutItem shortcut : allShortcuts) {
                        if (key.equals(ShortcutStore.keyOf(shortcut))) {
                            if (selectedShortcuts.size() < 4) {
                                selectedShortcuts.add(shortcut);
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            // The defaults are added without the four-item cap used on restore.
            selectedShortcuts.addAll(ShortcutStore.defaultShortcuts(this));
        }

        // The hint is formatted with 4, the number of preview slots.
        binding.hintTxt.setText(getString(R.string.shortcut_bar_config_hint, 4));

        slotLayouts = new LinearLayout[]{binding.previewSlot0, binding.previewSlot1, binding.previewSlot2, binding.previewSlot3};
        slotIcons = new ImageView[]{binding.previewIcon0, binding.previewIcon1, binding.previewIcon2, binding.previewIcon3};
        slotLabels = new TextView[]{binding.previewLabel0, binding.previewLabel1, binding.previewLabel2, binding.previewLabel3};
        for (int i = 0; i < slotLayouts.length; i++) {
            // Each slot's listener gets its own index, 0 to 3.
            slotLayouts[i].setOnClickListener(new IndexedClickListener(this, i, 1));
        }

        // The adapter is created after the selection is rebuilt, so its first draw sees it.
        adapter = new ChoiceAdapter(this, this);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.saveBtn.setOnClickListener(new ActionClickListener(this, 0));

        binding.enableSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));

        binding.premiumBannerTxt.setOnClickListener(new ActionClickListener(this, 1));

        // updateSlots must run after the slot arrays and adapter exist, because it reads both.
        updateSwitchState();
        updateSlots();
        setupActionBar();
        loadBanner(getString(R.string.admob_ad_unit_shortcutbar_config_banner_id));
        // The banner is loaded in every case, but the ad request is only built when shouldShowAds
        // returns true.
        if (AdUtils.shouldShowAds()) {
            loadAd(AdRequestFactory.build());
        }
    }

    /**
     * Persists the selection, sets the enabled flag and notifies the store, then resyncs the
     * switch so it shows the new flag. Reached from onSaveClicked, or after the notification
     * permission is granted.
     */
    public final void saveShortcutBar() {
        ShortcutStore.save(this, selectedShortcuts);
        AdRequestSource.setFlag(this, "shortcut_bar_enabled", true);
        ShortcutStore.notifyChanged(this);
        updateSwitchState();
        Toast.makeText(this, getString(R.string.toast_shortcut_bar_added), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2001 matches the request made in onSaveClicked; only one permission is requested, so
        // only the first result is checked.
        if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveShortcutBar();
        } else if (requestCode == 2001) {
            Toast.makeText(this, getString(R.string.toast_shortcut_bar_need_permission), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resyncs the switch and banner on every return, since the stored flag and premium state
        // may have changed while the screen was hidden.
        updateSwitchState();
        updateAdVisibility(AdUtils.shouldShowAds());
        Billing.observe(this, new BillingStateListener(this, 4));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys are written in slot order, so onCreate restores the slots in the same order.
        ArrayList<String> keys = new ArrayList<>();
        for (ShortcutItem shortcut : selectedShortcuts) keys.add(ShortcutStore.keyOf(shortcut));
        outState.putStringArrayList("selected_keys", keys);
    }

    /**
     * Draws the four slots from the selection, e.g. with two selected, slots 0 and 1 are filled
     * and slots 2 and 3 show "+". Entries past the fourth are never drawn. It also sets the save
     * button state and refreshes the list.
     */
    public final void updateSlots() {
        for (int i = 0; i < slotLayouts.length; i++) {
            if (i < selectedShortcuts.size()) {
                ShortcutItem shortcut = selectedShortcuts.get(i);
                int iconResId = ResourceLookup.getResId(this, shortcut.packageName);
                // A result of -1 means no icon was found; INVISIBLE keeps the icon's space so
                // filled slots stay aligned, while empty slots use GONE.
                if (iconResId != -1) {
                    slotIcons[i].setImageResource(iconResId);
                    slotIcons[i].setVisibility(View.VISIBLE);
                } else {
                    slotIcons[i].setVisibility(View.INVISIBLE);
                }
                slotLabels[i].setText(shortcut.label);
                // Labels use 9sp in filled slots and 22sp for the "+" placeholder, so the size
                // must be set on both branches.
                slotLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                slotLayouts[i].setBackgroundResource(R.drawable.bg_shortcut_bar_slot_filled);
            } else {
                slotIcons[i].setVisibility(View.GONE);
                slotLabels[i].setText("+");
                slotLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                slotLayouts[i].setBackgroundResource(R.drawable.bg_shortcut_bar_slot_empty);
            }
        }
        // The save button is disabled while nothing is selected.
        binding.saveBtn.setEnabled(!selectedShortcuts.isEmpty());
        adapter.notifyDataSetChanged();
    }

    /**
     * Each rejecting branch first calls updateSwitchState, which puts the switch back to the
     * stored flag so it does not show a state that was never saved.
     */
    public final void onSaveClicked() {
        if (!Billing.premium) {
            updateSwitchState();
            if (billingHelper != null) billingHelper.show();
            return;
        }
        if (selectedShortcuts.isEmpty()) {
            updateSwitchState();
            Toast.makeText(this, getString(R.string.toast_shortcut_bar_need_selection), Toast.LENGTH_SHORT).show();
            return;
        }
        // On API 33 and above the runtime POST_NOTIFICATIONS permission is requested and the
        // result arrives in onRequestPermissionsResult; below that no request is made and only a
        // toast is shown.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            updateSwitchState();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
            } else {
                Toast.makeText(this, getString(R.string.toast_shortcut_bar_need_permission), Toast.LENGTH_LONG).show();
            }
            return;
        }
        saveShortcutBar();
    }

    /**
     * Matches by keyOf rather than by object identity, so an equal item restored from saved state
     * still matches; returns the slot index, or -1 when not selected.
     */
    public final int indexOfSelected(ShortcutItem candidate) {
        String candidateKey = ShortcutStore.keyOf(candidate);
        for (int i = 0; i < selectedShortcuts.size(); i++) {
            if (candidateKey.equals(ShortcutStore.keyOf(selectedShortcuts.get(i)))) return i;
        }
        return -1;
    }

    public final void updateSwitchState() {
        // updatingSwitch is true only while setChecked runs.
        updatingSwitch = true;
        binding.enableSwitch.setChecked(AdRequestSource.getFlag(this, "shortcut_bar_enabled"));
        updatingSwitch = false;
        // The premium banner is shown only to non-premium users.
        binding.premiumBannerTxt.setVisibility(Billing.premium ? View.GONE : View.VISIBLE);
    }

}
