/*
 * Told by AppItemClickListener which app's check mark was toggled (ApplicationInfo) and its new
 * state (Boolean).
 */
package app.launcher.coroutines;

public interface AppToggleListener extends V6.p_2 {
}
