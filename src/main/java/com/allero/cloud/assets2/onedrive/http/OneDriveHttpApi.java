/*
 * Retrofit declarations of Graph drive calls that address items by path under the app folder with
 * the ":/{path}:" form. Most calls return RxJava Observables; delete and download return a Call
 * with the raw body, so the caller runs it and reads the status or stream itself. Large uploads
 * first POST createUploadSession, then PUT byte ranges to the returned uploadUrl.
 */
package com.allero.cloud.assets2.onedrive.http;

import com.allero.cloud.assets2.onedrive.bean.CreateUploadSessionResp;
import com.allero.cloud.assets2.onedrive.bean.OneDriveListFileResp;
import com.allero.cloud.assets2.onedrive.bean.OnedriveRootResp;
import com.allero.cloud.assets2.onedrive.bean.RenameFileResp;
import com.allero.cloud.assets2.onedrive.bean.UploadBigResp;
import com.allero.cloud.assets2.onedrive.bean.UploadOneDriveResp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Microsoft Graph drive API; every path is relative to the app folder (special/approot).
 */
public interface OneDriveHttpApi {

    String APP_ROOT = "v1.0/me/drive/special/approot";

    @GET(APP_ROOT + "/children")
    Observable<OneDriveListFileResp> listFile();

    /**
     * encoded = true inserts path as given, so slashes stay separators and the caller must
     * percent-encode names, e.g. "notes/a b.txt" becomes "notes/a%20b.txt".
     */
    @GET(APP_ROOT + ":/{path}:/children")
    Observable<OneDriveListFileResp> listFile(@Path(value = "path", encoded = true) String path);

    @GET(APP_ROOT)
    Observable<OnedriveRootResp> getRoot();

    @PUT(APP_ROOT + ":/{path}:/content")
    Observable<UploadOneDriveResp> upload(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @PATCH(APP_ROOT + ":/{path}")
    Observable<RenameFileResp> rename(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @POST(APP_ROOT + ":/{path}:/createUploadSession")
    Observable<CreateUploadSessionResp> createUploadSession(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @PUT
    Observable<UploadBigResp> uploadBigFile(@Url String url, @Header("Content-Range") String range, @Body RequestBody body);

    @DELETE(APP_ROOT + ":/{path}")
    Call<ResponseBody> delete(@Path(value = "path", encoded = true) String path);

    @GET(APP_ROOT + ":/{path}:/content")
    Call<ResponseBody> download(@Path(value = "path", encoded = true) String path);
}
