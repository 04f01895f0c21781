package app.crosshair

import app.launcher.coroutines.TaskRunnable
import app.settings.AppSettings
import com.ralbevio.launcher.crosshair.CrosshairService

/** Gives the shown crosshair the row's style, colour, alpha and size (TaskRunnable kind 3) and offsets; nothing while none is shown. */
fun applyCrosshairSettings(service: CrosshairService, settings: AppSettings) {
    val crosshair = service.crosshairView ?: return
    TaskRunnable(crosshair, service, settings).run()
    service.moveCrosshair(settings.crosshairOffsetX, settings.crosshairOffsetY)
}

/** Shows the crosshair (adding its view once) as the row has it. */
fun applyCrosshairState(service: CrosshairService, settings: AppSettings) {
    if (service.crosshairView == null) {
        service.addCrosshair()
    }
    applyCrosshairSettings(service, settings)
}
