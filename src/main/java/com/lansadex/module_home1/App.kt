/*
 * Starts the application: it initialises the utility and dialog libraries, then ARouter, and then
 * registers activity routes by hand in named groups, because generated tables are not found at run
 * time. Each addActivityRoutes call adds one group of path-to-activity entries, so a page is
 * reachable by path only after onCreate has run.
 */
package com.lansadex.module_home1

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.lansadex.module_permission_center.PersonalAdManagerActivity
import com.lansadex.module_permission_center.PrivacySettingActivity
import com.lansadex.module_setting.AboutUsActivity
import com.lansadex.module_setting.FeedbackActivity

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        DialogX.init(this)
        // The generated route tables are not found at run time here: ARouter's own group (its
        // interceptor service, looked up by init) goes in before init, the modules' pages after it.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        ARouter.init(this)
        // Each group name equals the first path segment of its routes, e.g. "setting" for
        // "/setting/route/ABOUT_US_PAGE".
        addActivityRoutes(
            "setting",
            "/setting/route/ABOUT_US_PAGE" to AboutUsActivity::class.java,
            "/setting/route/FEEDBACK_PAGE" to FeedbackActivity::class.java
        )
        addActivityRoutes(
            "PermissionCenter",
            "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to PrivacySettingActivity::class.java,
            "/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY" to PersonalAdManagerActivity::class.java
        )
    }

    /**
     * Registers one group whose entries are all activity routes; it takes pairs of path and
     * activity class.
     */
    private fun addActivityRoutes(group: String, vararg routes: Pair<String, Class<*>>) {
        // The lambda fills the group's atlas, keyed by path, so a path repeated within one call
        // keeps the last class given for it.
        ARouter.getInstance().addRouteGroup { atlas ->
            routes.forEach { (path, cls) ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path, group, null, -1, Int.MIN_VALUE)
            }
        }
    }
}
