package com.allero.timenote.api2;

import com.allero.timenote.model.PayLoad;
import com.allero.timenote.model.ProductInfo;

import java.util.List;

public interface ProductApi {

    /**
     * Takes no parameters. The product list comes back wrapped in PayLoad.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("product/getOnlineProduct")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<List<ProductInfo>>> getOnlineProduct();

}
