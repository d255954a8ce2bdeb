/*
 * Builds one xUtils request per footprint operation against the server's User API, sending the
 * access token and fType as parameters. Fetch and delete go through x.http().get, while save posts
 * its extra fields through HttpApi.httpPost. Results reach the caller only through the supplied
 * callback.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FootprintTask implements FootprintContract.Task {

    @Override
    public void getFootPrint( String token, String fType ,Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://api.example/public/index.php/api/User/getFootPrint");
        params.addBodyParameter("access_token",token);
        params.addBodyParameter("fType",fType);
        x.http().get(params, callback);
    }

    @Override
    public void delFootPrint( String token, String fType ,Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://api.example/public/index.php/api/User/delFootPrint");
        params.addBodyParameter("fType",fType);
        params.addBodyParameter("access_token",token);
        x.http().get(params, callback);
    }

    @Override
    public void saveFootPrint( String token, String fType,String title,  String url,String score,String hospice_name ,String hospice_addr,String hospice_distance, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://api.example/public/index.php/api/User/saveFootPrint");
        // Saving sends title, url, score and the institution's name, address and distance
        // alongside the token, all as strings.
        params.addBodyParameter("access_token",token);
        params.addBodyParameter("fType",fType);
        params.addBodyParameter("title",title);
        params.addBodyParameter("url",url);
        params.addBodyParameter("score",score);
        params.addBodyParameter("hospice_name",hospice_name);
        params.addBodyParameter("hospice_addr",hospice_addr);
        params.addBodyParameter("hospice_distance",hospice_distance);
        HttpApi.httpPost(params, callback);
    }



}
