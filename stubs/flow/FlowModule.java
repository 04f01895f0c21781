/* Stand-in: a bundled library's Dagger-built type; only the members SettingsManager calls. */
package flow;

import android.app.Application;

import core.AppContextHolder;
import core.SharedDependency;
import core.TaskStore;

public final class FlowModule {
    public FlowModule(Application application, AppContextHolder holder, TaskStore store, SharedDependency dependency) {
    }
}
