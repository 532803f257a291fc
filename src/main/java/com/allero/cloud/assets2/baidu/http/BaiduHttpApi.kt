/*
 * Declares the Retrofit endpoints for Baidu sign-in, account info, file listing, search, metadata,
 * upload and delete, each returning a Flow through the call adapter that BaiduHttpManager
 * installs. Endpoints written as full URLs bypass the openapi base URL, so only the login page
 * resolves against it. Most calls default their access_token query to
 * BaiduHttpManager.accessToken. That value is read at each call where no token is passed.
 */
package com.allero.cloud.assets2.baidu.http

import com.allero.basework.bean.PayLoad
import com.allero.cloud.assets2.baidu.resp.BaiduCreateResp
import com.allero.cloud.assets2.baidu.resp.BaiduDeleteResp
import com.allero.cloud.assets2.baidu.resp.BaiduFileInfoResp
import com.allero.cloud.assets2.baidu.resp.BaiduListResp
import com.allero.cloud.assets2.baidu.resp.BaiduPreCreateResp
import com.allero.cloud.assets2.baidu.resp.BaiduSearchFileResp
import com.allero.cloud.assets2.baidu.resp.BaiduSplitUploadResp
import com.allero.cloud.assets2.baidu.resp.BaiduUserInfo
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BaiduHttpApi {
    companion object {
        /**
         * These are the keys under which BaiduHttpManager stores the two tokens in SpUtil.
         * ACCESS_TOKEN_KEY's text matches the access_token query name, but the endpoints below
         * spell that name out themselves.
         */
        const val ACCESS_TOKEN_KEY = "access_token"
        const val REFRESH_TOKEN_KEY = "refresh_token"
    }

    /**
     * 获取百度授权登录页
     */
    @GET("oauth/2.0/authorize")
    fun getLoginPage(
        @Query("response_type") response_type: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirect_uri: String,
        @Query("scope") scope: String,
        @Query("display") display: String
    ): Flow<String>


    /**
     * Fetches metadata for the ids in fsids, with method fixed by default to filemetas and dlink
     * defaulting to 1.
     */
    @GET("https://pan.baidu.com/rest/2.0/xpan/multimedia")
    fun getFileInfo(
        @Query("method") method: String = "filemetas",
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @Query("fsids") ids: String,
        @Query("dlink") dlink: Int = 1
    ): Flow<BaiduFileInfoResp>


    @GET("https://pan.baidu.com/rest/2.0/xpan/nas")
    fun getUserInfo(
        @Query("method") method: String = "uinfo",
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken
    ): Flow<BaiduUserInfo>


    /**
     * 文件列表
     */
    @GET("https://pan.baidu.com/rest/2.0/xpan/file")
    fun list(
        @Query("method") method: String = "list",
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @Query("dir") dir: String
    ): Flow<BaiduListResp>


    /**
     * This is the first step of a chunked upload: splitUpload then sends each part under an
     * uploadid and partseq, and create finishes it. The form fields in data go in the POST body,
     * while method and token stay in the query string.
     */
    @FormUrlEncoded
    @POST("https://pan.baidu.com/rest/2.0/xpan/file")
    fun preCreate(
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @Query("method") method: String = "precreate",
        @FieldMap data: Map<String, String>
    ): Flow<BaiduPreCreateResp>


    /**
     * 删除文件
     */
    @POST("https://pan.baidu.com/rest/2.0/xpan/file")
    fun delete(
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @Query("method") method: String = "filemanager",
        @Query("opera") opera: String = "delete",
        @Body body: RequestBody
    ): Flow<BaiduDeleteResp>


    /**
     * Like preCreate, it sends its form fields from data as the body; the caller supplies every
     * field, since none are filled in here.
     */
    @FormUrlEncoded
    @POST("https://pan.baidu.com/rest/2.0/xpan/file")
    fun create(
        @Query("method") method: String = "create",
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @FieldMap data: Map<String, String>
    ): Flow<BaiduCreateResp>


    /**
     * Posts one chunk as a multipart body to the d.pcs host, where partseq orders the chunk within
     * the upload named by uploadid and path.
     */
    @POST("https://d.pcs.baidu.com/rest/2.0/pcs/superfile2")
    @Multipart
    fun splitUpload(
        @Query("method") method: String = "upload",
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken,
        @Query("path") path: String,
        @Query("uploadid") uploadid: String,
        @Query("partseq") partseq: Int,
        @Query("type") type: String = "tmpfile",
        @Part file: MultipartBody.Part,
    ): Flow<BaiduSplitUploadResp>

    /**
     * Token refresh and the code-for-token exchange go to a non-Baidu host and return the token
     * wrapped in PayLoad. refreshToken defaults to the stored refresh token.
     */
    @GET("https://pay.app.example/baidu/refreshToken")
    fun refreshToken(@Query("refreshToken") refreshToken: String = BaiduHttpManager.refreshToken): Flow<PayLoad<BaiduPanTokenInfo>>

    /*
    获取access_token
    */
    @GET("https://pay.app.example/baidu/getToken")
    fun getBaiduAccessToken(@Query("code") code: String): Flow<PayLoad<BaiduPanTokenInfo>>


    /**
     * Searches by key within dir, using the stored access token unless one is passed.
     */
    @GET("https://pan.baidu.com/rest/2.0/xpan/file")
    fun searchFile(
        @Query("method") method: String = "search",
        @Query("dir") dir: String,
        @Query("key") key: String,
        @Query("access_token") accessToken: String = BaiduHttpManager.accessToken
    ): Flow<BaiduSearchFileResp>

}
