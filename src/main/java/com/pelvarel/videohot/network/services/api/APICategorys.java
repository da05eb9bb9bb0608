/*
 * Declares a Retrofit endpoint that fetches the video category list by POSTing to a path relative
 * to the client's base URL.
 */
package com.pelvarel.videohot.network.services.api;

import com.pelvarel.videohot.network.response.CatResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APICategorys {

    String url = "googleplay/videohot/get_video_category.php";

    @POST(url)
    Call<CatResponse> getCategorys();
}
