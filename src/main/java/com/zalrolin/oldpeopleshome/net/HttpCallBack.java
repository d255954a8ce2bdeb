package com.zalrolin.oldpeopleshome.net;

/**
 * Only onSuccess, onErrorCode and onFinished must be implemented. The other hooks default to doing
 * nothing.
 */
public abstract class HttpCallBack {
    /**
     * 接口调用成功，且后台业务调用成功
     *
     * @param data
     */
    public abstract void onSuccess(String code, String data);

    /**
     * 接口调用成功，但后台业务调用失败
     *
     * @param code
     * @param desc
     */
    public abstract void onErrorCode(int code, String desc);

    /**
     * 接口调用失败
     */
    public void onFailure() {

    }

    /**
     * 接口调用完成
     */
    public abstract void onFinished();

    /**
     * 当前网络不可用时调用
     */
    public void onNetWorkError() {

    }

    /**
     * 状态错误时重新登录
     */
    public void onVerificationFailure() {

    }

    /**
     * 开始请求
     */
    public void onStart() {

    }

    /**
     * 正在上传
     *
     * @param total 总共大小
     * @param count 当前完成
     */
    public void onLoading(long total, long count, boolean isUploading) {

    }

    /**
     * 取消请求
     */
    public void onCancelled() {

    }
}
