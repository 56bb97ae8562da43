package com.solretor.garbaso.utility;

import android.content.Context;

import com.solretor.garbaso.CrickLive;
import com.solretor.garbaso.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit client for the scores API. Its base URL is the MY_PREFS "api_url" setting that the
 * Volley screens read, with the bundled default when it is unset.
 */
public class RetrofitHelper {

    public interface Api {
        @GET("menu.php")
        Call<ApiData> getData();

        @GET("session.php")
        Call<ResponseBody> getSession(@Query("match_id") String matchId);
    }

    public Api api() {
        Context context = CrickLive.getInstance();
        String api_url = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
                .getString("api_url", context.getString(R.string.default_api_url));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api_url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(Api.class);
    }
}
