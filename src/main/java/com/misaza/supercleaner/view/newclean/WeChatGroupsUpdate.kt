/*
 * Passes the WeChat groups to the activity's adapter through addGroups with 0.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.entity.AppGroupCache

internal fun weChatGroupsUpdate(activity: CleanActivity, groups: List<AppGroupCache>) {
    adapterOf(activity).addGroups(0, groups)
}
