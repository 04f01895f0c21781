/* Stand-in: datatransport SchedulerConfig; only the members SettingsManager calls. */
package support;

public class ScheduleSettings {
}
