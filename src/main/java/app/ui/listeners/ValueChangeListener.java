package app.ui.listeners;

/**
 * Called with the slider, its new value and whether the change came from the user.
 */
public interface ValueChangeListener  {
    void onValueChanged(Slider2 slider, float value, boolean fromUser);
}
