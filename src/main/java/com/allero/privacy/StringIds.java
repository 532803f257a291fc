/*
 * Holds the integer string resource ids that PrivacyDialogHelper and PrivacyPolicyDialog pass to
 * getString to load dialog texts.
 */
package com.allero.privacy;

/**
 * 字符串资源
 */
public final class StringIds {
 
    public static final int negativeButtonStringId = 2131820738;

    public static final int privacyPolicyStringId = 2131820995;
   
    public static final int messageStringId = 2131820999;

    public static final int positiveButtonStringId = 2131821046;
  
    public static final int titleStringId = 2131821161;
}
