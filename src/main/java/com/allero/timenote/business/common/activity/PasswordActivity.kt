/*
 * Shows a password entry screen over a blurred bitmap taken from NoteApp.instance.map, then
 * returns the typed text as an activity result. A non-empty value under KEY_PASSWORD in the
 * launching intent pre-fills the input. Confirm returns RESULT_OK with a new intent carrying the
 * input under that same key; cancel returns RESULT_CANCELED.
 */
package com.allero.timenote.business.common.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.widget.Button
import com.allero.basework.BaseActivity
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityPasswordBinding
import jp.wasabeef.blurry.Blurry

class PasswordActivity : BaseActivity() {

    private lateinit var passwordActivityBinding: ActivityPasswordBinding

    companion object {
        /**
         * The same extra key is used for the incoming pre-filled value and for the outgoing
         * result.
         */
        const val KEY_PASSWORD = "password"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passwordActivityBinding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(passwordActivityBinding.root)
        // 获取bitmap，模糊后作为背景
        val blurBitmap = NoteApp.instance.map.remove("bitmap")
        // On Android 12 and later, bgIv blurs itself through a RenderEffect: a horizontal-only 10
        // blur feeds into a 25 by 25 blur. On older versions, Blurry draws a blurred copy with a
        // tint of alpha 66 of 255, and only when a bitmap exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect = RenderEffect.createBlurEffect(10f, 0f, Shader.TileMode.MIRROR)
            passwordActivityBinding.bgIv.setImageBitmap(blurBitmap as Bitmap?)
            passwordActivityBinding.bgIv.setRenderEffect(
                RenderEffect.createBlurEffect(25f, 25f, blurEffect, Shader.TileMode.DECAL)
            )
        } else if (blurBitmap != null) {
            Blurry.with(baseContext)
                .radius(25)
                .color(Color.argb(66, 255, 255, 0))
                .from(blurBitmap as Bitmap?)
                .into(passwordActivityBinding.bgIv)
        }

        passwordActivityBinding.root.findViewById<Button>(R.id.cancel_btn)
            .setOnClickListener {
                // Cancel hands back the launching intent as the result data.
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        passwordActivityBinding.root.findViewById<Button>(R.id.confirm_btn)
            .setOnClickListener {
                val intent = Intent()
                intent.putExtra(KEY_PASSWORD, passwordActivityBinding.verifyEt.getContent())
                setResult(RESULT_OK, intent)
                finish()
            }

        intent.getStringExtra(KEY_PASSWORD)?.let {
            if (it.isNotEmpty()) {
                passwordActivityBinding.verifyEt.setDefaultContent(it)
            }
        }

    }
}
