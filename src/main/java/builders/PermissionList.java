/* The onboarding screen's permissions, in display order. */
package builders;

import java.util.ArrayList;

import utils.PermissionItem;

public final class PermissionList extends ArrayList<PermissionItem> {
}
