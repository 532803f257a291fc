/*
 * Connects the shared cloud-asset API to OneDrive. It signs the user in through the Microsoft
 * authentication library, then lists, checks, deletes, downloads, renames and uploads files
 * through OnedriveHttpManager. init must complete first, because it creates the single-account
 * client app that login, loadFromCache and the scope-retry paths use. Sign-in tries a cached
 * silent token and falls back to interactive sign-in. Each successful sign-in stores the access
 * token in a static field read through getToken, so all instances share one token. Listing calls
 * block on the network and turn responses into AssetV2Item objects through parseFileList, while
 * rename and uploads complete later through RxJava subscriptions.
 */
package com.allero.cloud.assets2.onedrive;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.allero.cloud.R;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.CloudV2Api;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.cloud.assets2.onedrive.bean.CreateUploadSessionResp;
import com.allero.cloud.assets2.onedrive.bean.OneDriveListFileResp;
import com.allero.cloud.assets2.onedrive.bean.RenameFileResp;
import com.allero.cloud.assets2.onedrive.bean.UploadBigResp;
import com.allero.cloud.assets2.onedrive.bean.UploadOneDriveResp;
import com.allero.cloud.assets2.onedrive.http.OnedriveHttpManager;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.TokenParameters;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalDeclinedScopeException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Sets the base class's isInit, isLogin and userInfo as setup and sign-in progress, and builds
 * most remote paths as getMiddlePath(item) followed by the item's cloud path.
 */
public class OnedriveV2 extends CloudV2Api {
    public static final String ISO_8601_24H_FULL_FORMAT_SIMPLE = "yyyy-MM-dd'T'HH:mm:ss.SS'Z'";
    public static final String ISO_8601_24H_FULL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Files strictly larger than 4 * 1024 * 1024 = 4,194,304 bytes go through an upload session; a
     * file of exactly this size still uses the single-request upload.
     */
    public static final int SIMPLE_UPLOAD_MAX_SIZE = 1024 * 1024 * 4;
    public static final String TAG = OnedriveV2.class.getSimpleName();


    /**
     * Null until init's onCreated callback runs, and the sign-in and sign-out paths call into it.
     */
    private ISingleAccountPublicClientApplication mSingleAccountApp;
    /**
     * Passed with each silent token request; the common endpoint accepts accounts from any tenant.
     */
    static final String AUTHORITY = "https://login.microsoftonline.com/common";
    /**
     * Static, so a token from any instance replaces the one before it; null until some sign-in
     * succeeds.
     */
    private static String mToken;

