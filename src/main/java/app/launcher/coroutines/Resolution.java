/*
 * Fixed set of resolution choices that a RecordingPreset can hold.
 */
package app.launcher.coroutines;

public enum Resolution {
    P360(),
    P480(),
    P720(),
    P1080();
}
