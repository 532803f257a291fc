/*
 * Screen that unlocks with the number password by comparing each completed entry with the password
 * stored in LockPrefUtil.
 */
package com.allero.timenote.business.password

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityLockPasswordBinding

class LockPasswordActivity: AppCompatActivity() {

    lateinit var  binding: ActivityLockPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.verifyEt.addInputCompleteListener {
            // A match returns RESULT_OK to the caller and closes the screen. A mismatch shows a
            // toast and clears the field so the user can try again without leaving.
            if (LockPrefUtil.password == it){
                setResult(Activity.RESULT_OK)
                finish()
            } else{
                Toast.makeText(this,getString(R.string.password_not_correct),Toast.LENGTH_LONG).show()
                binding.verifyEt.clearContent()
            }
        }
    }

}
