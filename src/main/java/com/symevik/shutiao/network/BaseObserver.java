/*
 * Turns each HttpResponse from a Retrofit call into onSuccess with its value or onFailure with a
 * code and message, and maps thrown errors into onFailure the same way. Construction may show a
 * LoadingDialog, which onNext or onError dismisses. Both callbacks drop the event unless the
 * activity's lifecycle is at least CREATED. errorCode and errorMsg are fields shared by onError
 * and getErrorMsg.
 */
package com.symevik.shutiao.network;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.symevik.shutiao.dialog.LoadingDialog;
import com.symevik.shutiao.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {
    private static Gson gson = new Gson();
    private final static int RESPONSE_CODE_OK = 200;//请求成功
    private final static int RESPONSE_CODE_OK_NOREFRESH = 201;//无需刷新数据
    private final static int RESPONSE_CODE_FAILED = -1;
    private int errorCode;
    private String errorMsg = "网络异常";
    private FragmentActivity mContext;

    public BaseObserver(FragmentActivity mContext, boolean showDialog, boolean cancelable) {
        this.mContext = mContext;
        if (showDialog) {
            LoadingDialog.showDialog(mContext, cancelable);
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(HttpResponse<T> response) {
        if (mContext.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            LoadingDialog.dismissDialog(mContext);
            // Both 200 and 201 count as success; any other code, e.g. 411, goes to onFailure with
            // the server's message.
            if (response.getCode() == RESPONSE_CODE_OK || response.getCode() == RESPONSE_CODE_OK_NOREFRESH) {
                onSuccess(response.getValue());
            } else {
                onFailure(response.getCode(), response.getMessage());
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (mContext.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            LoadingDialog.dismissDialog(mContext);
            LogUtil.e("sad", e.getMessage());
            if (e instanceof HttpException) {     //   HTTP错误
                HttpException httpException = (HttpException) e;
                errorCode = httpException.code();
                errorMsg = httpException.getMessage();
                // Overwrites the HTTP status and message just set with those parsed from the error
                // body, so a 401 whose body carries code 411 reaches onFailure as 411.
                getErrorMsg(httpException);
            } else if (e instanceof SocketTimeoutException) {
                errorCode = RESPONSE_CODE_FAILED;
                errorMsg = "服务器响应超时";
            }

            // Other throwables reuse whatever errorCode and errorMsg already hold, which on a
            // fresh observer is 0 and the default message.
            onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public final void onComplete() {
        //暂时不用
    }

    @CallSuper
    public void onFailure(int code, String msg) {
        // Code -1, which timeouts and unreadable error bodies produce, ends here without a toast;
        // overrides must call super to keep the toast for other codes.
        if (code == RESPONSE_CODE_FAILED && mContext != null) {
            return;
        } else {
            disposeEorCode(msg, code);
        }
    }

    private final void disposeEorCode(String msg, int code) {
        switch (code) {
            case 401:
                msg = "异地登陆";
                break;
            case 400:
                break;
            case 402:
                msg = "web未登录";
                break;
            case 410:
                msg = "操作超时";
                break;
            case 411:
                msg = "操作过快";
                break;
            default:
        }

        // A copy is needed because msg is reassigned in the switch and a lambda can only capture
        // an effectively final local; runOnUiThread lets the toast show even when the callback
        // runs off the main thread.
        String toastMsg = msg;
        mContext.runOnUiThread(() -> Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show());
    }

    private final void getErrorMsg(HttpException e) {
        String errorBodyStr;
        try {
            errorBodyStr = e.response().errorBody().string();
        } catch (IOException ioe) {
            // An empty body makes Gson return null below, so a read failure ends as code -1 with
            // the null-response message.
            errorBodyStr = "";
            Log.e("errorBodyStr ioe:", ioe.toString());
        }

        try {
            HttpResponse errorResponse = gson.fromJson(errorBodyStr, HttpResponse.class);
            if (errorResponse != null) {
                errorCode = errorResponse.getCode();
                errorMsg = errorResponse.getMessage();
            } else {
                errorCode = RESPONSE_CODE_FAILED;
                errorMsg = "ErrorResponse is null";
            }
        } catch (Exception ex) {
            errorCode = RESPONSE_CODE_FAILED;
            errorMsg = "http请求错误Json 信息异常";
            ex.printStackTrace();
        }
    }

}
