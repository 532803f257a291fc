/*
 * Retrofit interface that POSTs a ready-built feedback body; the absolute URL overrides the
 * client's base URL.
 */
package com.allero.timenote.api2;

import retrofit2.http.POST;

import com.allero.basework.bean.PayLoad;

import okhttp3.RequestBody;

public interface FeedbackApi {

    @POST("https://pay.app.example/feedback/feedbackv1")
    io.reactivex.Observable<PayLoad<Boolean>> submitFeedback(@retrofit2.http.Body RequestBody requestBody);
}
