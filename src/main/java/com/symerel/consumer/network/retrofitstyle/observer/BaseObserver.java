/*
 * Base RxJava observer for requests that return BaseResponse<T>. onNext passes the data to
 * onSuccess only when the code is "200" and the data is non-null and, if Validateable, valid;
 * otherwise it sends the response's code and messages to onFailure. onError maps the throwable to
 * an error code and message kept in instance fields, taking HTTP errors from the parsed CMS error
 * body, and then calls onFailure with an empty display text. onFailure decides what the user sees,
 * and mHandleSelf turns off its fallback toasts.
 */
package com.symerel.consumer.network.retrofitstyle.observer;

import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;
import android.util.Log;

import cn.symerel.android.core.AppContext;
import cn.symerel.android.core.validator.Validateable;

import com.google.gson.JsonSyntaxException;
import com.lormevan.hotel.bizlibrary.R;
import unnamed.ConfigCopier;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.network.retrofitstyle.error.CmsErrorResponse;
import com.symerel.consumer.network.retrofitstyle.error.ResponseErrorParser;
import com.symerel.consumer.utils.Utils;
import com.symerel.consumer.widgets.CustomShowToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

/**
 * 描述:封装okhttp+Retrofit的Observer
 */

/**
 * errorCode 本地错误码标识
 * -9999 默认未知
 * -1 系统错误
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * validateResponse compares the string code exactly against this value.
     */
    private static final String RESPONSE_CODE_OK = "200";
    /**
     * errorCode for every non-HTTP failure handled in onError, kept as a string so it passes
     * through onFailure like server codes.
     */
    private static final String RESPONSE_FATAL_EOR = "-1";

    //errors of system
    private static final int RESPONSE_SOCKET_TIMEOUT_EXCEPTION_EOR = 10;
    private static final int RESPONSE_CONNECT_EXCEPTION_EOR = 11;
    private static final int RESPONSE_UNKNOWN_HOST_EXCEPTION_EOR = 12;
    private static final int RESPONSE_UNKNOWN_SERVICE_EXCEPTION_EOR = 13;
    private static final int RESPONSE_IO_EXCEPTION_EOR = 14;
    private static final int RESPONSE_NETWORK_ON_MAIN_THREAD_EXCEPTION_EOR = 15;
    private static final int RESPONSE_JSON_SYNTAX_EXCEPTION_EOR = 16;


    /**
     * Defaults stay until an error overwrites them; a throwable that matches no branch in onError,
     * such as an Error, reaches onFailure with whatever these fields hold.
     */
    private String errorCode = "-9999";
    private String errorMsg = "未知的错误！";
    private int systemErrorCode = -8888;
    /**
     * When true, onFailure skips its fallback toasts for codes outside errorCodeList.
     */
    private  boolean mHandleSelf=false;

    public BaseObserver(){

    }

    public BaseObserver(boolean handle){
        this.mHandleSelf=handle;
    }

    /**
     * If reading the body fails, the empty string is parsed. If parsing fails or gives null,
     * errorCode and errorMsg keep their current values.
     */
    private void getErrorMsg(HttpException httpException) {
        String errorMsgJson = "";

        try {
            errorMsgJson = httpException.response().errorBody().string();
        } catch (IOException ioException) {
            Log.e("ioException:", ioException.toString());
        }
        try {
            CmsErrorResponse errorResponse = ConfigCopier.fromJson(errorMsgJson, CmsErrorResponse.class);
            if (errorResponse != null) {
                errorCode = errorResponse.getStatus();
                errorMsg = errorResponse.getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onError(Throwable e) {
        // The stack trace and log line are written only in debug builds.
        if( AppContext.instance.isDebug()) {
            e.printStackTrace();
            Log.e("OYO_HTTP_ERROR", "Throwable t: " + e.toString());
        }
        // judge which kind of exception
        if (e instanceof HttpException) {

            getErrorMsg((HttpException) e);

        } else if (e instanceof SocketTimeoutException) {
            errorCode = RESPONSE_FATAL_EOR;
            systemErrorCode = RESPONSE_SOCKET_TIMEOUT_EXCEPTION_EOR;
            errorMsg = "服务器响应超时";

        } else if (e instanceof ConnectException) {
            errorCode = RESPONSE_FATAL_EOR;
            systemErrorCode = RESPONSE_CONNECT_EXCEPTION_EOR;
            errorMsg = "网络连接异常，请检查网络";

        } else if (e instanceof UnknownHostException) {
            systemErrorCode = RESPONSE_UNKNOWN_HOST_EXCEPTION_EOR;
            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = "无法解析主机，请检查网络连接";
        } else if (e instanceof UnknownServiceException) {
            systemErrorCode = RESPONSE_UNKNOWN_SERVICE_EXCEPTION_EOR;
            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = "未知的服务器错误";
        } else if (e instanceof IOException) {
            systemErrorCode = RESPONSE_IO_EXCEPTION_EOR;
            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = "没有网络，请检查网络连接";

        } else if (e instanceof NetworkOnMainThreadException) {
            systemErrorCode = RESPONSE_NETWORK_ON_MAIN_THREAD_EXCEPTION_EOR;
            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = "主线程不能网络请求";

        } else if (e instanceof JsonSyntaxException) {
            systemErrorCode = RESPONSE_JSON_SYNTAX_EXCEPTION_EOR;
            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = e.getMessage() + "Json 解析错误，和后端约定参数结构有偏差";

        } else if (e instanceof RuntimeException) {

            errorCode = RESPONSE_FATAL_EOR;
            errorMsg = "运行时错误" + e.toString();
        }

        // A CMS body whose status or message is null would otherwise pass null to onFailure.
        if (errorCode == null)
            errorCode = "";
        if (errorMsg == null)
            errorMsg = "";

        // The display text is always empty here, so outside errorCodeList and without mHandleSelf
        // the user sees the generic net_error_custom toast.
        onFailure(errorCode, errorMsg, "");
    }



    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // An exception thrown inside onSuccess is routed to onError instead of leaving onNext, so
        // a runtime exception reaches onFailure as code "-1".
        if (validateResponse(response)) {
            try {
                onSuccess(response.getData());
            } catch (Exception e){
                onError(e);
            }
        } else {
            // Example: a response with code "200" but null data fails validation and arrives here
            // with code "200" and its own messages.
            onFailure(response.getCode(), response.getErrorMessage(), response.getDisplayMessage());
        }
    }

    protected boolean validateResponse(BaseResponse<T> response) {
        return RESPONSE_CODE_OK.equals(response.getCode()) && validateData(response.getData());
    }

    protected boolean validateData(T response) {
        // Data that is not Validateable only needs to be non-null; Validateable data must also
        // return true from validate().
        return response != null && (!(response instanceof Validateable) || ((Validateable) response).validate());
    }

    public abstract void onSuccess(T response);


    /**
     * When Utils.isNetworkConnected() is false, a generic network error toast is shown and mHandleSelf is ignored.
     * Codes 997 and 998 are always shown by ResponseErrorParser, even when mHandleSelf is true.
     */
    public void onFailure(String code, String error, String display) {
        if(Utils.isNetworkConnected()) {

            if (ResponseErrorParser.getInstance().errorCodeList.contains(code)) {
                ResponseErrorParser.getInstance().displayErrorMessage(code, error, display);
            } else {
                if(!mHandleSelf) {
                    // The server's display text wins. A null or empty one falls back to the
                    // generic resource text.
                    if (!TextUtils.isEmpty(display)) {
                        CustomShowToast.getInstance().show(display);

                    } else {
                        CustomShowToast.getInstance().show(R.string.net_error_custom);

                    }
                }
            }

        }else {

            CustomShowToast.getInstance().show(R.string.android_net_error_custom);

        }

    }


}
