/*
 * Generic callback for a typed success result, an error, or completion.
 */
package com.duapps.ad.base;

/**
 * 获取广告数据的回调
 */
public interface ResultCallback<T> {

    void onSuccess(int code, T entity);

    void onError(int responseCode, String message);

    void onComplete();

}
