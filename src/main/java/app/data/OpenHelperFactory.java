/*
 * Creates an OpenHelper from the given ChipSelectionState.
 */
package app.data;

public interface OpenHelperFactory {
    OpenHelper create(ChipSelectionState state);
}
