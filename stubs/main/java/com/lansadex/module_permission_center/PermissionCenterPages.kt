// Stand-in for the permission-center module (not here): the privacy page and the ad page MineFragment routes to.
package com.lansadex.module_permission_center

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The permissions the app asks for, each granted or not. */
class PrivacySettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        if (permissions.isEmpty()) list.addView(TextView(this).apply { text = "未申请任何权限" })
        permissions.forEach {
            val granted = checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            list.addView(TextView(this).apply { text = "${it.substringAfterLast('.')}：${if (granted) "已授权" else "未授权"}" })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}

/** The personalised-ads switch, kept in preferences. */
class PersonalAdManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("permission_center", MODE_PRIVATE)
        setContentView(LinearLayout(this).apply {
            setPadding(48, 48, 48, 48)
            addView(Switch(this@PersonalAdManagerActivity).apply {
                text = "个性化广告"
                isChecked = prefs.getBoolean(PERSONAL_AD, true)
                setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(PERSONAL_AD, checked).apply() }
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }

    companion object {
        const val PERSONAL_AD = "personal_ad"
    }
}
