/*
 * Binds an AppSettings to a parameterised UPDATE that rewrites every column of the row matched by
 * packageName. e supplies the SQL and g fills its 19 placeholders.
 */
package app.settings;

import J0.t_2;

public final class AppSettingsUpdateAdapter extends J0.h_2 {
    public AppSettingsUpdateAdapter(t_2 database) {
        super(database);
    }

    @Override
    public String e() {
        // When no row has the given packageName, the UPDATE changes nothing and inserts nothing.
        return "UPDATE OR ABORT `app_settings` SET `packageName` = ?,`brightness` = ?,`mediaVolume` = ?,`phoneVolume` = ?,`enableBrightness` = ?,`enableMediaVolume` = ?,`enablePhoneVolume` = ?,`alternativeBrightness` = ?,`powerMode` = ?,`enableCrosshair` = ?,`crosshairStyle` = ?,`crosshairColor` = ?,`crosshairSize` = ?,`crosshairAlpha` = ?,`crosshairOffsetX` = ?,`crosshairOffsetY` = ?,`enableInstantReplay` = ?,`enableGameTurboOverlay` = ? WHERE `packageName` = ?";
    }

    @Override
    public void g(O0.j statement, Object entity) {
        AppSettings settings = (AppSettings) entity;
        // Placeholders are 1-based and follow the SET order; packageName is bound at 1 and again
        // at 19 for the WHERE clause.
        statement.d(1, settings.packageName);
        statement.j(2, settings.brightness);
        statement.j(3, settings.mediaVolume);
        statement.j(4, settings.phoneVolume);
        // Booleans are written as 1 or 0, matching the INTEGER columns the migration adds.
        statement.j(5, settings.enableBrightness ? 1L : 0L);
        statement.j(6, settings.enableMediaVolume ? 1L : 0L);
        statement.j(7, settings.enablePhoneVolume ? 1L : 0L);
        statement.j(8, settings.alternativeBrightness ? 1L : 0L);
        statement.d(9, settings.powerMode);
        statement.j(10, settings.enableCrosshair ? 1L : 0L);
        statement.d(11, settings.crosshairStyle);
        statement.j(12, settings.crosshairColor);
        statement.g(13, settings.crosshairSize);
        statement.j(14, settings.crosshairAlpha);
        statement.j(15, settings.crosshairOffsetX);
        statement.j(16, settings.crosshairOffsetY);
        statement.j(17, settings.enableInstantReplay ? 1L : 0L);
        statement.j(18, settings.enableGameTurboOverlay ? 1L : 0L);
        statement.d(19, settings.packageName);
    }
}
