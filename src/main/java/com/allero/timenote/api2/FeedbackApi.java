package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OOOO0O0O0O_2;

import com.allero.timenote.model.PayLoad;

import okhttp3.RequestBody;

public interface FeedbackApi {

    /**
     * The caller builds the RequestBody and so picks its content type. The path is a full URL, not
     * a relative one.
     */
    @O000O0O00OOOO0O0O0O_2("https://pay.app.example/feedback/feedbackv1")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<Boolean>> submitFeedback(@O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0O0OOO0O RequestBody requestBody);
}
