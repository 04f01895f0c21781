package app.launcher.coroutines;

/** The launcher grid's row click: i(app) gets the clicked app. */
public interface AppSelectionCallback extends V6.l_2 {
}
