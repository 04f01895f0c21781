/* Stand-in: lifecycle ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY; only the members SettingsManager calls. */
package keys;

public final class ModelKeys {
    public static final Object viewModelKey = new Object();
}
