/*
 * Wraps a button that disables itself while it counts down in whole seconds, adding the seconds
 * left to its label. The duration and label come from the countdownTime and countdownText
 * attributes. One CountDownTimer is built in init and reused for every start. Each tick lowers
 * countdownTime by 1000 and redraws the label; at the end the button is enabled again and the
 * caller's finish callback runs.
 */
package com.allero.timenote.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.DesignCountdownButtonBinding

class DesignCountdownButton constructor(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    lateinit var binding: DesignCountdownButtonBinding

    var text = ""
    private var countDownTimer: CountDownTimer? = null


    /**
     * Milliseconds left, as shown on the label; initialCountdownTime keeps the configured value so
     * that each start resets to it.
     */
    internal var countdownTime = 3000
    private var initialCountdownTime = 3000
    var onTickCallback: ((Long) -> Unit)? = null
    var onFinishCallback: (() -> Unit)? = null

    init {
        binding = DesignCountdownButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        var styledAttributes: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DesignCountdownButton)
        text = styledAttributes.getText(R.styleable.DesignCountdownButton_countdownText)?.toString() ?: ""
        countdownTime = styledAttributes.getInteger(R.styleable.DesignCountdownButton_countdownTime, 3000)
        initialCountdownTime = countdownTime
        styledAttributes.recycle()
        // The timer's length is fixed here from the configured time, so later changes to
        // countdownTime do not alter it.
        countDownTimer = getCountdownTimer(countdownTime.toLong() * 1)
        refreshCountdownText()
    }

    private fun getCountdownTimer(timeStamp: Long): CountDownTimer {
        return object : CountDownTimer(timeStamp, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownTime -= 1000
                refreshCountdownText()
                onTickCallback?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                // Re-enables this layout and its button, which startCountdown disabled.
                isEnabled = true
                binding.btn.isEnabled = true
                onFinishCallback?.invoke()
            }
        }
    }

    /**
     * Clicks go to the inner button, so they stop while it is disabled during a countdown.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.btn.setOnClickListener(l)
    }
    internal fun refreshCountdownText() {
        if (countdownTime == 0) {
            binding.btn.text = text
        } else {
            // Uses integer division, so 2500 shows as ( 2S); zero shows the bare text.
            binding.btn.text = "$text ( ${countdownTime / 1000}S)"
        }
    }

    fun startCountdown(onTickCallback: (Long) -> Unit, onFinishCallback: () -> Unit) {
        isEnabled = false
        binding.btn.isEnabled = false
        countdownTime = initialCountdownTime
        this.onFinishCallback = onFinishCallback
        this.onTickCallback = onTickCallback
        countDownTimer?.start()
    }

    /**
     * Only resets the label; the timer and countdownTime are left as they are.
     */
    fun startNormal() {
        binding.btn.text = text
    }
}
