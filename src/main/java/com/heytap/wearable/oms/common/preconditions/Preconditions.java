package com.heytap.wearable.oms.common.preconditions;

import android.os.Looper;

import java.util.Locale;

/**
 * Utility class providing simple checks for common preconditions.
 */
public final class Preconditions {

    /**
     * Checks that the current calling {@link Thread} is not the application main thread,
     * if it is, it throws IllegalStateException.
     *
     * @param errorMessage Message for the exception.
     * @param params       Parameters in {@code errorMessage}
     */
    public static void checkMainThread(String errorMessage, Object... params) {
        // Compares loopers, so it throws only on the main thread. A thread with no looper has
        // myLooper() null and passes.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            throw new IllegalStateException(format(errorMessage, params));
        }
    }

    /**
     * Checks state of conditions.
     * <pre class="prettyprint">
     * if (index % 2 == 0) checkState(true);</pre>
     *
     * @param expr If false, IllegalStateException will be thrown.
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expr) {
        // Throws without a message. Use checkStateMessage when the failure needs context.
        if(!expr) {
            throw new IllegalStateException();
        }
    }

    /**
     * Checks state of conditions.
     * <pre class="prettyprint">
     * if (index % 2 == 0) checkStateMessage(true ,"index != null");</pre>
     *
     * @param expression   a boolean expression
     * @param errorMessage the exception message to use if the check fails, formatted with {@code params}
     * @param params       Parameters in {@code errorMessage}
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkStateMessage(boolean expression, String errorMessage, Object... params) {
        if (!expression) {
            throw new IllegalStateException(format(errorMessage, params));
        }
    }

    /**
     * Checks arguments.
     * <pre class="prettyprint">
     * if (index % 2 == 0) checkArgument(true ,"index != null");</pre>
     *
     * @param expr If false, IllegalArgumentException will be thrown.
     * @throws IllegalArgumentException if {@code expr} is false
     */
    public static void checkArgument(boolean expr, String errorMessage, Object... params) {
        // The message is formatted only when the check fails.
        if(!expr) {
            throw new IllegalArgumentException(format(errorMessage, params));
        }
    }

    /**
     * 格式化字符串
     *
     * @param errorMessage 错误信息模板
     * @param params       模板对应的参数
     * @return 返回的错误信息
     */
    private static String format(String errorMessage, Object... params) {
        // Without params the message is used verbatim, so a '%' in it is left untouched. With
        // params, a template that mismatches them makes String.format throw IllegalFormatException
        // in place of the intended exception.
        return (params == null || params.length == 0)
                ? errorMessage
                : String.format(Locale.US, errorMessage, params);
    }
}
