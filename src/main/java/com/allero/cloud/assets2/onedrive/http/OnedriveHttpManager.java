/*
 * Gives the app one shared client for the Microsoft Graph endpoints it uses for OneDrive: listing
 * folders, reading the drive root, uploading files directly or through an upload session,
 * renaming, deleting and downloading items. Every request goes through one OkHttp client, so each
 * passes the logging interceptor and OneDriveHeaderInterceptor. Every request is also built from
 * the Gson-converting retrofit instance. Listing, upload, rename and session methods return cold
 * RxJava Observables: nothing is sent until the caller subscribes, the work runs on the IO
 * scheduler, and results arrive on the Android main thread. Delete and download instead enqueue a
 * call at once and report through a CommonV2Callback, and each callback step is skipped when the
 * callback is null.
 */
package com.allero.cloud.assets2.onedrive.http;

import com.google.gson.Gson;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.util.Log;

import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.cloud.assets2.onedrive.bean.CreateUploadSessionReq;
import com.allero.cloud.assets2.onedrive.bean.CreateUploadSessionResp;
import com.allero.cloud.assets2.onedrive.bean.OneDriveListFileResp;
import com.allero.cloud.assets2.onedrive.bean.OnedriveRootResp;
import com.allero.cloud.assets2.onedrive.bean.RenameFileResp;
import com.allero.cloud.assets2.onedrive.bean.UploadBigResp;
import com.allero.cloud.assets2.onedrive.bean.UploadOneDriveResp;
import com.allero.cloud.assets2.onedrive.http.interceptor.OneDriveHeaderInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Proxy;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class OnedriveHttpManager {

    public static final String BASE_URL = "https://graph.microsoft.com/";
    public static final String TAG = OnedriveHttpManager.class.getSimpleName();
    /**
     * Built eagerly when the class loads, so the client setup in the constructor runs once and
     * every caller shares the same instance.
     */
    private static OnedriveHttpManager manager = new OnedriveHttpManager();
    private OkHttpClient mClient;
    private HttpLoggingInterceptor mLogging = new HttpLoggingInterceptor();
    private Retrofit retrofit;
    private Retrofit mStringRetrofit;
    private Retrofit mCookieRetrofit;
    private Retrofit mLoginRetrofit;

    /**
     * Private so that getInstance is the only way to reach the manager.
     */
    private OnedriveHttpManager() {
        // NONE level keeps request and response headers and bodies, including file contents,
        // out of the log.
        mLogging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // NO_PROXY makes requests ignore any system-configured proxy, and
        // OneDriveHeaderInterceptor runs after the logger on every request.
        mClient = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(mLogging)
                .addInterceptor(new OneDriveHeaderInterceptor())
                .build();
        // The scalars converter lets an API method return its body as a plain String instead of a
        // parsed bean.
        mStringRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(mClient)
                .build();
        // The Gson converter parses JSON responses into the bean classes, and every method below
        // builds its API proxy from this instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mClient)
                .build();
    }

    public static OnedriveHttpManager getInstance() {
        return manager;
    }

    public Observable<OneDriveListFileResp> getOneDriveListFile() {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn delivers the
        // parsed response, or the error, back on the Android main thread.
        return retrofit.create(OneDriveHttpApi.class)
                .listFile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OnedriveRootResp> getOneDriveRoot() {
        return retrofit.create(OneDriveHttpApi.class)
                .getRoot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the no-argument listing, except that the caller chooses the URL to list.
     */
    public Observable<OneDriveListFileResp> getOneDriveListFile(String url) {
        return retrofit.create(OneDriveHttpApi.class)
                .listFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }


    /**
     * The file is not read here; its bytes are streamed as an octet-stream body when the
     * subscribed request is written, and parentPath selects the upload target.
     */
    public Observable<UploadOneDriveResp> uploadOneDrive(String path, String parentPath) {
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        File file = new File(path);
        return oneDriveHttpApi.upload(parentPath, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Sends a JSON body holding only the new name, so a fileName of "report.pdf" produces
     * {"name":"report.pdf"}.
     */
    public Observable<RenameFileResp> renameFile(String url, String fileName) {
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", fileName);
        return oneDriveHttpApi.rename(url, RequestBody.create(MediaType.parse("application/" + "json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;

    }

    /**
     * The session request carries only the item's metadata, not the file's bytes.
     */
    public Observable<CreateUploadSessionResp> createUploadSession(String localPath, String parentPath) {
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        CreateUploadSessionReq.ItemBean bean = new CreateUploadSessionReq.ItemBean();
        // With "rename", Graph gives the item a new name instead of failing when an item with the
        // same name already exists.
        bean.set_$MicrosoftGraphConflictBehavior12("rename");
        // Only the last path segment is sent, so "/sdcard/Movies/clip.mp4" becomes "clip.mp4".
        bean.setName(new File(localPath).getName());
        bean.set_$OdataType68("microsoft.graph.driveItemUploadableProperties");

        CreateUploadSessionReq req = new CreateUploadSessionReq();
        req.setItem(bean);

        return oneDriveHttpApi.createUploadSession(parentPath, RequestBody.create(MediaType.parse("application/" + "json"), new Gson().toJson(req)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<UploadBigResp> uploadBigFile(String url, String localPath, String parentPath) {
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        File file = new File(localPath);
        // The range string covers the whole file in a single request, so a 1000-byte file gives
        // "bytes 0-999/1000".
        return oneDriveHttpApi.uploadBigFile(url, "bytes 0-" + (file.length() - 1) + "/" + file.length(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Runs asynchronously through enqueue, and on Android Retrofit delivers these callbacks on the
     * main thread.
     */
    public void deleteOnedrive(String url, CommonV2Callback commonOperationListener) {
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        oneDriveHttpApi.delete(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only 204 No Content counts as success, and any other status, including
                        // other 2xx codes, reports onFailed with code -1.
                        if (response.code() == 204) {
                            if (commonOperationListener != null)
                                commonOperationListener.onSuccess();
                        } else {
                            if (commonOperationListener != null)
                                commonOperationListener.onFailed(-1, "删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        // A network or I/O failure with no HTTP response also reports code -1,
                        // with the exception message.
                        if (commonOperationListener != null)
                            commonOperationListener.onFailed(-1, e.getMessage());
                    }
                });
    }

    /**
     * Reads the whole response body into memory before writing it, so a large file needs a
     * matching amount of heap. An empty response reports code 0, while an I/O or network error
     * reports -1.
     */
    public void downloadOneDrive(String savePath, String url,CommonV2Callback commonOperationListener){
        OneDriveHttpApi oneDriveHttpApi = retrofit.create(OneDriveHttpApi.class);
        oneDriveHttpApi.download(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        File target = new File(savePath);
                        if (!target.exists()) {
                            // Called only when nothing exists at savePath yet, before the stream
                            // opens the file.
                            CloudV2Api.confirmParent(savePath);
                        }
                        // The body is checked before the stream truncates or creates the file, so
                        // a missing body leaves any existing file at savePath untouched.
                        if (response.body() == null) {
                            // Retrofit returns a null body for non-2xx responses, so HTTP error
                            // statuses also end here with code 0 rather than -1.
                            if (commonOperationListener != null)
                                commonOperationListener.onFailed(0, "没有数据返回");
                            return;
                        }
                        // try-with-resources closes the stream both on success and when writing
                        // throws.
                        try (FileOutputStream fo = new FileOutputStream(target)) {
                            if (response.body() != null) {
                                fo.write(response.body().bytes());
                                if (commonOperationListener != null)
                                    commonOperationListener.onSuccess();
                            } else {
                                if (commonOperationListener != null)
                                    commonOperationListener.onFailed(0, "没有数据返回");
                            }
                        } catch (Exception e) {
                            // If bytes() or write throws after the stream has opened, the file at
                            // savePath may already be truncated or only partly written.
                            if (commonOperationListener != null)
                                commonOperationListener.onFailed(-1, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        // The failure is logged here and passed to the callback, unlike delete,
                        // which only reports it.
                        Log.d(TAG, "downloadOneDrive onFailure=>" + e.getMessage());
                        if (commonOperationListener != null)
                            commonOperationListener.onFailed(-1, e.getMessage());
                    }
                });
    }
}
