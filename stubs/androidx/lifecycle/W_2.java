/* Stand-in: lifecycle ViewModelProvider.OnRequeryFactory; only the members SettingsManager calls. */
package androidx.lifecycle;

public interface W_2 {
    void a(U_2 viewModel);
}
