/*
 * Issues asynchronous Retrofit requests for the category list and for the playlist of one
 * category, building a new Retrofit client against BeanUtils.BASE_URL with a Gson converter on
 * every call. Each public method first stores the caller's callback in mCallback, then enqueues
 * the call with that field cast back to its typed form. Results reach the caller only through the
 * callback; nothing is returned.
 */
package com.pelvarel.videohot.network.services.request;

import com.pelvarel.videohot.BeanUtils;
import com.pelvarel.videohot.LogAll;
import com.pelvarel.videohot.network.response.CatResponse;
import com.pelvarel.videohot.network.response.PlaylistResponse;
import com.pelvarel.videohot.network.services.api.APICategorys;
import com.pelvarel.videohot.network.services.api.APIPlaylist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {

    /**
     * Holds only the latest callback, so a second request overwrites it, but a call already
     * enqueued keeps the callback it was given.
     */
    protected Callback<?> mCallback;

    public void getCategorys(Callback<CatResponse> callback) {
        mCallback = callback;
        Call<CatResponse> call = createService().getCategorys();
        call.enqueue((Callback<CatResponse>) mCallback);
    }

    public void getPlaylist(String catId, Callback<PlaylistResponse> callback) {
        mCallback = callback;
        Call<PlaylistResponse> call = createService(APIPlaylist.class, BeanUtils.BASE_URL).getPlaylist(catId);
        call.enqueue((Callback<PlaylistResponse>) mCallback);
    }

    private APICategorys createService() {
        LogAll.i("createService: " + BeanUtils.BASE_URL);
        return createService(APICategorys.class, BeanUtils.BASE_URL);
    }

    /**
     * Shared by both request paths. Retrofit requires url_host to be a valid base URL ending in a
     * slash, otherwise build fails with an exception.
     */
    private <S> S createService(Class<S> serviceClass, String url_host) {
        LogAll.i("createService: " + url_host);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url_host)
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(serviceClass);
    }

}
