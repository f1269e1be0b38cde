/*
 * Quick settings tile service whose getSlotIndex reports zero-based slot 2.
 */
package com.garbevel.quicksettings.qstile;

import app.qstile.config.BaseTileService;

public class QsTileService3 extends BaseTileService {
    @Override
    public final int getSlotIndex() {
        return 2;
    }
}
