package app.launcher.coroutines;

/** The launcher grid's check mark: h(app, selected) gets the app and its new state. */
public interface AppToggleListener extends V6.p_2 {
}
