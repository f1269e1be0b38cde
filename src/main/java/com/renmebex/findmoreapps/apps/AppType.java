/*
 * Declared in the same order as the three pager pages: dev, game, general.
 */
package com.renmebex.findmoreapps.apps;

/**
 * The kind of an app in the catalog; each tab of TabbedMoreAppActivity lists one kind.
 */
public enum AppType {
    DevApp,
    GameApp,
    GeneralApp
}
