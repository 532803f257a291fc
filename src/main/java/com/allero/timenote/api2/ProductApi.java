/*
 * Retrofit interface with one parameterless GET that returns the online product list wrapped in
 * PayLoad.
 */
package com.allero.timenote.api2;

import com.allero.basework.bean.PayLoad;
import com.allero.timenote.business.charge.bean.ProductInfo;

import java.util.List;

public interface ProductApi {

    @retrofit2.http.GET("product/getOnlineProduct")
    io.reactivex.Observable<PayLoad<List<ProductInfo>>> getOnlineProduct();

}
