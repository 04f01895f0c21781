package app.crosshair

import app.settings.AppSettings
import com.ralbevio.launcher.crosshair.CrosshairService

/** Gives the shown crosshair the row's style, colour, alpha, size and offsets; nothing while none is shown. */
fun applyCrosshairSettings(service: CrosshairService, settings: AppSettings) {
    val crosshair = service.crosshairView ?: return
    crosshair.setImageResource(CrosshairService.drawableFor(settings.crosshairStyle))
    crosshair.setColorFilter(settings.crosshairColor)
    // Stored alpha is 0-255 and view alpha is 0-1.
    crosshair.alpha = settings.crosshairAlpha / 255.0f
    crosshair.scaleX = settings.crosshairSize
    crosshair.scaleY = settings.crosshairSize
    service.moveCrosshair(settings.crosshairOffsetX, settings.crosshairOffsetY)
}

/** Shows the crosshair (adding its view once) as the row has it. */
fun applyCrosshairState(service: CrosshairService, settings: AppSettings) {
    if (service.crosshairView == null) {
        service.addCrosshair()
    }
    applyCrosshairSettings(service, settings)
}
