// Stand-in for the settings module (not here): the about page and the feedback page MineFragment routes to.
package com.lansadex.module_setting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/** App name and version. */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = packageManager.getPackageInfo(packageName, 0)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(this@AboutUsActivity).apply { text = applicationInfo.loadLabel(packageManager) })
            addView(TextView(this@AboutUsActivity).apply { text = "版本 ${info.versionName ?: ""}" })
        })
    }
}

/** Keeps each sent text on the device, in feedback.txt, with the entry position it came from. */
class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val position = intent.getIntExtra("position", 0)
        val input = EditText(this).apply { hint = "请输入您的意见或建议" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(input)
            addView(Button(this@FeedbackActivity).apply {
                text = "提交"
                setOnClickListener {
                    val text = input.text.trim()
                    if (text.isEmpty()) {
                        Toast.makeText(this@FeedbackActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    File(filesDir, "feedback.txt").appendText("$position\t$text\n")
                    Toast.makeText(this@FeedbackActivity, "反馈已提交", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        })
    }
}
