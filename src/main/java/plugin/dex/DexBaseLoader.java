/*
 * Base class loader that keeps a name-to-class cache and owns an optional DexFile; releasing it
 * clears the cache, waits on the dex file's monitor while it is flagged busy, then closes the file
 * and drops the reference so isDexLoaded reports false.
 */
package plugin.dex;

import android.content.Context;

import dalvik.system.DexFile;

import java.util.HashMap;
import java.util.Map;

abstract class DexBaseLoader extends ClassLoader {

    // 已加载类的缓存
    protected final Map<String, Class<?>> loadedClasses = new HashMap<String, Class<?>>();
    protected final Context context;
    protected LoaderListener listener;
    protected DexFile dexFile = null;
    protected String dexPath;

    public DexBaseLoader(Context context, LoaderListener loadListener) {
        super(context.getClassLoader());
        this.context = context;
        this.listener = loadListener;
    }

    public final boolean isDexLoaded() {
        return (dexFile != null);
    }
    volatile boolean active = true;
    // 关闭时使用的标识：dexBusy 为 true 时需先等待再关闭 dex
    protected volatile boolean dexClosed = false;
    protected volatile boolean dexBusy = false;

    /**
     * 清空类缓存并关闭 dex 文件。
     */
    @SuppressWarnings("deprecation")
    protected final void releaseDexFile2() {
        try {
            synchronized (loadedClasses) {
                loadedClasses.clear();
            }
            if (dexFile != null) {
                // When busy, this blocks on the dex file's monitor until another thread notifies
                // it, and only then closes the file.
                if (dexBusy) {
                    synchronized (dexFile) {
                        dexFile.wait();
                    }
                }
                dexClosed = true;
                dexFile.close();
                dexFile = null;
            }
        } catch (Throwable e) {
            LogUtil.logError(e, "BaseLoader", "releaseDexFile()");
        }
    }

}
