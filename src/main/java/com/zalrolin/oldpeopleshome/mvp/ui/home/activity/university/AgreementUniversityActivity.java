/*
 * Loads one configuration entry from the server and shows it as the agreement page. initViews
 * builds a request to the get_config endpoint with name set to "university_agreement", shows the
 * loading dialog and hands the request to the presenter. Success parses the shared ResultString
 * wrapper. For reply code 295, it reads the data as a SignConfig and shows its value in the
 * WebView as HTML. finishLoad only hides the dialog, and Faild does nothing, so a failed request
 * leaves the page empty.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.xutils.http.RequestParams;

/**
 * 报名协议：院校报名页"报名协议"打开。The text is the value of the "university_agreement" config
 * entry (reply 295), shown as HTML.
 */
public class AgreementUniversityActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    TextView title_tv;
    TextView back_tv;
    WebView mWebView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_agreement);
        title_tv = findViewById(R.id.title_tv);
        back_tv = findViewById(R.id.back_tv);
        mWebView = findViewById(R.id.mWebView);
        // mPresenter is assigned only in setPresenter; the presenter is created here, before
        // get_config is called on it.
        new ZalroLinUniversityPresenter(this);
        title_tv.setText("报名协议");
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/common/get_config");
        params.addBodyParameter("name", "university_agreement");
        showLoadding();
        mPresenter.get_config(params);
    }

    @Override
    protected void setListener() {
        // The back control on this screen is back_tv, not the title_back_iv used by the other
        // screens, so the id check in onClick matches it.
        back_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.back_tv) {
            finish();
        }
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int method) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only reply code 295 is handled; a successful reply with any other code changes
            // nothing.
            if (method == 295) {
                SignConfig config = JSON.parseObject(resultString.getData(), SignConfig.class);
                // A null base URL loads the HTML with no origin, so relative links or image paths
                // in the agreement text do not resolve against any site.
                mWebView.loadDataWithBaseURL(null, SystemManager.getHtmlData(config.getValue()), "text/html", "UTF-8", null);
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }
}
