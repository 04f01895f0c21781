/*
 * One preset text of the premium upsell dialog: its title, message and feature line.
 */
package premium;

public final class PremiumCopy {
    public final String title;
    public final String message;
    public final String feature;

    public PremiumCopy(String title, String message, String feature) {
        this.title = title;
        this.message = message;
        this.feature = feature;
    }
}