    /**
     * Builds the callback for silent token requests. On success it records the token even with no
     * listener, but only with a listener does it store the account's username as the email and
     * pass it as the listener's data.
     */
    private SilentAuthenticationCallback getAuthSilentCallback(CommonV2Callback<String> commonOperationListener) {
        return new SilentAuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated    token type = " + authenticationResult.getTenantId());
                mToken = authenticationResult.getAccessToken();
                if (commonOperationListener != null) {
                    userInfo.setEmail(authenticationResult.getAccount().getUsername());
                    commonOperationListener.setData(userInfo.getEmail());
                    commonOperationListener.onSuccess();
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "onError  " + Log.getStackTraceString(new Throwable()));
                /* Failed to acquireToken */
                Log.d(TAG, "Authentication failed: " + exception.getMessage());
                Log.d(TAG, "onError 2222 " + Log.getStackTraceString(new Throwable()));
                // With this test, only an error that is a declined-scope exception and none of the
                // other three kinds enters the retry branch.
                if (!(exception instanceof MsalClientException)
                        && !(exception instanceof MsalServiceException)
                        && !(exception instanceof MsalUiRequiredException)
                        && exception instanceof MsalDeclinedScopeException) {
                    Log.d(TAG, "MsalDeclinedScopeException");
                    /* Exception when the requested scope(s) are declined by the user or developer. */
                    MsalDeclinedScopeException declinedScopeException = (MsalDeclinedScopeException) exception;

                    /* Retry silently with the scopes that were granted. */
                    TokenParameters silentParametersForGrantedScopes = declinedScopeException.getSilentParametersForGrantedScopes();
                    // With granted scopes present, it asks for a token for just those and returns,
                    // passing this same callback, so the listener hears nothing until the retry's
                    // own result arrives here; with null scopes it falls through to onFailed.
                    if (silentParametersForGrantedScopes.getScopes() != null) {
                        Log.d(TAG, "silentParametersForGrantedScopes = " + silentParametersForGrantedScopes.getScopes());
                        mSingleAccountApp.acquireTokenSilentAsync(
                                silentParametersForGrantedScopes.getScopes().toArray(
                                        new String[silentParametersForGrantedScopes.getScopes().size()]),
                                AUTHORITY, this);
                        return;
                    }
                }
                // This runs for every error, except one that has just started a retry above.
                if (commonOperationListener != null) {
                    commonOperationListener.onFailed(-1, exception.getMessage());
                }

            }
        };
    }

    /**
     * Builds the callback for interactive sign-in. Unlike the silent one, its success sets isLogin
     * and hands the username to the listener as data, but does not store it in userInfo.
     */
    private AuthenticationCallback getAuthInteractiveCallback(CommonV2Callback<String> commonOperationListener) {
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                isLogin = true;
                Log.d(TAG, "Successfully authenticated");

                /* display result info */
                Log.d(TAG, "ID Token: " + authenticationResult.getAccount().getClaims().get("id_token"));
                // Goes into the shared static token field, replacing any earlier token.
                mToken = authenticationResult.getAccessToken();

                if (commonOperationListener != null) {
                    commonOperationListener.setData(authenticationResult.getAccount().getUsername());
                    commonOperationListener.onSuccess();
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "onError 111 " + Log.getStackTraceString(new Throwable()));
                /* Failed to acquireToken */
                Log.d(TAG, "Authentication failed: " + exception.toString());

                // Every error except a declined-scope one that is none of the first three kinds is
                // reported as a failure with code -1.
                if (exception instanceof MsalClientException
                        || exception instanceof MsalServiceException
                        || exception instanceof MsalUiRequiredException
                        || !(exception instanceof MsalDeclinedScopeException)) {
                    if (commonOperationListener != null) {
                        commonOperationListener.onFailed(-1, exception.getMessage());
                    }
                } else {
                    Log.d(TAG, "MsalDeclinedScopeException");
                    /* Exception when the requested scope(s) are declined by the user or developer. */
                    MsalDeclinedScopeException declinedScopeException = (MsalDeclinedScopeException) exception;

                    /* Retry silently with the scopes that were granted. */
                    TokenParameters silentParametersForGrantedScopes = declinedScopeException.getSilentParametersForGrantedScopes();

                    // Retries silently with only the granted scopes, passing this same callback so
                    // the retry's success or error reaches the same listener.
                    if (silentParametersForGrantedScopes.getScopes() != null) {
                        Log.d(TAG, "silentParametersForGrantedScopes = " + silentParametersForGrantedScopes.getScopes());
                        mSingleAccountApp.acquireTokenSilentAsync(
                                silentParametersForGrantedScopes.getScopes().toArray(
                                        new String[silentParametersForGrantedScopes.getScopes().size()]),
                                AUTHORITY, this);
                    }
                }
            }

            // On cancel, the listener gets onFailed.
            @Override
            public void onCancel() {
                /* User canceled the authentication */
                Log.d(TAG, "User cancelled login.");
                if (commonOperationListener != null) {
                    commonOperationListener.onFailed(-1, "User cancelled login.");
                }
            }
        };
    }

    /**
     * Lowercases and splits on single spaces, giving a fresh two-element array each call:
     * files.readwrite and offline_access.
     */
    private String[] getScopes() {
        String s = "files.readwrite offline_access";
        return s.toLowerCase().split(" ");
    }

    public static String getToken() {
        // Returns null before any sign-in has succeeded in this process.
        return mToken;
    }

    /**
     * Asks for a token without user interaction for the account cached by the client app. The
     * token result reaches the listener through the silent callback, while a missing client app or
     * an account-loading error goes to onFailed with code -1.
     */
    private void loadFromCache(CommonV2Callback commonOperationListener) {
        if (mSingleAccountApp == null) {
            if (commonOperationListener != null) {
                commonOperationListener.onFailed(-1, "mSingleAccountApp is null no cache");
            }
            return;
        }
        mSingleAccountApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(IAccount activeAccount) {

                // Checked again because this runs later, when the client app reports its current
                // account.
                if (mSingleAccountApp == null) {
                    if (commonOperationListener != null) {
                        commonOperationListener.onFailed(-1, "onAccountLoaded mSingleAccountApp is null no cache");
                    }
                    return;
                }

                // The loaded activeAccount is not read; the request uses only the scopes, the
                // authority and the silent callback.
                mSingleAccountApp.acquireTokenSilentAsync(getScopes(), AUTHORITY, getAuthSilentCallback(commonOperationListener));

            }

            // Account changes are ignored, and nothing reaches the listener from here.
            @Override
            public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {

            }

            @Override
            public void onError(MsalException exception) {
                if (commonOperationListener != null) {
                    commonOperationListener.onFailed(-1, exception.getMessage());
                }
            }
        });
    }

    /**
     * The date is read as UTC, with any number of fractional digits. If parsing fails, the stack trace
     * is printed, lastModifyTime is left unset, and the item is still added. extra "url" holds the
     * download URL from the listing entry. With a null fileType, cloudPath stays unset. BACKUP
     * uses the bare name. Any other type gives "<type>/<name>".
     */
    private List<AssetV2Item> parseFileList(OneDriveListFileResp onedriveFiles, AssetV2Item.FILE_TYPE fileType) {
        // The pattern stops at whole seconds, and SimpleDateFormat.parse(String) does not need to
        // consume the whole text, so it stops before the fraction; fractionMillis adds the
        // milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The trailing literal Z is never parsed, so the zone has to be fixed here for the seconds
        // to be read as UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The loop below reads this list's size directly, so a response without a value list
        // throws before any item is built.
        List<OneDriveListFileResp.ValueBean> valueBeans = onedriveFiles.getValue();

        List<AssetV2Item> assetV2Items = new ArrayList<AssetV2Item>();

        for (int i = 0; i < valueBeans.size(); i++) {
            OneDriveListFileResp.ValueBean valueBean = onedriveFiles.getValue().get(i);
            AssetV2Item item = new AssetV2Item();
            item.setName(valueBean.getName());
            try {
                Date date = simpleDateFormat.parse(valueBean.getLastModifiedDateTime());
                item.setLastModifyTime(date.getTime() + fractionMillis(valueBean.getLastModifiedDateTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            item.getExtra().put("url", valueBean.get_$MicrosoftGraphDownloadUrl61());
            if (fileType == AssetV2Item.FILE_TYPE.BACKUP) {
                item.setCloudPath(valueBean.getName());
            } else if (fileType != null) {
                item.setCloudPath(fileType.getFileType() + File.separator + valueBean.getName());
            }

            assetV2Items.add(item);
        }
        return assetV2Items;
    }

    /**
     * Returns the first three digits after the first dot, padded with zeros, as milliseconds. For
     * a time ending in 30.5Z the digits are 5, padded to 5000 and cut to 500; for 30.1234567Z they
     * are 1234567, cut to 123; with no dot, or a dot followed by no digit, the result is 0.
     */
    private static long fractionMillis(String time) {
        int dot = time.indexOf('.');
        if (dot < 0) {
            return 0;
        }
        // Drops everything from the first non-digit onward, such as the trailing Z.
        String digits = time.substring(dot + 1).replaceAll("\\D.*", "");
        return Long.parseLong((digits + "000").substring(0, 3));
    }


    @Override
    public void login(HashMap<String, Object> loginParams, CommonV2Callback commonV2Callback) {
        // Cached, silent sign-in is tried first. Any failure falls back to interactive sign-in,
        // except an uninitialised client app, which is reported through onFailed.
        loadFromCache(new CommonV2Callback() {
            @Override
            public void onSuccess() {
                // The email arrives as the callback's data, set by the silent callback's onSuccess
                // before it calls onSuccess.
                isLogin = true;
                userInfo.setEmail((String) getData());
                Log.d(TAG, "login onSuccess");
                if (commonV2Callback != null) {
                    commonV2Callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Log.d(TAG, "login onFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
                // The activity is read from the "activity" key only after the silent attempt
                // fails; a value that is not an Activity makes this cast throw.
                Activity activity = (Activity) loginParams.get("activity");
                isLogin = false;
                if (mSingleAccountApp == null) {
                    if (commonV2Callback != null) {
                        commonV2Callback.onFailed(errorCode, errorMsg);
                    }
                    return;
                }
                // Passes no login hint; success, error or cancel of the interactive flow goes
                // straight to the caller's callback.
                mSingleAccountApp.signIn(activity, null, getScopes(), getAuthInteractiveCallback(commonV2Callback));
            }
        });

    }

    /**
     * Calls the client app directly, so init must have completed. isLogin becomes false only on a
     * successful sign-out, and the static mToken is left as it was.
     */
    @Override
    public void loginOut(CommonV2Callback commonV2Callback) {
        mSingleAccountApp.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {

            @Override
            public void onSignOut() {
                isLogin = false;
                if (commonV2Callback != null) {
                    commonV2Callback.onSuccess();
                }
            }

            @Override
            public void onError(MsalException exception) {
                if (commonV2Callback != null) {
                    commonV2Callback.onFailed(-1, exception.getMessage());
                }
            }
        });
    }

    /**
     * Creates the single-account client app from the auth_config_single_account raw resource. The
     * app is stored and isInit set only in onCreated, so login should wait for this callback's
     * onSuccess.
     */
    @Override
    public void init(Context context, CommonV2Callback commonV2Callback) {
        PublicClientApplication.createSingleAccountPublicClientApplication(context,
                R.raw.auth_config_single_account, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        isInit = true;
                        mSingleAccountApp = application;
                        if (commonV2Callback != null) {
                            commonV2Callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(MsalException exception) {
                        if (exception.getMessage() != null) {
                            Log.d(TAG, "Authentication failed: " + exception.getMessage());
                        }
                        if (commonV2Callback != null) {
                            commonV2Callback.onFailed(-1, exception.getMessage());
                        }
                    }
                });
    }

    /**
     * Blocks until the first listing response arrives, and a null or empty path becomes an empty
     * string. Errors are thrown to the caller, and items get no file type or cloud path because
     * parseFileList is given null.
     */
    @Override
    public List<AssetV2Item> list(String path) {

        OneDriveListFileResp onedriveFiles = OnedriveHttpManager
                .getInstance()
                .getOneDriveListFile(TextUtils.isEmpty(path) ? "" : path).blockingFirst();
        return parseFileList(onedriveFiles, null);
    }

    /**
     * Catches any failure, including one thrown from a blocking listing, and reports it through
     * onFailed with code -1 and the exception's message.
     */
    @Override
    public void list(AssetV2Item.FILE_TYPE fileType, final CommonV2Callback<List<AssetV2Item>> commonV2Callback) {
        try {
            List<AssetV2Item> retList = new ArrayList<>();
            // BACKUP lists through the no-argument call; other types list the folder
            // getMiddlePath(item) + fileType.getFileType(), using a new item that carries only the
            // file type.
            if (fileType == AssetV2Item.FILE_TYPE.BACKUP) {
                OneDriveListFileResp onedriveFiles = OnedriveHttpManager
                        .getInstance()
                        .getOneDriveListFile().blockingFirst();
                retList = parseFileList(onedriveFiles, fileType);
            } else {
                AssetV2Item item = new AssetV2Item();
                item.setFileType(fileType);
                String cloudPath = getMiddlePath(item) + fileType.getFileType();
                retList = list(cloudPath);
            }

            // Sets each item's file type and replaces its cloud path: BACKUP keeps the bare name,
            // and other types use fileType's string form, a separator and the name.
            for (int i = 0; i < retList.size(); i++) {
                retList.get(i).setFileType(fileType);
                if (fileType == AssetV2Item.FILE_TYPE.BACKUP) {
                    retList.get(i).setCloudPath(retList.get(i).getName());
                } else {
                    retList.get(i).setCloudPath(fileType + File.separator + retList.get(i).getName());
                }

            }
            if (commonV2Callback != null) {
                commonV2Callback.setData(retList);
                commonV2Callback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (commonV2Callback != null) {
                commonV2Callback.onFailed(-1, e.getMessage());
            }
        }
    }

    /**
     * Lists with the same no-argument call as BACKUP and gives items bare-name cloud paths. It
     * blocks, and a listing error is thrown from this method rather than passed to the callback.
     */
    @Override
    public void listRoot(final CommonV2Callback<List<AssetV2Item>> commonV2Callback) {
        OneDriveListFileResp onedriveFiles = OnedriveHttpManager
                .getInstance()
                .getOneDriveListFile().blockingFirst();
        List<AssetV2Item> retList = parseFileList(onedriveFiles, AssetV2Item.FILE_TYPE.BACKUP);
        if (commonV2Callback != null) {
            commonV2Callback.setData(retList);
            commonV2Callback.onSuccess();
        }
    }

    /**
     * Deletes the file at getMiddlePath(item) + item's cloud path, and OnedriveHttpManager reports
     * the outcome to the callback.
     */
    @Override
    public void delete(AssetV2Item item, CommonV2Callback callback) {
        OnedriveHttpManager.getInstance().
                deleteOnedrive(getMiddlePath(item) + item.getCloudPath(), callback);

    }

    /**
     * Downloads from the same combined remote path into item's local path, with the manager
     * reporting the result to the callback.
     */
    @Override
    public void download(AssetV2Item item, CommonV2Callback callback) {
        OnedriveHttpManager.getInstance().downloadOneDrive(item.getLocalPath(), getMiddlePath(item) + item.getCloudPath(), callback);
    }

    @Override
    public void exist(AssetV2Item item, CommonV2Callback<Boolean> callback) {
        // A listing that fails with 404 is reported as not existing; any other error as a failure.
        OneDriveListFileResp resp;
        try {
            resp = OnedriveHttpManager.getInstance().getOneDriveListFile(getMiddlePath(item) + item.getCloudPath()).blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // blockingFirst may wrap the HTTP error, so its cause is checked when it has one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                // For example, a 404 gives data false with onSuccess, while a 500 or a network
                // error gives onFailed with code -1.
                if (cause instanceof HttpException && ((HttpException) cause).code() == 404) {
                    callback.setData(false);
                    callback.onSuccess();
                } else {
                    callback.onFailed(-1, cause.getMessage());
                }
            }
            return;
        }
        if (callback != null) {
            // Any successful listing counts as existing.
            resp.getValue().size();
            callback.setData(true);
            callback.onSuccess();
        }
    }

    /**
     * Renames the remote file at getWrapCloudPath(assetV2Item) to newName, then updates the local
     * item with renameLocal and returns that same item as data.
     */
    @Override
    public void rename(final AssetV2Item assetV2Item, final String newName, final CommonV2Callback<AssetV2Item> commonV2Callback) {

        OnedriveHttpManager.getInstance()
                .renameFile(getWrapCloudPath(assetV2Item), newName).subscribe(new Consumer<RenameFileResp>() {
            @Override
            public void accept(RenameFileResp renameFileResp) {
                // renameLocal runs only inside this check, so with no callback the item keeps its
                // old name even after the remote rename succeeds.
                if (commonV2Callback != null) {
                    renameLocal(assetV2Item, newName);
                    commonV2Callback.setData(assetV2Item);
                    commonV2Callback.onSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (commonV2Callback != null) {
                    commonV2Callback.onFailed(-1, throwable.getMessage());
                }
            }
        });

    }

    /**
     * Picks the upload path by comparing local file size with SIMPLE_UPLOAD_MAX_SIZE. Either way
     * the callback's data on success is the lastModifiedDateTime from the service's response, and
     * any error goes to onFailed with code -1.
     */
    @Override
    public void upload(final AssetV2Item assetV2Item, final CommonV2Callback callback) {
        Log.d(TAG, "upload");
        File localFile = new File(assetV2Item.getLocalPath());
        // File.length() returns 0 for a missing file, so such an item takes the single-request
        // branch.
        if (localFile.length() > SIMPLE_UPLOAD_MAX_SIZE) {
            // The session is created for the combined remote path; map extracts its upload URL and
            // flatMap starts the large-file upload only after that URL exists, so the two requests
            // run strictly in order.
            OnedriveHttpManager.getInstance().createUploadSession(assetV2Item.getLocalPath(), getMiddlePath(assetV2Item) + assetV2Item.getCloudPath()).
                    map(new Function<CreateUploadSessionResp, String>() {
                        @Override
                        public String apply(CreateUploadSessionResp createUploadSessionResp) {
                            return createUploadSessionResp.getUploadUrl();
                        }
                    }).flatMap(new Function<String, Observable<UploadBigResp>>() {
                @Override
                public Observable<UploadBigResp> apply(String s) {
                    Log.d(TAG, "url = " + s);
                    // Receives the upload URL from the map step, together with the bare cloud path
                    // rather than the combined path used to create the session.
                    return OnedriveHttpManager.getInstance().uploadBigFile(s, assetV2Item.getLocalPath(), assetV2Item.getCloudPath());
                }
            }).subscribe(new Consumer<UploadBigResp>() {
                @Override
                public void accept(UploadBigResp uploadBigResp) {
                    Log.d(TAG, "uploadBigResp = " + uploadBigResp.toString());
                    if (callback != null) {
                        // The large-file response nests the timestamp under fileSystemInfo, while
                        // the simple response carries it at top level.
                        callback.setData(uploadBigResp.getFileSystemInfo().getLastModifiedDateTime());
                        callback.onSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    Log.d(TAG, "throwable = " + throwable.toString());
                    if (callback != null) {
                        callback.onFailed(-1, throwable.getMessage());
                    }
                }
            });
        } else {
            // Files up to the limit go in one request to getMiddlePath(assetV2Item) plus the cloud
            // path.
            OnedriveHttpManager.getInstance().uploadOneDrive(assetV2Item.getLocalPath(), getMiddlePath(assetV2Item) + assetV2Item.getCloudPath()).
                    subscribe(new Consumer<UploadOneDriveResp>() {
                        @Override
                        public void accept(UploadOneDriveResp uploadOneDriveResp) {
                            Log.d(TAG, "upload resp =>" + uploadOneDriveResp.toString());
                            if (callback != null) {
                                callback.setData(uploadOneDriveResp.getLastModifiedDateTime());
                                callback.onSuccess();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.d(TAG, "error===>" + throwable.toString());
                            if (callback != null) {
                                callback.onFailed(-1, throwable.getMessage());
                            }
                        }
                    });
        }

    }
}
