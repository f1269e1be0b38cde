/*
 * Links a settings page to the parts that act for it: the calling-apps row reaches the activity
 * through fragment. As the premium callback, run() adds or removes the hero card's single row to
 * match the heroCollapsed flag.
 */
package app.home;

import app.ads.AdRequestSource;
import app.shortcut.ads.HeroCardAdapter;

import com.garbevel.quicksettings.ui.main.SettingsBaseFragment;

/**
 * Ties a settings page to the pieces that act for it: the hero card and the calling-apps row reach
 * its activity through fragment, and run() is told when the premium state changes.
 */
public final class HomeController implements Runnable {

    public final SettingsBaseFragment fragment;

    public HomeController(SettingsBaseFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows or hides the hero card after a premium change, as the page does on resume. */
    @Override
    public void run() {
        // May be null before the page has built its list; nothing is done then.
        HeroCardAdapter heroCard = fragment.appsAdapter;
        boolean heroCollapsed = AdRequestSource.heroCollapsed;
        // Doing nothing when the card already matches keeps repeated calls for the same state from
        // removing or inserting the row twice.
        if (heroCard == null || heroCollapsed == heroCard.collapsed) {
            return;
        }
        // Set before notifying, because RecyclerView reads the adapter's new item count when it
        // handles the change.
        heroCard.collapsed = heroCollapsed;
        if (heroCollapsed) {
            // The hero card is the single row at position 0.
            heroCard.notifyItemRangeRemoved(0, 1);
        } else {
            heroCard.notifyItemRangeInserted(0, 1);
        }
    }
}
