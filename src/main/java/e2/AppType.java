package e2;

/**
 * The kind of an app in the catalog; each tab of TabbedMoreAppActivity lists one kind.
 */
public enum AppType {
    DevApp,
    GameApp,
    GeneralApp
}
