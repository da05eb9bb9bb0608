/*
 * Describes the playlist endpoint for Retrofit: getPlaylist posts the category id as the
 * form-encoded field cat_id to this relative path.
 */
package com.pelvarel.videohot.network.services.api;

import com.pelvarel.videohot.network.response.PlaylistResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIPlaylist {

    String url = "googleplay/videohot/get_video_playlist.php";

    @FormUrlEncoded
    @POST(url)
    Call<PlaylistResponse> getPlaylist(@Field("cat_id") String catId);
}
