/*
 * Hosts a feedback screen with three guide buttons and a join button. Each guide button opens
 * GuideActivity with a different Type value stored under GuideActivity.TYPE. GuideActivity reads
 * that value back to choose which document to show. The join button passes a fixed group key to
 * joinQQGroup.
 */
package com.allero.timenote.business.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.allero.basework.BaseActivity
import com.allero.timenote.databinding.ActivityFeedBackBinding

class FeedBackActivity : BaseActivity() {

    lateinit var binding: ActivityFeedBackBinding

    override fun isTransparent() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The key is passed unchanged and is appended as the final query value of the deep-link
        // URI built in joinQQGroup.
        binding.joinQq.setOnClickListener {
            joinQQGroup("fooAVb431qQJ9ooKUrGZxa8U_3cADXGp")
        }

        // The three guide listeners differ only in the Type constant put into the bundle, and
        // putSerializable can carry it because Kotlin enums are Serializable.
        binding.textFormat.setOnClickListener {
            val intent = Intent(this, GuideActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(GuideActivity.TYPE, GuideActivity.Companion.Type.TextFormat)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.paragraphFormat.setOnClickListener {
            val intent = Intent(this, GuideActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(GuideActivity.TYPE, GuideActivity.Companion.Type.ParagraphFormat)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.insertFile.setOnClickListener {
            val intent = Intent(this, GuideActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(GuideActivity.TYPE, GuideActivity.Companion.Type.InsertFile)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    /****************
     *
     * 发起添加群流程
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/

    fun joinQQGroup(key: String): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // startActivity throws when no installed app handles this URI scheme, and the catch turns
        // that into false instead of a crash; the click listener ignores the returned value.
        return try {
            startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }
}
