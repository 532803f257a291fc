/*
 * Produces the lowercase hex MD5 of the app's first signing certificate. encryptionMD5 hashes any
 * bytes, and getSignMd5Str passes it the certificate.
 */
package com.allero.timenote.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignUtil {

    fun encryptionMD5(byteStr: ByteArray?): String {
        val reusltBuffer = StringBuffer()
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(byteStr)
            val byteArray = messageDigest.digest()
            // Masking with 0xFF makes each byte unsigned, and a single-digit value gets a leading
            // 0. So each byte yields two characters: -1 gives "ff", 10 gives "0a", 32 characters
            // in all.
            for (i in byteArray.indices) {
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    reusltBuffer.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    reusltBuffer.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            // Without MD5 support the buffer stays empty, so an empty string is returned.
            e.printStackTrace()
        }

        return reusltBuffer.toString()
    }

    /**
     * @param context
     * 拿到签名进行MD5加密
     */
    fun getSignMd5Str(context: Context): String {
        try {
            @SuppressLint("PackageManagerGetSignatures")
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            // Only the first signature in the array is hashed.
            val signature = packageInfo.signatures[0].toByteArray()
            return encryptionMD5(signature)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A missing package also yields an empty string.
            return ""
        }

    }
}
