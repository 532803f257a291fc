/*
 * Uploads a local file to Alibaba Cloud OSS through one shared client. init starts a background
 * thread that builds the OSS client with a credential provider that fetches temporary credentials
 * from a remote endpoint, and it records that thread. upload waits on that thread with join if the
 * client is not ready yet, then starts an asynchronous put. The outcome goes to the caller's
 * UploadCallback, either as a URL built from a fixed prefix and the object key, or as an error
 * code and message. init must run before upload.
 */
package com.allero.timenote.data;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

public class OssUploader {
    /**
     * upload calls exactly one of these methods per completed request, and only when the callback
     * it was given is non-null.
     */
    public interface UploadCallback {
        void onSuccess(UploadResult result);

        /**
         * errorCode is null for client-side failures, where only a local exception message is
         * available.
         */
        void onFailure(String errorCode, String message);
    }

    public static class UploadResult {
        public String url;

        public UploadResult(String url) {
            this.url = url;
        }
    }

    /**
     * Both fields are volatile, so the client assigned on the init thread and the thread reference
     * are visible to the thread calling upload.
     */
    private volatile OSS oss;
    private volatile Thread initThread;
    public static final String TAG = "O000O0O0O00OOOO0O0O";

    private static final OssUploader INSTANCE = new OssUploader();

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider
                ("http://203.0.113.10:8080/cos/getOSSTempInfo");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The client is built off the calling thread, and its only hand-off is the write to the
        // volatile field.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                oss = new OSSClient(context, "http://oss-cn-hangzhou.aliyuncs.com",
                        credentialProvider);
            }
        });
        thread.start();
        initThread = thread;
    }

    /**
     * PutObjectRequest takes a bucket name, an object key and a local path in that order, so the
     * bucket parameter here becomes the object key and file is the local path.
     */
    public void upload(String file, String bucket, UploadCallback callback) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("minewallpaper", bucket, file);
        // Reads the volatile field once into a local, so the null check and the join use the same
        // thread.
        Thread thread = initThread;
        if (oss == null && thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on without waiting any further.
                Thread.currentThread().interrupt();
            }
        }

        oss.asyncPutObject(put, new
                OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d(TAG, "onSuccess = " + result.toString());
                        if (callback != null) {
                            // The URL joins a fixed prefix and the object key with File.separator,
                            // which is "/" on Android. The SDK result itself is only logged.
                            String url = "http://cdn.example" + File.separator + bucket;
                            UploadResult uploadResult = new UploadResult(url);
                            callback.onSuccess(uploadResult);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // 请求异常
                        Log.d(TAG, "onFailure = " + request.toString());
                        // A service error carries the request id, error code, host id and raw
                        // message from the OSS server, and each is logged on its own line.
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                            Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                            Log.e("HostId", String.valueOf(serviceException.getHostId()));
                            Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                        }
                        if (callback != null) {
                            // A service error takes precedence. Otherwise the client exception's
                            // message is passed on, or null if neither exception is present.
                            if (serviceException != null) {
                                callback.onFailure(serviceException.getErrorCode(), serviceException
                                        .getRawMessage());
                            } else {
                                // 本地异常如网络异常等，没有服务端错误码
                                callback.onFailure(null, clientException != null
                                        ? clientException.getMessage() : null);
                            }
                        }
                    }
                });
    }
}
