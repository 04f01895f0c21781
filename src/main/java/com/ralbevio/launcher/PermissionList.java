/* The onboarding screen's permissions, in display order. */
package com.ralbevio.launcher;

import java.util.ArrayList;

public final class PermissionList extends ArrayList<PermissionItem> {
}
