/*
 * Shows activity_main; tapping the tab content frame hides the publish icon and publish layout,
 * and each resume sets a to 4 and resets the publish icon's image.
 */
package com.tm.yuba.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.tm.yuba.R

class KtMainActivity : AppCompatActivity() {
    var a = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The publish views stay gone after a tap, since onResume changes only the icon image, not
        // visibility.
        findViewById<FrameLayout>(R.id.main_tab_content).setOnClickListener {
            findViewById<ImageView>(R.id.publish_iv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.publish_layout).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        a = 4
        findViewById<ImageView>(R.id.publish_iv).setImageResource(R.mipmap.app_icon)
    }
}
